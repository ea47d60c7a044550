/*
 * Groups many small methods that each do one fixed thing: print "Hello", return a new Date, throw
 * a checked exception and rethrow it wrapped in a RuntimeException, compare later clock readings
 * to a latched one, or count through an empty loop. Methods with the same name stem have identical
 * bodies. There are no fields and no method calls another, so calls share no state and need no
 * order.
 */
package unnamed;

import java.util.Date;

public class HelloDemo2 {

    /**
     * Writes "Hello" and a line separator to standard output; args is never read, so null or an
     * empty array behaves the same.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a separate Date holding the current time in milliseconds, so a caller that
     * mutates the returned Date does not affect later results.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is the Exception carrying "Failed";
     * it never returns normally, and the wrapping lets it throw without a throws clause.
     */
    public void throwWrapped1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison below reads the clock again instead of reusing one second reading, so the
     * two tests can see different times. For example, with now at 1000, a first re-read of 1000
     * and a second of 1001, neither test matches and the final branch prints.
     */
    public void checkClockTime1() {
        // latch the current time
        long now = System.currentTimeMillis();

        // A lower reading is possible because this clock follows the system wall clock, which can
        // be set back.
        if (System.currentTimeMillis() < now) { // time shifts backward
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) { // no time has passed
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same steps as checkClockTime1, so its separate clock reads behave the same way.
     */
    public void checkClockTime2() {
        // latch the current time
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) { // time shifts backward
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) { // no time has passed
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime3() {
        // latch the current time
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) { // time shifts backward
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) { // no time has passed
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Like getCurrentDate1, it returns a fresh Date on every call; no instance is cached or
     * shared.
     */
    public Date getCurrentDate3() {
        return new Date();
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void throwWrapped5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    public void throwWrapped6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    public void throwWrapped8() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped9() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime4() {
        // latch the current time
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) { // time shifts backward
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) { // no time has passed
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    /**
     * Identical to throwWrapped1: every call throws, creating a new RuntimeException and a new
     * cause each time.
     */
    public void throwWrapped10() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped11() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkClockTime1; which message prints depends on how the clock moves across its
     * three reads.
     */
    public void checkClockTime5() {
        // latch the current time
        long now = System.currentTimeMillis();

        if (System.currentTimeMillis() < now) { // time shifts backward
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) { // no time has passed
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrapped12() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop has an empty body, so it only counts i from 0 to 9 and then returns with no effect
     * visible to callers.
     */
    public void spinWait1() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinWait2() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinWait3() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinWait4() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinWait5() {
        for (int i = 0; i < 10; i++) ;
    }

    public void spinWait6() {
        for (int i = 0; i < 10; i++) ;
    }

}
