/*
 * Groups standalone demonstration methods that share no state and can be called in any order. The
 * static ones print a greeting. The instance ones compare repeated wall-clock reads, wrap a
 * checked exception in an unchecked one, return the current date, or count through an empty loop.
 * Lettered variants in a group have the same body, so a change to one behaviour has to be repeated
 * in every copy to keep them alike. The time checks differ only in nesting, an else holding a
 * second if against an else-if chain, with the same three outcomes.
 */
package unnamed;

import java.util.Date;

// 演示工具类
public class DemoUtils {

    // 打印 Hello
    public static void printHelloA(String[] args) {
        // The args array is never read, so null or an empty array behaves the same; the text goes
        // to standard output followed by the line separator.
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloD(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloE(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloF(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloG(String[] args) {
        System.out.println("Hello");
    }

    // Time travel
    public void checkTimeA() {
        // currentTimeMillis follows wall-clock time, so it can go backwards if the system clock is
        // set back, and that is the only way the first branch is reached.
        long start = System.currentTimeMillis();
        // Each test below calls the clock again instead of reusing one reading, so the two
        // comparisons can see different values.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            // Reached when the first read was not below start; with start = 1000, a second read of
            // 1000 prints the standstill message, which is common because both reads can fall in
            // the same millisecond.
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                // Printed whenever the second read differs from start, which includes a read below
                // start if the clock stepped back between the two reads.
                System.out.println("Ok, time still moving forward");
            }
        }

    }

    public void checkTimeB() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else {
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
            } else {
                System.out.println("Ok, time still moving forward");
            }
        }

    }

    public void checkTimeC() {
        long start = System.currentTimeMillis();
        // Same three outcomes as checkTimeA written as an else-if chain; the equality test again
        // takes a fresh clock read.
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkTimeD() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkTimeE() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkTimeF() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkTimeG() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkTimeH() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    // Exception
    public void throwFailureA() {
        try {
            // The checked exception is created and thrown only to be caught by the next clause, so
            // every call ends in the catch block.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The unchecked wrapper needs no throws clause; callers see a RuntimeException whose
            // getCause() is the Exception with message Failed, and whose own message is that
            // cause's toString().
            throw new RuntimeException(e);
        }
    }

    public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Date
    public Date currentDateA() {
        // Each call builds a new Date set to the current time in milliseconds, so callers get
        // separate mutable objects and changing one leaves the others alone.
        return new Date();
    }

    public Date currentDateB() {
        return new Date();
    }

    public Date currentDateC() {
        return new Date();
    }

    public Date currentDateD() {
        return new Date();
    }

    public Date currentDateE() {
        return new Date();
    }

    public Date currentDateF() {
        return new Date();
    }

    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    // 循环
    public void idleLoopA() {
        // Counts k from 0 to 9, ten passes with an empty body; k is local and nothing is returned
        // or stored, so the call has no visible effect.
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopB() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopC() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopD() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopE() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopF() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopG() {
        for(int k = 0; k < 10; ++k) {
        }
    }

}
