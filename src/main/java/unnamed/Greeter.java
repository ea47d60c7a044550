/*
 * Groups standalone console and clock helpers, repeated under numbered names with identical
 * bodies. Static methods print a greeting, and instance methods return the current Date, compare
 * successive System.currentTimeMillis readings, throw a wrapped exception, or run a short empty
 * loop. There are no fields, so no method shares state with another and calls may come in any
 * order.
 */
package unnamed;

import java.util.Date;

public class Greeter {
    /**
     * Never reads args, so null or empty arrays work; it writes Hello followed by the platform
     * line separator to standard output.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call returns a new Date holding the current time, so two calls in the same millisecond
     * give equal but distinct objects.
     */
    public Date newDate() {
        return new Date();
    }


    public void checkClock() {
        // This baseline is compared against fresh clock reads in each condition below, not against
        // one stored second sample.
        long millis = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time and can step backwards when the system clock is
        // adjusted, which is the only way this first branch is taken.
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            // Each test reads the clock anew: with millis = 1000, if the first test reads 1000
            // (not less) and the second reads 1001 (not equal), this branch prints even though the
            // first read matched.
            System.out.println("Ok, time still moving forward");
        }
    }


    public void checkClockTwo() {
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date newDateTwo() {
        return new Date();
    }


    public void checkClockThree() {
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailure() {
        try {
            // The checked Exception is caught at once and rethrown as the cause of a
            // RuntimeException, so this method always ends abruptly, yet callers need not declare
            // or catch anything.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date newDateThree() {
        return new Date();
    }


    /**
     * Behaves exactly like throwFailure, wrapping the same Failed exception despite its numbered
     * name.
     */
    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public Date newDateFour() {
        return new Date();
    }


    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkClockFour() {
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkClockFive() {
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public Date newDateFive() {
        return new Date();
    }


    public Date newDateSix() {
        return new Date();
    }


    /**
     * Behaves exactly like checkClock; any change to the comparison logic has to be made in each
     * copy separately.
     */
    public void checkClockSix() {
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public void checkClockSeven() {
        long millis = System.currentTimeMillis();
        if (System.currentTimeMillis() < millis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == millis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Returns a fresh Date on each call, with nothing cached across the numbered variants.
     */
    public Date newDateSeven() {
        return new Date();
    }


    public void pauseLoop() {
        // The empty body means the loop only counts i from 0 to 9; it touches no state, and a JIT
        // compiler may drop it, so it gives no reliable delay.
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopTwo() {
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopThree() {
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopFour() {
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopFive() {
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopSix() {
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopSeven() {
        for (int i = 0; i < 10; i++) {}
    }


    public void pauseLoopEight() {
        for (int i = 0; i < 10; i++) {}
    }


    /**
     * Runs the same ten-step empty loop as the other pauseLoop methods; it returns nothing and
     * cannot throw.
     */
    public void pauseLoopNine() {
        for (int i = 0; i < 10; i++) {}
    }
}
