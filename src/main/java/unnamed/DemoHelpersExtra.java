/*
 * Holds independent demo methods without shared state, matching the groups of the other demo
 * helper class. Static printers greet on standard output, date methods return the current time,
 * clock checks compare later readings with a start time, wrapThrow methods always throw a
 * RuntimeException wrapping "Failed", and spin methods loop ten times doing nothing.
 */
package unnamed;

import java.util.Date;

public class DemoHelpersExtra
{
    /**
     * Ignores args, so null or empty arrays are accepted, and prints "Hello" followed by a line
     * separator.
     */
    public static void sayHelloSeven(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Identical to sayHelloSeven.
     */
    public static void sayHelloEight(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting; args is never read.
     */
    public static void sayHelloNine(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting.
     */
    public static void sayHelloTen(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting.
     */
    public static void sayHelloEleven(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting.
     */
    public static void sayHelloTwelve(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting; the last static printer in this class.
     */
    public static void sayHelloThirteen(final String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Returns a new Date holding the call time, so each caller gets its own mutable copy.
     */
    public Date currentDate()
    {
        return new Date();
    }
    
    /**
     * Same as currentDate.
     */
    public Date currentDateTwo()
    {
        return new Date();
    }
    
    /**
     * Never returns normally. The checked Exception is caught at once and rethrown as the cause of
     * an unchecked RuntimeException, so callers need no throws clause.
     */
    public void wrapThrowOne()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same wrapped throw; getCause().getMessage() yields "Failed".
     */
    public void wrapThrowTwo()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * A fresh Date per call.
     */
    public Date currentDateThree()
    {
        return new Date();
    }
    
    /**
     * Same wrapped throw.
     */
    public void wrapThrowThree()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    public void checkClockOne()
    {
        // The start time is read once. Each condition below reads the clock afresh, so the
        // less-than test and the equality test compare different readings.
        final long startTime = System.currentTimeMillis();
        
        // Runs only if the wall clock was moved backwards between readings.
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    public Date currentDateFive()
    {
        return new Date();
    }
    
    /**
     * Same three-reading comparison as checkClockOne.
     */
    public void checkClockTwo()
    {
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    /**
     * Same wrapped throw.
     */
    public void wrapThrowFour()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * A fresh Date per call.
     */
    public Date currentDateFour()
    {
        return new Date();
    }
    
    /**
     * Same wrapped throw.
     */
    public void wrapThrowFive()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    public Date currentDateSix()
    {
        return new Date();
    }
    
    /**
     * Same wrapped throw.
     */
    public void wrapThrowSix()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    public Date currentDateSeven()
    {
        return new Date();
    }
    
    /**
     * Same clock comparison; exactly one message prints.
     */
    public void checkClockThree()
    {
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    /**
     * Same wrapped throw.
     */
    public void wrapThrowSeven()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }
    
    /**
     * Same clock comparison.
     */
    public void checkClockFour()
    {
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    public Date currentDateEight()
    {
        return new Date();
    }
    
    public Date currentDateNine()
    {
        return new Date();
    }
    
    /**
     * Same clock comparison.
     */
    public void checkClockFive()
    {
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    /**
     * Same clock comparison.
     */
    public void checkClockSix()
    {
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    /**
     * Same clock comparison.
     */
    public void checkClockSeven()
    {
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }

    /**
     * A fresh Date per call.
     */
    public Date currentDateTen()
    {
        return new Date();
    }
    
    /**
     * Same wrapped throw; the last of this group.
     */
    public void wrapThrowEight()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch (Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The body is empty, so the loop only counts i from 0 to 9 and returns.
     */
    public void spinOne()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty ten-step loop.
     */
    public void spinTwo()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void spinThree()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void spinFour()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void spinFive()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void spinSix()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void spinSeven()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop; returns once i reaches 10.
     */
    public void spinEight()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

}
