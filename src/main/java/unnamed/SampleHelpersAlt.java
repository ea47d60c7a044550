/*
 * Standalone helper methods with no shared state, in five repeated kinds: printing a greeting,
 * comparing successive clock readings, throwing a wrapped exception, returning the current date
 * and running an empty counting loop. Methods of one kind have identical bodies, so each behaves
 * exactly like the others of its kind, and none of them call each other.
 */
package unnamed;

import java.util.Date;

public class SampleHelpersAlt {

	/**
	 * Prints Hello and a line separator to standard output; args is never read.
	 */
	public static void sayHelloAltFirst(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Same body as sayHelloAltFirst.
	 */
	public static void sayHelloAltSecond(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloAltThird(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloAltFourth(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Reads the wall clock once as start and again for each comparison, so the two tests can see
	 * different readings. With start 1000, a first re-read of 1000 fails the less-than test and a
	 * second re-read of 1001 fails the equality test, so the last branch prints. Because
	 * currentTimeMillis follows the system clock, it can step backwards and reach the first
	 * message.
	 */
	public void checkClockOrderAltA() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	/**
	 * Always ends by throwing a RuntimeException whose cause is the checked Exception with message
	 * Failed, so callers need no throws clause and can reach the original through getCause.
	 */
	public void raiseFailureAltA() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	/**
	 * Each call makes a new Date set to the current time in milliseconds, so two calls may return
	 * different values.
	 */
	public Date currentDateAltA() {
		return new Date();
	}

	public void raiseFailureAltB() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	/**
	 * Same clock comparison as checkClockOrderAltA, taking its own readings.
	 */
	public void checkClockOrderAltB() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void checkClockOrderAltC() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void raiseFailureAltC() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void checkClockOrderAltD() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	/**
	 * Same as currentDateAltA.
	 */
	public Date currentDateAltB() {
		return new Date();
	}

	public void raiseFailureAltD() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public Date currentDateAltC() {
		return new Date();
	}

	public Date currentDateAltD() {
		return new Date();
	}

	public void checkClockOrderAltE() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void checkClockOrderAltF() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void checkClockOrderAltG() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public Date currentDateAltE() {
		return new Date();
	}

	public void checkClockOrderAltH() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void raiseFailureAltE() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void checkClockOrderAltI() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void raiseFailureAltF() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void raiseFailureAltG() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public Date currentDateAltF() {
		return new Date();
	}

	public void raiseFailureAltH() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void checkClockOrderAltJ() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void raiseFailureAltI() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void raiseFailureAltJ() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	/**
	 * The semicolon after the loop header is the whole body, so the loop only counts i from 0 to 9
	 * and returns without sleeping or yielding.
	 */
	public void spinWaitAltA() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltB() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltC() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltD() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltE() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltF() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltG() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltH() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitAltI() {
		for (int i = 0; i < 10; i++);
	}

	/**
	 * Same empty ten-step loop as spinWaitAltA.
	 */
	public void spinWaitAltJ() {
		for (int i = 0; i < 10; i++);
	}
}
