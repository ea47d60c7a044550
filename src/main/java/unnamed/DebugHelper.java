/*
 * Holds independent, repeated demo methods that share no state. The printHello methods print
 * "Hello" and ignore their arguments. The createDate methods return the current time, the
 * checkTimeDirection methods compare later clock reads against an earlier one, the throwWrapped
 * methods always throw, and the spin methods loop ten times without effect. Methods within a group
 * have identical bodies, so changing one does not change its copies.
 */
package unnamed;

import java.util.Date;

public class DebugHelper {
    /**
     * args is never read; printHelloSecond through printHelloNinth behave the same way.
     */
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSixth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeventh(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEighth(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNinth(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Each call allocates a new Date holding the wall-clock time at construction, so two calls can
     * differ by a few milliseconds.
     */
    public Date createDateA() {
        return new Date();
    }

    /**
     * Each branch condition takes its own fresh clock read, so the two comparisons see different
     * instants. Example: time is 1000, the first re-read returns 1000 (not less), and the second
     * returns 1001 (not equal). The method then prints the forward message even though the first
     * re-read matched.
     */
    public void checkTimeDirectionA() {
        long time = System.currentTimeMillis();
        // currentTimeMillis is wall-clock time, so a system clock adjustment between reads can
        // make this branch run.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkTimeDirectionA, including the separate read per comparison.
     */
    public void checkTimeDirectionB() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Identical to createDateA; createDateC through createDateK match it too.
     */
    public Date createDateB() {
        return new Date();
    }

    public Date createDateC() {
        return new Date();
    }

    /**
     * The checked Exception is caught right away and rethrown unchecked, so the method declares no
     * throws; getCause returns the original exception with message "Failed".
     */
    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same as throwWrappedA; it never returns normally.
     */
    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another copy of checkTimeDirectionA; the same chain of reads applies to E, F and G below.
     */
    public void checkTimeDirectionC() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateD() {
        return new Date();
    }

    public void checkTimeDirectionD() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateE() {
        return new Date();
    }

    public Date createDateF() {
        return new Date();
    }

    public Date createDateG() {
        return new Date();
    }

    /**
     * Another copy of throwWrappedA, as are E, F and G.
     */
    public void throwWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkTimeDirectionE() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateH() {
        return new Date();
    }

    public void throwWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateI() {
        return new Date();
    }

    public void checkTimeDirectionF() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateJ() {
        return new Date();
    }

    public void checkTimeDirectionG() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateK() {
        return new Date();
    }

    public void throwWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty and the counter is local, so the method has no observable effect;
     * spinB to spinF are the same.
     */
    public void spinA() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinB() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinC() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinD() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinE() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public void spinF() {
        for (int index = 0; index < 10; index++) {
        }
    }
}
