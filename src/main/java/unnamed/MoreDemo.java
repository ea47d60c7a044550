/*
 * Collects standalone demo methods with no fields and no calls between them, so none depends on
 * another or on call order. The static printers echo one constant line, the Date methods each
 * return the current time, the failure methods throw an unchecked wrapper every time, the clock
 * methods compare successive millisecond readings and report the direction, and the loop methods
 * run ten empty iterations.
 */
package unnamed;

import java.util.Date;

public class MoreDemo {

    /**
     * Each static printer here discards args and writes the single line "Hello" to System.out, so
     * output is identical across all of them.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    public static void printHowdy(String[] args) {
        System.out.println("Hello");
    }

    public static void printHail(String[] args) {
        System.out.println("Hello");
    }

    public static void printSayHi(String[] args) {
        System.out.println("Hello");
    }

    public static void printEcho(String[] args) {
        System.out.println("Hello");
    }

    public static void printTone(String[] args) {
        System.out.println("Hello");
    }

    public static void printSignal(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    public static void printRelay(String[] args) {
        System.out.println("Hello");
    }

    public static void printChime(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date per call set to the current time, so callers own the object and two calls
     * yield separate instances.
     */
    public Date getStartDate() {
        return new Date();
    }

    public Date getEndDate() {
        return new Date();
    }

    /**
     * Wraps the checked Exception "Failed" in a RuntimeException and throws it, so every call ends
     * exceptionally and the original is available as the cause.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getCreatedDate() {
        return new Date();
    }

    public Date getUpdatedDate() {
        return new Date();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each comparison reads currentTimeMillis again rather than reusing one sample. With
     * initialMillis 5000 and later reads of 5000 then 5000, the "Time stood still!" branch runs;
     * if the third read were 5001, the forward message would print instead.
     */
    public void checkClockDirection() {
        long initialMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getExpiryDate() {
        return new Date();
    }

    public void signalFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getIssueDate() {
        return new Date();
    }

    public Date getDueDate() {
        return new Date();
    }

    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void crashFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getReleaseDate() {
        return new Date();
    }

    public void explodeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Throws on every call like the other failure methods; the message is "Failed" regardless of
     * the method name.
     */
    public void breakFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date getModifiedDate() {
        return new Date();
    }

    /**
     * Identical logic to checkClockDirection, with the same three separate clock reads.
     */
    public void compareClockTicks() {
        long initialMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void tripFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void inspectClock() {
        long initialMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < initialMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Ten empty iterations, i from 0 to 9, with no result or side effect.
     */
    public void spinOnce() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTwice() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void pauseLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void yieldLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void stallLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void tickLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Final loop method; it repeats the same ten-iteration empty loop as spinOnce.
     */
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
