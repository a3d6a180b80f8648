// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

public interface ClockConstraint {
	TimeInterval getTimeInterval();
}
