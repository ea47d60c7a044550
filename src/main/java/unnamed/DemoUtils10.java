/*
 * Collects standalone demo routines that repeat five patterns: printing "Hello" while ignoring the
 * arguments, comparing later clock readings with a starting reading, throwing a checked exception
 * wrapped in an unchecked one, building a Date, and running an empty ten-step loop. The methods
 * share no state, and none depends on another being called first.
 */
package unnamed;

import java.util.Date;

public class DemoUtils10 {

	/**
	 * The args parameter is never read; this and every other hello method print the same single
	 * line to standard output.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}
	public static void greet(String[] args) {
		System.out.println("Hello");
	}
	public static void announce(String[] args) {
		System.out.println("Hello");
	}
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}
	public static void echoHello(String[] args) {
		System.out.println("Hello");
	}
	public static void showHello(String[] args) {
		System.out.println("Hello");
	}
	public static void displayHello(String[] args) {
		System.out.println("Hello");
	}
	public static void logHello(String[] args) {
		System.out.println("Hello");
	}
	public static void writeHello(String[] args) {
		System.out.println("Hello");
	}
	public static void outputHello(String[] args) {
		System.out.println("Hello");
	}
	public static void printGreeting(String[] args) {
		System.out.println("Hello");
	}
	public static void emitHello(String[] args) {
		System.out.println("Hello");
	}
	public static void broadcastHello(String[] args) {
		System.out.println("Hello");
	}
	public static void salute(String[] args) {
		System.out.println("Hello");
	}
	public static void welcome(String[] args) {
		System.out.println("Hello");
	}
	/**
	 * Reads the wall clock three times, once for start and once per comparison, so each branch
	 * tests a different later reading against start.
	 */
	public void checkClockA() {
		long start = System.currentTimeMillis();

		// True only if the system clock was set back between the two reads, since
		// currentTimeMillis follows wall time and is not monotonic.
		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * Identical to checkClockA, as are checkClockC, checkClockD, checkClockE and checkClockF.
	 */
	public void checkClockB() {
		long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	/**
	 * Always throws: the checked Exception is caught at once and wrapped, so no throws clause is
	 * needed and callers get a RuntimeException whose cause has the message "Failed". Every other
	 * failure method in this class does the same.
	 */
	public void throwFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void rethrowFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Returns a new Date set to the moment of the call; getCurrentDate and getTimestamp behave the
	 * same, and each call yields a separate object.
	 */
	public Date getDate() {
		Date date = new Date();
		return date;
	}
	public void wrapFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void checkClockC() {
		long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public void raiseError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public Date getCurrentDate() {
		Date date = new Date();
		return date;
	}
	public Date getTimestamp() {
		Date result = new Date();
		return result;
	}
	public void failAndWrap() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void checkClockD() {
		long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public void throwRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void checkClockE() {
		long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public void checkClockF() {
		long start = System.currentTimeMillis();

		if (System.currentTimeMillis() < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}
	public void rethrowAsRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void signalFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Runs ten empty iterations with no result or side effect; the seven loop methods after it are
	 * identical.
	 */
	public void spinOnce() {
		for (int i = 0; i < 10; i++) {}
	}
	public void spinTen() {
		for (int i = 0; i < 10; i++) {}
	}
	public void waitBriefly() {
		for (int i = 0; i < 10; i++) {}
	}
	public void busyWait() {
		for (int i = 0; i < 10; i++) {}
	}
	public void pauseLoop() {
		for (int i = 0; i < 10; i++) {}
	}
	public void yieldLoop() {
		for (int i = 0; i < 10; i++) {}
	}
	public void idleLoop() {
		for (int i = 0; i < 10; i++) {}
	}
	public void spinLoop() {
		for (int i = 0; i < 10; i++) {}
	}
}
