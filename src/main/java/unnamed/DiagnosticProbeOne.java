/*
 * Holds small stateless routines that print a fixed greeting, compare successive wall-clock
 * readings and print which way time seemed to move, turn a checked exception into an unchecked
 * one, hand back fresh Date objects, or run a loop with an empty body. No method calls another or
 * reads a result another produced, and the class declares no fields, so calls can come in any
 * order. Every visible effect is a line on System.out, a returned Date, or a thrown
 * RuntimeException.
 */
package unnamed;

import java.util.Date;

/**
 * Instances carry no state, so one instance behaves the same as many; the static greeting methods
 * need no instance at all.
 */
public class DiagnosticProbeOne {
  /**
   * The args array is never read, so null, an empty array or any contents give the same result:
   * "Hello" followed by the platform line separator on System.out.
   */
  public static void printGreeting1(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting2(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting3(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting4(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting5(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Prints exactly one of three messages per call, picked by the first test that succeeds.
   */
  public void reportClockState1() {
    // The clock is read up to three times: once here, once for the less-than test and, only when
    // that test fails, once more for the equality test.
    long start = System.currentTimeMillis();
    // System.currentTimeMillis follows the system wall clock, so a clock adjustment between
    // readings can make this branch fire. The equality test below compares start with a third
    // reading, not with the one tested here. Example: start is 1000, the second reading is 1000 so
    // this test fails, the third reading is 1001, and control reaches the final branch even though
    // the second reading matched.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The checked Exception is thrown and caught inside the same method, so the method never
   * completes normally yet needs no throws clause; callers see only a RuntimeException.
   */
  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Passing e as the cause keeps the "Failed" exception and its stack trace reachable through
      // getCause; the wrapper's own message becomes the cause's toString, "java.lang.Exception:
      // Failed".
      throw new RuntimeException(e);
    }
  }

  public void reportClockState2() {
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
   * Each call builds a new mutable Date set to the current time in milliseconds, so a caller may
   * change the result without touching any other call's result; two calls in the same millisecond
   * give dates that are equal but not the same object.
   */
  public Date createDate1() {
    return new Date();
  }

  public Date createDate2() {
    return new Date();
  }

  public void reportClockState3() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState4() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState5() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState6() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate3() {
    return new Date();
  }

  public void reportClockState7() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState8() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate4() {
    return new Date();
  }

  public void throwWrapped3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Consecutive calls can print different messages, because the outcome depends only on the clock
   * readings taken during that call.
   */
  public void reportClockState9() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState13() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState10() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate5() {
    return new Date();
  }

  public Date createDate6() {
    return new Date();
  }

  /**
   * The catch clause takes any Exception, but the only one that can reach it is the one thrown
   * just above.
   */
  public void throwWrapped10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void reportClockState11() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void reportClockState12() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped8() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The loop body is the lone semicolon, so the loop only counts i up and exits with no output and
   * no result; i is not visible after the loop.
   */
  public void spinLoop1() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop2() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop3() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop4() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop5() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop6() {
    // Ten iterations run: i takes 0 through 9, and the test i < 10 fails once i reaches 10.
    for (int i = 0; i < 10; i++);
  }
}
