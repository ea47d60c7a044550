/*
 * Groups static print methods with instance methods that sample the system clock, return the
 * current date, wrap a checked exception in an unchecked one, or run an empty counted loop. The
 * methods share no fields and call none of one another, so they can be invoked in any order and on
 * any instance. Each group repeats one body under numbered names, so a change to one copy does not
 * reach its siblings.
 */
package unnamed;

import java.util.Date;

public class SampleMethods2 {

    /**
     * The argument is never read, so a null or empty array is accepted; the call prints Hello
     * followed by the platform line separator to standard output.
     */
    public static void sayHello1(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello7(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello8(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello9(String[] arg) {
        System.out.println("Hello");
    }

    public static void sayHello10(String[] arg) {
        System.out.println("Hello");
    }

    /**
     * The clock is read once into t and then read afresh for each comparison, so the two tests may
     * compare t against two different later instants.
     */
    public void checkClock1 () {
        long t = System.currentTimeMillis();
        // Only reachable if the wall clock is set backward between reads, since currentTimeMillis
        // follows system time and is not guaranteed to be monotonic.
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            // With t = 1000, a second read of 1000 skips the first branch, but this line runs only
            // if the third read is also 1000; a third read of 1001 sends control to the else
            // branch instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always ends by throwing: the checked Exception is caught at once and rethrown unchecked, so
     * callers need no throws clause and can reach the original through getCause().
     */
    public void throwWrapped1 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same timing-dependent logic as checkClock1, so two successive calls can print different
     * lines.
     */
    public void checkClock2 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date on each call holding the time of construction, so a caller that mutates
     * it affects no other caller.
     */
    public Date currentDate1 () {
        return new Date();
    }

    public void checkClock4 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The wrapped exception carries the message Failed, while the RuntimeException built from a
     * cause takes the cause's toString as its own message.
     */
    public void throwWrapped2 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock5 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2 () {
        return new Date();
    }

    /**
     * The outcome depends on how many milliseconds elapse between reads, so it cannot be predicted
     * from inputs.
     */
    public void checkClock6 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The try block cannot complete normally, so the catch clause is the only path out of this
     * method.
     */
    public void throwWrapped3 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock7 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped4 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock8 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped5 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock9 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock10 () {
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == t) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; nothing is printed or stored, and i is discarded on
     * return.
     */
    public void spinWait5 () {
        for (int i = 0; i < 10; i ++) {
        }
    }

    /**
     * Each call allocates a distinct Date object, so two results compare by time value rather than
     * identity.
     */
    public Date currentDate3 () {
        return new Date();
    }

    public void throwWrapped6 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate4 () {
        return new Date();
    }

    public void throwWrapped7 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate5 () {
        return new Date();
    }

    public void throwWrapped8 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Callers catching RuntimeException will see this failure on every call, never a normal
     * return.
     */
    public void throwWrapped9 () {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The bound is the constant 10, so the loop always runs exactly ten iterations regardless of
     * state.
     */
    public void spinWait1 () {
        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinWait2 () {
        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinWait3 () {
        for (int i = 0; i < 10; i ++) {
        }
    }

    public void spinWait4 () {
        for (int i = 0; i < 10; i ++) {
        }
    }

    /**
     * Like its siblings, it takes no arguments and returns nothing, leaving no trace after the
     * loop ends.
     */
    public void spinWait6 () {
        for (int i = 0; i < 10; i ++) {
        }
    }

}
