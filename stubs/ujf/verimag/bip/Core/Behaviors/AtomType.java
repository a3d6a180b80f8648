// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

public class AtomType extends BipObject implements BipType {
	public AtomType() { super("+behavior"); }
	public Behavior getBehavior() { return get("behavior"); }
	public void setBehavior(Behavior value) { set("behavior", value); }
}
