/*
 * Groups repeated instance and static helpers that print a greeting, throw a wrapped exception,
 * return the current time, compare successive clock readings or spin an empty loop; the methods
 * keep no state and do not call each other, so the order of calls does not matter.
 */
package unnamed;

import java.util.Date;

public class SampleActions {

    /**
     * The args array is never read, so null or an empty array is accepted; each numbered
     * printHello variant behaves identically.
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

    /**
     * Same output as printHello1; args is ignored here too.
     */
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

    public void throwAndWrap1() {
        try {
            // The checked exception is thrown and caught in the same method, so it always ends up
            // wrapped; callers see a RuntimeException whose getCause() is an Exception with
            // message "Failed".
            throw new Exception("Failed");
        } catch (Exception e){
            // Wrapping lets the method throw without declaring throws Exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same behaviour as throwAndWrap1.
     */
    public void throwAndWrap2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public Date currentDate1() {
        // Each call builds a new, mutable Date holding the wall-clock time at construction, so
        // callers may change it without affecting later results.
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public void throwAndWrap3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime1() {
        // The clock is read up to three times, once for begin and once per comparison, so the
        // branches test different instants; e.g. begin = 1000 and a second read of 1000 skip the
        // first branch, then a third read of 1001 prints the forward-moving message although the
        // second read matched.
        long begin = System.currentTimeMillis();
        // currentTimeMillis follows the system wall clock, so a manual or network time adjustment
        // can make a later reading smaller and reach this first branch.
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Identical to checkClockTime1, including the extra clock reads.
     */
    public void checkClockTime2() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Same as currentDate1; two successive calls may return equal times within one millisecond.
     */
    public Date currentDate3() {
        return new Date();
    }

    public void checkClockTime3() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDate4() {
        return new Date();
    }

    /**
     * Identical to throwAndWrap1.
     */
    public void throwAndWrap4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockTime4() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockTime5() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Identical to currentDate1; a fresh Date per call.
     */
    public Date currentDate5() {
        return new Date();
    }

    public void throwAndWrap5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-read comparison as checkClockTime1, so its printed branch depends on scheduling
     * between reads.
     */
    public void checkClockTime6() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkClockTime7() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwAndWrap6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Like the other throwAndWrap variants, this never returns normally.
     */
    public void throwAndWrap7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical to checkClockTime1.
     */
    public void checkClockTime8() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDate6() {
        return new Date();
    }

    public void checkClockTime9() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDate7() {
        return new Date();
    }

    /**
     * Last clock-check variant; same logic as checkClockTime1.
     */
    public void checkClockTime10() {
        long begin = System.currentTimeMillis();
        if (System.currentTimeMillis() < begin)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == begin)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDate8() {
        return new Date();
    }

    /**
     * The loop body is empty and i stays local, so the only effect is ten iterations with no
     * output or state change; the JIT compiler may drop it entirely.
     */
    public void emptyLoop1() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    public void emptyLoop2() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    public void emptyLoop3() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    public void emptyLoop4() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Same empty ten-iteration loop as emptyLoop1.
     */
    public void emptyLoop5() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    public void emptyLoop6() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    public void emptyLoop7() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Identical to emptyLoop1, looping ten times over nothing.
     */
    public void emptyLoop8() {
        // 模拟一个空循环
        for (int i = 0; i < 10; i++) { }
    }
}
