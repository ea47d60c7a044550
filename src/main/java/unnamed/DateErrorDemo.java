/*
 * Collects standalone demo routines that print a greeting, return the current time as a Date,
 * throw a wrapped exception, compare successive wall-clock readings, or run an empty counting
 * loop. The class has no fields and no method calls another, so each can be invoked on its own in
 * any order, and instances carry no state. The static printing methods accept an argument array
 * that they never read.
 */
package unnamed;

import java.util.Date;

public class DateErrorDemo {
    /**
     * The args array is ignored, so passing null or an empty array prints the same single line.
     */
    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello13(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello14(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello15(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello16(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello17(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call builds a fresh Date set to the current time in milliseconds, so two calls never
     * return the same object and a caller may mutate its result without affecting later calls.
     */
    public Date getDate5() {
        return new Date();
    }

    public Date getDate6() {
        return new Date();
    }

    public Date getDate7() {
        return new Date();
    }

    /**
     * Always ends by throwing. The checked Exception with message "Failed" is caught immediately
     * and rethrown as the cause of an unchecked RuntimeException, which lets the method omit a
     * throws clause; callers find "Failed" through getCause().getMessage().
     */
    public void throwFailure13() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure14() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate8() {
        return new Date();
    }

    public void throwFailure15() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Reads the wall clock three times: once for start and once in each comparison, so the two
     * branches test different readings. Example: start=1000, the first check reads 1000 (not
     * less), the second reads 1001, so "moving forward" prints even though time looked frozen a
     * moment earlier; "stood still" requires both later readings to fall in the same millisecond
     * as start.
     */
    public void checkClock11() {
        long start = System.currentTimeMillis();
        // The clock can read earlier than start only if the system wall clock is set back between
        // readings, because currentTimeMillis is not monotonic.
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock12() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getDate9() {
        return new Date();
    }

    /**
     * Like the other throwFailure methods, no path returns normally; a caller's next statement
     * runs only if the RuntimeException is caught.
     */
    public void throwFailure16() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure17() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate10() {
        return new Date();
    }

    /**
     * Uses the same three-reading logic, so the printed line depends only on timing and never on
     * any state of this object.
     */
    public void checkClock8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure18() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure19() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure20() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate11() {
        return new Date();
    }

    public void checkClock10() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure21() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate12() {
        return new Date();
    }

    public void throwFailure22() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure23() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure24() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure25() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure26() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure27() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The loop body is empty and i never escapes the method, so nothing outside observes the ten
     * increments, and the JIT may eliminate the loop altogether.
     */
    public void spinLoop8() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop9() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop10() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop11() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop12() {
        for(int i=0;i<10;i++) {}
    }
}
