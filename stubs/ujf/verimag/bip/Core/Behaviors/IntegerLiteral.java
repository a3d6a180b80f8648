// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

public class IntegerLiteral extends BipObject implements Expression {
	public IntegerLiteral() { super("value"); }
	public String toString() { return "" + get("value"); }
}
