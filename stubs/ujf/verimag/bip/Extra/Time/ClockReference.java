// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import ujf.verimag.bip.Core.Behaviors.BipObject;

public class ClockReference extends BipObject {
	public ClockReference() { super("targetClock"); }
	public ClockReference(Clock clock) { this(); set("targetClock", clock); }
	public Clock getTargetClock() { return get("targetClock"); }
}
