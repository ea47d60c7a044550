/*
 * Holds many standalone methods in five repeated shapes: comparing clock readings and printing
 * which way time went, running an empty loop ten times, printing Hello from a static method that
 * ignores its argument, creating a Date for the current instant, and wrapping a checked Exception
 * in a RuntimeException. The class has no fields, so no method shares state with another and none
 * depends on call order.
 */
package unnamed;

import java.util.Date;

public class ClockProbe2 {
    /**
     * Reads System.currentTimeMillis once into n, then takes a fresh reading for each comparison,
     * so the less-than test and the equality test see different readings. A clock step backwards
     * prints the first message, a read within the same millisecond as n prints the second,
     * otherwise the third.
     */
    public void printTimeDirection (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    /**
     * The loop body is empty, so the only effect is counting a local variable from 0 to 10;
     * nothing is returned or printed.
     */
    public void spin (){
        for(int iiii=0;iiii<10;iiii++){
            }
        }
        
    
    /**
     * args is never read, so any array, including null, prints the same line.
     */
    public static void printHello (String[] args){
        System.out.println("Hello");
        }
    
    public void loopTenTimes (){
        for(int iiii=0;iiii<10;iiii++){
            }
        }
        
    public static void sayHello (String[] args){
        System.out.println("Hello");
        }
    
    /**
     * Always throws: the checked Exception with message Failed is caught at once and rethrown as
     * the cause of an unchecked RuntimeException, so callers need no throws clause.
     */
    public void failWithException (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    /**
     * Same three-way check as printTimeDirection, with up to three separate clock readings.
     */
    public void checkClock (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    /**
     * Each call returns a new Date set to the current time in milliseconds, so two calls may
     * differ.
     */
    public Date now (){
        return new Date();
        }
    
    public Date currentDate (){
        return new Date();
        }
    
    public void idleLoop (){
        for(int iiii=0;iiii<10;iiii++){
            }
        }
        
    public static void greet (String[] args){
        System.out.println("Hello");
        }
    
    public void checkTimeFlow (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    public void probeClock (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    
    
    /**
     * Ignores args and prints Hello, like the other static greeting methods.
     */
    public static void helloMain (String[] args){
        System.out.println("Hello");
        }
    
    /**
     * Same clock comparison again; the message depends on when each of the readings is taken.
     */
    public void sampleClock (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    
    
    public static void runHello (String[] args){
        System.out.println("Hello");
        }
    
    /**
     * Always throws a RuntimeException whose cause is an Exception with message Failed.
     */
    public void throwWrapped (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    public void signalFailure (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    /**
     * Returns a fresh Date on every call; callers get separate instances.
     */
    public Date newDate (){
        return new Date();
        }
    
    public static void showHello (String[] args){
        System.out.println("Hello");
        }
    
    public void busyLoop (){
        for(int iiii=0;iiii<10;iiii++){
            }
        }
        
    public Date getDate (){
        return new Date();
        }
    
    public void countToTen (){
        for(int iiii=0;iiii<10;iiii++){
            }
        }
        
    /**
     * Despite the method name it checks nothing and returns nothing; it only prints one of three
     * messages from the clock readings.
     */
    public void verifyClockMonotonic (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    
    /**
     * Always ends by throwing the wrapped exception; no path returns normally.
     */
    public void failFast (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    
    public void inspectClock (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    
    /**
     * Prints one message and never fails, whatever the clock readings are.
     */
    public void testClock (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    
    public static void logHello (String[] args){
        System.out.println("Hello");
        }
        
    public void raiseFailure (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    
    /**
     * A new Date for the current instant, identical in behaviour to now.
     */
    public Date createDate (){
        return new Date();
        }
    
    public static void printGreeting (String[] args){
        System.out.println("Hello");
        }
    
    public Date today (){
        return new Date();
        }
    
    /**
     * Wraps and rethrows unconditionally, like failWithException.
     */
    public void throwFailure (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    public void forceFailure (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    /**
     * Ten empty iterations with no side effect.
     */
    public void emptyLoop (){
        for(int iiii=0;iiii<10;iiii++){
            }
        }
        
    public void rethrowFailure (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    public void failAndWrap (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        
    /**
     * Same three-way clock report; a second reading equal to n and a third different one prints
     * the third message.
     */
    public void reportTimeDirection (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    
    public void compareTimestamps (){
        long n = System.currentTimeMillis();
        if(System.currentTimeMillis() < n){
            System.out.println("Time travelling, woo hoo!");
            }else if(System.currentTimeMillis() == n){
            System.out.println("Time stood still!");
            }else{
            System.out.println("Ok, time still moving forward");
            }
        }
        
    /**
     * Always throws the RuntimeException wrapping the Failed exception.
     */
    public void wrapFailure (){
        try{
            throw new Exception("Failed");
            }catch(Exception e){
            throw new RuntimeException(e);
            }
        }
        }
