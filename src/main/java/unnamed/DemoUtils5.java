/*
 * Groups independent methods that print a fixed greeting, throw an unchecked exception wrapping a
 * checked one, return the current time as a Date, compare successive clock readings, or run an
 * empty counting loop. The class has no fields, so no state is shared and the methods can be
 * called in any order. Each named variant has the same body as the first method of its group.
 */
package unnamed;

import java.util.Date;

public class DemoUtils5 {

  /**
   * The args array is never read, so a null or empty array still prints the line; the six numbered
   * printHello variants below behave the same way.
   */
  public static void printHello(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Wrapping the checked Exception in a RuntimeException means no throws clause is needed. The
   * method never returns normally: callers always get a RuntimeException whose getCause() is an
   * Exception with message "Failed".
   */
  public void throwFailure() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailureTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call allocates a new Date holding the current time in milliseconds, so two results are
   * distinct objects even when they compare equal.
   */
  public Date currentDate() {
    return new Date();
  }

  public Date currentDateTwo() {
    return new Date();
  }

  /**
   * The clock is read up to three times: once into old, once for the first test, and again for the
   * else-if only when the first test fails. The "stood still" branch therefore compares old with a
   * third reading, not the second. For example, with old=1000, a second read of 1001 fails the
   * first test, and a third read of 1001 fails the second test, so "moving forward" is printed.
   */
  public void checkClock() {
    // currentTimeMillis follows the adjustable wall clock rather than a monotonic source, so a
    // later reading can be smaller than old if the system time is set back.
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same three-reading comparison as checkClock, with the same branch rules.
   */
  public void checkClockTwo() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDateThree() {
    return new Date();
  }

  public void throwFailureFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockThree() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockFour() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkClockFive() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateFour() {
    return new Date();
  }

  public Date currentDateFive() {
    return new Date();
  }

  public void checkClockSix() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailureFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDateSix() {
    return new Date();
  }

  public void throwFailureSix() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkClockSeven() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateSeven() {
    return new Date();
  }

  public Date currentDateEight() {
    return new Date();
  }

  public void checkClockEight() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateNine() {
    return new Date();
  }

  /**
   * Same logic as checkClock; each call prints exactly one of the three messages.
   */
  public void checkClockNine() {
    long old = System.currentTimeMillis();

    if (System.currentTimeMillis() < old) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == old) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The loop body is empty; i counts from 0 to 9 and nothing is observable after the method
   * returns. The numbered spinLoop variants behave the same way.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopTwo() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopThree() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopFour() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopFive() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopSix() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopSeven() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopEight() {
    for (int i = 0; i < 10; i++) {
    }
  }

  /**
   * Identical to spinLoop: ten empty iterations with no output or state change.
   */
  public void spinLoopNine() {
    for (int i = 0; i < 10; i++) {
    }
  }
}
