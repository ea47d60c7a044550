/*
 * Collects stateless methods: static greeters that print one line, clock checks that compare
 * successive millisecond readings, factories for Date objects, methods that always fail with an
 * unchecked exception, and loops that spin without effect. The class has no fields and no method
 * calls another, so calls can come in any order and repeat freely. The only outside effects are
 * lines written to standard output and the exceptions thrown.
 */
package unnamed;

import java.util.Date;

public class GreetingTimeDemo {
    /**
     * Writes Hello and a newline to System.out and ignores args entirely, so null, empty and
     * filled arrays all give the same output.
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

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes checkpoint, then rereads the clock once per tested condition. The first branch fires
     * only if the wall clock moved back. Readings 2000, 2000, 2000 print the stood-still message,
     * while 2000, 2000, 2001 fall through to the last message.
     */
    public void checkTimeFlow1() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeFlow2() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Builds a new Date for the current instant on every call, so two results never share an
     * object.
     */
    public Date currentDate1() {
        return new Date();
    }

    public void checkTimeFlow3() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeFlow4() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Creates and throws a checked Exception with message Failed, then catches it and throws a
     * RuntimeException carrying it as cause, so callers see an unchecked failure with the original
     * at getCause().
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    /**
     * Output can differ between consecutive calls, since it depends on whether a millisecond tick
     * falls between the clock reads.
     */
    public void checkTimeFlow5() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeFlow6() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Each returned Date is a separate mutable object, so changing it through setTime affects only
     * that object.
     */
    public Date currentDate7() {
        return new Date();
    }

    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeFlow7() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeFlow8() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeFlow9() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always ends in an exception; code after a call to it is reached only through a catch.
     */
    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs ten empty iterations on a local counter and returns nothing; no state outside the
     * method changes.
     */
    public void spinLoop1() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop2() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop3() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop4() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop5() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop6() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop7() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop8() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    public void spinLoop9() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }

    /**
     * Once i reaches 10 the loop condition fails and the method returns, with nothing computed.
     */
    public void spinLoop10() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }
}
