/*
 * Holds independent demo methods in a few repeated shapes: static printers that ignore their
 * argument and write Hello; clock checks that compare a saved System.currentTimeMillis reading
 * with later readings; wrappers that turn a checked Exception into an unchecked RuntimeException;
 * fresh Date factories; and empty counting loops. There are no fields, so the methods share no
 * state and can be called in any order, and the instance methods read nothing from their instance.
 */
package unnamed;

import java.util.Date;

public class TimeTravelDemo {

    /**
     * The args array is never read, so null or empty input is fine; the output is Hello followed
     * by the platform line separator.
     */
    public static void sayHelloOne(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloTwo(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloThree(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloFour(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloFive(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHelloSix(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Like the other printers, this static method needs no instance and gives the same output on
     * every call.
     */
    public static void sayHelloSeven(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Each branch test reads the clock again, so up to three separate readings are taken, and the
     * reading in the else-if can differ from the one the if saw.
     */
    public void checkTimeOne()
    {
        // This is wall-clock time in milliseconds, which can move backward if the system clock is
        // adjusted, and that makes the first branch reachable.
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            // Common case: start is 1000, the if reads 1000 and fails the less-than test, then the
            // else-if reads 1000 and matches here; a second reading of 1001 would fall through to
            // the else.
            System.out.println("Time stood still!");
        }
        else
        {
            // Reached when the if reading was not earlier than the start and the else-if reading
            // differs from it, which includes the clock stepping backward between those two reads.
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeTwo()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws and never returns normally; the catch receives the Exception thrown in the
     * try, so the method needs no throws clause.
     */
    public void throwWrappedOne()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            // RuntimeException(Throwable) keeps ex as its cause and takes ex.toString() as its
            // message, so callers see the message java.lang.Exception: Failed, while
            // getCause().getMessage() gives Failed.
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedTwo()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedThree()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFour()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFive()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns a new Date on each call, holding the time of construction to the millisecond; Date
     * is mutable, so a caller that changes it affects only that instance.
     */
    public Date currentDateOne()
    {
        Date date = new Date();

        return date;
    }

    public void throwWrappedSix()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same three-way comparison as checkTimeOne; the output depends only on the clock, never on
     * instance state.
     */
    public void checkTimeFive()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date currentDateTwo()
    {
        Date date = new Date();

        return date;
    }

    public Date currentDateThree()
    {
        Date date = new Date();

        return date;
    }

    public void checkTimeThree()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeFour()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedSeven()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedEight()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void checkTimeSix()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedNine()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedTen()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedEleven()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateFour()
    {
        Date date = new Date();

        return date;
    }

    public void checkTimeSeven()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkTimeEight()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedTwelve()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedThirteen()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    public Date currentDateFive()
    {
        Date date = new Date();

        return date;
    }

    /**
     * Two calls made within the same millisecond can return Dates that compare equal, since Date
     * equality compares getTime values.
     */
    public Date currentDateSix()
    {
        Date date = new Date();

        return date;
    }

    /**
     * Identical to the other wrappers; each call builds a new pair of exceptions, each capturing
     * its own stack trace at construction.
     */
    public void throwWrappedFourteen()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception ex)
        {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The last clock check; like the others, it prints exactly one of the three messages per call.
     */
    public void checkTimeNine()
    {
        long startingTime = System.currentTimeMillis();

        if(System.currentTimeMillis() < startingTime)
        {
            System.out.println("Time travelling, woo hoo!");
        }
        else if(System.currentTimeMillis() == startingTime)
        {
            System.out.println("Time stood still!");
        }
        else
        {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Counts i from 0 to 9, ten iterations with an empty body, with no observable effect; i is
     * scoped to the loop.
     */
    public void spinLoopOne()
    {
        for(int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopTwo()
    {
        for(int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopThree()
    {
        for(int i = 0; i < 10; i++)
        {

        }
    }

    public void spinLoopFour()
    {
        // Same empty ten-step loop as spinLoopOne; changing the bound changes nothing that callers
        // can see.
        for(int i = 0; i < 10; i++)
        {

        }
    }
}
