/*
 * Standalone sample methods with no shared state: static methods that print a fixed greeting,
 * methods that always fail with an unchecked exception, methods that compare successive wall-clock
 * readings, methods that return the current time as a Date, and counting loops with empty bodies.
 * None calls another, so they can be invoked in any order.
 */
package unnamed;

import java.util.Date;

public class MiscSamples {

    /**
     * The args array is never read; each printHello variant writes the same single line to
     * standard output.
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

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception is caught at once and wrapped, so callers get a RuntimeException whose
     * cause holds the message Failed and need no throws clause. No path returns normally.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison reads the clock afresh, so the two branches test different readings.
     * currentTimeMillis is wall time and may step backwards, which is what makes the first branch
     * reachable. For example, with start 1000, a second read of 1000 skips the first branch; a
     * third read of 1000 then prints the stood-still line, while 1001 prints the moving-forward
     * line.
     */
    public void checkClockMonotonic1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockMonotonic2() {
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
     * Each call returns a new mutable Date set to the current time in milliseconds.
     */
    public Date createDate1() {
        return new java.util.Date();
    }

    public Date createDate2() {
        return new java.util.Date();
    }

    /**
     * Behaves like the earlier throwFailure methods: every call ends in a RuntimeException
     * wrapping the checked Exception.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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

    public Date createDate3() {
        return new java.util.Date();
    }

    /**
     * The else-if and else branches depend on a third clock reading, not the one tested first.
     */
    public void checkClockMonotonic3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate4() {
        return new java.util.Date();
    }

    public Date createDate5() {
        return new java.util.Date();
    }

    /**
     * Unconditionally throws, like the other throwFailure methods, so any caller must expect an
     * unchecked exception.
     */
    public void throwFailure8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate6() {
        return new java.util.Date();
    }

    /**
     * Counts i from 0 to 9 with nothing in the body; it stores nothing and returns nothing.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }

    /**
     * The same ten-step empty loop; changing the bound changes only how many iterations run.
     */
    public void spinLoop10() {
        for (int i = 0; i < 10; i++) {
            // Spin loop
        }
    }
}
