// Host compiler stand-in: backend error.
package ujf.verimag.bip.compiler.backend;

public class BackendException extends Exception {
}
