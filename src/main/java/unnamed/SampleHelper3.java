/*
 * Collects independent demo routines that keep no fields, share no state and need no call order.
 * Static printHello methods print a fixed greeting and ignore their array argument. The
 * checkTimeDirection methods read the wall clock once, read it again for each test and print which
 * way time seemed to move. The throwWrappedFailure methods always end by throwing an unchecked
 * exception around a checked one, spinLoop methods run an empty ten-pass loop, and two getters
 * return a new Date for now.
 */
package unnamed;

import java.util.Date;

public class SampleHelper3 {


    /**
     * The meow argument is never read, so null, empty or any array gives the same output: one
     * line, Hello, on standard output.
     */
    public static void printHello1 (String[] meow) {
        System.out.println("Hello");
    }


    /**
     * Same as printHello1; the argument is ignored.
     */
    public static void printHello2 (String[] meow) {
        System.out.println("Hello");
    }


    public static void printHello3 (String[] meow) {
        System.out.println("Hello");
    }


    /**
     * Output does not depend on meow, so callers may pass null.
     */
    public static void printHello4 (String[] meow) {
        System.out.println("Hello");
    }


    public static void printHello5 (String[] meow) {
        System.out.println("Hello");
    }


    public static void printHello6 (String[] meow) {
        System.out.println("Hello");
    }


    /**
     * Prints Hello once per call regardless of the array's length.
     */
    public static void printHello7 (String[] meow) {
        System.out.println("Hello");
    }


    /**
     * Identical in effect to the other printHello methods.
     */
    public static void printHello8 (String[] meow) {
        System.out.println("Hello");
    }


    /**
     * Each test in the chain calls System.currentTimeMillis() again instead of reusing one
     * reading, so the two comparisons may see different clock values.
     */
    public void checkTimeDirection1 () {
        // Baseline from the wall clock, which the system may set back, so a later read can be
        // smaller than this.
        long currentTime1 = System.currentTimeMillis();

        // Example: baseline 1000 and this read 999 after the clock was set back prints the first
        // message; a read of 1000 or more falls through.
        if (System.currentTimeMillis() < currentTime1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Never returns normally: the checked Exception is caught at once and rethrown unchecked, so
     * callers need no throws clause.
     */
    public void throwWrappedFailure1 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            // RuntimeException(Throwable) takes the cause's toString as its message, giving
            // java.lang.Exception: Failed, and keeps the original as getCause().
            throw new RuntimeException(createdException);
        }
    }


    /**
     * Same as throwWrappedFailure1: every call throws a RuntimeException whose cause carries the
     * message Failed.
     */
    public void throwWrappedFailure2 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    /**
     * Same three-way check as checkTimeDirection1, with up to three separate clock reads per call.
     */
    public void checkTimeDirection2 () {
        long currentTime2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime2) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime2) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Always throws; code after a call to it in the same block is never reached.
     */
    public void throwWrappedFailure3 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    /**
     * Prints exactly one of the three messages per call.
     */
    public void checkTimeDirection3 () {
        long currentTime3 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime3) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime3) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Catching RuntimeException around this call is enough; no checked exception escapes.
     */
    public void throwWrappedFailure4 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    /**
     * Because currentTimeMillis counts whole milliseconds, back-to-back reads often return the
     * same value and pick the middle branch.
     */
    public void checkTimeDirection4 () {
        long currentTime4 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime4) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime4) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Ten passes, i from 0 to 9, with an empty body: no output, no return value and no state
     * change.
     */
    public void spinLoop1 () {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Same empty ten-pass loop as spinLoop1.
     */
    public void spinLoop2 () {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void spinLoop3 () {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Each call returns a new mutable Date holding the current time in milliseconds, so changing
     * it affects no other caller.
     */
    public Date getCurrentDate () {
        return new Date();
    }


    /**
     * No observable effect beyond the time spent looping.
     */
    public void spinLoop4 () {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Same logic as checkTimeDirection1; its baseline is local, so calls do not affect one
     * another.
     */
    public void checkTimeDirection5 () {
        long currentTime5 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime5) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime5) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection6 () {
        long currentTime6 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime6) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime6) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection7 () {
        long currentTime7 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime7) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime7) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Output goes to System.out, one line per call.
     */
    public void checkTimeDirection8 () {
        long currentTime8 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime8) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime8) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection9 () {
        long currentTime9 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime9) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime9) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection10 () {
        long currentTime10 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime10) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime10) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Prints the backward message only if the clock read after the baseline is smaller.
     */
    public void checkTimeDirection11 () {
        long currentTime11 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime11) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime11) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection12 () {
        long currentTime12 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime12) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime12) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * The cause's stack trace starts inside this method, since the Exception is created here.
     */
    public void throwWrappedFailure5 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    /**
     * Same result as getCurrentDate; two calls in a row may hold equal or different millisecond
     * values.
     */
    public Date getNowDate () {
        return new Date();
    }


    /**
     * Throws on every call, so no value or state is ever produced.
     */
    public void throwWrappedFailure6 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    public void checkTimeDirection13 () {
        long currentTime13 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime13) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime13) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * getCause().getMessage() on the thrown exception returns Failed.
     */
    public void throwWrappedFailure7 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    public void checkTimeDirection14 () {
        long currentTime14 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime14) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime14) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Same pattern as the other throwWrappedFailure methods.
     */
    public void throwWrappedFailure8 () {
        try {
            throw new Exception("Failed");
        } catch (Exception createdException) {
            throw new RuntimeException(createdException);
        }
    }


    public void checkTimeDirection15 () {
        long currentTime15 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime15) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime15) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * No return value; the outcome is visible only in the printed line.
     */
    public void checkTimeDirection16 () {
        long currentTime16 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime16) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime16) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkTimeDirection17 () {
        long currentTime17 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime17) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime17) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Last of the clock checks, identical in behaviour to checkTimeDirection1.
     */
    public void checkTimeDirection18 () {
        long currentTime18 = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime18) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime18) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
}
