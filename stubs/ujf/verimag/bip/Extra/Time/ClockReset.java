// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import java.util.List;

import ujf.verimag.bip.Core.Behaviors.BipObject;

public class ClockReset extends BipObject implements ClockAction {
	public ClockReset() { super("+clock*"); }
	public List<ClockReference> getClock() { return get("clock"); }
}
