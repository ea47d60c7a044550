/*
 * Holds standalone methods that each do one fixed thing. They print "Hello", return a Date for the
 * current moment, or compare repeated wall-clock readings and print one of three messages. Others
 * throw an unchecked exception wrapping a checked one, or count a loop to ten with nothing in its
 * body. No method reads or writes a field, so instances carry no state and calls can happen in any
 * order.
 */
package unnamed;

import java.util.Date;

public class SampleHelpers {
  /**
   * Prints the fixed line "Hello" and never reads args, so null or an empty array gives the same
   * output. printHello2 through printHello7 share this body.
   */
  public static void printHello1(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello2(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello3(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello4(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello5(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello6(String[] args) {
    System.out.println("Hello");
  }
  public static void printHello7(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Each call constructs a fresh Date holding the current time, so two calls return distinct
   * mutable objects that callers can change independently.
   */
  public Date getDate1()
  {
    Date date = new Date();
    return date;
  }
  public void checkTimeMonotonic1()
  {
    // t1 is the only reading kept. Each condition below calls currentTimeMillis again, so the
    // branches compare t1 against up to two separate later readings.
    final long t1 = System.currentTimeMillis();
    // The wall clock can be set back, so a later reading below t1 is possible, and it selects the
    // first message.
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Runs the same comparison sequence as checkTimeMonotonic1 with its own t1, so separate calls do
   * not influence each other.
   */
  public void checkTimeMonotonic2()
  {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public Date getDate2()
  {
    Date date = new Date();
    return date;
  }
  public void checkTimeMonotonic3() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  /**
   * Never returns normally. The checked Exception "Failed" is caught at once and rethrown as the
   * cause of a RuntimeException, which needs no throws clause.
   */
  public void throwWrappedException1() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      // The original exception is reachable through getCause(). The wrapper's own message comes
      // from the cause's toString, giving "java.lang.Exception: Failed".
      throw new RuntimeException(e);
    }
  }
  public Date getDate3() {
    Date date = new Date();
    return date;
  }

  public void throwWrappedException2() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      throw new RuntimeException(e);
    }
  }

  public Date getDate4() {
    Date date = new Date();
    return date;
  }

  public Date getDate5() {
    Date date = new Date();
    return date;
  }
  public Date getDate6() {
    Date date = new Date();
    return date;
  }

  public void checkTimeMonotonic4() {
    final long t1 = System.currentTimeMillis();
    // At millisecond resolution, two reads inside the same millisecond compare equal, which leads
    // to the middle message.
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeMonotonic5() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDate7() {
    Date date = new Date();
    return date;
  }
  public Date getDate8() {
    Date date = new Date();
    return date;
  }
  public void throwWrappedException3() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      throw new RuntimeException(e);
    }
  }
  public Date getDate9() {
    Date date = new Date();
    return date;
  }

  public void checkTimeMonotonic6() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }



  public void throwWrappedException4() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      throw new RuntimeException(e);
    }
  }

  public void throwWrappedException5() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      throw new RuntimeException(e);
    }
  }

  public void checkTimeMonotonic7() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeMonotonic8() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  public void checkTimeMonotonic9() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void throwWrappedException6() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      throw new RuntimeException(e);
    }
  }

  public Date getDate10() {
    Date date = new Date();
    return date;
  }

  public void throwWrappedException7() {

    try {
      throw new Exception("Failed");
    } catch (Exception e) {

      throw new RuntimeException(e);
    }
  }

  public void checkTimeMonotonic10() {
    final long t1 = System.currentTimeMillis();
    if (System.currentTimeMillis() < t1) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == t1) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * i counts from 0 to 9 with an empty body, so the method returns after ten iterations having
   * changed nothing outside itself.
   */
  public void emptyLoop1() {
    // A local fixed at 10, so the iteration count never depends on callers.
    int largeNumber = 10;
    for (int i=0; i<largeNumber; i++) {

    }
  }
  public void emptyLoop2() {
    int largeNumber = 10;
    for (int i=0; i<largeNumber; i++)  {

    }
  }
  public void emptyLoop3() {
    int largeNumber = 10;
    for (int i=0; i<largeNumber; i++)  {

    }
  }
  public void emptyLoop4() {
    int largeNumber = 10;
    for (int i=0; i<largeNumber; i++)  {

    }
  }
  public void emptyLoop5() {
    int largeNumber = 10;
    for (int i=0; i<largeNumber; i++)  {

    }
  }
  public void emptyLoop6() {
    int largeNumber = 10;
    for (int i=0; i<largeNumber; i++)  {

    }
  }


	/**
	 * Prints "Hello" once, like printHello1, and never reads args. The methods up to
	 * sayHelloSeventh share this body.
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
	 * Performs the same wrap-and-rethrow as throwWrappedException1. The thrown RuntimeException
	 * always carries the checked Exception as its cause.
	 */
	public void raiseFailureA() {
		try {
			throw new Exception("Failed");
		} catch (Exception failure) {
			throw new RuntimeException(failure);
		}
	}

	/**
	 * The single-statement branch form of checkTimeMonotonic1. start is read once and each
	 * comparison takes a fresh reading, so the same three outcomes apply.
	 */
	public void checkClockOrderA() {
		long start = System.currentTimeMillis();
		if (System.currentTimeMillis() < start) System.out.println("Time travelling, woo hoo!");
		else if (System.currentTimeMillis() == start) System.out.println("Time stood still!");
		else System.out.println("Ok, time still moving forward");
	}

	/**
	 * Returns new Date() directly, with the same result as getDate1 but without the local
	 * variable.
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
		// Each else binds to the if just before it, so exactly one of the three messages prints
		// per call.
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

	/**
	 * The try block always throws, so the catch always runs, and the RuntimeException is the
	 * method's only outcome.
	 */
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
	 * The for statement ends in a semicolon, so its body is the empty statement. i runs from 0 to
	 * 9 inside the loop's scope, and the method returns without touching any state.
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

	/**
	 * The count of ten is a literal rather than a parameter, so every call does the same fixed
	 * work as spinWaitA.
	 */
	public void spinWaitI() {
		for (int i = 0; i < 10; i++);
	}
}
