/*
 * Holds stateless demonstration methods with no fields and no calls between them, so they can run
 * in any order. They fall into five repeated shapes: static methods that print Hello and ignore
 * their array argument, clock checks that compare successive System.currentTimeMillis readings and
 * print one of three messages, methods that always end by throwing an unchecked exception, methods
 * returning a fresh Date, and empty ten-step loops with no observable effect.
 */
package unnamed;

import java.util.Date;

public class TimeDemo7 {

    /**
     * The array parameter is never read, so null or empty input makes no difference; each call
     * writes one Hello line to standard output.
     */
    public static void printGreetingOne(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingFour(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingSix(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingSeven(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingEight(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingNine(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingTen(String[] strArray) {
        System.out.println("Hello");
    }

    public static void printGreetingEleven(String[] strArray) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock three times: once for startTime, once for the < test and once more for the
     * == test. Because the == test takes its own reading, startTime 1000, a first test reading of
     * 1000 (not less) and a second of 1001 (not equal) land in the final branch. The first branch
     * is reached only if the wall clock is set back between readings.
     */
    public void reportClockOne() {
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
     * Same three-reading comparison as reportClockOne; the printed message depends on millisecond
     * timing, so repeated calls can differ.
     */
    public void reportClockTwo() {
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
     * The checked Exception is created and caught locally, then becomes the cause of a
     * RuntimeException, so the method needs no throws clause yet never returns normally.
     */
    public void failOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call builds a new Date holding the current time in milliseconds, so callers get
     * separate mutable objects.
     */
    public Date getDate() {
        return new Date();
    }

    public void reportClockThree() {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate() {
        return new Date();
    }

    public void failThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDate() {
        return new Date();
    }

    public Date newDate() {
        return new Date();
    }

    public void failFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date makeDate() {
        return new Date();
    }

    /**
     * Counts idx from 0 to 9 with an empty body; it returns nothing and changes no state.
     */
    public void idleOne() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleThree() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleFour() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleFive() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleSix() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleSeven() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleEight() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleNine() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleTen() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleEleven() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleTwelve() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleThirteen() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleFourteen() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleFifteen() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleSixteen() {
        for (int idx = 0; idx < 10; idx++) {}
    }
}
