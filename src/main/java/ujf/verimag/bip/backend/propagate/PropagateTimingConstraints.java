package ujf.verimag.bip.backend.propagate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import joptsimple.OptionSet;
import joptsimple.OptionSpec;

import org.eclipse.emf.ecore.util.EcoreUtil;

import ujf.verimag.bip.Core.Behaviors.AtomType;
import ujf.verimag.bip.Core.Behaviors.Behavior;
import ujf.verimag.bip.Core.Behaviors.BipType;
import ujf.verimag.bip.Core.Behaviors.Expression;
import ujf.verimag.bip.Core.Behaviors.PetriNet;
import ujf.verimag.bip.Core.Behaviors.Transition;
import ujf.verimag.bip.Core.Modules.Module;
import ujf.verimag.bip.Extra.Time.ClockAction;
import ujf.verimag.bip.Extra.Time.ClockConstraint;
import ujf.verimag.bip.Extra.Time.ClockReference;
import ujf.verimag.bip.Extra.Time.ClockReset;
import ujf.verimag.bip.Extra.Time.SingleClockConstraint;
import ujf.verimag.bip.Extra.Time.TimeConstraint;
import ujf.verimag.bip.Extra.Time.TimeInterval;
import ujf.verimag.bip.Extra.Time.TimeUnit;
import ujf.verimag.bip.Extra.Time.TimeValue;
import ujf.verimag.bip.Extra.Time.Urgency;
import ujf.verimag.bip.compiler.backend.AbstractFilteringBackend;
import ujf.verimag.bip.compiler.backend.BackendException;
import ujf.verimag.bip.metamodelAPI.BipCreator;
import ujf.verimag.bip.metamodelAPI.BipUtil;

public class PropagateTimingConstraints extends AbstractFilteringBackend {

	// check if it is enabled, default: NOT ENABLED
	private boolean enabled = false;

	public PropagateTimingConstraints(OptionSet parsedCommandLineOptions, Map<String, OptionSpec<String>> options, Map<String, String> additionalParameters, List<String> nonOptionArgs ) {
		super(parsedCommandLineOptions,options,additionalParameters,nonOptionArgs);
		configureFromCommandLine();
	}

	@Override
	public Module filterBipModule(Module bipModule, Map<String, Object> result) throws BackendException {

		//for each atommic component, do back propagation
		backPropagation(bipModule);

		return bipModule;
	}

	public boolean isEnabled() {
		return this.enabled;
	}
	
	static public String backend_options_with_no_params[][] = new String[][] {
    	{ "propagate-timing-constraints", "propagate timing constraints in atomic components" },
	};

	@Override
	protected void configureFromCommandLine() {
		String propagate_constraints = "propagate-timing-constraints";

		// The option takes no parameter; its presence alone sets enabled.
		if (this.options.has(propagate_constraints)) {
			this.enabled = true;
		}
	}

	// analyze timing constraints to do back propagation
	public static void backPropagation(Module module) {
		//for each atomic component, do back propagation
		for (Iterator iter = module.getBipType().iterator(); iter.hasNext();) {
			BipType bipType = (BipType) iter.next();
			if (bipType instanceof AtomType) 
				backPropagation((AtomType) bipType);
		}
	}

	public static void backPropagation(AtomType at) {
		Behavior atomBehavior = at.getBehavior();
		// With assertions disabled, a behavior that is not a PetriNet fails at the cast instead.
		assert (atomBehavior instanceof PetriNet);
		backPropagation((PetriNet) atomBehavior);
	}

	// best-effort back-propagation
	public static void backPropagation(PetriNet pn) {
		//for each transition, do back propagation
		for(Iterator iter = pn.getTransition().iterator(); iter.hasNext();) {
			Transition t = (Transition) iter.next();

			TimeConstraint tc = t.getTimeConstraint();
			// do nothing if no time constraint defined
			if (tc == null) continue;

			// for each SingleConstraint 
			for (Iterator iter2 = tc.getClockConstraint().iterator(); iter2.hasNext();) {
				ClockConstraint cc = (ClockConstraint) iter2.next();

				// check if it is SingleClockConstraint
				if (!(cc instanceof SingleClockConstraint)) continue;

				TimeInterval restriction = cc.getTimeInterval();
				// Only the upper bound is propagated. Constraints without one are skipped
				// silently, and non-constant ones are skipped with a warning.
				Expression upper = restriction.getUpperBound().getExpression();
				// propagate the restriction to previous transitions
				if (upper != null) {
					// if the upper limit is a constant
					if (BipUtil.isConstant(upper)) {
						backPropagation((SingleClockConstraint) cc, t);
					} else {
						warning();
					}
				}
			}
		}
	}	

