/*
 * Holds independent methods that share no fields, so they can be called in any order and on any
 * instance. The static print methods write a fixed greeting to standard output. Each instance
 * method does one of four things: wraps a checked exception in an unchecked one, returns a fresh
 * Date, compares successive wall-clock readings, or runs a short loop with an empty body. No
 * method calls another. Variants within a group have identical bodies, so editing one variant
 * leaves the others unchanged.
 */
package unnamed;

import java.util.Date;

public class MiscDemo {

    /**
     * Prints "Hello" and the platform line separator through System.out.println. The output never
     * depends on the array, so a null or empty argument prints the same line.
     */
    public static void printHelloA(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloB(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloH(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloI(String[] x) {
        System.out.println("Hello");
    }

    public static void printHelloJ(String[] x) {
        System.out.println("Hello");
    }

    /**
     * Never returns normally: every call ends by throwing a RuntimeException whose cause is the
     * checked exception.
     */
    public void throwWrappedFailureA() {
        try {
            // The checked Exception is thrown and caught inside this method, so the method needs
            // no throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            // RuntimeException(Throwable) uses the cause's toString() as its own message, here
            // "java.lang.Exception: Failed", and keeps the original reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate1() {
        // Each call builds a new Date holding the current time in milliseconds at construction.
        // Date is mutable, so a caller changing its copy with setTime cannot alter values returned
        // to other callers.
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    public void throwWrappedFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection1() {
        // The clock is read once here and again inside each condition, so up to three separate
        // readings take part in the comparisons.
        long initialTime = System.currentTimeMillis();
        // System.currentTimeMillis follows the system clock, which can be set backwards. This
        // branch runs if the clock is moved back between the two reads.
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            // Readings have millisecond resolution, so back-to-back reads often return the same
            // value and this branch is commonly taken.
            System.out.println("Time stood still!");
        } else {
            // Reached only when neither fresh reading satisfied its test, for example after a
            // clock step forward between reads.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection2() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection3() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection4() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection5() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other date getters, two calls in the same millisecond return distinct objects that
     * compare equal.
     */
    public Date getCurrentDate3() {
        return new Date();
    }

    public void throwWrappedFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection6() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection7() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection8() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call creates two exception objects. The inner one records its stack trace when
     * constructed here, so the trace points into this method rather than into the caller.
     */
    public void throwWrappedFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    /**
     * Uses the same three-read comparison as the other clock checks, so which message prints
     * depends only on how the clock moves during the call.
     */
    public void checkClockDirection9() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection10() {
        long initialTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public void spinLoop1() {
        // The empty statement runs for i from 0 through 9, ten passes in all, and then the method
        // returns without changing anything outside the loop.
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
            ;
        }
    }

}
