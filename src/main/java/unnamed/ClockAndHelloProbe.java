/*
 * Holds independent methods that share no state, so they can be called in any order: static ones
 * print "Hello" and ignore their argument, clock checks compare readings of
 * System.currentTimeMillis, fail methods always end by throwing, date getters return a new Date
 * for the current moment, and counting methods run an empty ten-step loop with no effect.
 */
package unnamed;

import java.util.Date;

public class ClockAndHelloProbe {

    /**
     * The args array is never read, so null or empty input changes nothing.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same line as printHello, and args is likewise ignored.
     */
    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloQuietly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSoftly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAtLast(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each condition calls the clock afresh, so the branches compare different readings: with a
     * sample of 1000, a first re-read of 1000 and a second of 1001, neither the earlier nor the
     * equal case holds, and the forward message is printed.
     */
    public void checkClockForward() {
        long sampledValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampledValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampledValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: the checked Exception with message "Failed" is caught at once and
     * rethrown as the cause of an unchecked RuntimeException, so callers need no throws clause.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new mutable Date at millisecond precision, so changing one result leaves
     * later calls unaffected.
     */
    public Date getNowDate() {
        return new Date();
    }

    /**
     * Same as getNowDate; two calls in a row can differ by the time that passed between them.
     */
    public Date getStartDate() {
        return new Date();
    }

    /**
     * Same body as checkClockForward, including the fresh clock read in each condition.
     */
    public void checkClockBackward() {
        long sampledValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampledValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampledValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like failFast, ends every call with a RuntimeException wrapping a checked Exception.
     */
    public void failSlow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the current time as a fresh Date, as getNowDate does.
     */
    public Date getUpdatedDate() {
        return new Date();
    }

    public Date getExpiryDate() {
        return new Date();
    }

    public Date getDueDate() {
        return new Date();
    }

    /**
     * Same three-way check as checkClockForward; which message prints depends on millisecond
     * timing between the reads.
     */
    public void checkClockJitter() {
        long sampledValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampledValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampledValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getQueuedDate() {
        return new Date();
    }

    /**
     * Throws on every call, as failFast does.
     */
    public void failLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        long sampledValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampledValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampledValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getEndDate() {
        return new Date();
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockDrift() {
        long sampledValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampledValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampledValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSentDate() {
        return new Date();
    }

    public void failEarly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSteady() {
        long sampledValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < sampledValue) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == sampledValue) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failQuick() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getIssuedDate() {
        return new Date();
    }

    public Date getSeenDate() {
        return new Date();
    }

    /**
     * The loop body is empty, and i runs from 0 to 9 with nothing kept, so the method has no
     * result and no side effect.
     */
    public void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Same empty ten-step loop as countToTen.
     */
    public void countToTenAgain() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTenOnce() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTenTwice() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTenThrice() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTenQuickly() {
        for (int i = 0; i < 10; i++) {}
    }

    public void countToTenSlowly() {
        for (int i = 0; i < 10; i++) {}
    }
}
