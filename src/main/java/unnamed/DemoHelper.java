/*
 * Prints fixed console messages, wraps a checked exception in an unchecked one, returns the
 * current time as a Date, compares successive clock readings and runs empty counted loops. No
 * method reads or writes a field and none calls another, so the class holds no state. The methods
 * can be called in any order and on any instance, and the static ones need no instance at all.
 */
package unnamed;

import java.util.Date;

public class DemoHelper {
  /**
   * Writes the line Hello to standard output. args is not read, so null or an empty array gives
   * the same result, and the other sayHello methods below share this body.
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


  public static void sayHelloEighth(String[] args) {
    System.out.println("Hello");
  }


  public static void sayHelloNinth(String[] args) {
    System.out.println("Hello");
  }


  public static void sayHelloTenth(String[] args) {
    System.out.println("Hello");
  }


  public static void sayHelloEleventh(String[] args) {
    System.out.println("Hello");
  }


  /**
   * Always ends by throwing: the checked Exception built in the try block is caught at once and
   * rethrown as the cause of a RuntimeException, so the method needs no throws clause and never
   * returns normally.
   */
  public void throwWrappedFirst() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Wrapping keeps the message Failed reachable through getCause() on the thrown
      // RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * Each call builds a fresh Date holding the current time in milliseconds, so callers get
   * separate mutable objects and changing one does not affect another.
   */
  public Date getDateFirst() {
    return new Date();
  }

  public void throwWrappedSecond() {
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
   * Reads System.currentTimeMillis() up to three times and prints one of three messages, depending
   * on how the later readings compare with the first.
   */
  public void checkClockOne() {
    long timeOne = System.currentTimeMillis();
    // This branch runs only when the wall clock moved backwards between reads, for example after
    // the system time was reset, because currentTimeMillis is not monotonic.
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      // Reached when the third reading is greater than timeOne, or less than it if the clock moved
      // back between the second and third reads.
      System.out.println("Ok, time still moving forward");
    }
  }


  public void throwWrappedThird() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getDateThird() {
    return new Date();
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


  public void throwWrappedFourth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * Counts i from 0 to 9 with an empty body and returns without output, result or change of state.
   */
  public void spinFirst() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinSecond() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void spinThird() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void throwWrappedFifth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  /**
   * Same three-way clock comparison as checkClockOne, with a separate reading for each condition.
   */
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


  public void spinFourth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void throwWrappedSixth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public void throwWrappedSeventh() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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


  public Date getDateFourth() {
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


  /**
   * Each call throws a new RuntimeException wrapping a new Exception, so no exception object is
   * shared between calls.
   */
  public void throwWrappedEighth() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }


  public Date getDateFifth() {
    return new Date();
  }


  public void spinFifth() {
    for (int i = 0; i < 10; i++) {

    }
  }


  public void checkClockTen() {
    long timeOne = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeOne) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeOne) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }


  /**
   * Returns a new Date on each call, and two calls in the same millisecond give equal but distinct
   * objects.
   */
  public Date getDateSixth() {
    return new Date();
  }
}
