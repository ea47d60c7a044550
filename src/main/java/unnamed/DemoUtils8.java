/*
 * Collects independent demo methods that share no state and need no call order: static greeters
 * that print Hello, instance methods that throw a wrapped checked exception, methods that report
 * how the system clock moved between reads, factories for the current Date, and loops with empty
 * bodies. Many methods have identical bodies under different names, so editing one leaves its
 * copies unchanged. No method here calls another method of this class.
 */
package unnamed;

import java.util.Date;

public class DemoUtils8 {

    /**
     * Output does not depend on args, so a null or empty array prints the same single line.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same body as sayHello: one Hello line per call, not two.
     */
    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Also prints a single line per call, whatever the name suggests.
     */
    public static void sayHelloThrice(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloLoud(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloSoft(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloQuiet(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloOnce(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloNow(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAll(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Every call ends by throwing an unchecked RuntimeException whose cause is a checked Exception
     * with message Failed, so callers need no throws clause but must expect the failure.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping keeps the checked exception reachable through getCause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the clock three times, once for start and once inside each comparison, so the two
     * tests compare start against different readings.
     */
    public void checkClock() {
        long start = System.currentTimeMillis();
        // Taken only if the millisecond clock now reads lower than start, for example after the
        // system time is set back.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            // Printed when the second read was not below start and the third read differs from
            // start.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call returns a new Date holding the current time, so callers never share an instance.
     */
    public Date createDate() {
        return new Date();
    }

    /**
     * Identical to createDate: one new Date per call.
     */
    public Date createDateTwice() {
        return new Date();
    }

    /**
     * Same wrapping as throwWrapped: a RuntimeException caused by an Exception with message
     * Failed.
     */
    public void throwWrappedTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateThrice() {
        return new Date();
    }

    public Date createDateAgain() {
        return new Date();
    }

    public void throwWrappedThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClock.
     */
    public void checkClockTwice() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateQuick() {
        return new Date();
    }

    public void throwWrappedQuick() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateSlow() {
        return new Date();
    }

    public Date createDateNow() {
        return new Date();
    }

    public void checkClockThrice() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedSlow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateLater() {
        return new Date();
    }

    public void checkClockAgain() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateEarly() {
        return new Date();
    }

    public void checkClockNow() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedEarly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateSafe() {
        return new Date();
    }

    public void throwWrappedSafe() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Iterates i from 0 to 9 with an empty body, producing no output and changing no state.
     */
    public void spinLoop() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopTwice() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopThrice() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopAgain() {
        for(int i = 0; i < 10; i++) {
        }
    }

    public void spinLoopNow() {
        for(int i = 0; i < 10; i++) {
        }
    }

}
