/*
 * Prints greetings, compares successive readings of the system clock in milliseconds and prints
 * which way time appeared to move, builds Date objects for the current instant, and throws checked
 * exceptions wrapped in unchecked ones. The class has no fields, so its methods share no state and
 * none calls another, which means they can be called in any order and any number of times. The
 * three greeting methods are static; every other method needs an instance.
 */
package unnamed;

import java.util.Date;

public class TimeDemo4 {
    /**
     * Static, so it can be called without an instance; println writes the word followed by the
     * platform line separator to standard output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloAgain(String[] args) {
        System.out.println("Hello");
    }

    public static void sayHelloTwice(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Date's no-argument constructor captures the current milliseconds since the epoch, so each
     * call returns a new object holding the instant it was built, and two calls can differ by the
     * time elapsed between them.
     */
    public  Date getCurrentDate() {
        return new Date();
    }

    public  void checkTimeOrder() {
        // Baseline reading; neither later comparison reuses a single second reading, because each
        // condition reads the clock again.
        long startTime = System.currentTimeMillis();
        // This test passes only if the wall clock was set backwards between the two reads, since
        // currentTimeMillis follows system time and is not guaranteed to be monotonic.
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            // Prints only when a third clock read equals the baseline; for example, with a
            // baseline of 1000 and a second read of 1000, the less-than test fails, and a third
            // read of 1001 skips this branch and falls into the final else.
            System.out.println("Time stood still!");
        } else {
            // Catches every remaining case, including a third read ahead of the baseline even when
            // the second read had matched it.
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void checkTimeOrderAgain() {
        // Same three-way comparison as checkTimeOrder, so up to three clock reads happen per call
        // and exactly one line is printed.
        long t1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < t1) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t1) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date getNowDate() {
        return new Date();
    }

    /**
     * Always ends by throwing: the checked Exception is caught immediately and rethrown as a
     * RuntimeException, which lets the method omit a throws clause.
     */
    public  void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The caught exception becomes the cause, so getCause() returns the Exception with
            // message "Failed", and the new exception's own message is that cause's toString(),
            // "java.lang.Exception: Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * A caller that mutates the returned Date with setTime changes only its own object, because
     * every call constructs a fresh one.
     */
    public  Date getSystemDate() {
        return new Date();
    }

    public  void checkTimeOrderOnce() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date getTodayDate() {
        return new Date();
    }

    public  void checkTimeOrderTwice() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date getDateNow() {
        return new Date();
    }

    public  void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void checkTimeOrderThrice() {
        // Only the baseline is stored; the branch chosen depends on reads taken later, so a slow
        // first comparison can change the outcome.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void throwWrappedOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void checkTimeOrderSeventh() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void checkTimeOrderRepeat() {
        long ts = System.currentTimeMillis();
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date getClockDate() {
        return new Date();
    }

    public  void checkTimeOrderSecond() {
        long timeSnapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < timeSnapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeSnapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Runs ten iterations, with i going from 0 through 9; i is scoped to the loop, and the method
     * returns with no output and no change to any state.
     */
    public  void runEmptyLoopFourth() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    public  Date getTimeDate() {
        return new Date();
    }

    /**
     * New exception objects are built on every call, so the stack trace that callers see always
     * points into this method.
     */
    public  void throwWrappedTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void checkTimeOrderThird() {
        long momentStart = System.currentTimeMillis();
        if (System.currentTimeMillis() < momentStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == momentStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  Date getStampDate() {
        return new Date();
    }

    public  void checkTimeOrderFourth() {
        long snapshot = System.currentTimeMillis();
        if (System.currentTimeMillis() < snapshot) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == snapshot) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void checkTimeOrderFifth() {
        long previousTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < previousTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == previousTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void runEmptyLoopFifth() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    public  void runEmptyLoopSixth() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    public  void runEmptyLoopSeventh() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    public  void checkTimeOrderSixth() {
        // Which message appears depends on clock resolution: when the clock ticks in coarse steps,
        // all reads often fall in the same millisecond and "Time stood still!" is printed.
        long comparisonTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < comparisonTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == comparisonTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public  void throwWrappedThrice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  void runEmptyLoopEighth() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    public  Date getInstantDate() {
        return new Date();
    }

    public  Date getMomentDate() {
        return new Date();
    }

    public  void throwWrappedRepeat() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public  Date getDateValue() {
        return new Date();
    }

    /**
     * The bound is fixed at 10 and takes no input, so the only effect of a call is the time spent
     * iterating.
     */
    public  void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    public  void runEmptyLoopSecond() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }

    /**
     * Same fixed ten-step count as the other loop methods; every call completes normally.
     */
    public  void runEmptyLoopThird() {
        for (int i = 0; i < 10; i++) {
            // Ignore
        }
    }
}
