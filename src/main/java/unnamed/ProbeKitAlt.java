/*
 * Prints fixed greetings, compares clock readings, throws wrapped exceptions, builds Date objects
 * and runs ten-step counting loops, with each shape repeated under numbered names. It has no
 * fields and no method calls another, so nothing is shared between calls and any call order gives
 * the same kinds of output. Its methods behave like the same-shaped ones in ProbeKit, though the
 * two classes share no code.
 */
package unnamed;

import java.util.Date;

public class ProbeKitAlt {

    /**
     * Writes "Hello" and a line separator to System.out; the output is the same for any args,
     * including null.
     */
    public static void printGreetingOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printGreetingThree(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Calling all four greeting methods prints four identical lines.
     */
    public static void printGreetingFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * count starts at 0 and the body runs ten times before the test count < 10 fails at 10; count
     * is local, so nothing outside the method changes.
     */
    public void countToTenOne() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    /**
     * Builds a new Date from the current time in milliseconds; two calls in the same millisecond
     * return distinct objects that are equal, since Date equality compares the time value.
     */
    public Date currentDateOne() {
        Date date = new Date();
        return date;
    }

    public Date currentDateTwo() {
        Date date = new Date();
        return date;
    }

    /**
     * Reads the clock once into then and twice more, once per comparison, so the less-than and
     * equal tests do not share a reading.
     */
    public void checkTimeDirectionOne() {
        long then = System.currentTimeMillis();
        // Example: then is 5000, this read gives 5000, the next gives 5002: neither less nor
        // equal, so the forward line prints; going back happens only if the wall clock is adjusted
        // between reads.
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Always throws; the checked Exception built inside is caught at once and rethrown as the
     * cause of a RuntimeException, so the signature needs no throws clause.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            // getCause() on the thrown exception returns the inner Exception with message
            // "Failed".
            throw new RuntimeException(failure);
        }
    }

    public void checkTimeDirectionTwo() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeDirectionThree() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Same loop as countToTenOne: eleven tests, ten increments, count ends at 10.
     */
    public void countToTenTwo() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public Date currentDateThree() {
        Date date = new Date();
        return date;
    }

    public void countToTenThree() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void countToTenFour() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    /**
     * Same behaviour as throwFailureOne; no path through it returns normally.
     */
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void checkTimeDirectionFour() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void checkTimeDirectionFive() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Date currentDateFour() {
        Date date = new Date();
        return date;
    }

    /**
     * Exactly one of the three messages prints, as the final else catches every case the first two
     * tests miss.
     */
    public void checkTimeDirectionSix() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDateFive() {
        Date date = new Date();
        return date;
    }

    public void countToTenFive() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void countToTenSix() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    /**
     * Each currentDate method here returns a fresh Date, so changing one with setTime does not
     * alter a value returned by any other call.
     */
    public Date currentDateSix() {
        Date date = new Date();
        return date;
    }

    public void throwFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Date currentDateSeven() {
        Date date = new Date();
        return date;
    }

    public Date currentDateEight() {
        Date date = new Date();
        return date;
    }

    public void checkTimeDirectionSeven() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public void countToTenSeven() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public Date currentDateNine() {
        Date date = new Date();
        return date;
    }

    public void checkTimeDirectionEight() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    public Date currentDateTen() {
        Date date = new Date();
        return date;
    }

    /**
     * Same ten-step count as the other loops; it takes no input, so every call does identical
     * work.
     */
    public void countToTenEight() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public Date currentDateEleven() {
        Date date = new Date();
        return date;
    }

    /**
     * Like the other Date methods, the time is fixed when the Date is constructed, not when the
     * caller later reads it.
     */
    public Date currentDateTwelve() {
        Date date = new Date();
        return date;
    }

    /**
     * Its stack trace shows the RuntimeException created in the catch block, with the original
     * Exception listed under Caused by.
     */
    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * The stood-still line prints whenever both re-reads fall in the same millisecond as then.
     */
    public void checkTimeDirectionNine() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
}
