/*
 * Holds the same kinds of stateless methods: static console printers, methods returning the
 * current time as a new Date, clock-reading comparisons, methods that always throw a wrapped
 * exception, and empty counted loops. No fields are declared and no method calls another, so there
 * is no shared state and no required call order, and the static printers need no instance.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo {
  /**
   * Prints Hello followed by a line separator to standard output. args is never read, so any
   * array, including null, gives the same output.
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
   * Builds a new Date from the current time on every call, and because Date is mutable, each
   * caller owns the returned object.
   */
  public Date getDateFirst() {
    return new Date();
  }

  /**
   * Takes the first clock reading, then each condition below makes its own fresh call to
   * System.currentTimeMillis(), so up to three readings are compared.
   */
  public void checkClockOne() {
    long timeOne = System.currentTimeMillis();
    // True only if the wall clock was set back after timeOne was read, since currentTimeMillis
    // follows system time and is not monotonic.
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  /**
   * Never returns normally: the Exception thrown inside try is caught straight away and rethrown
   * as the cause of an unchecked RuntimeException, so callers need not catch or declare a checked
   * exception.
   */
  public void throwWrappedFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public Date getDateSecond() {
    return new Date();
  }

  /**
   * Loops ten times, with i running from 0 to 9, over an empty body, so it returns nothing and
   * changes no state.
   */
  public void spinThird() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinFourth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void checkClockTwo() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public Date getDateThird() {
    return new Date();
  }

  public Date getDateFourth() {
    return new Date();
  }


  public void checkClockThree() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkClockFour() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void throwWrappedSecond() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public Date getDateFifth() {
    return new Date();
  }

  public Date getDateSixth() {
    return new Date();
  }


  /**
   * Each call throws a new RuntimeException whose getCause() is a new Exception carrying the
   * message Failed.
   */
  public void throwWrappedThird() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public void checkClockFive() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkClockSix() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public Date getDateSeventh() {
    return new Date();
  }


  public void checkClockSeven() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void checkClockEight() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public Date getDateEighth() {
    return new Date();
  }


  /**
   * Repeats the checkClockOne comparison, and the printed message depends on the readings taken at
   * that moment, so repeated calls may print different lines.
   */
  public void checkClockNine() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  public void spinFirst() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinSecond() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinFifth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinSixth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinSeventh() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinEighth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinNinth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinTenth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinEleventh() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinTwelfth() {
    for (int i = 0; i < 10; i++) {


    }
  }


  /**
   * Same ten-iteration empty loop as the other spin methods, and the loop variable is local and
   * never escapes.
   */
  public void spinThirteenth() {
    for (int i = 0; i < 10; i++) {

    }
  }
}
