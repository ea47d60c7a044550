/*
 * Holds independent routines of a few repeated shapes: static methods that print one fixed line to
 * standard output, checks that read the system clock several times and print which way it moved,
 * methods that always throw an unchecked exception wrapping a checked one, methods that return a
 * freshly built Date, and loops that count a local variable to ten. The class has no fields and no
 * method calls another, so there is no shared state and any order of calls works.
 */
package unnamed;

import java.util.Date;

public class ProbeKit {

    /**
     * Prints "Hello" followed by the platform line separator; the output does not depend on args,
     * so null, an empty array or any array prints the same line.
     */
    public static void printHelloOne(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwo(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThree(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloFour(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Same output as the methods above; each call writes exactly one line, so calling all thirteen
     * in turn prints thirteen lines.
     */
    public static void printHelloFive(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSix(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloSeven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEight(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloNine(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTen(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloEleven(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloTwelve(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloThirteen(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Takes a first clock reading, then reads the clock again separately for each comparison, so
     * the two tests may see different times.
     */
    public void checkTimeDirectionOne() {
        long then = System.currentTimeMillis();
        // Example: then is 1000, this read gives 1000 so not less, the next read gives 1001 so not
        // equal, and the forward line prints. Stood still prints only when both re-reads share
        // then's millisecond; going back needs the wall clock to be set back between reads.
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Despite its name this returns nothing and runs the same three-read clock comparison as
     * checkTimeDirectionOne, printing one of three lines.
     */
    public void currentDateOne() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Never returns normally: every path ends by throwing a RuntimeException.
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            // Wrapping the checked Exception lets the method omit a throws clause; a caller can
            // reach the inner exception, with message "Failed", through getCause().
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Returns a new Date holding the current time to the millisecond; Date is mutable, but each
     * call builds its own instance, so one caller changing it affects no other.
     */
    public Date currentDateTwo() {
        Date date = new Date();
        return date;
    }

    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Same logic as checkTimeDirectionOne, including the separate clock read per comparison.
     */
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

    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureFive() {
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

    public Date currentDateThree() {
        Date date = new Date();
        return date;
    }

    /**
     * Same wrapping as throwFailureOne; the cause chain is one level deep, a RuntimeException over
     * an Exception.
     */
    public void throwFailureSix() {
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

    public Date currentDateFive() {
        Date date = new Date();
        return date;
    }

    public void throwFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureEleven() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void throwFailureTwelve() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    /**
     * Exactly one of the three messages prints per call, since the final else covers every case
     * the first two tests miss.
     */
    public void checkTimeDirectionFive() {
        long then = System.currentTimeMillis();
        if (System.currentTimeMillis() < then)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == then)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * Nothing is printed or returned and count is local, so the only effect is the time the loop
     * takes.
     */
    public void countToTenOne() {
        int count = 0;
        // The test runs eleven times and the body ten: count passes through 0 to 9 in the body,
        // reaches 10, and the loop exits.
        while (count < 10) {
            count++;
        }
    }

    public void countToTenTwo() {
        int count = 0;
        while (count < 10) {
            count++;
        }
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
     * Same ten-step loop as countToTenOne; count ends at 10 and goes out of scope on return.
     */
    public void countToTenFive() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }
}
