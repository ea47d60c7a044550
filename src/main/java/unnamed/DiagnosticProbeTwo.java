/*
 * Contains routines with no shared state: static greeters that print "Hello", clock probes that
 * compare up to three System.currentTimeMillis readings and print a verdict, methods that throw a
 * checked exception and rethrow it wrapped as unchecked, factories for fresh Date objects, and
 * loops that run ten empty iterations. The class has no fields and its methods do not call one
 * another, so any of them can be called alone and in any order.
 */
package unnamed;

import java.util.Date;

public class DiagnosticProbeTwo {
  /**
   * The args array is accepted but never used, so a null array does not cause an exception here.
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

  /**
   * Exactly one message is printed per call; which one depends on readings taken within this call
   * and on nothing kept between calls.
   */
  public void reportClockState1() {
    long start = System.currentTimeMillis();
    // The less-than branch relies on the wall clock moving backward between the first two
    // readings. Example: start is 5000 and the next reading is 4990 after a clock correction, so
    // "Time travelling" is printed.
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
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
   * The method's declared void result is never produced, because every path through it ends in a
   * throw.
   */
  public void throwWrapped1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      // Wrapping with the original as cause keeps the checked exception's message and stack trace
      // for whoever catches the RuntimeException.
      throw new RuntimeException(e);
    }
  }

  /**
   * A new mutable Date is built per call, so changing one returned value does not affect another.
   */
  public Date createDate1() {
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

  public Date createDate2() {
    return new Date();
  }

  public Date createDate3() {
    return new Date();
  }

  public void throwWrapped2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped3() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate4() {
    return new Date();
  }

  public void throwWrapped4() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public void throwWrapped5() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrapped6() {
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

  public Date createDate7() {
    return new Date();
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

  public void throwWrapped9() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date createDate8() {
    return new Date();
  }

  public Date createDate9() {
    return new Date();
  }

  public Date createDate10() {
    return new Date();
  }

  /**
   * The semicolon after the for header is the loop's whole body; i counts 0 to 9 and nothing else
   * happens.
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
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop7() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop8() {
    for (int i = 0; i < 10; i++);
  }

  public void spinLoop9() {
    // The loop ends once i reaches 10, after ten passes, and the method returns nothing.
    for (int i = 0; i < 10; i++);
  }
}
