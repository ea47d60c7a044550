/*
 * Groups small standalone demo methods: static printers that write "Hello" to standard output,
 * getters that return a fresh Date, checks that compare successive clock readings, methods that
 * throw a checked exception wrapped in an unchecked one, and empty counting loops. The class has
 * no fields, so the methods share no state and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class MiscDemo2 {

    /**
     * Ignores args and prints "Hello" followed by the line separator; printHello2 through
     * printHello11 have the same body.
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

    /**
     * Each call builds a new Date from the clock at that moment, so two calls yield distinct
     * objects whose times may match to the millisecond.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * Each branch test takes its own clock reading, so the comparisons may see different values:
     * with original 1000, a second read of 1000 fails the first test, a third read of 1001 fails
     * the equality, and the forward message prints.
     */
    public void reportClockState1() {
        // can time go backwards?
        long original = System.currentTimeMillis();

        // can time stay the same?
        if (System.currentTimeMillis() < original) {
            // Reached only if the wall clock was set back between reads, since currentTimeMillis
            // follows system time adjustments.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == original) {
            // Readings taken within the same millisecond land here.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the checked Exception "Failed", so
     * callers need no throws clause and the method never returns normally.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Same reading-and-comparing steps as reportClockState1, with a separate clock read for each
     * test.
     */
    public void reportClockState2() {
        // can time go backwards?
        long original = System.currentTimeMillis();

        // can time stay the same?
        if (System.currentTimeMillis() < original) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == original) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Same wrapping as throwWrapped1; the original exception stays reachable through getCause().
     */
    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Body matches the other clock checks, so any change to the message text must be repeated
     * across all five.
     */
    public void reportClockState3() {
        // can time go backwards?
        long original = System.currentTimeMillis();

        // can time stay the same?
        if (System.currentTimeMillis() < original) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == original) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    /**
     * Identical to throwWrapped1; the catch block is the only path because the try block throws
     * unconditionally.
     */
    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public void reportClockState4() {
        // can time go backwards?
        long original = System.currentTimeMillis();

        // can time stay the same?
        if (System.currentTimeMillis() < original) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == original) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockState5() {
        // can time go backwards?
        long original = System.currentTimeMillis();

        // can time stay the same?
        if (System.currentTimeMillis() < original) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == original) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate10() {
        return new Date();
    }

    /**
     * currentDate1 through currentDate11 all share this body.
     */
    public Date currentDate11() {
        return new Date();
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs i from 0 to 9 with an empty body and no side effects, returning after ten iterations; i
     * is local and discarded.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Last of the eight identical loops; the bound of 10 is fixed, so none of them takes input.
     */
    public void spinLoop8() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
