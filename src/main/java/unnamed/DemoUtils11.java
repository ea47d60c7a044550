/*
 * Groups standalone demonstration methods that share no state and never call each other. There are
 * clock checks that print which way System.currentTimeMillis moved between reads, and factories
 * that return the current time as a Date. Other methods always end by throwing an unchecked
 * exception, run empty counting loops, or are static printers that write Hello. Each kind appears
 * as several identical copies that differ only in name, so a change to one copy leaves the others
 * untouched.
 */
package unnamed;

import java.util.Date;

public class DemoUtils11 {

    /**
     * Stores one clock reading, then compares it with a new reading in each condition, so the
     * else-if reads the clock a third time and the two tests can see different instants. Example:
     * stored 1000, first re-read 1000 (not less), second re-read 1001 (not equal), so the else
     * branch prints the forward message even though the first re-read matched.
     */
    public void checkClockDirection1() {
        long currentMillis = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock and is not monotonic, so this branch is reached
        // only if the system time is set back between the two reads.
        if (System.currentTimeMillis() < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call builds a new mutable Date holding the time of construction, so callers never share
     * an instance and may modify it freely.
     */
    public Date getCurrentDate1() {
        return new Date();
    }

    public Date getCurrentDate2() {
        return new Date();
    }

    /**
     * Same three-way comparison as checkClockDirection1, including the extra clock read in the
     * else-if.
     */
    public void checkClockDirection2() {
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The checked Exception is caught and wrapped at once, so the method needs no throws clause
     * and every call ends in a RuntimeException whose cause carries the message Failed.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void checkClockDirection3() {
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection4() {
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection5() {
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to getCurrentDate1; the returned Date is independent of any earlier one.
     */
    public Date getCurrentDate3() {
        return new Date();
    }

    /**
     * Identical to throwFailure1; callers reach the original Exception through getCause.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Date getCurrentDate4() {
        return new Date();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Date getCurrentDate5() {
        return new Date();
    }

    public Date getCurrentDate6() {
        return new Date();
    }

    /**
     * Identical copy of checkClockDirection1, with the same three separate clock reads.
     */
    public void checkClockDirection6() {
        long currentMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == currentMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDate7() {
        return new Date();
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Date getCurrentDate8() {
        return new Date();
    }

    public Date getCurrentDate9() {
        return new Date();
    }

    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Counts from 0 to 9 with an empty body; the loop yields no result and changes no state
     * outside the method.
     */
    public void spinLoop1() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    public void spinLoop2() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    public void spinLoop3() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    public void spinLoop4() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    public void spinLoop5() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    public void spinLoop6() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    public void spinLoop7() {
        for (int dummy = 0; dummy < 10; dummy++) {
            ;
        }
    }

    /**
     * Ignores its argument, which may be null or empty, and always prints Hello; the name differs
     * from main, so the JVM does not use it as an entry point.
     */
    public static void printHello1(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] message) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] message) {
        System.out.println("Hello");
    }

    /**
     * Last of the identical Hello printers; like the others it never reads the array.
     */
    public static void printHello13(String[] message) {
        System.out.println("Hello");
    }
}
