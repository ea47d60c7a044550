/*
 * Groups small routines that keep no state: static methods that print Hello to standard output,
 * instance methods that return a new Date for the current time, methods that compare
 * System.currentTimeMillis readings and print which way the clock moved, methods that always
 * throw, and methods that run an empty ten-step loop. The failure methods build a checked
 * Exception and rethrow it inside a RuntimeException, so their signatures need no throws clause.
 * The class has no fields, so no method depends on an earlier call and they can be called in any
 * order.
 */
package unnamed;

import java.util.Date;

public class ClockProbeSet {
    /**
     * The args array is never read, so any value, including null, is accepted; each call writes
     * exactly one Hello line to System.out.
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

    /**
     * Prints the same single Hello line as sayHello; the static greeting methods differ only in
     * name.
     */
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
     * Always ends by throwing: the inner Exception carries the message Failed and becomes the
     * cause, so a caller's e.getCause().getMessage() returns Failed.
     */
    public void raiseFailure() {
        // raise failure exception
        try {
            // The checked exception is caught just below, so it never leaves the method as its own
            // type.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException(Throwable) constructor uses the cause's toString() as its own
            // message, here java.lang.Exception: Failed.
            throw new RuntimeException(e);
        }
    }

    public void failWrapped() {
        // fail with wrapped exception
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        // throw failure exception
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        // rethrow failure exception
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date holding the current time in milliseconds, so a caller
     * can change the returned object without touching any other caller's result.
     */
    public Date currentDate() {
        // return current date
        return new Date();
    }

    public Date freshDate() {
        // return fresh date
        return new Date();
    }

    /**
     * The clock is read three times: once into before, once for the less-than test and, only if
     * that test fails, again for the equality test, so the two tests use different later readings.
     */
    public void checkTimeDirection() {
        long before = System.currentTimeMillis();
        // check time direction
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Example: before = 1000, the first later read gives 1000 (not less), the second gives
            // 1000 too, so this line prints; had the second read given 1001, the else branch would
            // print instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date nowDate() {
        // return now date
        return new Date();
    }

    public Date todayDate() {
        // return today date
        return new Date();
    }

    /**
     * The loop body is empty, so i just counts from 0 to 9 and the method returns with nothing
     * changed; it neither sleeps nor reads the clock.
     */
    public void spinWait() {
        // spin wait for 10 iterations
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Uses the same three-read comparison and the same three messages as checkTimeDirection.
     */
    public void verifyTimeFlow() {
        long before = System.currentTimeMillis();
        // verifies time flow
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void inspectClockTick() {
        long before = System.currentTimeMillis();
        // inspects clock tick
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
        // probes time skew
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same empty ten-iteration loop as spinWait, with no observable effect.
     */
    public void busyWait() {
        // busy wait for 10 iterations
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date latestDate() {
        // return latest date
        return new Date();
    }

    public Date sampleDate() {
        // return sample date
        return new Date();
    }

    public void testClockStep() {
        long before = System.currentTimeMillis();
        // tests clock step
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeMonotonic() {
        long before = System.currentTimeMillis();
        // check time monotonicity
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockFlow() {
        long before = System.currentTimeMillis();
        // verifies clock flow
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a Date object, not a long; call getTime() on it to get the millisecond value.
     */
    public Date timestamp() {
        // return current timestamp
        return new Date();
    }

    public Date clockDate() {
        // return clock date
        return new Date();
    }

    public void testTimeStall() {
        long before = System.currentTimeMillis();
        // tests time stall
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void probeTimeFlow() {
        long before = System.currentTimeMillis();
        // probes time flow
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void idleSpin() {
        // idle spin for 10 iterations
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date instantDate() {
        // return instant date
        return new Date();
    }

    /**
     * Throws a RuntimeException whose cause is an Exception with message Failed, exactly as
     * raiseFailure does.
     */
    public void crashWrapped() {
        // crash with wrapped exception
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortWrapped() {
        // abort with wrapped exception
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other clock checks, the branch depends on timing between reads, so repeated calls
     * can print different messages.
     */
    public void inspectTimeOrder() {
        long before = System.currentTimeMillis();
        // inspects time order
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body and returns at once, like spinWait.
     */
    public void pauseLoop() {
        // pause loop for 10 iterations
        for (int i = 0; i < 10; i++) {

        }
    }

}
