// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import ujf.verimag.bip.Core.Behaviors.BipObject;

public class TimeInterval extends BipObject {
	public TimeInterval() { super("+lowerBound", "+upperBound", "rightOpened"); }
	public TimeValue getLowerBound() { return get("lowerBound"); }
	public TimeValue getUpperBound() { return get("upperBound"); }
	public boolean isRightOpened() { return Boolean.TRUE.equals(get("rightOpened")); }
	public void setRightOpened(boolean value) { set("rightOpened", value); }
}
