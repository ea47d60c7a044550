/*
 * Holds more demonstration methods of the same kinds, with no fields and no calls between them.
 * The static methods print Hello and ignore their arguments. The instance methods print one of
 * three clock-order messages, return Date objects, wrap a checked exception in a RuntimeException,
 * or run empty counting loops. None of them depends on call order or on which instance runs it.
 */
package unnamed;

import java.util.Date;

public class DemoMethodsExtra {
  /**
   * Writes Hello and a line separator to System.out; args is never read, so any array, null
   * included, gives the same output.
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

  public static void printGreeting6(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting7(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting8(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting9(String[] args) {
    System.out.println("Hello");
  }

  public static void printGreeting10(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Compares a first clock reading with two later, separate readings. For example, start 500
   * followed by a reading of 499 after the wall clock is set back prints the time-travelling
   * message, while start 500 followed by 500 and then 501 falls through to the forward message.
   */
  public void checkTimeOrder1() {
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
   * Counts i from 0 to 9 with an empty body, so it only takes time and changes no state.
   */
  public void spinLoop8() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop9() {
    for (int i = 0; i < 10; i++);
  }

  /**
   * Never returns normally: the Exception with message Failed is thrown, caught and rethrown as
   * the cause of a RuntimeException.
   */
  public void throwWrapped10() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoop10() {
    for (int i = 0; i < 10; i++);
  }

  public void throwWrapped11() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped12() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a new Date for the current instant, so each caller gets its own mutable instance.
   */
  public Date createDate10() {
    return new Date();
  }

  public Date createDate11() {
    return new Date();
  }

  public Date createDate12() {
    return new Date();
  }

  public void spinLoop11() {
    for (int i = 0; i < 10; i++);
  }

  public void throwWrapped13() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoop12() {
    for (int i = 0; i < 10; i++);
  }

  /**
   * The else-if reads the clock again instead of reusing the first reading, so the three branches
   * do not test one shared value.
   */
  public void checkTimeOrder2() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate13() {
    return new Date();
  }

  public void checkTimeOrder3() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrapped14() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void spinLoop13() {
    for (int i = 0; i < 10; i++);
  }

  public Date createDate14() {
    return new Date();
  }

  public void throwWrapped15() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeOrder4() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeOrder5() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date createDate15() {
    return new Date();
  }

  public Date createDate16() {
    return new Date();
  }

  public void throwWrapped16() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate17() {
    return new Date();
  }

  /**
   * Like spinLoop8, the for header ends in a semicolon, which forms the loop's entire body.
   */
  public void spinLoop14() {
    for (int i = 0; i < 10; i++);
  }

  public Date createDate18() {
    return new Date();
  }

  public void checkTimeOrder6() {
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
   * Same as createDate10: a fresh Date captured at the moment of the call.
   */
  public Date createDate19() {
    return new Date();
  }
}
