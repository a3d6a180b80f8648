// Host compiler stand-in.
package ujf.verimag.bip.Extra.Time;

public enum Urgency { LAZY, DELAYABLE, EAGER }
