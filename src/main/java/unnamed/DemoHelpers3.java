/*
 * Groups standalone demo methods that share no state. Static methods print a greeting, and others
 * return the current Date, compare successive clock readings, always throw a wrapped exception, or
 * run an empty ten-step loop. Methods within each group have identical bodies, so none depends on
 * another or on call order.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers3
{
    /**
     * Ignores args, so null or empty arrays are accepted, and prints "Hello" on its own line to
     * standard output.
     */
    public static void sayHelloOne(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Behaves exactly like sayHelloOne; args is never read.
     */
    public static void sayHelloTwo(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting; nothing here depends on the arguments.
     */
    public static void sayHelloThree(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting as the other static printers.
     */
    public static void sayHelloFour(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting; output goes to System.out.
     */
    public static void sayHelloFive(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Same greeting; the last of this file's static printers.
     */
    public static void sayHelloSix(final String[] args)
    {
        System.out.println("Hello");
    }
    
    /**
     * Each call builds a new Date set to the moment of the call, so a caller that changes it does
     * not affect later results.
     */
    public Date currentDate()
    {
        return new Date();
    }
    
    public void checkTimeOne()
    {
        // Read once. The conditions below read the clock again instead of reusing one later
        // reading, so the first and second tests see different values.
        final long startTime = System.currentTimeMillis();
        
        // System.currentTimeMillis follows the wall clock, which can be set backwards; that is the
        // only way this branch runs.
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    public void checkTimeTwo()
    {
        // Same three-reading comparison as checkTimeOne.
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    public void checkTimeThree()
    {
        // Same comparison; exactly one of the three messages is printed.
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    public void checkTimeFour()
    {
        // Same comparison; the result depends only on the system clock.
        final long startTime = System.currentTimeMillis();
        
        if (System.currentTimeMillis() < startTime)
            System.out.println("Time travelling, woo hoo!");
        else if (System.currentTimeMillis() == startTime)
            System.out.println("Time stood still!");
        else
            System.out.println("Ok, time still moving forward");
    }
    
    /**
     * Always throws. The checked Exception is wrapped in a RuntimeException so the method needs no
     * throws clause, and getCause() returns the original with message "Failed".
     */
    public void throwWrappedOne()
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
     * Same wrapped throw; callers catching RuntimeException can unwrap the cause.
     */
    public void throwWrappedTwo()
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
     * Same wrapped throw; the method never returns normally.
     */
    public void throwWrappedThree()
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
     * Same wrapped throw as throwWrappedOne.
     */
    public void throwWrappedFour()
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
     * A fresh Date per call, like currentDate.
     */
    public Date currentDateTwo()
    {
        return new Date();
    }
    
    public Date currentDateThree()
    {
        return new Date();
    }
    
    /**
     * A fresh Date per call; two calls may hold equal times if made within one millisecond.
     */
    public Date currentDateFour()
    {
        return new Date();
    }
    
    /**
     * Same three-reading clock comparison.
     */
    public void checkTimeFive()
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
    public void checkTimeSix()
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
    public Date currentDateFive()
    {
        return new Date();
    }
    
    public Date currentDateSix()
    {
        return new Date();
    }
    
    public Date currentDateSeven()
    {
        return new Date();
    }
    
    /**
     * Same wrapped throw: a RuntimeException whose cause carries "Failed".
     */
    public void throwWrappedFive()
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
     * Same wrapped throw.
     */
    public void throwWrappedSix()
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
     * Same wrapped throw.
     */
    public void throwWrappedSeven()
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

    public void throwWrappedEight()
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
     * Same wrapped throw.
     */
    public void throwWrappedNine()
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

    public void throwWrappedTen()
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
     * Same wrapped throw.
     */
    public void throwWrappedEleven()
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

    public void throwWrappedTwelve()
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
     * Same wrapped throw.
     */
    public void throwWrappedThirteen()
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
     * Same three-reading clock comparison.
     */
    public void checkTimeSeven()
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
    public Date currentDateEight()
    {
        return new Date();
    }
    
    /**
     * Same clock comparison.
     */
    public void checkTimeEight()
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
     * The loop body is empty, so the method has no observable effect beyond counting i from 0 to
     * 9.
     */
    public void pauseOne()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty ten-step loop.
     */
    public void pauseTwo()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void pauseThree()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop.
     */
    public void pauseFour()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }

    /**
     * Same empty loop; returns once i reaches 10.
     */
    public void pauseFive()
    {
        for (int i = 0; i < 10; i++)
        {
            
        }
    }
}
