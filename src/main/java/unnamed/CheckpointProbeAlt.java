/*
 * Holds the same kinds of independent probes as CheckpointProbe: static "Hello" printers, methods
 * that always throw a RuntimeException wrapping a checked Exception, clock comparisons that print
 * which way the wall clock moved, methods that return a new Date, and empty counting loops. No
 * fields exist and no method calls another, so each can run alone and in any order. Output goes
 * only to standard output and the only input read is the system clock.
 */
package unnamed;

import java.util.Date;

public class CheckpointProbeAlt {
    /**
     * The args parameter is ignored, so a null array prints the same line as any other input.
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
    /**
     * Static like the other printers, so it is callable without creating an instance.
     */
    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Wrapping the checked Exception lets the method skip a throws clause; every call throws, with
     * the "Failed" Exception kept as the cause.
     */
    public void throwFailure() {
        try {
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
    /**
     * A fresh Date per call means returned values are never shared between callers.
     */
    public Date getTimestamp() {
        return new Date();
    }
    public void checkClock() {
        // Baseline reading in epoch milliseconds; the conditions that follow each take a fresh
        // reading instead of reusing one.
        final long time = System.currentTimeMillis();
        // True only if the system clock was set back between the baseline and this read, since
        // currentTimeMillis tracks wall-clock time.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestampTwo() {
        return new Date();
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
    public Date getTimestampThree() {
        return new Date();
    }
    /**
     * Each call starts from its own baseline, so results of earlier calls have no effect here.
     */
    public void checkClockTwo() {
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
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
    public void checkClockThree() {
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void checkClockFour() {
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Date getTimestampFour() {
        return new Date();
    }
    /**
     * Because the outcome is printed rather than returned, tests can check it only by capturing
     * standard output.
     */
    public void checkClockFive() {
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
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
    public void checkClockSix() {
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    /**
     * Catching Exception here catches the just-thrown checked exception, which is then rethrown
     * unchecked; the method never returns normally.
     */
    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockSeven() {
        final long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }
    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The loop body is the empty statement after the semicolon, so it only counts i from 0 to 9.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopTwo() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopThree() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopFour() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopFive() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopSix() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopSeven() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopEight() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopNine() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopTen() {
        for (int i = 0; i < 10; i++);
    }
    public void spinLoopEleven() {
        for (int i = 0; i < 10; i++);
    }
    /**
     * Like the other spin loops, it runs ten empty iterations, changes no state and returns
     * nothing.
     */
    public void spinLoopTwelve() {
        for (int i = 0; i < 10; i++);
    }
}
