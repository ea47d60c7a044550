/*
 * Groups standalone probe methods with no fields or shared state: static sayHi variants print
 * Hello and ignore their argument, throwFailure methods always end in a RuntimeException wrapping
 * a checked Exception, clock checks compare three wall-clock reads, date methods return the
 * current instant and spinWait methods run ten empty iterations. Calls can come in any order.
 */
package unnamed;

import java.util.Date;

public class TimeProbe3 {
  /**
   * args is never read; null or an empty array prints the same line.
   */
  public static void sayHi(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHiAgain(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHiOnce(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHiTwice(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHiThrice(String[] args) {
    System.out.println("Hello");
  }

  public static void sayHiLater(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a new Date per call, set to the moment of the call; todayDate, currentMoment, nowDate
   * and the other Date methods here do the same.
   */
  public Date currentDate() {
    return new Date();
  }

  public Date todayDate() {
    return new Date();
  }

  public void checkClock() {
    long startTime = System.currentTimeMillis();
    // The clock is read again for this test and again for the equality test, so with startTime
    // 5000, reads of 5000 then 5001 skip both branches and print the forward message.
    if (System.currentTimeMillis() < startTime) {
      // Only a backwards step in system time, such as a clock adjustment, makes this branch run.
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure() {
    try {
      // The checked Exception is caught at once and rethrown wrapped, so the method needs no
      // throws clause and never returns normally.
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentMoment() {
    return new Date();
  }

  /**
   * Same three-read clock comparison as checkClock.
   */
  public void recheckClock() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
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

  /**
   * Callers see a RuntimeException whose cause has the message Failed; catching RuntimeException
   * and calling getCause reaches it.
   */
  public void throwFailureTwice() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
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

  public void spinWaitOnce() {
    // Ten empty iterations, i running 0 to 9; nothing is computed or returned.
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinWaitTwice() {
    for (int i = 0; i < 10; i++) {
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

  public void throwFailureLater() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Identical to spinWaitOnce.
   */
  public void spinWaitThrice() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date nowDate() {
    return new Date();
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

  public void checkClockTwice() {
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
   * Same wrap-and-rethrow as throwFailure, failing on every call.
   */
  public void throwFailureFinal() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinWaitQuietly() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * A fresh Date on each call; a held result keeps the time it was made.
   */
  public Date dateStamp() {
    return new Date();
  }

  public void spinWaitFinal() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public Date dateSnapshot() {
    // Independent of dateStamp; two back-to-back calls may hold the same or different
    // milliseconds.
    return new Date();
  }

  /**
   * Which message prints depends on whether the clock ticks between the three reads, not on any
   * input.
   */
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

  public Date dateMoment() {
    return new Date();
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

  public void checkClockQuietly() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date dateInstant() {
    return new Date();
  }

  /**
   * Follows the same pattern as the other clock checks; changing one copy leaves the others as
   * they are.
   */
  public void checkClockFinal() {
    long startTime = System.currentTimeMillis();
    if (System.currentTimeMillis() < startTime) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == startTime) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void spinWait() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinWaitAgain() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Returns after ten empty iterations with no state changed.
   */
  public void spinWaitLater() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
