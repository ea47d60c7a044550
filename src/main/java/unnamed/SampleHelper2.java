/*
 * Holds small helpers with no shared state. The static print methods ignore their arguments and
 * print "Hello". The clock checks compare separate currentTimeMillis readings. The date methods
 * return a new Date for the current instant. The fail methods always throw, and the spin methods
 * run an empty ten-step loop.
 */
package unnamed;

public class SampleHelper2 {
    /**
     * @param args The command line arguments
     */
    public static void printHello(String[] args) {
        // args is never read; the only effect is one line on standard output.
        System.out.println("Hello");
    }

    /**
     * Like printHello, ignores args and prints the same word; printSalute and printWelcome behave
     * the same way.
     */
    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printWelcome(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Reads the clock three times: once for start, once for the < test and again for the == test.
     * With start 1000, a second read of 1000 and a third of 1001, neither test holds, so it prints
     * the "moving forward" line.
     */
    public void checkClockDirection() {
        long start = System.currentTimeMillis();
        // currentTimeMillis follows wall-clock time, so this branch runs only if the system clock
        // is set back between the two reads.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            // Reached when the third read falls in the same millisecond as start, which is common
            // given millisecond resolution.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-read comparison as checkClockDirection, as are checkClockSkew, checkClockDrift,
     * checkClockJump, checkClockStep and checkClockOrder.
     */
    public void checkClockTick() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so two calls can
     * differ by the time that passed between them.
     */
    public java.util.Date currentDate() {
        return new java.util.Date();
    }

    public java.util.Date nowDate() {
        return new java.util.Date();
    }

    /**
     * The checked Exception is wrapped in a RuntimeException, so the method needs no throws
     * clause; callers reach the "Failed" exception through getCause.
     */
    public void failNow() {
        try {
            // Caught at once by the catch below; the method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrap-and-throw as failNow; every other fail method behaves the same way.
     */
    public void failLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSoon() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date todayDate() {
        return new java.util.Date();
    }

    public java.util.Date timestamp() {
        return new java.util.Date();
    }

    public java.util.Date currentTime() {
        return new java.util.Date();
    }

    public void failHard() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failQuietly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSkew() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations with no side effect; the method changes nothing and returns.
     */
    public void spinBusy() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void failAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public java.util.Date dateNow() {
        return new java.util.Date();
    }

    public void checkClockDrift() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinPause() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void spinRound() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void checkClockJump() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTurn() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void checkClockStep() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like currentDate, returns a new Date object on every call, so changing one returned Date
     * does not affect another.
     */
    public java.util.Date freshDate() {
        return new java.util.Date();
    }

    public void failBadly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockOrder() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Despite its name, throws on each call in the same way as failNow.
     */
    public void failAlways() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * A Date stores an instant with no time zone, so this returns the same kind of value as the
     * other date methods; a zone applies only when formatting.
     */
    public java.util.Date utcDate() {
        return new java.util.Date();
    }

    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    /**
     * The counter is local and unused after the loop, so nothing outlives the call.
     */
    public void spinCount() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }

    /**
     * Same empty ten-step loop as spinBusy and the other spin methods.
     */
    public void spinCycle() {
        for (int i = 0; i < 10; i++) {
            // no-op: spin
        }
    }
}
