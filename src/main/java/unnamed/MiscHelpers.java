/*
 * Groups helpers that each perform one fixed action: print a greeting to standard output, return a
 * new Date for the current moment, throw an unchecked exception, report how later clock readings
 * compare with an earlier one, or run an empty counted loop. The methods share no state and can be
 * called in any order. The numbered variants within each group have identical bodies.
 */
package unnamed;

import java.util.Date;

public class MiscHelpers {

    /**
     * Writes Hello and a line separator to System.out. Every printHello variant does the same,
     * whatever array is passed.
     */
    public static void printHello1(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello2(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello3(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello4(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello5(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello6(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello7(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello8(String[] supplied) {
        System.out.println("Hello");
    }
    public static void printHello9(String[] supplied) {
        System.out.println("Hello");
    }

    /**
     * Builds a new Date on each call holding the current time in milliseconds since the epoch, so
     * two calls never return the same object. The other createDate variants behave identically.
     */
    public Date createDate1() {
        Date date = new Date();
        return date;
    }

    public Date createDate2() {
        Date date = new Date();
        return date;
    }

    /**
     * Always throws. The checked Exception is caught at once and rethrown wrapped in a
     * RuntimeException, so the method needs no throws clause and callers see the original as the
     * cause, with message Failed.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDate3() {
        Date date = new Date();
        return date;
    }

    public Date createDate4() {
        Date date = new Date();
        return date;
    }

    public Date createDate5() {
        Date date = new Date();
        return date;
    }

    /**
     * Same behaviour as failWithException1: every call throws a new RuntimeException wrapping a
     * new Exception.
     */
    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each comparison reads the clock again rather than reusing one value. The first test compares
     * a second reading with beforeTime, and the second test compares a third reading. The other
     * checkClockTime variants follow the same steps.
     */
    public void checkClockTime1() {
        long beforeTime = System.currentTimeMillis();
        // True only if the wall clock was set back between reads, since currentTimeMillis follows
        // system time and can move backwards.
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime2() {
        long beforeTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date createDate6() {
        Date date = new Date();
        return date;
    }

    public void checkClockTime3() {
        long beforeTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockTime4() {
        long beforeTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < beforeTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beforeTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDate7() {
        Date date = new Date();
        return date;
    }

    public Date createDate8() {
        Date date = new Date();
        return date;
    }

    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void failWithException8() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, producing no result and no side effect. Every
     * spinLoop variant is the same.
     */
    public void spinLoop1() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop2() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop3() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop4() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop5() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop6() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop7() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop8() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop9() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop10() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinLoop11() {
        for (int i = 0; i < 10; ++i) {
        }
    }
}
