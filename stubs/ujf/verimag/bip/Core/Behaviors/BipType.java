// Host compiler stand-in.
package ujf.verimag.bip.Core.Behaviors;

public interface BipType {
}
