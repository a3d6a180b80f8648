// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import java.util.List;

import ujf.verimag.bip.Core.Behaviors.BipObject;

public class TimeConstraint extends BipObject {
	public TimeConstraint() { super("+clockConstraint*"); }
	public List<ClockConstraint> getClockConstraint() { return get("clockConstraint"); }
}
