/*
 * Collects standalone methods that print fixed text, read the system clock, return fresh Date
 * objects, throw wrapped exceptions or run empty loops. No method touches a field or calls
 * another, so they can run in any order without affecting each other.
 */
package unnamed;

import java.util.Date;

public class TimeDemo2 {
	/**
	 * The String array is ignored; output is always the single line Hello, whatever is passed,
	 * including null.
	 */
	public static void printHello(final String[] s) {
		System.out.println("Hello");
	}
	public static void printHelloAgain(final String[] s) {
		System.out.println("Hello");
	}
	public static void printHelloThird(final String[] s) {
		System.out.println("Hello");
	}
	public static void printHelloFourth(final String[] s) {
		System.out.println("Hello");
	}
	public static void printHelloFifth(final String[] s) {
		System.out.println("Hello");
	}
	/**
	 * Sixth copy of the greeting printer, with the same ignored argument.
	 */
	public static void printHelloSixth(final String[] s) {
		System.out.println("Hello");
	}
	/**
	 * Builds a new Date from the current time on each call; nothing is cached.
	 */
	public Date getDate() {
		return new Date();
	}
	public Date getNow() {
		return new Date();
	}
	/**
	 * Always ends in a RuntimeException whose cause is a checked Exception with message Failed;
	 * the wrap lets the method skip a throws clause.
	 */
	public void failOnce() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * now is read first, and each branch then takes a new reading. With now = 500, suppose the
	 * first test reads 500 and the clock ticks to 501 before the equality test. Then neither test
	 * holds and the forward message prints, even though time had not moved at the first check.
	 */
	public void checkClockOnce() {
		final long now = System.currentTimeMillis();
		// The less-than branch can run only if the system clock is moved backwards between the two
		// readings, as currentTimeMillis follows wall-clock time.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void failTwice() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	public Date getTimestamp() {
		return new Date();
	}
	public Date getCreatedDate() {
		return new Date();
	}
	public void failThrice() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	public Date getUpdatedDate() {
		return new Date();
	}
	/**
	 * Identical logic to checkClockOnce, including the separate clock reading in each condition.
	 */
	public void checkClockTwice() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkClockThrice() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Same throw-and-wrap as failOnce; the only exception caught is the checked one the method
	 * creates itself.
	 */
	public void failAgain() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void failFourth() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Returns the current moment at call time; no reference value is stored anywhere in the class.
	 */
	public Date getReferenceDate() {
		return new Date();
	}
	public void failFifth() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	public void checkClockAgain() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public Date getExpiryDate() {
		return new Date();
	}
	public void checkClockFourth() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkClockFifth() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public Date getStartDate() {
		return new Date();
	}
	public void failSixth() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Like every Date getter here, each call gives a distinct object, so callers may modify it
	 * without affecting later results.
	 */
	public Date getEndDate() {
		return new Date();
	}
	public void checkClockSixth() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkClockSeventh() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkClockEighth() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	public void checkClockNinth() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Returns a new Date of the current instant, as the other getters do.
	 */
	public Date getDeadline() {
		return new Date();
	}
	public void failSeventh() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Last clock check; same three-way comparison with fresh readings per branch.
	 */
	public void checkClockTenth() {
		final long now = System.currentTimeMillis();
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * The semicolon ends the for statement, so the body is empty: x runs 0 to 9 and the method has
	 * no effect.
	 */
	public void spinOnce() {
		for (int x = 0; x < 10; x++);
	}
	public void spinTwice() {
		for (int x = 0; x < 10; x++);
	}
	public void spinThrice() {
		for (int x = 0; x < 10; x++);
	}
	public void spinFourth() {
		for (int x = 0; x < 10; x++);
	}
	/**
	 * Same empty ten-pass loop as spinOnce.
	 */
	public void spinFifth() {
		for (int x = 0; x < 10; x++);
	}
}
