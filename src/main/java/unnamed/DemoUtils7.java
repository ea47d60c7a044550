/*
 * Holds repeated groups of identical demo methods: static ones that print "Hello" and ignore their
 * argument, and instance ones that return the current time, compare clock readings, throw a
 * wrapped exception or run an empty loop. The class has no fields, so the methods share no state
 * and can be called in any order.
 */
package unnamed;

import java.util.Date;

public class DemoUtils7
{
    /**
     * Nothing is set up, since there are no fields.
     */
    public DemoUtils7()
    {

    }

    /**
     * The args array is never read, so a null or empty array behaves the same as any other.
     */
    public static void sayHello1(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello2(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello3(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello4(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello5(String[] args)
    {
        System.out.println("Hello");
    }

    public static void sayHello6(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * Same output as the other sayHello methods: one "Hello" line.
     */
    public static void sayHello7(String[] args)
    {
        System.out.println("Hello");
    }

    /**
     * A new Date holds the clock reading at the moment of the call, to the millisecond, so two
     * quick calls may return equal or differing values.
     */
    public Date currentDate1() {
        return new Date();
    }

    public Date currentDate2() {
        return new Date();
    }

    public Date currentDate3() {
        return new Date();
    }

    public Date currentDate4() {
        return new Date();
    }

    public Date currentDate5() {
        return new Date();
    }

    public Date currentDate6() {
        return new Date();
    }

    public Date currentDate7() {
        return new Date();
    }

    public Date currentDate8() {
        return new Date();
    }

    public Date currentDate9() {
        return new Date();
    }

    /**
     * Like every currentDate method, it returns a fresh object each call.
     */
    public Date currentDate10() {
        return new Date();
    }

    public void checkClockDirection1()
    {
        // Each condition reads the clock anew. If the first new reading is below now, because the
        // system clock was set back, the first message prints. Otherwise a third reading is
        // compared for equality, so a reading within the same millisecond prints the second
        // message and a later one prints the third.
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == now){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Same logic as checkClockDirection1, with its own clock readings.
     */
    public void checkClockDirection2()
    {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == now){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection3()
    {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == now){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection4()
    {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == now){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection5()
    {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == now){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    public void checkClockDirection6()
    {
        long now = System.currentTimeMillis();
        if(System.currentTimeMillis() < now){
            System.out.println("Time travelling, woo hoo!");
        }else if(System.currentTimeMillis() == now){
            System.out.println("Time stood still!");
        }else{
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: it always ends with a RuntimeException whose cause is a checked
     * Exception with message "Failed", so no code after a call to it runs.
     */
    public void throwWrapped1()
    {
        try
        {
            // The checked exception is caught at once and wrapped, so the method needs no throws
            // clause.
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves exactly as throwWrapped1.
     */
    public void throwWrapped2()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped3()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped4()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped5()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped6()
    {
        try
        {
            throw new Exception("Failed");
        }
        catch(Exception e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * The loop body is empty, so the method only counts i from 0 to 9 and returns with no effect.
     */
    public void spinTenTimes1()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes2()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes3()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes4()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes5()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes6()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes7()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes8()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes9()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    public void spinTenTimes10()
    {
        for(int i = 0; i < 10; i++){

        }
    }

    /**
     * Like the other spinTenTimes methods, it leaves no state behind.
     */
    public void spinTenTimes11()
    {
        for(int i = 0; i < 10; i++){

        }
    }

}
