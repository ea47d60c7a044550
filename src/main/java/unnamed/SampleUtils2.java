/*
 * Unrelated standalone helpers with no shared state. The printHello methods write a fixed greeting
 * to standard output and ignore their argument array. The throwFailure methods always end in an
 * unchecked exception. The currentDate methods return a new Date for the moment of the call. The
 * checkClock methods compare several readings of the system clock and print which case occurred.
 * The spinLoop methods run an empty ten-step loop. Many methods repeat the same body under
 * different names.
 */
package unnamed;

import java.util.Date;

public class SampleUtils2 {

    /**
     * The args array is never read, so it may be null or empty; prints Hello followed by the line
     * separator.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHelloOne; the argument is unused.
     */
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

    /**
     * Wraps a checked Exception with message Failed in a RuntimeException, so callers need no
     * throws clause; the method never returns normally.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwFailureOne; the cause's message is Failed.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date holding the current time in milliseconds, so a caller
     * changing it affects no one else.
     */
    public Date currentDateOne() {
        Date date = new Date();
        return date;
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

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateTwo() {
        Date date = new Date();
        return date;
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes a start reading, then reads the clock again for each comparison, so up to three
     * different readings can be involved.
     */
    public void checkClockOne() {
        long startTime = System.currentTimeMillis();
        // Lower than startTime only if the wall clock was set back between the readings, since
        // currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the last reading is later than startTime, which on a running clock is
            // the usual case after a millisecond boundary.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as checkClockOne, with the same output rules.
     */
    public void checkClockTwo() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockThree() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date per call, like currentDateOne.
     */
    public Date currentDateThree() {
        Date date = new Date();
        return date;
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateFour() {
        Date date = new Date();
        return date;
    }

    public Date currentDateFive() {
        Date date = new Date();
        return date;
    }

    /**
     * Same comparison as checkClockOne; which line is printed depends on the clock between calls.
     */
    public void checkClockFive() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSix() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSeven() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateSix() {
        Date date = new Date();
        return date;
    }

    public void checkClockEight() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts x from 0 to 9 with an empty body and returns nothing; it has no observable effect.
     */
    public void spinLoopFour() {
        for (int x = 0; x < 10; x++) {}
    }

    public Date currentDateSeven() {
        Date date = new Date();
        return date;
    }

    public void checkClockNine() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same empty ten-step loop as spinLoopFour.
     */
    public void spinLoopFive() {
        for (int x = 0; x < 10; x++) {}
    }

    public void spinLoopSix() {
        for (int x = 0; x < 10; x++) {}
    }

    public void spinLoopOne() {
        for (int x = 0; x < 10; x++) {}
    }

    public void spinLoopTwo() {
        for (int x = 0; x < 10; x++) {}
    }

    public void spinLoopThree() {
        // Same empty loop; nothing is read or written.
        for (int x = 0; x < 10; x++) {}
    }
}
