/*
 * Holds independent demo methods that share no state: static greet variants print a fixed line and
 * ignore their argument, throwFailure-style methods always throw a RuntimeException wrapping a
 * checked one, clock checks compare successive wall-clock reads, Date methods return the current
 * instant and spin methods run empty loops. No method depends on another or needs a call order.
 */
package unnamed;

import java.util.Date;

public class SampleProbe {
  /**
   * The names array is never read, so null or empty input still prints Hello.
   */
  public static void greet(String[] names) {
    System.out.println("Hello");
  }

  public static void greetAgain(String[] names) {
    System.out.println("Hello");
  }

  public static void greetOnce(String[] names) {
    System.out.println("Hello");
  }

  public static void greetTwice(String[] names) {
    System.out.println("Hello");
  }

  public static void greetThrice(String[] names) {
    System.out.println("Hello");
  }

  public static void greetLoudly(String[] names) {
    System.out.println("Hello");
  }

  public static void greetQuietly(String[] names) {
    System.out.println("Hello");
  }

  public static void greetWarmly(String[] names) {
    System.out.println("Hello");
  }

  public static void greetBriefly(String[] names) {
    System.out.println("Hello");
  }

  public static void greetFormally(String[] names) {
    System.out.println("Hello");
  }

  public static void greetCasually(String[] names) {
    System.out.println("Hello");
  }

  public static void greetEarly(String[] names) {
    System.out.println("Hello");
  }

  public static void greetLate(String[] names) {
    System.out.println("Hello");
  }

  public static void greetFinally(String[] names) {
    System.out.println("Hello");
  }

  public void throwFailure() {
    // Catching the checked Exception and wrapping it lets the method omit a throws clause; the
    // caller gets a RuntimeException whose getCause() carries the message Failed.
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClock() {
    long startTime = System.currentTimeMillis();
    // Each comparison reads the clock afresh, so the branches test different instants: with
    // startTime 1000, a read of 1000 fails this test, then a later read of 1001 fails the equality
    // test too and the else message prints.
    if (System.currentTimeMillis() < startTime) {
      // Reached only if the wall clock is set back between reads, since currentTimeMillis follows
      // system time.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureAgain() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureOnce() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDate() {
    // Each call returns a new mutable Date holding the time of the call; changing it affects no
    // other result.
    return new Date();
  }

  /**
   * Behaves like throwFailure, throwing on every call rather than reading the clock.
   */
  public void recheckClock() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDateAgain() {
    return new Date();
  }

  public void checkClockAgain() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date todayDate() {
    return new Date();
  }

  public void checkClockTwice() {
    // Same three-read comparison as checkClock; the message depends on timing, not on input.
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockOnce() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureTwice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Always throws, so any code after a call to this method never runs.
      throw new RuntimeException(e);
    }
  }

  public void throwFailureThrice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockThrice() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureQuietly() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureLoudly() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Wraps a new Exception each time, so every thrown RuntimeException has its own cause object.
   */
  public void throwFailureLater() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockLater() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same as currentDate: a new Date per call.
   */
  public Date nowDate() {
    return new Date();
  }

  public void spinLoop() {
    // Runs ten empty iterations, i from 0 to 9, leaving no state behind.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopAgain() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopOnce() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopTwice() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopThrice() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopLater() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Like the other spin methods, returns after ten empty iterations with no result.
   */
  public void spinLoopQuietly() {
    for (int i = 0; i < 10; i++) {
    }
  }

}
