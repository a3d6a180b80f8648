// Host compiler stand-in: metamodel helpers.
package ujf.verimag.bip.metamodelAPI;

import ujf.verimag.bip.Core.Behaviors.Expression;
import ujf.verimag.bip.Core.Behaviors.IntegerLiteral;

public class BipUtil {
	public static boolean isConstant(Expression expression) { return expression instanceof IntegerLiteral; }
}
