/*
 * Holds stateless helpers in a few repeated shapes: static methods that print a greeting, methods
 * that always throw a wrapped exception, methods that compare successive clock readings, methods
 * that return the current time and methods that count in a loop. No method reads or writes fields,
 * so calls need no order and share nothing.
 */
package unnamed;

import java.util.Date;

public class SampleHelper {

    /**
     * The args array is never read, so null or empty input behaves the same as any other; each
     * greet method prints the identical line.
     */
    public static void greetFirst(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSecond(String[] args) {
        System.out.println("Hello");
    }

    public static void greetThird(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFourth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetFifth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSixth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetSeventh(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEighth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetNinth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTenth(String[] args) {
        System.out.println("Hello");
    }

    public static void greetEleventh(String[] args) {
        System.out.println("Hello");
    }

    public static void greetTwelfth(String[] args) {
        System.out.println("Hello");
    }

        /**
         * The checked Exception is caught right after being thrown, so every call ends in a
         * RuntimeException whose cause carries the message "Failed", and callers need no throws
         * clause.
         */
        public void throwFailureA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        public void throwFailureB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        /**
         * Reads the clock up to three times; the equality test uses a fresh reading, so with
         * timeOne=1000, a second read of 1000 and a third of 1001, neither of the first two tests
         * matches and it prints the forward message.
         */
        public void checkClockA() {
        long timeOne = System.currentTimeMillis();
        // A reading below timeOne is possible only if the system wall clock is set back between
        // the two calls.
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        /**
         * Each call returns a new Date holding the wall-clock time at that moment, so two results
         * can differ.
         */
        public Date currentDateA() {
        return new Date();
    }

        public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        public Date currentDateB() {
        return new Date();
    }

        public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        public Date currentDateC() {
        return new Date();
    }

        public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        public Date currentDateD() {
        return new Date();
    }

        public Date currentDateE() {
        return new Date();
    }

        /**
         * Same three-way comparison as checkClockA; output depends only on the clock, not on any
         * input or state.
         */
        public void checkClockB() {
        long timeOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public void checkClockC() {
        long timeOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public Date currentDateF() {
        return new Date();
    }

        public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        /**
         * Like the other checkClock variants, a clock adjustment between reads decides which
         * message appears.
         */
        public void checkClockD() {
        long timeOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        /**
         * Same wrap-and-rethrow shape as throwFailureA; no path returns normally.
         */
        public void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        public void checkClockE() {
        long timeOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public void checkClockF() {
        long timeOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        public void checkClockG() {
        long timeOne = System.currentTimeMillis();
        if(System.currentTimeMillis() < timeOne) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == timeOne) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

        public void throwFailureJ() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

        /**
         * The loop runs exactly ten times and counter ends at 10, but the value is discarded, so
         * the method has no visible effect.
         */
        public void spinA() {
        int counter = 0;
        while (counter < 10) {
            counter = counter + 1;
        }
    }

        public void spinB() {
        int counter = 0;
        while (counter < 10) {
            counter = counter + 1;
        }
    }

        public void spinC() {
        int counter = 0;
        while (counter < 10) {
            counter = counter + 1;
        }
    }

        public void spinD() {
        int counter = 0;
        while (counter < 10) {
            counter = counter + 1;
        }
    }

        /**
         * Same ten-step count as spinA; nothing is returned or stored.
         */
        public void spinE() {
        int counter = 0;
        while (counter < 10) {
            counter = counter + 1;
        }
    }
}
