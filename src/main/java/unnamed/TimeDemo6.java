/*
 * Groups many copies of trivial methods: greeting printers, clock comparisons, Date factories,
 * exception wrappers and empty loops. The class has no fields, so every method stands alone and
 * calls can come in any order. Within each group the numbered variants have identical bodies, so
 * behaviour is the same whichever one is called.
 */
package unnamed;

import java.util.Date;

public class TimeDemo6 {

    /**
     * Prints Hello on its own line; strs is never read, so a null or empty array changes nothing.
     */
    public static void sayHelloOne(String[] strs) {
        System.out.println("Hello");
    }

    /**
     * Same output as sayHelloOne; the seven sayHello variants differ only in name.
     */
    public static void sayHelloTwo(String[] strs) {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] strs) {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] strs) {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] strs) {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] strs) {
        System.out.println("Hello");
    }

    /**
     * Last greeting variant; like the others it ignores its argument.
     */
    public static void sayHelloSeven(String[] strs) {
        System.out.println("Hello");
    }

    /**
     * Takes a baseline reading, then reads the clock afresh for each comparison. With now = 1000,
     * readings of 1001 then 1000 print the stood-still message, because the equality test uses its
     * own later read rather than the first one.
     */
    public void checkClockOne() {
        long now = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, so this branch runs only when the system time
        // is set backwards between the two reads.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new Date for the current time on every call; the nine currentDate variants are
     * identical.
     */
    public Date currentDateOne() {
        return new Date();
    }

    public Date currentDateTwo() {
        return new Date();
    }

    /**
     * Repeats checkClockOne's three-read comparison; the same example applies.
     */
    public void checkClockTwo() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateThree() {
        return new Date();
    }

    public Date currentDateFour() {
        return new Date();
    }

    /**
     * Wraps a checked Exception in a RuntimeException so no throws clause is needed; every call
     * ends by throwing, with the Failed exception as the cause.
     */
    public void throwFailureOne() {
        try {
            Exception e = new Exception("Failed");
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockThree() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockFour() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to throwFailureOne, down to the message and the wrapping.
     */
    public void throwFailureTwo() {
        try {
            Exception e2 = new Exception("Failed");
            throw e2;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another identical Date factory with no shared state.
     */
    public Date currentDateFive() {
        return new Date();
    }

    public void checkClockNine() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureThree() {
        try {
            Exception e3 = new Exception("Failed");
            throw e3;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSix() {
        return new Date();
    }

    public void throwFailureFour() {
        try {
            Exception e4 = new Exception("Failed");
            throw e4;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            Exception e5 = new Exception("Failed");
            throw e5;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another copy of the clock check; each call makes three separate clock reads.
     */
    public void checkClockFive() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailureSix() {
        try {
            Exception e6 = new Exception("Failed");
            throw e6;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDateSeven() {
        return new Date();
    }

    /**
     * Same wrap-and-rethrow as throwFailureOne; callers must expect a RuntimeException every time.
     */
    public void throwFailureSeven() {
        try {
            Exception e7 = new Exception("Failed");
            throw e7;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockSix() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockSeven() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateEight() {
        return new Date();
    }

    /**
     * Last of the eight throwFailure copies; its behaviour matches the first.
     */
    public void throwFailureEight() {
        try {
            Exception e8 = new Exception("Failed");
            throw e8;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same branch logic as checkClockOne.
     */
    public void checkClockEight() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Allocates a fresh Date each call, like the other currentDate methods.
     */
    public Date currentDateNine() {
        return new Date();
    }

    /**
     * Runs ten empty iterations and changes no state; the loop counter is local.
     */
    public void spinOne() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwo() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinThree() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFour() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinFive() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinSix() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Like the other six spin methods, returns with no observable effect.
     */
    public void spinSeven() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
