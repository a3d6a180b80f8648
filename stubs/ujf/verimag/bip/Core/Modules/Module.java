// Host compiler stand-in.
package ujf.verimag.bip.Core.Modules;

import java.util.List;

import ujf.verimag.bip.Core.Behaviors.*;

public class Module extends BipObject {
	public Module() { super("+bipType*"); }
	public List<BipType> getBipType() { return get("bipType"); }
}
