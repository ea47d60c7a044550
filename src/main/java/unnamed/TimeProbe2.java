/*
 * Gathers stateless methods with no fields and no calls between them. Static announce methods
 * print Hello regardless of their argument; reportClock methods sample the wall clock three times
 * and print a message chosen by comparing later readings with the first; fail methods never return
 * normally; getDate methods return a fresh Date; idle methods run an empty loop of ten iterations.
 * Only the Date methods return values, so the other effects are console output and thrown
 * exceptions.
 */
package unnamed;

import java.util.Date;

public class TimeProbe2 {

    /**
     * The array argument is never touched, so passing null is accepted and still prints one line.
     */
    public static void announceOne(String[] strArray) {
        System.out.println("Hello");
    }

    public static void announceTwo(String[] strArray) {
        System.out.println("Hello");
    }

    public static void announceThree(String[] strArray) {
        System.out.println("Hello");
    }

    public static void announceFour(String[] strArray) {
        System.out.println("Hello");
    }

    public static void announceFive(String[] strArray) {
        System.out.println("Hello");
    }

    public static void announceSix(String[] strArray) {
        System.out.println("Hello");
    }

    public static void announceSeven(String[] strArray) {
        System.out.println("Hello");
    }

    /**
     * The checked Exception never leaves the method as itself: the catch wraps it as the cause of
     * a RuntimeException, which is what every caller receives.
     */
    public void failOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * initialTime is taken first, then each branch test calls currentTimeMillis afresh. With
     * initialTime 2000, a < test reading of 2000 and an == test reading of 2001, neither test
     * passes and the forward message prints; if both later readings are 2000 the still message
     * prints instead. The time-travel branch needs the system clock to move backwards between
     * calls.
     */
    public void reportClockOne() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockTwo() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Empty-bodied loop counting 0 through 9; it leaves no trace besides the time it takes.
     */
    public void idleOne() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void failThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void failFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns a new Date on each call, reflecting the instant of construction; callers may mutate
     * it without affecting other calls.
     */
    public Date getDateOne() {
        return new Date();
    }

    public Date getDateTwo() {
        return new Date();
    }

    public Date getDateThree() {
        return new Date();
    }

    public void idleThree() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    /**
     * Same sampling and branch order as reportClockOne; the output depends on timing and can vary
     * between runs.
     */
    public void reportClockThree() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void idleFour() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleFive() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public Date getDateFour() {
        return new Date();
    }

    public Date getDateFive() {
        return new Date();
    }

    /**
     * Like failOne, every call throws; callers either catch the RuntimeException or let it
     * propagate.
     */
    public void failFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleSix() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public Date getDateSix() {
        return new Date();
    }

    public void failSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fourth copy of the clock check; edits to its messages or comparisons do not carry over to
     * the other copies.
     */
    public void reportClockFour() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockFive() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same construction as getDateOne; no instance is shared or reused.
     */
    public Date getDateSeven() {
        return new Date();
    }

    public Date getDateEight() {
        return new Date();
    }

    public void failSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each call creates a new Exception and wrapper, so their stack traces include this method.
     */
    public void failTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void reportClockSix() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void reportClockSeven() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Last reportClock copy; like the others it reads the clock three times and prints exactly one
     * of the three messages.
     */
    public void reportClockEight() {
        long initialTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < initialTime) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initialTime) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Final idle method, identical to the rest: ten empty iterations and no effect.
     */
    public void idleSeven() {
        for (int idx = 0; idx < 10; idx++) {}
    }
}
