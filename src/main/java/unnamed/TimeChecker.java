/*
 * Static helpers print a fixed greeting and ignore their argument. The instance methods fall into
 * four groups: return a new Date for the current system time, read the wall clock more than once
 * and print which way it moved, throw a RuntimeException wrapping a checked Exception, or run an
 * empty ten-step loop. Many methods are exact copies of one another under different names, so a
 * change in behavior has to be made in each copy. The class holds no fields, so instances carry no
 * state and the methods can be called in any order.
 */
package unnamed;

import java.util.Date;

/**
 * 提供与时间有关的判定工具方法集合。
 */
public class TimeChecker {
    /**
     * 打印普通问候语。
     */
    public static void sayHello(String[] param) {
        // The argument is never read, so null or an empty array gives the same output: "Hello"
        // followed by the line separator on standard output.
        System.out.println("Hello");
    }

    /**
     * 打印常用问候语。
     */
    public static void printHello(String[] param) {
        // Gives the same output as sayHello, and the argument is likewise unused.
        System.out.println("Hello");
    }

    /**
     * 打印基础问候语。
     */
    public static void showHello(String[] param) {
        // Gives the same output as sayHello and ignores the argument.
        System.out.println("Hello");
    }

    /**
     * 打印通用问候语。
     */
    public static void displayHello(String[] param) {
        // Gives the same output as sayHello and ignores the argument.
        System.out.println("Hello");
    }

    /**
     * 打印普通问候语。
     */
    public static void announceHello(String[] param) {
        // Gives the same output as sayHello and ignores the argument.
        System.out.println("Hello");
    }

    /**
     * 打印常用问候语。
     */
    public static void greet(String[] param) {
        // Gives the same output as sayHello and ignores the argument.
        System.out.println("Hello");
    }

    /**
     * 打印基础问候语。
     */
    public static void welcome(String[] param) {
        // Gives the same output as sayHello and ignores the argument.
        System.out.println("Hello");
    }

    /**
     * 打印通用问候语。
     */
    public static void salute(String[] param) {
        // Gives the same output as sayHello and ignores the argument.
        System.out.println("Hello");
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void checkTimeOrder() {
        // This first reading is the baseline. Each condition below reads the clock again, so up to
        // three readings are taken.
        long systemTimeLong = System.currentTimeMillis();

        // currentTimeMillis follows the wall clock, which can be set back, so this branch is taken
        // only if the clock moved backwards between the two reads.
        if (System.currentTimeMillis() < systemTimeLong) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemTimeLong) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 获取当前时间。
     *
     * @return 当前时间
     */
    public Date getCurrentDate() {
        // A new Date is created on each call, so a caller that mutates it does not affect any
        // other result.
        return new Date(System.currentTimeMillis());
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void recheckTimeOrder() {
        long syst = System.currentTimeMillis();

        // This uses the same multi-read comparison as checkTimeOrder; two reads within the same
        // millisecond print "Time stood still!".
        if (System.currentTimeMillis() < syst) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == syst) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void throwFailure() {
        try {
            // The checked Exception is caught at once and rethrown as a RuntimeException, so the
            // method needs no throws clause; callers reach the "Failed" exception through
            // getCause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void verifyTimeOrder() {
        long timeLong = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < timeLong) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeLong) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void raiseFailure() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void ensureTimeOrder() {
        long stamp = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < stamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == stamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void inspectTimeOrder() {
        long s = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < s) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == s) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void signalFailure() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void probeTimeOrder() {
        long start = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void abortWithFailure() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void auditTimeOrder() {
        long beginStamp = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < beginStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == beginStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void crashWithFailure() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void failFast() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前时间。
     *
     * @return 当前时间
     */
    public Date getNow() {
        // This returns a new Date for each call, the same as getCurrentDate.
        return new Date(System.currentTimeMillis());
    }

    /**
     * 获取当前时间。
     *
     * @return 当前时间
     */
    public Date getTimestamp() {
        // This returns a new Date for each call, the same as getCurrentDate.
        return new Date(System.currentTimeMillis());
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void raiseWrapped() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出一个包了 Exception("Failed") 的运行时异常。
     */
    public void throwWrapped() {
        try {
            // This behaves the same as throwFailure and never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取当前日期。
     *
     * @return 当前日期
     */
    public Date getDateNow() {
        // The result holds a full millisecond timestamp, not just a calendar date.
        return new Date(System.currentTimeMillis());
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void scanTimeOrder() {
        long ts = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < ts) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == ts) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void testTimeOrder() {
        long timeNow = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < timeNow) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeNow) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void validateTimeOrder() {
        long nowStamp = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < nowStamp) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == nowStamp) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 比较先后两次读取的系统时间，并打印比较结果。
     */
    public void examineTimeOrder() {
        long systemStart = System.currentTimeMillis();

        // This is the same comparison as checkTimeOrder, with the same third reading in the
        // equality test.
        if (System.currentTimeMillis() < systemStart) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == systemStart) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * 获取系统时钟的日期。
     *
     * @return 当前日期
     */
    public Date getClockDate() {
        // This returns a new Date for each call, the same as getCurrentDate.
        return new Date(System.currentTimeMillis());
    }

    /**
     * 空转10次。
     */
    public void spinTen() {
        // The loop body is empty and the index stays local, so the method has no observable effect
        // and gives no defined delay.
        for (int index = 0; index < 10; index++) {
        }
    }

    /**
     * 空转10次。
     */
    public void idleTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * 空转10次。
     */
    public void pauseTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int count = 0; count < 10; count++) {
        }
    }

    /**
     * 空转10次。
     */
    public void countTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空转10次。
     */
    public void busyTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 空转10次。
     */
    public void delayTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int idx = 0; idx < 10; idx++) {
        }
    }

    /**
     * 空转10次。
     */
    public void tickTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int index = 0; index < 10; index++) {
        }
    }

    /**
     * 空转10次。
     */
    public void waitTen() {
        // This has the same empty loop as spinTen and no observable effect.
        for (int i = 0; i < 10; i++) {
        }
    }
}
