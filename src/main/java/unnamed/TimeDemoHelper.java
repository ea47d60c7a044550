/*
 * Collects independent demo methods that share no state. The clock probes compare one saved
 * millisecond reading with fresh reads. Other methods always throw a wrapped checked Exception,
 * return a new Date, or run empty ten-pass loops. The static greeters all print Hello whatever
 * their names say. No method calls another, so none depends on call order.
 */
package unnamed;

import java.util.Date;

/**
 * A Java class that has many static methods and other methods that have no parameters.
 * Clock checker, time reader etc.
 */
public class TimeDemoHelper {

    /**
     * Prints exactly one of three lines; each comparison calls currentTimeMillis again, so up to
     * three readings decide the branch.
     */
    public void checkClock() {
        // Baseline wall-clock reading; a later read can fall below it only if the system clock is
        // set back.
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never reads args, so a null or empty array still just prints Hello.
     */
    public static void sayHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints Hello, not a different greeting; args is unused.
     */
    public static void sayGreetings(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Always throws; wrapping the checked Exception removes the need for a throws clause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            // The wrapper's getMessage returns "java.lang.Exception: Failed", taken from the
            // cause's toString.
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock check as checkClock.
     */
    public void verifyClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Creates a new Date set to the current time on each call, so callers may change the result
     * without affecting later calls.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Prints Hello; args is unused.
     */
    public static void sayHey(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same clock check, with its own baseline.
     */
    public void compareClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as getDate.
     */
    public Date getNow() {
        return new Date();
    }

    public Date getTimestamp() {
        return new Date();
    }

    /**
     * Same as getDate.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Prints Hello, the same as sayHello.
     */
    public static void sayAloha(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same wrapped throw as throwFailure.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-way clock check.
     */
    public void inspectClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints Hello; args is unused.
     */
    public static void sayWelcome(String[] args) {
        System.out.println("Hello");
    }

    public Date getTodayDate() {
        return new Date();
    }

    /**
     * Same three-way clock check.
     */
    public void probeClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getSnapshot() {
        return new Date();
    }

    /**
     * Prints Hello, not a French greeting.
     */
    public static void sayBonjour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same three-way clock check.
     */
    public void testClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check.
     */
    public void examineClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void sayHallo(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same three-way clock check.
     */
    public void scanClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check.
     */
    public void assessClock() {
        long someTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < someTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == someTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Prints Hello; args is unused.
     */
    public static void sayCiao(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same wrapped throw as throwFailure.
     */
    public void throwProblem() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapped throw; the cause's message is Failed.
     */
    public void throwFault() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void sayNamaste(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints Hello, like every say method here.
     */
    public static void sayHola(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same as getDate.
     */
    public Date getStamp() {
        return new Date();
    }

    /**
     * Ten empty iterations with no side effect; the method changes no state.
     */
    public void loopTenTimes() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public static void sayHowdy(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same empty loop; the counter reaches 10 and is then discarded.
     */
    public void countToTen() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void pauseBriefly() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void waitBriefly() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void idleLoop() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty loop; it checks no condition and reads no clock.
     */
    public void busyWait() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void repeatTenTimes() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    public void spinTenTimes() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty ten-step loop as loopTenTimes.
     */
    public void spinLoop() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }
}
