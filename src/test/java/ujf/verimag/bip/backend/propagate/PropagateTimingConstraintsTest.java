/*
 * Checks that the option turns the backend on, and how filtering rewrites constraints as read back
 * through Example.show. Each test fills this instance's module with Example.atom cycles, adds
 * resets and constraints, filters once and compares lines. JUnit makes a new instance per test, so
 * module and x start fresh.
 */
package ujf.verimag.bip.backend.propagate;

import static org.junit.Assert.*;
import static ujf.verimag.bip.backend.propagate.Example.*;
import static ujf.verimag.bip.metamodelAPI.BipCreator.createIntegerLiteral;

import java.io.*;
import java.util.HashMap;

import org.junit.Test;

import ujf.verimag.bip.Core.Behaviors.*;
import ujf.verimag.bip.Core.Modules.Module;
import ujf.verimag.bip.Extra.Time.*;

public class PropagateTimingConstraintsTest {

	private final Module module = new Module();
	private final Clock x = new Clock();

	private void filter() throws Exception {
		backend("--propagate-timing-constraints").filterBipModule(module, new HashMap<>());
	}

	@Test
	public void optionTurnsTheBackendOn() {
		assertTrue(backend("--propagate-timing-constraints").isEnabled());
		assertFalse(backend().isEnabled());
	}

	/**
	 * Expects t[1] and t[2] to take x in [0, 10) with the open end kept, and lazy t[1] to become
	 * DELAYABLE; t[0], which resets x, stays bare, and the reset of another clock on t[1] changes
	 * nothing.
	 */
	@Test(timeout = 5000)
	public void upperBoundGoesBackUntilAResetOfItsClockAndAroundCycles() throws Exception {
		Transition[] t = atom(module, 4), cycle = atom(module, 2);
		reset(t[0], x);
		reset(t[1], new Clock());
		t[2].setUrgency(Urgency.EAGER);
		constrain(t[3], x, createIntegerLiteral(10)).setRightOpened(true);
		constrain(cycle[1], x, createIntegerLiteral(5));
		filter();
		assertEquals("LAZY", show(t[0]));
		assertEquals("DELAYABLE, x in [0, 10)", show(t[1]));
		assertEquals("EAGER, x in [0, 10)", show(t[2]));
		assertEquals("DELAYABLE, x in [0, 5]", show(cycle[0]));
	}

	@Test
	public void nonConstantUpperBoundIsSkippedWithAWarningAndNoUpperBoundSilently() throws Exception {
		Transition[] t = atom(module, 2), unbounded = atom(module, 2);
		constrain(t[1], x, new DataReference());
		constrain(unbounded[1], x, null);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		filter();
		System.setOut(out);
		// Only the DataReference bound warns, and only once; the null bound prints nothing.
		assertEquals("[WARNING]: ignore non constant timing constraint for propagation!" + System.lineSeparator(), printed.toString());
		assertNull(t[0].getTimeConstraint());
		assertNull(unbounded[0].getTimeConstraint());
	}
}
