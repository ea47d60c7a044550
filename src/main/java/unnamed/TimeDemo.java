/*
 * Holds standalone demonstration methods with no shared state. The instance methods compare
 * repeated wall-clock reads, return the current date, wrap a checked exception in an unchecked
 * one, or count through an empty loop, and the static ones print a greeting. The time checks use a
 * while(true) whose every path ends in break, so its body runs once and break plays the part of an
 * else chain. Lettered variants within each group share one body, so a change to one behaviour
 * must be copied to every variant to keep them alike.
 */
package unnamed;

import java.util.Date;

// 使用时间演示类
public class TimeDemo {
    public void checkTimeA() {
        long start = System.currentTimeMillis();
        // Every path below ends in break, so this loop runs its body exactly once; break skips the
        // remaining tests after a message is printed.
        while(true) {
            // Only a backward step of the system clock, such as a manual time change, can make a
            // read fall below start, because currentTimeMillis follows wall-clock time.
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            // The clock is read again here rather than reused: with start = 1000, a second read of
            // 1000 prints the standstill message, while a second read of 1001 falls through.
            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            // Reached when neither test matched, which includes a second read below start if the
            // clock stepped back between the two reads.
            System.out.println("Ok, time still moving forward");
            // Without this break the while(true) would repeat the tests and print again on every
            // pass, never returning.
            break;
        }
    }

    public void checkTimeB() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeC() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeD() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeE() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeF() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeG() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeH() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    public void checkTimeI() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    /**
     * Same steps as checkTimeA; the ten time variants differ only in name.
     */
    public void checkTimeJ() {
        long start = System.currentTimeMillis();
        while(true) {
            if (System.currentTimeMillis() < start) {
                System.out.println("Time travelling, woo hoo!");
                break;
            }

            if (System.currentTimeMillis() == start) {
                System.out.println("Time stood still!");
                break;
            }

            System.out.println("Ok, time still moving forward");
            break;
        }
    }

    // 打印"Hello"
    public static void printHelloA(String[] args) {
        // args is ignored, so null or an empty array gives the same output: Hello and a line
        // separator on standard output.
        System.out.println("Hello");
    }

    public static void printHelloB(String[] args) {
        System.out.println("Hello");
    }

    public static void printHelloC(String[] args) {
        System.out.println("Hello");
    }

    // 返回当前日期
    public Date currentDateA() {
        // Returns a new Date holding the time of the call in milliseconds; each call yields a
        // separate mutable object, so changes by one caller do not reach another.
        return new Date();
    }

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

    public Date currentDateF() {
        return new Date();
    }

    public Date currentDateG() {
        return new Date();
    }

    public Date currentDateH() {
        return new Date();
    }

    public Date currentDateI() {
        return new Date();
    }

    public Date currentDateJ() {
        return new Date();
    }

    public Date currentDateK() {
        return new Date();
    }

    public Date currentDateL() {
        return new Date();
    }

    // 抛出运行时异常
    public void throwFailureA() {
        try {
            // Thrown and caught within the same method, so control always reaches the catch block.
            throw new Exception("Failed");
        } catch (Exception e) {
            // The unchecked wrapper needs no throws clause; callers get a RuntimeException whose
            // getCause() is the Exception with message Failed and whose own message is that
            // cause's toString().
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

    public void throwFailureC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureD() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureE() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureF() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureG() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureH() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureI() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 空循环
    public void idleLoopA() {
        // Runs ten passes, k from 0 to 9, with an empty body; k is local and nothing is kept, so a
        // call leaves no visible effect.
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopB() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopC() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopD() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopE() {
        for(int k = 0; k < 10; ++k) {
        }
    }

    public void idleLoopF() {
        // Same ten empty passes as idleLoopA.
        for(int k = 0; k < 10; ++k) {
        }
    }

}
