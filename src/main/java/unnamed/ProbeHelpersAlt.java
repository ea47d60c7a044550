/*
 * Offers a second set of the same kinds of stateless probes: static methods that print a greeting,
 * clock checks built from three successive millisecond readings, methods whose every call ends in
 * a RuntimeException wrapping a checked one, methods returning a new Date, and empty ten-iteration
 * loops. No fields exist, so each method stands alone and calls may come in any order or on any
 * instance. Results reach the caller only through standard output, a thrown exception, or a
 * returned Date.
 */
package unnamed;

import java.util.Date;

public class ProbeHelpersAlt {
    /**
     * Has nothing to initialise since the class declares no fields; all instances behave the same.
     */
    public ProbeHelpersAlt() {
    }

    /**
     * Writes "Hello" plus a line separator to standard output and ignores args entirely, so null,
     * empty or filled arrays all give the same output; announce2 through announce8 are the same.
     */
    public static void announce1(String[] args) {
        System.out.println("Hello");
    }

    public static void announce2(String[] args) {
        System.out.println("Hello");
    }

    public static void announce3(String[] args) {
        System.out.println("Hello");
    }

    public static void announce4(String[] args) {
        System.out.println("Hello");
    }

    public static void announce5(String[] args) {
        System.out.println("Hello");
    }

    public static void announce6(String[] args) {
        System.out.println("Hello");
    }

    public static void announce7(String[] args) {
        System.out.println("Hello");
    }

    public static void announce8(String[] args) {
        System.out.println("Hello");
    }

    public void failWrappedA() {
        // Throws a checked Exception that the matching catch takes immediately, so control never
        // leaves the try normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Rethrowing as RuntimeException turns the checked exception into an unchecked one, so
            // the method declares no throws clause; the caller finds the "Failed" exception
            // through getCause().
            throw new RuntimeException(e);
        }
    }

    public void checkClockA() {
        // Reference reading in milliseconds since the epoch, used by both comparisons below.
        long oldMillis = System.currentTimeMillis();

        // Read right after oldMillis; two reads this close often return the same value, which is
        // the usual route into the else-if.
        long newMillis = System.currentTimeMillis();
        // A backward clock step is checked first; failing that, a third reading is compared with
        // oldMillis. Trace: old 5000, new 5000, third 5000 prints "Time stood still!", while old
        // 5000, new 5001 reaches the else-if, where the third read, at least 5001 unless the clock
        // stepped back, prints "Ok, time still moving forward".
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same three-reading clock check as checkClockA; each call prints exactly one of the three
     * lines.
     */
    public void checkClockB() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockC() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockD() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Another wrapper of the same pattern: every call ends in a RuntimeException whose cause
     * carries the message "Failed".
     */
    public void failWrappedD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a new Date at the moment of the call, so two calls can yield equal but distinct
     * objects.
     */
    public Date currentDateA() {
        return new Date();
    }

    public void checkClockE() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockF() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void checkClockG() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockH() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void checkClockI() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void failWrappedF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Like currentDateA, returns a fresh Date per call; currentDateC through currentDateG follow
     * the same rule.
     */
    public Date currentDateB() {
        return new Date();
    }

    public Date currentDateC() {
        return new Date();
    }

    public Date currentDateD() {
        return new Date();
    }

    public Date currentDateE() {
        return new Date();
    }

    public void checkClockJ() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public Date currentDateF() {
        return new Date();
    }

    public Date currentDateG() {
        return new Date();
    }

    /**
     * Behaves as failWrappedA; the method has no path that returns normally.
     */
    public void failWrappedG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWrappedH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Final clock check; its printed line depends only on readings taken within this call.
     */
    public void checkClockK() {
        long oldMillis = System.currentTimeMillis();

        long newMillis = System.currentTimeMillis();
        if (newMillis < oldMillis) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == oldMillis) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }

    }

    public void spinA() {
        // Counts i from 0 through 9 with an empty body, then returns without any result or change
        // of state.
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinB() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinC() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinD() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    public void spinE() {
        for(int i = 0; i < 10; ++i) {
        }

    }

    /**
     * Last method of the class, again ten empty iterations, matching spinA through spinE.
     */
    public void spinF() {
        for(int i = 0; i < 10; ++i) {
        }

    }
}
