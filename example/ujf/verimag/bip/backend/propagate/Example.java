// Does the host compiler's part: parses the options, creates the backend and runs it on a small atom.
package ujf.verimag.bip.backend.propagate;

import static ujf.verimag.bip.metamodelAPI.BipCreator.*;

import java.util.*;

import joptsimple.*;

import ujf.verimag.bip.Core.Behaviors.*;
import ujf.verimag.bip.Core.Modules.Module;
import ujf.verimag.bip.Extra.Time.*;

public class Example {

	/**
	 * Builds a four-transition cycle where t[0] resets x and eager t[3] has x in [3, 10], filters
	 * it only if the options enable the backend, then prints each transition in cycle order.
	 */
	public static void main(String[] args) throws Exception {
		PropagateTimingConstraints backend = backend(args);
		Module module = new Module();
		Clock x = new Clock();
		Transition[] t = atom(module, 4);
		reset(t[0], x);
		constrain(t[3], x, createIntegerLiteral(10));
		t[3].setUrgency(Urgency.EAGER);
		// With no arguments the tests expect isEnabled to be false, so the model then prints
		// unchanged.
		if (backend.isEnabled())
			backend.filterBipModule(module, new HashMap<>());
		for (Transition transition : t)
			System.out.println(show(transition));
	}

	// the urgency and each clock constraint as x in [lower, upper] or [lower, upper)
	static String show(Transition t) {
		String line = t.getUrgency().toString();
		// Without a time constraint only the urgency prints, e.g. LAZY.
		if (t.getTimeConstraint() != null)
			for (ClockConstraint cc : t.getTimeConstraint().getClockConstraint()) {
				TimeInterval i = cc.getTimeInterval();
				// Prints x whatever clock the constraint names.
				line += ", x in [" + i.getLowerBound().getExpression() + ", " + i.getUpperBound().getExpression() + (i.isRightOpened() ? ")" : "]");
			}
		return line;
	}

	/**
	 * Each option entry is a name and a description; the backend gets empty maps and the leftover
	 * non-option arguments.
	 */
	static PropagateTimingConstraints backend(String... args) {
		OptionParser parser = new OptionParser();
		for (String[] option : PropagateTimingConstraints.backend_options_with_no_params)
			parser.accepts(option[0], option[1]);
		OptionSet options;
		try {
			options = parser.parse(args);
		} catch (OptionException e) {
			// read the message before exec:java closes jopt-simple's class loader
			throw new IllegalArgumentException(e.getMessage());
		}
		return new PropagateTimingConstraints(options, new HashMap<>(), new HashMap<>(), (List<String>) options.nonOptionArguments());
	}

	// a cycle of n transitions
	static Transition[] atom(Module module, int n) {
		PetriNet net = new PetriNet();
		Place first = new Place(), place = first;
		for (int i = 1; i <= n; i++) {
			Transition t = new Transition();
			t.getOrigin().add(place);
			(place = i < n ? new Place() : first).getIncoming().add(t);
			net.getTransition().add(t);
		}
		AtomType atom = new AtomType();
		atom.setBehavior(net);
		module.getBipType().add(atom);
		// Array order is cycle order: t[i] enters the place t[i+1] leaves, and the last transition
		// enters first.
		return net.getTransition().toArray(new Transition[n]);
	}

	static void reset(Transition t, Clock clock) {
		ClockReset reset = new ClockReset();
		reset.getClock().add(new ClockReference(clock));
		t.getClockAction().add(reset);
	}

	// t gets clock in [3, upper]
	static TimeInterval constrain(Transition t, Clock clock, Expression upper) {
		// The lower bound is always 3; upper is stored as given, even when it is non-constant or
		// null, as the tests pass.
		TimeInterval interval = createTimeInterval(createTimeValue(createIntegerLiteral(3), TimeUnit.DEFAULT), createTimeValue(upper, TimeUnit.DEFAULT));
		// Replaces any earlier constraint on t; the returned interval lets callers make it
		// right-open.
		t.setTimeConstraint(createTimeConstraint(Arrays.asList(createSingleClockConstraint(new ClockReference(clock), interval))));
		return interval;
	}
}
