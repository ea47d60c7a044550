/*
 * Groups of near-identical, independent methods: some print a fixed greeting, some throw a wrapped
 * failure, some return the current date, some compare clock readings, and some run an empty loop.
 * The methods share no state and need no call order. Within each group the methods behave the same
 * and differ only in spacing.
 */
package unnamed;

import java.util.Date;

public class HelloTimeDemo2 {

    /**
     * Ignores its args parameter and prints one line. The eleven printHello methods after it do
     * exactly the same.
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

    public static void printHello11(String[] args) {
        System.out.println("Hello");
    }

    public static void printHello12(String[] args) {
        System.out.println("Hello");
    }

    /**
     * This method ends by throwing a RuntimeException whose cause is a checked Exception with
     * message "Failed". Catching and rewrapping turns the checked exception into an unchecked one,
     * so the method needs no throws clause. Callers can get the original through getCause().
     */
    public void throwFailure1() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
    /**
     * Returns a new Date for the current instant on each call, so no two callers share one mutable
     * object.
     */
    public Date getCurrentDate1() {
        return new Date();
    }
    /**
     * Reads the clock once, then compares it with fresh readings taken inside each condition, so
     * the two tests can see different values. Example: the baseline is 1000, the first new read is
     * 1000 (not less), and the second is 1001 (not equal). The method then prints the final
     * message even though the first two reads matched. The first branch can only run if the wall
     * clock is set back.
     */
    public void checkTimeDirection1() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == currentTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Behaves the same as throwFailure1.
     */
    public void throwFailure2() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }
    public void checkTimeDirection2() {
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == currentTime)
            System.out.println("Time stood still!");
        else System.out.println("Ok, time still moving forward");
    }

    /**
     * Same three-read logic as checkTimeDirection1, laid out with different spacing.
     */
    public void checkTimeDirection3() {
    long currentTime = System.currentTimeMillis ( );
    if ( System.currentTimeMillis ( ) < currentTime )
      System.out.println ( "Time travelling, woo hoo!" );
    else if ( System.currentTimeMillis ( ) == currentTime )
      System.out.println ( "Time stood still!" );
    else System.out.println ( "Ok, time still moving forward" );
  }

    /**
     * Marking the catch parameter final has no runtime effect, so behaviour matches throwFailure1.
     */
    public void throwFailure3() {
    try {
      throw new Exception ( "Failed" );
    } catch (final Exception e) {
      throw new RuntimeException ( e );
    }
  }

    /**
     * Same as getCurrentDate1, and the same holds for the later getCurrentDate methods.
     */
    public Date getCurrentDate2() {
    return new Date ( );
  }

    public Date getCurrentDate3() {
    return new Date ( );
  }

    public void throwFailure4() {
    try {
      throw new Exception ( "Failed" );
    } catch (final Exception e) {
      throw new RuntimeException ( e );
    }
  }

    public Date getCurrentDate4() {
    return new Date ( );
  }

    public void throwFailure5() {
    try {
      throw new Exception ( "Failed" );
    } catch (final Exception e) {
      throw new RuntimeException ( e );
    }
  }

    public void checkTimeDirection4() {
    long currentTime = System.currentTimeMillis ( );
    if ( System.currentTimeMillis ( ) < currentTime )
      System.out.println ( "Time travelling, woo hoo!" );
    else if ( System.currentTimeMillis ( ) == currentTime )
      System.out.println ( "Time stood still!" );
    else System.out.println ( "Ok, time still moving forward" );
  }

    public void throwFailure6() {
    try {
      throw new Exception ( "Failed" );
    } catch (final Exception e) {
      throw new RuntimeException ( e );
    }
  }

    public void throwFailure7() {
    try {
      throw new Exception ( "Failed" );
    } catch (final Exception e) {
      throw new RuntimeException ( e );
    }
  }

    /**
     * Same three-read comparison, so the printed message depends on how the clock ticks between
     * calls.
     */
    public void checkTimeDirection5() {
    long currentTime = System.currentTimeMillis ( );
    if ( System.currentTimeMillis ( ) < currentTime )
      System.out.println ( "Time travelling, woo hoo!" );
    else if ( System.currentTimeMillis ( ) == currentTime )
      System.out.println ( "Time stood still!" );
    else System.out.println ( "Ok, time still moving forward" );
  }

    public void checkTimeDirection6() {
    long currentTime = System.currentTimeMillis ( );
    if ( System.currentTimeMillis ( ) < currentTime )
      System.out.println ( "Time travelling, woo hoo!" );
    else if ( System.currentTimeMillis ( ) == currentTime )
      System.out.println ( "Time stood still!" );
    else System.out.println ( "Ok, time still moving forward" );
  }

    public Date getCurrentDate5() {
    return new Date ( );
  }

    public Date getCurrentDate6() {
    return new Date ( );
  }

    public void checkTimeDirection7() {
    long currentTime = System.currentTimeMillis ( );
    if ( System.currentTimeMillis ( ) < currentTime )
      System.out.println ( "Time travelling, woo hoo!" );
    else if ( System.currentTimeMillis ( ) == currentTime )
      System.out.println ( "Time stood still!" );
    else System.out.println ( "Ok, time still moving forward" );
  }

    public Date getCurrentDate7() {
    return new Date ( );
  }

    public void checkTimeDirection8() {
    long currentTime = System.currentTimeMillis ( );
    if ( System.currentTimeMillis ( ) < currentTime )
      System.out.println ( "Time travelling, woo hoo!" );
    else if ( System.currentTimeMillis ( ) == currentTime )
      System.out.println ( "Time stood still!" );
    else System.out.println ( "Ok, time still moving forward" );
  }

    /**
     * The trailing semicolon is the whole loop body, so the loop only counts i from 0 up to 10 and
     * leaves no visible effect.
     */
    public void spinLoop1() {
        for ( int i = 0; i < 10; i++ );
    }

    public void spinLoop2() {
        for ( int i = 0; i < 10; i++ );
    }

    public void spinLoop3() {
        for ( int i = 0; i < 10; i++ );
    }

    public void spinLoop4() {
        for ( int i = 0; i < 10; i++ );
    }

    public void spinLoop5() {
        for ( int i = 0; i < 10; i++ );
    }

    /**
     * Last of six identical empty loops, and it behaves exactly like spinLoop1.
     */
    public void spinLoop6() {
        for ( int i = 0; i < 10; i++ );
    }

}
