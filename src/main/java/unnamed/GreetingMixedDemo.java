/*
 * Groups small methods that share no state: some print a fixed greeting, some read the wall clock,
 * some build a Date, some always throw, and some run an empty counting loop. The class has no
 * fields and no method calls another, so calls can come in any order and repeat freely. Results
 * depend only on the system clock, and the only outside effects are lines written to standard
 * output and thrown exceptions.
 */
package unnamed;

import java.util.Date;

public class GreetingMixedDemo {
    /**
     * Prints Hello plus the line separator to standard output; args is never read, so null or any
     * array gives the same result.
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

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Throws a checked Exception and catches it at once, rethrowing it as the cause of a
     * RuntimeException; the method never returns normally and callers need no throws clause.
     */
    public void failWithException1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Compares one clock reading with later ones, and each branch condition reads the clock anew,
     * so the equality test sees a different reading from the less-than test. With checkpoint 1000,
     * a first reread of 1000 and a second of 1001, it prints the forward-moving message. The
     * less-than branch needs the wall clock to be set back between reads.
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

    /**
     * Returns a fresh Date fixed at the moment of the call; later clock changes do not alter it,
     * and each caller gets its own object.
     */
    public Date currentDate1() {
        return new Date();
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

    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate4() {
        return new Date();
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

    public void failWithException4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public void failWithException5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Two calls in a row may print different messages, because the branch taken depends on where a
     * millisecond boundary falls between the reads.
     */
    public void checkTimeFlow4() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeFlow5() {
        long checkpoint = System.currentTimeMillis();
        if (System.currentTimeMillis() < checkpoint)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == checkpoint)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDate10() {
        return new Date();
    }

    public Date currentDate11() {
        return new Date();
    }


    /**
     * Counts i from 0 to 9 with an empty body; it returns no result and changes nothing outside
     * itself.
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

    /**
     * Returns after ten empty iterations; the counter i is local, so repeated calls leave no
     * trace.
     */
    public void spinLoop7() {
        for(int i=0;i<10;i++) {
            //nothing
        }
    }
}
