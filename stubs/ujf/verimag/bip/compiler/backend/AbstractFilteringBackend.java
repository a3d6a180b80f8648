// Host compiler stand-in: backend base.
package ujf.verimag.bip.compiler.backend;

import java.util.*;

import joptsimple.*;

import ujf.verimag.bip.Core.Modules.Module;

public abstract class AbstractFilteringBackend {

	protected OptionSet options;

	public AbstractFilteringBackend(OptionSet parsedCommandLineOptions, Map<String, OptionSpec<String>> options, Map<String, String> additionalParameters, List<String> nonOptionArgs) {
		this.options = parsedCommandLineOptions;
	}

	public abstract Module filterBipModule(Module bipModule, Map<String, Object> result) throws BackendException;

	protected abstract void configureFromCommandLine();
}
