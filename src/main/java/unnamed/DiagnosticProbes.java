/*
 * Holds small independent probes: static greeting printers, empty ten-step loops, checks that
 * compare fresh currentTimeMillis readings against a start time, methods returning a new Date, and
 * methods that always throw a RuntimeException wrapping a checked Exception. The class has no
 * fields and no method calls another, so the probes share no state and may run in any order.
 */
package unnamed;

import java.util.Date;

public class DiagnosticProbes {

  /**
   * args is never read, so this prints one line to standard output even when args is null or
   * empty.
   */
  public static void printHello1(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello2(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello3(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello4(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello5(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello6(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello7(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello8(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello9(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  public static void printHello10(String[] args) {
    String greeting = "Hello";
    System.out.println(greeting);
  }

  /**
   * The body is empty and i goes out of scope after the loop, so the only effect is the time spent
   * on ten increments.
   */
  public void countToTen1() {
    for(int i = 0; i < 10; i++)
    {
      //empty
    }
  }

  /**
   * Each test reads the clock again, so the branches compare different readings against startTime;
   * for example, with startTime 1000, a first reread of 1000 and a second of 999, neither test
   * matches and the forward message prints although the clock moved back.
   */
  public void logClockDirection1() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      // Reached only when the first reread is earlier than startTime, which happens only if the
      // wall clock was set back between the two reads.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Each call allocates a new mutable Date for the current millisecond, so a caller can change its
   * copy without affecting other results.
   */
  public Date currentDate1() {
    return new Date();
  }

  public Date currentDate2() {
    return new Date();
  }

  public void countToTen2() {
    for(int i = 0; i < 10; i++)
    {
      //empty
    }
  }

  /**
   * Behaves as logClockDirection1; which line it prints depends on timing, so output can differ
   * from run to run.
   */
  public void logClockDirection2() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void logClockDirection3() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Never returns normally: the checked Exception is caught at once and becomes the cause of an
   * unchecked RuntimeException, whose message is the cause's toString, "java.lang.Exception:
   * Failed".
   */
  public void throwWrappedFailure1() {
      try {
        throw new Exception("Failed");
      } catch (Exception cause) {
        throw new RuntimeException(cause);
      }
  }

  public Date currentDate3() {
    return new Date();
  }

  public void logClockDirection4() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same as throwWrappedFailure1; callers reach the checked Exception only through getCause().
   */
  public void throwWrappedFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  public Date currentDate4() {
    return new Date();
  }

  public void throwWrappedFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  public void logClockDirection5() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void logClockDirection6() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDate5() {
    return new Date();
  }

  public Date currentDate6() {
    return new Date();
  }

  public void throwWrappedFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  public void throwWrappedFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  /**
   * Like countToTen1, the loop ends with i equal to 10 and then discards it.
   */
  public void countToTen3() {
    for(int i = 0; i < 10; i++)
    {
      //empty
    }
  }

  public void throwWrappedFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  public void logClockDirection7() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  public void logClockDirection8() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void countToTen4() {
    for(int i = 0; i < 10; i++)
    {
      //empty
    }
  }

  public void throwWrappedFailure8() {
    try {
      throw new Exception("Failed");
    } catch (Exception cause) {
      throw new RuntimeException(cause);
    }
  }

  /**
   * Reads the clock up to three times; the else branch runs whenever neither reread passed its
   * test.
   */
  public void logClockDirection9() {
    long startTime = System.currentTimeMillis();
    if(System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Returns a new Date for the moment of the call, as currentDate1 does.
   */
  public Date currentDate7() {
    return new Date();
  }

  public void countToTen5() {
    for(int i = 0; i < 10; i++)
    {
      //empty
    }
  }

  /**
   * Like the other empty loops, it takes no input, touches no state and returns nothing.
   */
  public void countToTen6() {
    for(int i = 0; i < 10; i++)
    {
      //empty
    }
  }

}
