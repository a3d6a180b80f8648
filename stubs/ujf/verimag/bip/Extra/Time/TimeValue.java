// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import ujf.verimag.bip.Core.Behaviors.*;

public class TimeValue extends BipObject {
	public TimeValue() { super("+expression", "unit"); }
	public Expression getExpression() { return get("expression"); }
}
