/*
 * Holds groups of near-identical, stateless methods: print helpers that write a fixed line, clock
 * checks that compare a start time with later readings, methods that always throw a wrapped
 * exception, factories for the current Date, and empty loops. No method calls another and the
 * class has no fields, so calls can happen in any order and on any instance. Copies within a group
 * share one body, so a change to one behaviour has to be made in every copy to keep them alike.
 */
package unnamed;

import java.util.Date;

public class ClockProbe {

    /**
     * Ignores args, which is never read and so may be null, and writes one line to standard
     * output; the six numbered variants below do the same.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes a start reading, then compares it with fresh readings of the wall clock and prints
     * exactly one of three messages.
     */
    public void checkTime() {
        long startTime = System.currentTimeMillis();
        // System.currentTimeMillis follows the system clock, so a later read can be smaller if the
        // clock is set back; only then does this branch run.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // This branch needs the second, fresh read to equal startTime; because each condition
            // reads the clock anew, start 1000 with a first read of 1000 and a second read of 1001
            // fails both tests and prints the forward message.
            System.out.println("Time stood still!");
        } else {
            // Reached whenever neither read met its test, including the tie-then-tick case traced
            // above.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: every call ends in a RuntimeException.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wraps the caught checked exception as the cause, so callers need no throws clause
            // and the message Failed stays reachable through getCause.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call returns a new Date set to the current time in milliseconds, so two calls within
     * the same millisecond compare equal.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Same three-way clock comparison as checkTime, with the same fresh read per condition; the
     * Third to Tenth variants repeat this body.
     */
    public void checkTimeSecond() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeThird() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFourth() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFifth() {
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
     * Same body as throwFailure, so callers get a RuntimeException whose cause is a checked
     * Exception.
     */
    public void throwFailureSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeSixth() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThird() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeSeventh() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeEighth() {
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
     * Same as createDate; each call builds a new mutable Date that is not shared with other calls.
     */
    public Date createDateSecond() {
        return new Date();
    }

    public Date createDateThird() {
        return new Date();
    }

    public void throwFailureFourth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDateFourth() {
        return new Date();
    }

    public void checkTimeNinth() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureFifth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeTenth() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSixth() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDateFifth() {
        return new Date();
    }

    /**
     * Runs ten empty iterations with no observable effect and no result; each later spin method
     * has the same body.
     */
    public void spinFirst() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinSecond() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinThird() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinFourth() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinFifth() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinSixth() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinSeventh() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinEighth() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinNinth() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinTenth() {
        for (int i = 0; i < 10; i++) { }
    }

    public void spinEleventh() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Last of the twelve spin copies, with the same body as spinFirst.
     */
    public void spinTwelfth() {
        for (int i = 0; i < 10; i++) { }
    }

}
