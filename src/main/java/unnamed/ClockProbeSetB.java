/*
 * Holds the same kinds of routines as ClockProbeSet. Static greeting methods ignore their
 * arguments and print Hello. Instance methods return a new Date for the current time, compare
 * System.currentTimeMillis readings and print the outcome, throw a RuntimeException wrapping a
 * checked Exception, or run an empty ten-step loop. The class has no fields, so no call depends on
 * an earlier one and the methods can be used in any order.
 */
package unnamed;

import java.util.Date;

public class ClockProbeSetB {
    /**
     * args is never read, so null or an empty array gives the same single Hello line.
     */
    public static void sayHello(String[] args) {
        //greet the user
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        // print greeting
        System.out.println("Hello");
    }

    public static void announce(String[] args) {
        // announce the greeting
        System.out.println("Hello");
    }

    public static void salute(String[] args) {
        System.out.println("Hello");
    }

    public static void welcome(String[] args) {
        System.out.println("Hello");
    }

    public static void hail(String[] args) {
        System.out.println("Hello");
    }

    public static void wave(String[] args) {
        System.out.println("Hello");
    }

    public static void broadcast(String[] args) {
        // broadcast the greeting
        System.out.println("Hello");
    }

    public static void proclaim(String[] args) {
        System.out.println("Hello");
    }

    public static void intone(String[] args) {
        System.out.println("Hello");
    }

    public static void chant(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same Hello line as sayHello, with the argument ignored.
     */
    public static void bless(String[] args) {
        //greet the user
        System.out.println("Hello");
    }

    /**
     * Takes one reading into before, then reads the clock again for each test it evaluates, so at
     * most three readings decide which message prints.
     */
    public void checkTimeDirection() {
        long before = System.currentTimeMillis();

        // Since currentTimeMillis follows the wall clock, this branch is reached only if the
        // system time is moved back between the two reads.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached when the read for the equality test matches before, which is common because
            // two reads taken close together often fall in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Example: before = 500, the less-than read gives 502 and the equality read gives 503,
            // so neither test holds and this message prints.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyTimeFlow() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a distinct, mutable Date set to the current time, so callers never share
     * the returned object.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Always throws; the checked Exception with message Failed is caught and passed on as the
     * cause of an unchecked RuntimeException.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException(Throwable) constructor takes its message from the cause, so
            // getMessage() returns java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    public Date freshDate() {
        return new Date();
    }

    public Date nowDate() {
        return new Date();
    }

    public void failWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date todayDate() {
        return new Date();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date latestDate() {
        return new Date();
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date sampleDate() {
        return new Date();
    }

    /**
     * Returns a Date, not a numeric stamp; getTime() on the result gives milliseconds since the
     * epoch.
     */
    public Date timestamp() {
        return new Date();
    }

    public void inspectClockTick() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void probeTimeSkew() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void testClockStep() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date clockDate() {
        return new Date();
    }

    public Date instantDate() {
        return new Date();
    }

    /**
     * The body is empty, so the loop only counts i from 0 to 9; no time is measured or waited.
     */
    public void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void idleSpin() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkTimeMonotonic() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void crashWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date stampDate() {
        return new Date();
    }

    /**
     * Same empty ten-iteration loop as spinWait, returning with nothing changed.
     */
    public void stall() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Uses the same comparison as checkTimeDirection; results vary from call to call with timing.
     */
    public void verifyClockFlow() {
        long before = System.currentTimeMillis();

        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
