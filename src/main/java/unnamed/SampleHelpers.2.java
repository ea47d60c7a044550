package unnamed;

import java.util.Date;

/**
 * Stateless helpers; nothing here keeps state between calls, so any method can be called in any
 * order or concurrently.
 */
public class SampleHelpers {

	/**
	 * The args array is never read, so null or empty input still prints the same line. The other
	 * sayHello variants behave identically.
	 */
	public static void sayHelloFirst(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSecond(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloThird(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFourth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloFifth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSixth(String[] args) {
		System.out.println("Hello");
	}

	public static void sayHelloSeventh(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Never returns normally. The checked Exception is wrapped so callers need no throws clause
	 * and can reach it through getCause().
	 */
	public void raiseFailureA() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	/**
	 * Each comparison reads the clock again, so the branches may compare against different
	 * readings.
	 */
	public void checkClockOrderA() {
		long start = System.currentTimeMillis();
		// currentTimeMillis is wall-clock time, so a system clock adjustment can make a later
		// reading smaller than start.
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	/**
	 * Each call allocates a new mutable Date for the current instant. Callers never share an
	 * instance.
	 */
	public Date currentDateA() {
		return new Date();
	}

	public void checkClockOrderB() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public Date currentDateB() {
		return new Date();
	}

	public void checkClockOrderC() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void raiseFailureB() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public Date currentDateC() {
		return new Date();
	}

	public Date currentDateD() {
		return new Date();
	}

	public void raiseFailureC() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public Date currentDateE() {
		return new Date();
	}

	public Date currentDateF() {
		return new Date();
	}

	public void raiseFailureD() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public Date currentDateG() {
		return new Date();
	}

	public void checkClockOrderD() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void checkClockOrderE() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public Date currentDateH() {
		return new Date();
	}

	public Date currentDateI() {
		return new Date();
	}

	public void checkClockOrderF() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public void raiseFailureE() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void checkClockOrderG() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	public Date currentDateJ() {
		return new Date();
	}

	public void raiseFailureF() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	public void raiseFailureG() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	/**
	 * The loop body is empty and has no side effects. It neither sleeps nor yields, and always
	 * performs exactly ten iterations.
	 */
	public void spinWaitA() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitB() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitC() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitD() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitE() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitF() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitG() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitH() {
		for (int i = 0; i < 10; i++);
	}

	public void spinWaitI() {
		for (int i = 0; i < 10; i++);
	}
}
