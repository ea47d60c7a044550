/*
 * Groups small console and clock helpers, and the class has no fields. The static methods print a
 * fixed line. Instance methods return a new Date for the current moment, compare successive
 * System.currentTimeMillis readings and print one of three messages, run a ten-step empty loop, or
 * throw a RuntimeException that wraps a checked Exception. No method calls another, so they can be
 * used in any order.
 */
package unnamed;

import java.util.Date;

public class ClockDiagnostics {
    
    /**
     * Ignores args and always prints the same line. printGreeting, printWelcome and printBanner
     * behave the same way.
     */
    public static void printHello(String[] args) {          System.out.println("Hello"); }

    public static void printGreeting(String[] args) {          System.out.println("Hello"); }

    public static void printWelcome(String[] args) {          System.out.println("Hello"); }

    public static void printBanner(String[] args) {          System.out.println("Hello"); }

    /**
     * Each call builds a new Date holding the system time at that moment, so two calls give
     * distinct objects that may differ by milliseconds.
     */
    public Date currentDate() {            return new Date();        }

    public Date systemDate() {            return new Date();        }

    public Date nowDate() {            return new Date();        }

    public void verifyTimeMonotonic() {
        // Takes one baseline reading. Each branch test below then reads the clock again rather
        // than reusing a single second sample.
        long ts = System.currentTimeMillis();
        // This can only be true if the wall clock was set back between the two reads, since
        // currentTimeMillis follows system time.
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            // Reached when the third read equals the baseline. For example, with ts = 1000 and
            // both later reads returning 1000, which happens when both fall within the same
            // millisecond.
            System.out.println("Time stood still!");
        } else {
            // Reached when the third read differs from the baseline. For example, with ts = 1000,
            // a second read of 1000 and a third read of 1001.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyTimeStable() {
        // Runs the same three-way check as verifyTimeMonotonic, with its own baseline taken on
        // each call.
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date clockDate() {            return new Date();        }

    public void verifyTimeOrder() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyTimeSkew() {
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
     * Throws a checked Exception and catches it at once, so the method always ends with a
     * RuntimeException whose cause carries the message Failed. Callers need no throws clause.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyTimeFlow() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date timestampDate() {            return new Date();        }

    public void verifyTimeRecord() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date wallClockDate() {            return new Date();        }

    /**
     * Runs exactly ten iterations with an empty body and no side effect. The JIT may remove the
     * loop, so it gives no dependable delay.
     */
    public void spinBriefly() {            for (int i=0; i<10; i++) {}        }

    public Date localDate() {            return new Date();        }

    public Date utcDate() {            return new Date();        }

    public void spinTenTimes() {            for (int i=0; i<10; i++) {}        }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void loopTenTimes() {            for (int i=0; i<10; i++) {}        }

    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Takes a fresh baseline on every call, so repeated calls do not depend on each other.
     */
    public void verifyTimeTick() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void countToTen() {            for (int i=0; i<10; i++) {}        }

    public void emptyLoop() {            for (int i=0; i<10; i++) {}        }

    public void busyLoop() {            for (int i=0; i<10; i++) {}        }

    /**
     * Never returns normally, so code placed after a call to it does not run.
     */
    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {            for (int i=0; i<10; i++) {}        }

    public void verifyTimeGuard() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date sessionDate() {            return new Date();        }

    public void burnCycles() {            for (int i=0; i<10; i++) {}        }

    public void iterateTen() {            for (int i=0; i<10; i++) {}        }

    public void noOpLoop() {            for (int i=0; i<10; i++) {}        }

    public void tickTenTimes() {            for (int i=0; i<10; i++) {}        }

    public void cycleTen() {            for (int i=0; i<10; i++) {}        }

    public void stepTenTimes() {            for (int i=0; i<10; i++) {}        }

    /**
     * As in every loop method here, i stays local and nothing is returned.
     */
    public void runEmptyLoop() {            for (int i=0; i<10; i++) {}        }

}
