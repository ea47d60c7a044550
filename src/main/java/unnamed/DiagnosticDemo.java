/*
 * Groups small standalone demo methods that print to standard output, return the current time,
 * rethrow a checked exception as an unchecked one, compare clock readings, or run an empty loop.
 * The methods share no state and never call each other. Within each group the numbered variants
 * have identical bodies, so any one can be changed or removed without affecting the rest.
 */
package unnamed;

import java.util.Date;

public class DiagnosticDemo {
  /**
   * The args array is never read, so callers may pass null or an empty array; each call prints one
   * line.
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

  public static void printHello8(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Returns a new Date holding the time of this call, so two calls give distinct objects that may
   * differ by a few milliseconds.
   */
  public Date getDate1() {
    return new Date();
  }

  /**
   * Always throws: the checked Exception is wrapped in a RuntimeException, so no throws clause is
   * needed and callers reach the original "Failed" exception through getCause.
   */
  public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Reads the wall clock three times, once for timeStart and once more in each comparison, so the
   * two tests see different readings.
   */
  public void checkTime1() {
    long timeStart = System.currentTimeMillis();
    // System.currentTimeMillis follows the system clock, so this branch runs only if the clock was
    // set back between the first two readings.
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      // Reached when the second reading was not below timeStart and the third equals it; for
      // example start 1000, second 1000, third 1000 lands here, while a third reading of 1001
      // falls through to the last message.
      System.out.println("Time stood still!");
    } else {
      // Runs whenever the third reading differs from timeStart, even if the clock moved back after
      // the first comparison.
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same logic as checkTime1; each copy takes its own clock readings.
   */
  public void checkTime2() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTime3() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Same behaviour as throwFailure1: the call always ends in a RuntimeException whose cause is the
   * Exception.
   */
  public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTime4() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getDate2() {
    return new Date();
  }

  public void throwFailure4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date getDate3() {
    return new Date();
  }

  public Date getDate4() {
    return new Date();
  }

  public void checkTime5() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Like getDate1, each call allocates its own Date.
   */
  public Date getDate8() {
    return new Date();
  }

  public void checkTime6() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDate5() {
    return new Date();
  }

  public void throwFailure5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTime7() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date getDate6() {
    return new Date();
  }

  public Date getDate7() {
    return new Date();
  }

  public void checkTime8() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwFailure6() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwFailure7() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTime9() {
    long timeStart = System.currentTimeMillis();
    if (System.currentTimeMillis() < timeStart) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == timeStart) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * The semicolon ends the for statement, so the loop has an empty body; i counts from 0 to 9 and
   * is discarded when the method returns.
   */
  public void emptyLoop1() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  public void emptyLoop2() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  public void emptyLoop3() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  public void emptyLoop4() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  public void emptyLoop5() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  public void emptyLoop6() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  public void emptyLoop7() {
    for (int i = 0; i < 10; i++); // Do nothing
  }

  /**
   * Same as emptyLoop1; it has no observable effect and returns after ten iterations.
   */
  public void emptyLoop8() {
    for (int i = 0; i < 10; i++); // Do nothing
  }
}
