/*
 * Collects stateless helper methods that share no fields and never call each other, so call order
 * does not matter. Static greet methods write Hello to standard output and ignore their argument;
 * createDate methods return a new Date for the current instant; verifyClock methods take a start
 * reading and compare it against two further clock readings to pick one of three messages; fail
 * methods always throw; idle methods run an empty ten-step loop.
 */
package unnamed;

import java.util.Date;

public class TimeHelper {

    /**
     * strArray is unused; null, empty or long arrays all yield exactly one Hello line.
     */
    public static void greetOne(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetTwo(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetThree(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetFour(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetFive(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetSix(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetSeven(String[] strArray) {
        System.out.println("Hello");
    }

    public static void greetEight(String[] strArray) {
        System.out.println("Hello");
    }

    /**
     * new Date() captures the current millisecond time at construction, so two calls in the same
     * millisecond return equal but distinct objects.
     */
    public Date createDateOne() {
        return new Date();
    }

    public Date createDateTwo() {
        return new Date();
    }

    public Date createDateThree() {
        return new Date();
    }

    /**
     * Throwing and catching the checked Exception in the same try turns it into an unchecked
     * RuntimeException whose cause carries the message Failed; the caller always sees that
     * wrapper, never a normal return.
     */
    public void failOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * initial is read first; the < and == tests each call currentTimeMillis again, so they compare
     * against different readings. Example: initial 5000, the < test reads 5000 and fails, the ==
     * test reads 5001 and fails, so the forward message prints even though the first reading
     * matched. Only a backward wall-clock adjustment between readings reaches the first branch.
     */
    public void verifyClockOne() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same as the other createDate methods; nothing is cached, a new object is made per call.
     */
    public Date createDateFour() {
        return new Date();
    }

    /**
     * Behaves exactly like failOne; callers catching it must use getCause to reach the inner
     * Exception.
     */
    public void failTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats verifyClockOne; which message appears depends on whether the clock ticks between
     * readings, so output is not deterministic.
     */
    public void verifyClockTwo() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void verifyClockThree() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateFive() {
        return new Date();
    }

    public Date createDateSix() {
        return new Date();
    }

    /**
     * Another copy of the three-reading clock check; no shared state links it to the other
     * verifyClock methods.
     */
    public void verifyClockEight() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Another always-throwing method; nothing in this class catches the RuntimeException it
     * raises.
     */
    public void failThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockFour() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockFive() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Date createDateSeven() {
        return new Date();
    }

    public void verifyClockSix() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void verifyClockSeven() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date createDateEight() {
        return new Date();
    }

    public void failNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The final clock check follows the same logic; any change to the comparison must be made in
     * each copy separately, since none delegates to another.
     */
    public void verifyClockNine() {
        long initial = System.currentTimeMillis();

        if (System.currentTimeMillis() < initial) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == initial) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void failTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Last of the throwing methods; each call produces a RuntimeException with a fresh Exception
     * cause and its own stack trace.
     */
    public void failTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop runs ten iterations with an empty body, producing no output, result or state
     * change.
     */
    public void idleOne() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleTwo() {
        for (int idx = 0; idx < 10; idx++) {}
    }

    public void idleThree() {
        for (int idx = 0; idx < 10; idx++) {}
    }
}
