/*
 * Groups independent methods that print a fixed greeting, return the current time as a new Date,
 * compare successive wall-clock readings, throw a wrapped exception, or run an empty counting
 * loop. No method shares state with or calls another, so they can be invoked in any order and any
 * number of times. Their only effects are console output, a returned Date, or a thrown
 * RuntimeException. The numbered variants within each group have identical bodies.
 */
package unnamed;

import java.util.Date;

public class DummyTimeChecks {

    /**
     * Ignores its args array entirely, so a null or empty array behaves the same; writes "Hello"
     * plus the platform line separator to standard output.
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

    /**
     * Each call allocates a fresh mutable Date holding the current wall-clock time to the
     * millisecond, so callers may modify it without affecting other callers.
     */
    public Date currentDate1() {
        return new Date();
    }

    /**
     * Takes one wall-clock reading as start and compares it with later readings; because
     * currentTimeMillis follows the system clock rather than a monotonic source, a clock set
     * backwards between calls makes the first branch reachable.
     */
    public void checkTimeMonotonic1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void checkTimeMonotonic2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic3() {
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
     * The checked Exception is caught immediately and rethrown inside an unchecked wrapper, so the
     * method needs no throws clause and every call ends in a RuntimeException whose getCause()
     * carries the message "Failed".
     */
    public void throwWrapped1() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeMonotonic4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    /**
     * The throw and catch sit in the same try block, so the catch always runs and the wrapping
     * exception always propagates to the caller.
     */
    public void throwWrapped2() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as checkTimeMonotonic1; successive readings can fall within
     * the same millisecond, in which case the equal branch prints.
     */
    public void checkTimeMonotonic5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped3() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeMonotonic6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate4() {
        return new Date();
    }

    public void checkTimeMonotonic8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    /**
     * Behaves as throwWrapped1: never returns normally.
     */
    public void throwWrapped4() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like currentDate1, returns a new Date rather than a shared instance, so two calls yield
     * distinct objects even when their times match.
     */
    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public void checkTimeMonotonic9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic10() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic11() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped6() {
        try {
            throw new java.lang.Exception("Failed");
        } catch (java.lang.Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to the other checkTimeMonotonic variants; the if, else-if, else chain means each
     * call prints exactly one of the three messages.
     */
    public void checkTimeMonotonic12() {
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
     * Runs ten iterations, i from 0 to 9, with an empty body and no result or side effect visible
     * to the caller.
     */
    public void emptyLoop1() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void emptyLoop8() {
        // Same ten-iteration empty loop as emptyLoop1; the counter is local, so repeated calls are
        // independent.
        for (int i = 0; i < 10; i++) {
        }
    }
}
