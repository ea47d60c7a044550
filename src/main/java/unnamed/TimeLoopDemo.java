/*
 * Independent helpers, each performing one fixed action: print a greeting, produce a Date for the
 * current moment, compare successive clock readings, throw a wrapped checked exception or run an
 * empty loop. No fields exist, so instances carry no state and calls never affect one another;
 * only the wall clock and standard output influence results.
 */
package unnamed;

import java.util.Date;

public class TimeLoopDemo {
    /**
     * The args parameter is ignored; the method prints "Hello" followed by a line separator.
     */
    public static void printHelloA(String[] args) {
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

    /**
     * A new Date per call, set to the current time in milliseconds at construction.
     */
    public Date makeDateA() {
        return new Date();
    }

    public Date makeDateB() {
        return new Date();
    }

    /**
     * now holds the first reading; each branch test takes a fresh reading, so the else branch
     * covers both a later second read and a third read that moved past now.
     */
    public void reportClockA() {
        long now = System.currentTimeMillis();
        // True only if a later read is smaller than the earlier one, as when the system clock is
        // adjusted backwards.
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws: the checked Exception is wrapped in a RuntimeException whose cause is the
     * original, letting the method declare no checked exceptions.
     */
    public void failWithExceptionA() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void failWithExceptionB() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void failWithExceptionC() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public Date makeDateC() {
        return new Date();
    }

    /**
     * Same logic as reportClockA; one message per call, chosen by the clock readings.
     */
    public void reportClockB() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date makeDateD() {
        return new Date();
    }

    /**
     * Callers need no try block for checked exceptions but must expect an unchecked
     * RuntimeException every call.
     */
    public void failWithExceptionD() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void failWithExceptionE() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public Date makeDateE() {
        return new Date();
    }

    public void reportClockC() {
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == now) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date makeDateF() {
        return new Date();
    }

    public Date makeDateG() {
        return new Date();
    }

    public Date makeDateH() {
        return new Date();
    }

    public void failWithExceptionF() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void failWithExceptionG() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public Date makeDateI() {
        return new Date();
    }

    public void failWithExceptionH() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public Date makeDateJ() {
        return new Date();
    }

    public void failWithExceptionI() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void failWithExceptionJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    /**
     * Loops i from 0 to 9 with an empty body and returns; nothing escapes the method.
     */
    public void spinTenTimesE() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void failWithExceptionK() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void failWithExceptionL() {
        try {
            throw new Exception("Failed");
        } catch (Exception reportableException) {
            throw new RuntimeException(reportableException);
        }
    }

    public void spinTenTimesF() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Date makeDateK() {
        return new Date();
    }

    /**
     * Three-way clock check identical to the other reportClock methods here.
     */
    public void reportClockD() {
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
     * Fixed bound of 10 means the loop ends after exactly ten increments whatever the call.
     */
    public void spinTenTimesA() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesC() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinTenTimesD() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
