/*
 * Groups unrelated demo methods that share no fields. The clock probes compare a saved millisecond
 * reading with fresh ones and print one of three lines. Other methods always throw a
 * RuntimeException wrapping a checked Exception, run empty ten-pass loops, return a new Date, or
 * statically print Hello. No method calls another, so no method depends on call order, and all
 * output goes to System.out.
 */
package unnamed;

import java.util.Date;

public class TimeDemo3 {

    /**
     * Prints exactly one of three lines, decided by up to three separate clock reads rather than
     * by a single snapshot.
     */
    public void checkClock() {
        // Reads wall-clock milliseconds, so the first branch can fire only if the system time is
        // set back between reads.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws. Wrapping the checked Exception in an unchecked one lets the method leave out
     * a throws clause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception failed) {
            // The wrapper's message becomes the cause's toString, "java.lang.Exception: Failed",
            // and getCause returns the original exception.
            throw new RuntimeException(failed);
        }
    }

    /**
     * Same three-way clock check as checkClock, using its own fresh readings.
     */
    public void verifyClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkClock; only readings taken during this call decide the printed line.
     */
    public void compareClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same clock check; each call takes a new baseline, so earlier calls have no influence.
     */
    public void inspectClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same unconditional wrapped throw as throwFailure.
     */
    public void throwProblem() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception failed) {
            throw new RuntimeException(failed);
        }
    }

    /**
     * Allocates a new Date holding the current time on each call, so calling setTime on one result
     * leaves the others unchanged.
     */
    public Date getDate() {
        return new Date();
    }

    /**
     * Same as getDate; two calls in a row may differ by a millisecond or more.
     */
    public Date getNow() {
        return new Date();
    }

    /**
     * Same as getDate; it returns an equal value only when both calls fall in the same
     * millisecond.
     */
    public Date getTimestamp() {
        return new Date();
    }

    /**
     * Throws on every call; the caller sees a RuntimeException whose cause carries the message
     * Failed.
     */
    public void throwFault() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception failed) {
            throw new RuntimeException(failed);
        }
    }

    /**
     * Same unconditional wrapped throw.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception failed) {
            throw new RuntimeException(failed);
        }
    }

    /**
     * Runs ten empty iterations and touches no state, so it has no observable effect.
     */
    public void pauseBriefly() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty ten-step loop as pauseBriefly.
     */
    public void repeatTenTimes() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty loop; the counter is local and is discarded on return.
     */
    public void spinTenTimes() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty loop.
     */
    public void spinLoop() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same unconditional wrapped throw.
     */
    public void throwTrouble() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception failed) {
            throw new RuntimeException(failed);
        }
    }

    /**
     * Same three-way clock check as checkClock.
     */
    public void watchClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check.
     */
    public void probeClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same empty loop as pauseBriefly.
     */
    public void loopTenTimes() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty loop; the counter ends at 10 and is never returned.
     */
    public void countToTen() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same empty loop.
     */
    public void waitBriefly() {
        for (int i=0; i < 10; i++) {
            // do nothing
        }
    }

    /**
     * Same three-way clock check.
     */
    public void examineClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same unconditional wrapped throw.
     */
    public void throwIssue() {
        try {
            throw new Exception("Failed");
        }
        catch (Exception failed) {
            throw new RuntimeException(failed);
        }
    }

    /**
     * Returns a new current-time Date, as getDate does.
     */
    public Date getSnapshot() {
        return new Date();
    }

    /**
     * Same as getDate.
     */
    public Date getStamp() {
        return new Date();
    }

    /**
     * Same as getDate.
     */
    public Date getLatestDate() {
        return new Date();
    }

    /**
     * Same as getDate; the result is the time of the call, not a fixed reference.
     */
    public Date getReferenceDate() {
        return new Date();
    }

    /**
     * Same three-way clock check.
     */
    public void scanClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as getDate.
     */
    public Date getBaseDate() {
        return new Date();
    }

    public Date getTodayDate() {
        return new Date();
    }

    /**
     * Same as getDate.
     */
    public Date getCurrentDate() {
        return new Date();
    }

    /**
     * Same three-way clock check.
     */
    public void assessClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check.
     */
    public void testClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check.
     */
    public void reviewClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same three-way clock check; it reads the clock only during this one call.
     */
    public void monitorClock() {
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            System.out.println("Time travelling, woo hoo!");
        }
        else if (System.currentTimeMillis() == startTime) {
            System.out.println("Time stood still!");
        }
        else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static and never reads args, so it prints Hello even when args is null or empty.
     */
    public static void printHi(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints the same Hello line as printHi.
     */
    public static void printHello(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Also prints Hello; args is unused.
     */
    public static void printSalute(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreeting(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints Hello, like every print method in this class.
     */
    public static void printHey(String[] args) {
        System.out.println("Hello");
    }
}
