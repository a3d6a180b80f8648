// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

import java.util.List;

public class Place extends BipObject {
	public Place() { super("incoming*"); }
	public List<Transition> getIncoming() { return get("incoming"); }
}
