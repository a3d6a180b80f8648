// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import ujf.verimag.bip.Core.Behaviors.BipObject;

public class Clock extends BipObject {
}
