// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import ujf.verimag.bip.Core.Behaviors.BipObject;

public class SingleClockConstraint extends BipObject implements ClockConstraint {
	public SingleClockConstraint() { super("+clock", "+timeInterval"); }
	public ClockReference getClock() { return get("clock"); }
	public TimeInterval getTimeInterval() { return get("timeInterval"); }
}
