/*
 * Groups five families of stateless helpers: methods that print a greeting line, methods that
 * return a fresh Date for the current instant, methods that compare successive wall-clock readings
 * and print the outcome, methods that raise an unchecked exception wrapping a checked one, and
 * methods that run an empty counting loop. The class has no fields, so instance methods share no
 * state and may be called in any order. Methods within one family have identical bodies, so a
 * change meant for a family has to be made in every copy.
 */
package unnamed;

import java.util.Date;

/**
 * No constructor is declared, so the implicit no-argument constructor supplies the instance needed
 * for the non-static methods.
 */
public class SampleDemo {

    /**
     * Writes Hello plus the line separator to System.out; printHello, showHello and greet produce
     * the same output.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greet(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the current milliseconds since the epoch, so a caller
     * can mutate the result without touching any other result; getNow, getCurrentDate,
     * getTimestamp, getDateTime, getClock and getMoment behave the same.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * The checked Exception is caught immediately and rethrown wrapped, so no throws clause is
     * needed. Callers get a RuntimeException whose getCause() is the Exception with message
     * Failed, and whose own message, taken from the cause, reads java.lang.Exception: Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The clock is read up to three times, once for before and once per branch condition, so the
     * second comparison sees a newer reading than the first; every other clock-comparing method
     * repeats this body.
     */
    public void compareClockTicks() {
        long before = System.currentTimeMillis();
        // currentTimeMillis follows the wall clock, which can be set back, so a later reading can
        // be smaller than before.
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            // Reached only when the third reading still equals before; with before 1000, a second
            // read of 1000 and a third of 1001, control instead falls to the forward message.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void checkTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getNow() {
        return new Date();
    }

    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void inspectTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison; none of the branches stops execution, so a decrease is only
     * printed, never raised.
     */
    public void testTimeMonotonic() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void triggerFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void examineClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateTime() {
        return new Date();
    }

    public Date getClock() {
        return new Date();
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void probeClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void crashWithFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void panic() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void explode() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void verifyClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void errorOut() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void raiseRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void auditTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void monitorClock() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-reading comparison as compareClockTicks.
     */
    public void watchTimeFlow() {
        long before = System.currentTimeMillis();
        if (System.currentTimeMillis() < before) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == before) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getMoment() {
        return new Date();
    }

    /**
     * Same wrapped failure as throwFailure.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts i from 0 through 9 with an empty body, so it has no observable effect and its running
     * time is no defined delay; idleLoop, busyWait, pauseLoop, delayLoop and waitTicks are
     * identical.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-step empty loop as spinLoop.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-step empty loop; it neither sleeps nor yields.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-step empty loop as spinLoop.
     */
    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-step empty loop as spinLoop.
     */
    public void delayLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same ten-step empty loop as spinLoop.
     */
    public void waitTicks() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
