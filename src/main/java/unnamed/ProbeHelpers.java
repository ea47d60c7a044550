/*
 * Groups small, independent probes of the runtime: static methods that print a fixed greeting,
 * instance methods that read the system clock and print which way it moved, methods whose every
 * call ends in a wrapped exception, methods that return the current time as a Date, and empty
 * ten-step loops. The class declares no fields, so no method shares state with another and calls
 * may come in any order. Apart from the Date methods, each method either prints to standard
 * output, throws, or has no visible effect.
 */
package unnamed;

import java.util.Date;

public class ProbeHelpers {
    /**
     * Sets nothing, because the class has no fields; every method below works only from the clock,
     * local variables or constants.
     */
    public ProbeHelpers() {
    }

    /**
     * Prints "Hello" and a line separator to standard output; args is never read, so a null or
     * empty array gives the same output, as it does in sayHello2 through sayHello9.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockA() {
        // First clock reading, in milliseconds since the epoch; it is the reference value for both
        // comparisons below.
        long oldMillis = System.currentTimeMillis();

        // Second reading taken straight after the first; two reads this close often fall in the
        // same millisecond, so newMillis frequently equals oldMillis.
        long newMillis = System.currentTimeMillis();
        // A backward step is tested first; otherwise the else-if takes a third, fresh reading and
        // compares it with oldMillis rather than newMillis. Trace: old 1000, new 1000, third 1001
        // prints the "moving forward" line, while a third read of 1000 prints "Time stood still!".
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockB() {
        // Repeats checkClockA's three-reading sequence, so the printed line depends only on how
        // far the clock advances during this one call.
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * The try block throws a checked Exception that its own catch receives at once and rethrows as
     * the cause of an unchecked RuntimeException, so no throws clause is needed and every call
     * ends in that RuntimeException; getCause() yields the inner exception with message "Failed".
     */
    public void failWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockC() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date currentDateA() {
        // Each call allocates a new Date holding the time of the call to the millisecond, so
        // results from two calls are distinct objects that can still compare equal.
        return new Date();
    }

    public void checkClockD() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date currentDateB() {
        // Same as currentDateA: a new Date per call, with no caching between calls.
        return new Date();
    }

    public void checkClockE() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockF() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockG() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    /**
     * As in failWrappedA, the try block never completes normally, so the catch always runs and the
     * method never returns.
     */
    public void failWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockH() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * One more copy of the clock check; its outcome can differ between calls.
     */
    public void checkClockI() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Wraps the same checked Exception as failWrappedA; callers catching RuntimeException receive
     * it with the original as cause.
     */
    public void failWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockJ() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinA() {
        // Runs i from 0 through 9 with an empty body and then returns; the loop produces no result
        // and changes no state.
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinB() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinC() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinD() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinE() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinF() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinG() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinH() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinI() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinJ() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinK() {
        // Last of the spin methods; like spinA through spinJ it makes ten empty iterations and
        // leaves nothing behind.
        for(int i = 0; i < 10; ++i) {
        }

    }
}
