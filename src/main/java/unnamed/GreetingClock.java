/*
 * Holds independent helpers that print a fixed greeting, sort how the wall clock moved between
 * quick successive reads, return a new Date, throw an unchecked failure, or run an empty ten-step
 * loop. There are no fields, so the methods share no state and can be called in any order or from
 * any thread. Many methods have identical bodies under different names.
 */
package unnamed;

import java.util.Date;

public class GreetingClock {

	/**
	 * The args parameter is never read, so null or an empty array is accepted; each of the seven
	 * print methods writes the same line to standard output.
	 */
	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloAgain(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloOnce(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloTwice(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloThrice(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloAlso(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloLast(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Takes two back-to-back wall-clock readings, then picks one of three messages; nothing is
	 * returned or stored.
	 */
	public void checkTimeFlow() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		// This branch can only run if the system wall clock is set backwards between the two
		// reads, because currentTimeMillis follows wall-clock time rather than a monotonic
		// counter.
		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

    /**
     * Same two reads, three-way test and messages as checkTimeFlow.
     */
    public void checkTimeDirection() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public void checkTimeOrder() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public void checkClockSkew() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public void checkClockRun() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public void checkClockTick() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    /**
     * Each call builds a new Date set to the current time in milliseconds, so callers get their
     * own mutable object; the other Date-returning methods behave the same.
     */
    public Date getCurrentDate() {
		Date now = new Date();

		return now;
    }

    public Date getNowDate() {
		Date now = new Date();

		return now;
    }

    public void checkClockStep() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public Date getTimestamp() {
		Date now = new Date();

		return now;
    }

    public void checkClockDrift() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    /**
     * Wrapping the checked Exception lets the method throw without a throws clause; the outer
     * exception's message becomes the cause's toString, "java.lang.Exception: Failed", and
     * getCause returns the inner one.
     */
    public void failWithException() {
		Exception e = new Exception("Failed");

		throw new RuntimeException(e);
    }

    public Date getToday() {
		Date now = new Date();

		return now;
    }

    public Date getDateValue() {
		Date now = new Date();

		return now;
    }

    public void checkClockJump() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public Date getCurrentTime() {
		Date now = new Date();

		return now;
    }

    /**
     * Always throws the same wrapped exception as failWithException and never returns normally.
     */
    public void throwFailure() {
		Exception e = new Exception("Failed");

		throw new RuntimeException(e);
    }

    public Date getInstant() {
		Date now = new Date();

		return now;
    }

    public Date getNow() {
		Date now = new Date();

		return now;
    }

    public Date getSnapshot() {
		Date now = new Date();

		return now;
    }

    public void raiseFailure() {
		Exception e = new Exception("Failed");

		throw new RuntimeException(e);
    }

    /**
     * Same clock classification as checkTimeFlow; the output depends only on the three clock
     * reads.
     */
    public void checkClockHold() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    public void triggerFailure() {
		Exception e = new Exception("Failed");

		throw new RuntimeException(e);
    }

	/**
	 * Behaves like every other failure method here: callers must catch RuntimeException to
	 * continue.
	 */
	public void forceFailure() {
		Exception e = new Exception("Failed");

		throw new RuntimeException(e);
	}

    public void checkClockSync() {
		long start = System.currentTimeMillis();
		long end = System.currentTimeMillis();

		if (end < start) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == start) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
    }

    /**
     * The body is empty and i is local, so the ten passes (i from 0 to 9) leave no output or state
     * behind; the other ten-times methods are the same.
     */
    public void spinTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
    }

	public void idleTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void waitTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void busyTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void delayTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void stallTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Last of the identical empty loops, with no result and no side effect.
	 */
	public void loopTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}
}
