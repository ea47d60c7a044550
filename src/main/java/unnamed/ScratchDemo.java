/*
 * Groups independent trivial methods: nine sayHello variants that print a fixed line, seven
 * failWithException variants that always throw, eight currentDate variants returning the current
 * time, eight checkClockMonotonic variants comparing the wall clock with itself, and eight
 * spinLoop variants with an empty loop body. The class has no fields, so no method shares state
 * with another and they can be called in any order.
 */
package unnamed;

import java.util.Date;

public class ScratchDemo {

    /**
     * Ignores args, so even null is accepted, and prints Hello followed by the line separator.
     */
    public static void sayHello1(String[] args) {
        System.out.println("Hello");
    }
    /**
     * Behaves exactly like sayHello1.
     */
    public static void sayHello2(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello3(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello4(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello5(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello6(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello7(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello8(String[] args) {
        System.out.println("Hello");
    }
    public static void sayHello9(String[] args) {
        System.out.println("Hello");
    }


    /**
     * The checked Exception is created and caught locally, then rethrown wrapped in an unchecked
     * RuntimeException, so callers need no throws clause and find the Failed message on the cause.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Each call allocates a new Date holding the millisecond time at the moment of the call, so
     * two calls may differ.
     */
    public java.util.Date currentDate1() {
        return new Date();
    }
    /**
     * Same as failWithException1; every call throws a fresh wrapped exception.
     */
    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date currentDate2() {
        return new Date();
    }
    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date currentDate3() {
        return new Date();
    }



    /**
     * ct holds one reading, and each comparison takes a new one; since currentTimeMillis follows
     * the wall clock, which can be set backwards, the first branch is reachable, and when the
     * clock has not ticked the equality branch runs.
     */
    public void checkClockMonotonic1() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public java.util.Date currentDate4() {
        return new Date();
    }
    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Identical to checkClockMonotonic1; the printed line depends only on the clock readings.
     */
    public void checkClockMonotonic2() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public java.util.Date currentDate5() {
        return new Date();
    }
    public java.util.Date currentDate6() {
        return new Date();
    }
    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public java.util.Date currentDate7() {
        return new Date();
    }
    public void checkClockMonotonic3() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }



    public void checkClockMonotonic4() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public java.util.Date currentDate8() {
        return new Date();
    }
    public void failWithException6() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void failWithException7() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public void checkClockMonotonic5() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }




    public void checkClockMonotonic6() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockMonotonic7() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    public void checkClockMonotonic8() {
        long ct = System.currentTimeMillis();
        if (System.currentTimeMillis() < ct)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == ct)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }






    /**
     * The loop body is the empty statement after the for header, so it only counts i from 0 to 9
     * and returns with no other effect.
     */
    public void spinLoop1() {
        for (int i=0; i<10; i++);
    }
    /**
     * Same as spinLoop1.
     */
    public void spinLoop2() {
        for (int i=0; i<10; i++);
    }
    public void spinLoop3() {
        for (int i=0; i<10; i++);
    }
    public void spinLoop4() {
        for (int i=0; i<10; i++);
    }
    public void spinLoop5() {
        for (int i=0; i<10; i++);
    }
    public void spinLoop6() {
        for (int i=0; i<10; i++);
    }
    public void spinLoop7() {
        for (int i=0; i<10; i++);
    }
    public void spinLoop8() {
        for (int i=0; i<10; i++);
    }



}
