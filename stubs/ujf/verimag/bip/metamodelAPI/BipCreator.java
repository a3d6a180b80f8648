// Host compiler stand-in: metamodel helpers.
package ujf.verimag.bip.metamodelAPI;

import java.util.List;

import ujf.verimag.bip.Core.Behaviors.*;
import ujf.verimag.bip.Extra.Time.*;

public class BipCreator {
	public static IntegerLiteral createIntegerLiteral(int value) { return new IntegerLiteral().set("value", value); }
	public static TimeValue createTimeValue(Expression expression, TimeUnit unit) { return new TimeValue().set("expression", expression).set("unit", unit); }
	public static TimeInterval createTimeInterval(TimeValue lower, TimeValue upper) { return new TimeInterval().set("lowerBound", lower).set("upperBound", upper); }
	public static SingleClockConstraint createSingleClockConstraint(ClockReference clock, TimeInterval interval) { return new SingleClockConstraint().set("clock", clock).set("timeInterval", interval); }
	public static TimeConstraint createTimeConstraint(List<ClockConstraint> constraints) { return new TimeConstraint().set("clockConstraint", constraints); }
}
