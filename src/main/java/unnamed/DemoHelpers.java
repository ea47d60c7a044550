/*
 * Holds repeated copies of a few small demonstration routines that share no state and need no call
 * order. The groups are static methods that print a fixed greeting, instance methods that compare
 * successive wall-clock readings and report which way time moved, methods that end by throwing an
 * unchecked exception wrapping a checked one, methods returning the current date, and loops with
 * empty bodies. Copies within a group have the same logic, so any change to one behaviour has to
 * be repeated in each copy to keep them alike.
 */
package unnamed;

import java.util.Date;

/**
 * Declares no fields, so instances carry no state and every instance method gives the same result
 * on any instance.
 */
public class DemoHelpers {

  /**
   * The args array is never read, so null or empty input makes no difference; each call writes one
   * line to standard output.
   */
  public static void printHelloA(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloB(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloC(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloD(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloE(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Reads System.currentTimeMillis up to three times: once for start, once in the first test and
   * again in the else-if. The equality test therefore compares start with a later reading than the
   * first test saw. Example: start 1000, first read 1000 (not less), second read 1001 (not equal),
   * so it prints the forward message although the first read showed no change.
   */
  public void checkClockDirectionA() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      // Reached only when wall-clock time steps backward, as it can when the system clock is
      // adjusted.
      System.out.println("Time travelling, woo hoo!");    
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  public void checkClockDirectionB() {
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
   * Never returns normally: the checked Exception is caught at once and rethrown as a
   * RuntimeException with it as the cause, so callers need no throws clause.
   */
  public void throwFailureA() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        // A RuntimeException built from a cause takes the cause's toString as its message, here
        // java.lang.Exception: Failed.
        throw new RuntimeException(e);
    }
  }

  /**
   * Each call builds a new mutable Date for the moment of the call, so changing one returned value
   * does not affect later calls.
   */
  public Date currentDateA() {
    return new Date();
  }
  
  public void throwFailureB() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureC() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureD() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureE() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureF() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void checkClockDirectionC() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");    
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateB() {
    return new Date();
  }
  
  public void throwFailureG() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureH() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public Date currentDateC() {
    return new Date();
  }

  public Date currentDateD() {
    return new Date();
  }

  public void checkClockDirectionD() {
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
   * Uses the same three-read comparison as checkClockDirectionA; only the indentation differs.
   */
  public void checkClockDirectionE() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
        System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
      
  }

  public void throwFailureI() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureJ() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureK() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureL() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureM() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void checkClockDirectionF() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");    
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  public void checkClockDirectionG() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");    
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }    
  }

  public void throwFailureN() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void throwFailureO() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void checkClockDirectionH() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");    
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }
  
  public void throwFailureP() {
    try {
        throw new Exception("Failed");
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }
  
  /**
   * Counts i from 0 to 9 with an empty body; nothing is stored or returned, so a call has no
   * observable effect beyond the time it takes.
   */
  public void spinLoopA() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopB() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopC() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopD() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopE() {
    for (int i = 0; i < 10; i++) {
    }
  }
  
  public void spinLoopF() {
    for (int i = 0; i < 10; i++) {
    }
  }

  public void spinLoopG() {
    // The bound is fixed at ten, so the running time does not depend on any input or state.
    for (int i = 0; i < 10; i++) {
    }
  }
}
