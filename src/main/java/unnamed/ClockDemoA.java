/*
 * Groups stateless methods that repeat a few behaviours under numbered names. Static methods print
 * a greeting, and instance methods compare successive wall-clock readings and print the result.
 * Other methods return a fresh Date, wrap a checked exception in an unchecked one, or run a loop
 * with an empty body. The class has no fields, so no method depends on another and calls may come
 * in any order. Methods that share a body behave the same, so an edit to one copy does not reach
 * its twins.
 */
package unnamed;

import java.util.Date;

public class ClockDemoA {

    /**
     * The args parameter is never read, so null or an empty array changes nothing; the method
     * prints Hello plus the line separator to standard output.
     */
    public static void printHelloOne(String[] args) {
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

    public void checkTimeOne() {
        // First clock reading, in milliseconds since the epoch; each comparison below takes its
        // own new reading instead of reusing one.
        long clocked = System.currentTimeMillis();
        // This can be true only if the system clock was set back between the two reads, because
        // currentTimeMillis follows wall-clock time rather than a monotonic counter.
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            // Reached when the second reading was not earlier than the first and the third reading
            // differs from the first.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTwo() {
        // Same three-read comparison as checkTimeOne, with the same branch rules.
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate() {
        // Each call allocates a new Date set to the moment of the call, so callers get separate
        // mutable objects and a setTime on one leaves the others alone.
        return new Date();
    }

    public Date getStartDate() {
        return new Date();
    }

    public void raiseFailureOne() {
        try {
            // The checked exception is thrown and caught inside this method, so it never leaves
            // the method in its own form.
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the method skip a throws clause. Every call ends with a
            // RuntimeException whose getCause() is the Exception carrying "Failed", and whose
            // message is that cause's toString().
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNowDate() {
        return new Date();
    }

    public void raiseFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public Date getCreatedDate() {
        return new Date();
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

    public void spinTenTimesFive() {
        // The body is empty and i is local, so i runs from 0 through 9 and the method returns with
        // no output and no state changed.
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkTimeFive() {
        long clocked = System.currentTimeMillis();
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
        return new Date();
    }

    public Date getDeadlineDate() {
        return new Date();
    }

    public void checkTimeSix() {
        // Like the other checkTime methods, this one prints exactly one of three lines per call,
        // chosen from three separate clock reads.
        long clocked = System.currentTimeMillis();
        if (System.currentTimeMillis() < clocked) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == clocked) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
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

    public void raiseFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getReleaseDate() {
        return new Date();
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

    public void raiseFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same wrapping as raiseFailureOne; no path through this method returns normally.
            throw new RuntimeException(e);
        }
    }

    public Date getBaseDate() {
        // Returns a new Date for the current instant, like the other Date getters here; the name
        // adds no offset or stored value.
        return new Date();
    }

    public void raiseFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinTenTimesOne() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesTwo() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesThree() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void spinTenTimesFour() {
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
        // The last of the empty ten-pass loops; like the rest, it touches nothing outside its own
        // counter.
        for (int i = 0; i < 10; i++) {

        }
    }
}
