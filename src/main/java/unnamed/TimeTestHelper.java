/*
 * Groups helpers that print a fixed greeting, return the current time as a Date, throw a wrapped
 * runtime exception, print a verdict from comparing clock readings, or run an empty counting loop.
 * The methods share no state and call none of each other, so they may be called in any order.
 * Within each group the methods have identical bodies.
 */
package unnamed;

import java.util.Date;

public class TimeTestHelper {
        /**
         * Ignores args, so a null or empty array behaves the same; each call writes one line to
         * standard output.
         */
        public static void sayHelloOne(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloTwo(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloThree(String[] args) {
                System.out.println("Hello");
        }
        
        /**
         * None of the greeting methods delegate to a shared helper, so changing the text here
         * affects only this one.
         */
        public static void sayHelloFour(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloFive(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloSix(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloSeven(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloEight(String[] args) {
                System.out.println("Hello");
        }
        
        public static void sayHelloNine(String[] args) {
                System.out.println("Hello");
        }
        
        /**
         * Static like the other greeting methods, so it can be called without a TimeTestHelper
         * instance.
         */
        public static void sayHelloTen(String[] args) {
                System.out.println("Hello");
        }
        
        /**
         * Each call allocates a new Date holding the moment of the call. Two calls give distinct
         * objects that compare equal when made within the same millisecond.
         */
        public Date getCurrentDate() {
                return new Date();
        }
        
        /**
         * Always ends by throwing. The checked Exception is caught at once and rethrown as a
         * RuntimeException with it as the cause, so callers need no throws clause and reach the
         * message Failed through getCause().
         */
        public void throwRuntimeFailure1() {
                try {
                        throw new Exception("Failed");
                } catch (Exception e) {
                        throw new RuntimeException(e);
                }
        }
        
        /**
         * The returned Date is mutable and belongs to the caller; changing it with setTime does
         * not affect later calls, which build their own.
         */
        public Date getSystemDate() {
                return new Date();
        }
        
        /**
         * Never returns normally. The wrapper's own message is the cause's toString, for example
         * java.lang.Exception: Failed.
         */
        public void throwRuntimeFailure2() {
                try {
                        throw new Exception("Failed");
                } catch (Exception e) {
                        throw new RuntimeException(e);
                }
        }
        
        public void throwRuntimeFailure3() {
                try {
                        throw new Exception("Failed");
                } catch (Exception e) {
                        throw new RuntimeException(e);
                }
        }
        
        public Date getTimestamp() {
                return new Date();
        }
        
        public Date getDateValue() {
                return new Date();
        }
        
        /**
         * Takes one clock reading as the baseline, then the if and the else-if each read the clock
         * again. The equality test therefore compares against a later reading than the first test
         * used.
         */
        public void reportTimeDirection1() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        // Printed only if the wall clock moved backwards between the two reads,
                        // since currentTimeMillis follows the system clock, which can be adjusted.
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        // Reached when the second reading is not below the baseline and the third
                        // equals it, for example baseline 1000, second 1000, third 1000; calls
                        // finishing within one millisecond land here.
                        System.out.println("Time stood still!");
                } else {
                        // Reached when the third reading is not equal to the baseline after the
                        // first test failed, for example baseline 1000 and third reading 1001.
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        /**
         * The same three-way check as reportTimeDirection1; the output depends on how many
         * milliseconds pass between reads, not on any argument.
         */
        public void reportTimeDirection2() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public Date getLocalDate() {
                return new Date();
        }
        
        public void reportTimeDirection3() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public Date getNowDate() {
                return new Date();
        }
        
        public void reportTimeDirection4() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public void throwRuntimeFailure4() {
                try {
                        throw new Exception("Failed");
                } catch (Exception e) {
                        throw new RuntimeException(e);
                }
        }
        
        public Date getDateNow() {
                return new Date();
        }
        
        /**
         * The new Exception's stack trace starts inside this method, so the cause chain points
         * here rather than at the caller.
         */
        public void throwRuntimeFailure5() {
                try {
                        throw new Exception("Failed");
                } catch (Exception e) {
                        throw new RuntimeException(e);
                }
        }
        
        public void reportTimeDirection5() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public Date getCurrentTime() {
                return new Date();
        }
        
        /**
         * Each call takes its own baseline, so two calls in a row can print different verdicts.
         */
        public void reportTimeDirection6() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public void reportTimeDirection7() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public void reportTimeDirection8() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public void reportTimeDirection9() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        public void reportTimeDirection10() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        /**
         * Date here is java.util.Date; its value is milliseconds since the epoch, from the same
         * clock that the reportTimeDirection methods compare.
         */
        public Date getDateInstance() {
                return new Date();
        }
        
        /**
         * Like the other clock checks it returns nothing, so its outcome is visible only on
         * standard output.
         */
        public void reportTimeDirection11() {
                long today = System.currentTimeMillis();
                // time travel?
                if (System.currentTimeMillis() < today) {
                        System.out.println("Time travelling, woo hoo!");
                } else if (System.currentTimeMillis() == today) {
                        System.out.println("Time stood still!");
                } else {
                        System.out.println("Ok, time still moving forward");
                }
        }
        
        /**
         * The loop body is the empty statement after the parentheses, so the method only counts i
         * from 0 to 9 and returns; i is not visible after the loop.
         */
        public void busyWait1() {
                // busy wait.
                for (int i = 0; i < 10; i++);
        }
        
        public void busyWait2() {
                // busy wait.
                for (int i = 0; i < 10; i++);
        }
        
        public void busyWait3() {
                // busy wait.
                for (int i = 0; i < 10; i++);
        }
        
        public void busyWait4() {
                // busy wait.
                for (int i = 0; i < 10; i++);
        }
        
        /**
         * With a fixed bound of 10 iterations and no input, its work is the same on every call.
         */
        public void busyWait5() {
                // busy wait.
                for (int i = 0; i < 10; i++);
        }
        
}
