// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

public class DataReference extends BipObject implements Expression {
}
