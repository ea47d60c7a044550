/*
 * Groups independent methods that share no state: some print a fixed line, some return a new Date
 * for the current instant, some throw an unchecked exception wrapping a checked one, some compare
 * clock readings and print the result, and some run loops with empty bodies. Methods with the same
 * name stem have identical bodies, so a change to one leaves its copies as they were.
 */
package unnamed;

import java.util.Date;

public class HelloWorld {
    /**
     * Ignores args and writes "Hello" plus a line separator to standard output; helloWorld2
     * through helloWorld8 do the same.
     */
    public static void helloWorld(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld2(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld3(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld4(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld5(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld6(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld7(String[] args) {
        System.out.println("Hello");
    }

    public static void helloWorld8(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it only to rethrow it inside a RuntimeException, so
     * callers need no throws clause and getCause() returns the inner exception with message
     * "Failed".
     */
    public void throwException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call allocates a new Date holding the current time in milliseconds, so two calls can
     * differ and changing one result does not affect later calls.
     */
    public Date currentDate() {
        return new Date();
    }

    /**
     * Captures one reading, then takes a fresh reading in each comparison, so the branches compare
     * now against two different later times.
     */
    public void checkTime() {
        final var now = System.currentTimeMillis();
        // This is true only if the wall clock is set back between the two reads.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public void throwException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public void checkTime2() {
        final var now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate5() {
        return new Date();
    }

    public void throwException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public void throwException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTime3() {
        final var now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkTime4() {
        final var now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate8() {
        return new Date();
    }

    public void checkTime5() {
        final var now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison as checkTime; which line prints depends on the time between the
     * reads.
     */
    public void checkTime6() {
        final var now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Runs ten iterations with an empty body and has no effect; empty2 through empty11 are the
     * same.
     */
    public void empty() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty2() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty3() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty4() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty5() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty6() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty7() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty8() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty9() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void empty11() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
