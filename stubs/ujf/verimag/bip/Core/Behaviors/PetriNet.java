// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

import java.util.List;

public class PetriNet extends BipObject implements Behavior {
	public PetriNet() { super("+transition*"); }
	public List<Transition> getTransition() { return get("transition"); }
}
