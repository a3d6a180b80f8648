// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

import java.util.List;

import ujf.verimag.bip.Extra.Time.*;

public class Transition extends BipObject {
	public Transition() { super("+timeConstraint", "+clockAction*", "origin*", "urgency"); setUrgency(Urgency.LAZY); }
	public TimeConstraint getTimeConstraint() { return get("timeConstraint"); }
	public void setTimeConstraint(TimeConstraint value) { set("timeConstraint", value); }
	public List<ClockAction> getClockAction() { return get("clockAction"); }
	public List<Place> getOrigin() { return get("origin"); }
	public Urgency getUrgency() { return get("urgency"); }
	public void setUrgency(Urgency value) { set("urgency", value); }
}
