/*
 * Holds independent, stateless methods under numbered names, in the same families as the companion
 * clock demo. Static printers write a greeting, and clock checks compare repeated
 * System.currentTimeMillis reads and print one verdict. Date getters each hand back a newly built
 * Date, failure methods always end in a RuntimeException wrapping a checked Exception, and spin
 * methods loop over an empty body. With no fields there is no shared state or required call order,
 * and each copy must be edited on its own.
 */
package unnamed;

import java.util.Date;

public class ClockDemoB {

    public static void printHelloOne(String[] args) {
        // The args array is not used, so any value, including null, produces the same single line
        // of output.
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

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public void checkTimeOne() {
        // Baseline reading; the if and the else-if below each call the clock again rather than
        // comparing against one saved second value.
        long clocked = System.currentTimeMillis();
        // True only when the wall clock moved backwards between reads, for example after a manual
        // or synchronised clock adjustment.
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            // Taken when the second read was not earlier than the baseline and the third read
            // differs from it.
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate() {
        // Builds a new Date holding the time of the call; two calls yield distinct objects that
        // may differ by some milliseconds.
        return new Date();
    }

    public void raiseFailureOne() {
        try {
            // Thrown and caught within the same try, so control always reaches the catch block.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Passing the caught exception as the cause keeps its "Failed" message reachable
            // through getCause(). The unchecked wrapper needs no throws declaration on the method.
            throw new RuntimeException(e);
        }
    }

    public void checkTimeTwo() {
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeThree() {
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTenTimesOne() {
        // Ten passes with an empty body and a local counter: no output, no fields touched, no
        // result.
        for (int i = 0; i < 10; i++) {

        }
    }

    public void raiseFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFour() {
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFive() {
        // Follows the same three-read logic as checkTimeOne, so its printed line depends on the
        // clock at each separate call.
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void raiseFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getStartDate() {
        // Not a stored start value: each call returns a new Date for the moment it runs.
        return new Date();
    }

    public void checkTimeSix() {
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    public void raiseFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void spinTenTimesTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void raiseFailureSeven() {
        try {
            // Same throw-then-wrap pattern as the other raiseFailure methods; callers catch
            // RuntimeException, not Exception.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinTenTimesFour() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public void raiseFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeSeven() {
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void spinTenTimesFive() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesSix() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesSeven() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesEight() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesNine() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkTimeEight() {
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeNine() {
        long clocked = System.currentTimeMillis();
        // Starts the ninth copy of the clock check; the outcome is decided by three independent
        // reads, as in the earlier copies.
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public Date getExpiryDate() {
        // The final Date getter behaves like the others: a fresh Date for the current time, with
        // nothing cached between calls.
        return new Date();
    }
}
