/*
 * Groups small static and instance methods that share no state: greeting printers, clock
 * comparisons, date getters, methods that always throw, and empty counting loops. No method calls
 * another or reads a field, so none depends on another being called first.
 */
package unnamed;

import java.util.Date;

public class GreetingDemo {
	/**
	 * Prints the fixed greeting; the array argument is never read, so null or empty input makes no
	 * difference.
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
	 * Records the time, then compares fresh clock readings against it and prints which of three
	 * relations held.
	 */
	public void checkClockOnce() {
		final long now = System.currentTimeMillis();
		// Each condition reads the clock anew, so the branches test different instants. With now =
		// 1000, a first read of 1000 fails the less-than test. If the clock ticks to 1001 before
		// the second read, the equality test fails too and the last message prints. The first
		// branch fires only if the wall clock is set back between reads.
		if (System.currentTimeMillis() < now)
			System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == now)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}
	/**
	 * Same body as checkClockOnce, with the same read-per-branch timing.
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
	 * Each call makes a new Date holding the moment of the call, so two calls can differ by a few
	 * milliseconds.
	 */
	public Date getDate() {
		return new Date();
	}
	public Date getNow() {
		return new Date();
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
	/**
	 * Throws a checked exception and at once wraps it, so callers get a RuntimeException whose
	 * cause carries the message Failed, with no throws clause needed.
	 */
	public void failOnce() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			// Wrapping keeps the original exception as the cause, so its stack trace survives in
			// the rethrown one.
			throw new RuntimeException(e);
		}
	}
	public Date getTimestamp() {
		return new Date();
	}
	public Date getCreatedDate() {
		return new Date();
	}
	public Date getUpdatedDate() {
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
	/**
	 * Behaves like failOnce: every call ends by throwing.
	 */
	public void failTwice() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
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
	/**
	 * Like the other date getters, returns the current time rather than any stored value.
	 */
	public Date getExpiryDate() {
		return new Date();
	}
	public void failThrice() {
		try {
			throw new Exception("Failed");
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}
	public Date getStartDate() {
		return new Date();
	}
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
	 * Same comparison as the other clock checks; declaring it after checkClockTenth has no effect
	 * on behaviour.
	 */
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
	 * The trailing semicolon makes the loop body empty, so x counts from 0 to 9 and nothing else
	 * happens; the method returns nothing and changes no state.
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
	public void spinFifth() {
		for (int x = 0; x < 10; x++);
	}
	public void spinSixth() {
		for (int x = 0; x < 10; x++);
	}
	public void spinSeventh() {
		for (int x = 0; x < 10; x++);
	}
	public void spinEighth() {
		for (int x = 0; x < 10; x++);
	}
	public void spinNinth() {
		for (int x = 0; x < 10; x++);
	}
	public void spinTenth() {
		for (int x = 0; x < 10; x++);
	}
	public void spinEleventh() {
		for (int x = 0; x < 10; x++);
	}
	public void spinTwelfth() {
		for (int x = 0; x < 10; x++);
	}
	public void spinThirteenth() {
		for (int x = 0; x < 10; x++);
	}
	/**
	 * Same empty ten-step loop as the other spin methods.
	 */
	public void spinFourteenth() {
		for (int x = 0; x < 10; x++);
	}
}
