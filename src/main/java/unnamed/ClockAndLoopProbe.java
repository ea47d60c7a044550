/*
 * Groups stand-alone members with no fields and no shared state, so any call order works: clock
 * checks read System.currentTimeMillis up to three times and print which relation held, fail
 * methods turn a checked Exception into a RuntimeException that always escapes, static hello
 * methods print one line, date getters return the current moment, and counting methods spin
 * through ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class ClockAndLoopProbe {

    /**
     * The sample is compared against a new clock reading in each condition; a clock that steps
     * back between the first two reads prints the time-travel line, and equal readings of 2000 and
     * 2000 print the stood-still line.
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
     * The catch block runs on every call and rethrows with the original Exception as cause, so no
     * call completes normally.
     */
    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Writes Hello to standard output and never reads args.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date for the moment of the call, in milliseconds since the epoch; each result
     * is a separate object.
     */
    public Date getNowDate() {
        return new Date();
    }

    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    /**
     * Behaves as failFast: always a RuntimeException whose cause carries the message Failed.
     */
    public void failSlow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like failOnce, it never returns; the caller must catch its RuntimeException to go on.
     */
    public void failTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints the same Hello line as printHello.
     */
    public static void printHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloLoudly(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloQuietly(String[] args) {
        System.out.println("Hello");
    }

    public void failThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to getNowDate apart from its name.
     */
    public Date getCreatedDate() {
        return new Date();
    }

    public void failLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failEarly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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
     * Same logic as checkClockForward, with up to two fresh readings taken after the sample.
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

    public void failHard() {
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

    /**
     * Output depends only on clock timing, so calling it twice can print different lines.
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

    public Date getIssuedDate() {
        return new Date();
    }

    public Date getSeenDate() {
        return new Date();
    }

    public Date getQueuedDate() {
        return new Date();
    }

    public void failQuick() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison of the sample against new clock reads as checkClockForward.
     */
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

    /**
     * Throws on every call, like the other fail methods.
     */
    public void failAtEnd() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fresh current-time Date, as getNowDate returns.
     */
    public Date getSentDate() {
        return new Date();
    }

    /**
     * Loops ten times with an empty body, so it returns nothing and changes nothing.
     */
    public void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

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

    /**
     * Same empty loop as countToTen; nothing in the code makes it run slower.
     */
    public void countToTenSlowly() {
        for (int i = 0; i < 10; i++) {}
    }

}
