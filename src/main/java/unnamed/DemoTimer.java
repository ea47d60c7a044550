/*
 * Groups independent public methods that print fixed lines to standard output, compare successive
 * wall-clock readings, create Date objects, rethrow a checked exception as an unchecked one, or
 * run empty counted loops. The methods share no fields and none calls another, so they can be
 * invoked in any order and need no setup. The five printing methods are static and need no
 * instance; the rest are instance methods on a class that has only the implicit no-argument
 * constructor.
 */
package unnamed;

import java.util.Date;

/**
 * Holds no state, so every instance behaves the same and one instance can serve any number of
 * callers.
 */
public class DemoTimer {

    /**
     * Prints Hello followed by the line separator whatever args holds, null included, since the
     * array is never dereferenced.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as printHelloOne; returns normally for any argument.
     */
    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Like the other four printing methods, writes one line to System.out and returns.
     */
    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading, then compares fresh readings against it. The first re-read decides
     * the backwards case, and only if that fails does a second re-read decide the equal case, so a
     * millisecond tick between the two re-reads skips the equal branch. For example, before=1000,
     * first re-read 1000, second re-read 1001 prints the forward message.
     */
    public void checkTimeOne() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            // Reached only when the system clock is set back between the reads, because
            // currentTimeMillis follows wall-clock time and is not monotonic.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached when the second re-read still returns the same millisecond as before.
            System.out.println("Time stood still!");
        } else {
            // Reached whenever the second re-read is later than before, even if the first re-read
            // was equal to it.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way comparison as checkTimeOne, with its own local reading and the same output
     * lines.
     */
    public void checkTimeTwo() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Each call allocates a separate mutable Date set to the current time to the millisecond, so a
     * caller changing its copy does not affect another caller's.
     */
    public Date getDateOne() {
        return new Date();
    }

    /**
     * Always ends by throwing a RuntimeException whose cause is a checked Exception with the
     * message Failed; wrapping it lets the method declare no throws clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers can reach the original exception and its message through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * Identical in behaviour to checkTimeOne; the readings are local, so concurrent calls do not
     * interfere.
     */
    public void checkTimeThree() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateTwo() {
        return new Date();
    }

    public void checkTimeFour() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateThree() {
        return new Date();
    }

    public void checkTimeFive() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeSix() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves exactly like throwFailureOne and never returns normally.
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateFour() {
        return new Date();
    }

    public void checkTimeSeven() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateFive() {
        return new Date();
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same comparison as checkTimeOne; the printed line depends only on the clock readings taken
     * during this call.
     */
    public void checkTimeEight() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeNine() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateSix() {
        return new Date();
    }

    public Date getDateSeven() {
        return new Date();
    }

    public void checkTimeTen() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDateEight() {
        return new Date();
    }

    public void checkTimeEleven() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTwelve() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throws the same wrapped exception as the other throwFailure methods.
     */
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeThirteen() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFourteen() {
        long before = System.currentTimeMillis();
        //OK now check time again
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body, touching no state, and returns after ten
     * iterations.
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

    public void spinSeven() {
        // Like the other spin methods, loops ten times with no effect and returns.
        for (int i = 0; i < 10; i++) {

        }
    }
}