	/**
	 * Breadth-first walk backwards from t over incoming transitions. Each reached transition gets
	 * a copy of cc's bound as [0, upper], until a reset of cc's clock cuts the path. The visited
	 * set keeps cycles from looping and stops a transition from being constrained twice in one
	 * walk.
	 */
	public static void backPropagation(SingleClockConstraint cc, Transition t) {
		// required for propagation analysis
		Set<Transition> visited = new HashSet<Transition>();
		List<Transition> queue = new ArrayList<Transition>(); 

		// the start transition for back propagation analysis
		visited.add(t);
		queue.add(t);

		Integer count = new Integer(0);

		// main loop
		while (!queue.isEmpty()) {
			// get current element from queue 
			Transition current = queue.get(0);
			queue.remove(current);

			// iterate all previous transitions
			for (Iterator prevIter = current.getOrigin().get(0).getIncoming().iterator(); prevIter.hasNext();) {
				// Only the first origin place of the current transition is followed, so
				// predecessors reached through other origin places get no constraint.
				Transition prev = (Transition) prevIter.next();

				// jump over already visited transition
				if (visited.contains(prev)) continue;

				// if no action, keep going ...
				if (prev.getClockAction().isEmpty()) {
					// With no clock action the clock keeps running, so the same upper bound holds
					// here too.
					propagate(cc,prev);
					visited.add(prev);
					queue.add(prev);
					continue;
				}

				// stop if the current action contains a reset of the constrained clock
				count = new Integer(0);
				for (Iterator aiter = prev.getClockAction().iterator(); aiter.hasNext();) {
					ClockAction ca = (ClockAction) aiter.next();
					for (Iterator citer = ca.getClock().iterator(); citer.hasNext();) {
						ClockReference cr = (ClockReference) citer.next();
						// Clocks are matched by identity of the target clock, not by name.
						if (cr.getTargetClock() != cc.getClock().getTargetClock()) continue;
						if (ca instanceof ClockReset) {
							count ++;
						}
					}
				}

				// stop here if the clock has been reset
				if (count != 0) {
					stopPropagation();
					continue;
				}

				// perform the back propagation						
				propagate(cc,prev);
				visited.add(prev);
				queue.add(prev);
			}
		}
	}

	private static void warning() {
		System.out.println("[WARNING]: ignore non constant timing constraint for propagation!");
		return ;
	}

	private static void stopPropagation() {
	}

	private static void propagate(SingleClockConstraint cc, Transition trans) {
		// new constraint clock >= 0 && clock <= upper
		TimeValue upper = EcoreUtil.copy(cc.getTimeInterval().getUpperBound());
		// The lower bound is always 0 in the default unit. For example, an original interval [3,
		// 10] becomes [0, 10] on each predecessor. The upper bound and clock reference are copied
		// so the new constraint owns its own objects.
		TimeInterval restriction =  BipCreator.createTimeInterval(
				BipCreator.createTimeValue(
						BipCreator.createIntegerLiteral(0),
						TimeUnit.DEFAULT), upper);

		// keep the right-bound openness of the original constraint
		restriction.setRightOpened(cc.getTimeInterval().isRightOpened());

		// new single clock constraint
		SingleClockConstraint new_cc = BipCreator.createSingleClockConstraint(
				EcoreUtil.copy(cc.getClock()),
				restriction);

		// add a new timing constraint to current transition
		if (trans.getTimeConstraint() == null) {
			List<ClockConstraint> ccs = new ArrayList<ClockConstraint>();
			ccs.add(new_cc);
			TimeConstraint nTC = BipCreator.createTimeConstraint(ccs);			
			trans.setTimeConstraint(nTC);
		} else {
			trans.getTimeConstraint().getClockConstraint().add(new_cc);
		}

		// set new urgency if current is not EAGER
		if (!trans.getUrgency().equals(Urgency.EAGER)) {
			// EAGER is kept. Any other urgency becomes DELAYABLE.
			trans.setUrgency(Urgency.DELAYABLE);
		}
	}


}
