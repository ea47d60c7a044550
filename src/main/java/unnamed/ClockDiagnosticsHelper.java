/*
 * Holds a second set of self-contained helpers with no fields. Static methods write a fixed line
 * to standard output. Instance methods return the current time as a Date, compare three
 * System.currentTimeMillis reads and print a verdict, spin through a ten-step empty loop, or
 * always throw a RuntimeException built around a checked Exception. No method depends on another
 * or on earlier calls.
 */
package unnamed;

import java.util.Date;

public class ClockDiagnosticsHelper {
    
    /**
     * Discards args and writes Hello and a line separator to System.out. The other seven print
     * methods do the same.
     */
    public static void printSalute(String[] args) {          System.out.println("Hello"); }

    public static void printNotice(String[] args) {          System.out.println("Hello"); }

    public static void printHint(String[] args) {          System.out.println("Hello"); }

    public static void printSignal(String[] args) {          System.out.println("Hello"); }

    public static void printBeacon(String[] args) {          System.out.println("Hello"); }

    public static void printPing(String[] args) {          System.out.println("Hello"); }

    public static void printSync(String[] args) {          System.out.println("Hello"); }

    public static void printTick(String[] args) {          System.out.println("Hello"); }

    /**
     * Samples the clock once as a baseline. It then compares that baseline with a second sample
     * for the backwards case and a third sample for the equal case. No state is kept between
     * calls.
     */
    public void checkClockAhead() {
        long ts = System.currentTimeMillis();
        // System.currentTimeMillis tracks wall-clock time, so a change to the system time between
        // the reads can make this true.
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            // Printed only when the third sample equals ts. For example, a baseline of 5000 with a
            // third read of 5000 in the same millisecond.
            System.out.println("Time stood still!");
        } else {
            // Printed in every other case, such as a baseline of 5000 with a third read of 5001.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Every call throws. The Exception created here is caught at once and rethrown inside a
     * RuntimeException, whose getCause returns it with the message Failed.
     */
    public void throwFailed() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a Date for the moment of the call, as each Date method in this class does.
     */
    public Date pastDate() {            return new Date();        }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Also returns the current time, with no offset applied.
     */
    public Date futureDate() {            return new Date();        }

    public void raiseWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the same check as checkClockAhead, with its own independent baseline.
     */
    public void checkClockBehind() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSteady() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockJitter() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDrift() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failImmediately() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date recentDate() {            return new Date();        }

    /**
     * Ten empty iterations that print nothing and store no result.
     */
    public void idleBriefly() {            for (int i=0; i<10; i++) {}        }

    public void raiseRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date staleDate() {            return new Date();        }

    /**
     * The wrapping RuntimeException is unchecked, so the compiler makes callers neither catch nor
     * declare it.
     */
    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date baseDate() {            return new Date();        }

    public void spinTenTimes() {            for (int i=0; i<10; i++) {}        }

    public Date originDate() {            return new Date();        }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopTenTimes() {            for (int i=0; i<10; i++) {}        }

    public void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Holds the milliseconds elapsed since the epoch at the moment of the call.
     */
    public Date epochDate() {            return new Date();        }

    public void checkClockOrder() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The RuntimeException reaches the caller and unwinds the stack unless some caller catches it.
     */
    public void failUnconditionally() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date todayDate() {            return new Date();        }

    public void countToTen() {            for (int i=0; i<10; i++) {}        }

    public void emptyLoop() {            for (int i=0; i<10; i++) {}        }

    /**
     * Ends once i reaches 10 and returns nothing.
     */
    public void busyLoop() {            for (int i=0; i<10; i++) {}        }
    
}
