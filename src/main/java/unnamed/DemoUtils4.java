/*
 * Collects standalone demo methods that share no state. Static methods print a fixed greeting and
 * ignore their argument. Instance methods throw a checked exception and rethrow it wrapped in a
 * RuntimeException. Others return a fresh Date, compare successive clock readings and print a
 * message, or run empty counting loops.
 */
package unnamed;

import java.util.Date;

public class DemoUtils4 {

    /**
     * The args array is never read, so any value, including null, prints the same line.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The output is the same as printHello; args is ignored here too.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void greetHello(String[] args) {
        System.out.println("Hello");
    }

    public static void announceHello(String[] args) {
        System.out.println("Hello");
    }

    public static void displayHello(String[] args) {
        System.out.println("Hello");
    }

    public static void showHello(String[] args) {
        System.out.println("Hello");
    }

    public static void logHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * The method declares no checked exception because the one it creates is caught at once and
     * rethrown wrapped.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original is kept as the cause, so callers see a RuntimeException whose
            // getCause() has the message "Failed" and whose own message is that cause's
            // toString().
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockDrift() {
        // Each branch test reads the clock again, so up to three separate readings are compared;
        // with reference 1000, a first reread of 1000 fails the less-than test, a second reread of
        // 1001 fails the equality test, and the else branch prints.
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            // This is reached only if the wall clock was set backward between readings, since
            // currentTimeMillis follows system time.
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            // The third reading must equal reference, which happens when the calls land in the
            // same millisecond.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwChainedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockSkew() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call creates a new Date, captured to the millisecond, and gives the caller its own
     * mutable instance.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    public void reportTimeDirection() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwCheckedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * This behaves the same as getCurrentDate; two calls in the same millisecond give equal but
     * distinct objects.
     */
    public Date getNow() {
        return new Date();
    }

    public void reportClockCheck() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwBoxedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getTimestamp() {
        return new Date();
    }

    public void reportTimeState() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwAnyFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwErrorFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateValue() {
        return new Date();
    }

    public Date getDateNow() {
        return new Date();
    }

    public void throwTrackedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getDateSnapshot() {
        return new Date();
    }

    public Date getDateInstance() {
        return new Date();
    }

    public Date getCurrentTime() {
        return new Date();
    }

    /**
     * This uses the same multi-reading comparison as reportClockDrift, so the message depends on
     * timing between the calls.
     */
    public void reportClockStatus() {
        long reference = System.currentTimeMillis();
        if (System.currentTimeMillis() < reference) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == reference) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * The loop body is empty: loopCounter goes from 0 through 9 and the method returns with no
     * effect outside it.
     */
    public void countToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    public void countUpTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    public void loopToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    public void iterateToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    public void tickToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    public void spinToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    public void runToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

    /**
     * Like the other counting methods, this makes ten empty passes and returns or prints nothing.
     */
    public void idleToTen() {
        for (int loopCounter = 0; loopCounter < 10; loopCounter++) {
        }
    }

}
