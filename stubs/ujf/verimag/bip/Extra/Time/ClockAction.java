// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

import java.util.List;

public interface ClockAction {
	List<ClockReference> getClock();
}
