/*
 * Provides the same kinds of self-contained demo routines as a flat set of methods: greeting
 * printers, current-time Date factories, methods that always throw a wrapped failure, three-read
 * clock comparisons and empty counting loops. There are no fields and nothing in the class calls
 * anything else, so call order never matters and separate instances behave identically.
 */
package unnamed;

import java.util.Date;

public class TimeHelloDemo {
    /**
     * The args array is never read, so any value, including null, yields one "Hello" line on
     * standard output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello8(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello9(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello10(String[] args) {
        System.out.println("Hello");
    }

    /**
     * start is taken once, but each condition calls currentTimeMillis again, so the two tests
     * compare start with two different later readings. Example: readings 2000, 2000, 2000 print
     * "stood still", while readings 2000, 2000, 2001 fail both tests and print "moving forward".
     */
    public void checkClock1() {
        long start = System.currentTimeMillis();
        // Being wall-clock time, currentTimeMillis moves backwards only when the system clock is
        // adjusted, and this branch needs such an adjustment between the two readings.
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a new mutable Date holding the current instant each time; no instance is cached or
     * shared between calls.
     */
    public Date getDate1() {
        return new Date();
    }

    /**
     * The checked Exception is created and caught within the same try, then wrapped as the cause
     * of a RuntimeException, so the method compiles without a throws clause yet never returns
     * normally.
     */
    public void throwFailure1() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure2() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure3() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure4() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure5() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Two calls within one millisecond give equal but distinct Date objects.
     */
    public Date getDate2() {
        return new Date();
    }

    public void throwFailure6() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate3() {
        return new Date();
    }

    public void throwFailure7() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClock4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * A caller that unwraps the failure finds the original Exception through getCause(), with the
     * message "Failed" and a stack trace created inside this method.
     */
    public void throwFailure8() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure9() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * A thread pause between reads can only make the later readings larger, which pushes the
     * outcome toward "moving forward".
     */
    public void checkClock5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure10() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwFailure11() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getDate4() {
        return new Date();
    }

    /**
     * The output depends only on the timing of the three clock reads and never on object state.
     */
    public void checkClock6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwFailure12() {
        try {
            throw (new Exception("Failed"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void checkClock7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start){
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9 with an empty body; because i is local, nothing outside observes the
     * loop, and the JIT may drop it.
     */
    public void spinLoop1() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop2() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop3() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop4() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop5() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop6() {
        for(int i=0;i<10;i++) {}
    }

    public void spinLoop7() {
        for(int i=0;i<10;i++) {}
    }
}
