/*
 * Collects instance and static methods that each stand alone, with no fields and no calls between
 * them, so they can be invoked in any order. Each belongs to one of a few repeated shapes: a
 * static greeting printer, a method that always ends in an unchecked exception wrapping a checked
 * one, a current-time factory, a comparison of successive wall-clock readings, and a ten-step
 * empty loop. Copies of a shape differ only in name, so they behave the same.
 */
package unnamed;

/**
 * A set of sample tool methods.
 */
public class SampleTools {

    /**
     * Throws a checked Exception inside its own try block and catches it at once, which lets the
     * method raise it without declaring throws Exception.
     */
    public void throwWrappedFailure1()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            // The caught exception becomes the cause, so a stack trace shows both the
            // RuntimeException and the inner Exception with message Failed; this throw is the only
            // way out of the method.
            throw new RuntimeException(e);
        }
    }

    /**
     * Only prints; args is never read, so any array, including null, gives the same single line of
     * output.
     */
    public static void printHello1(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints exactly one of three messages per call, chosen by comparing a starting clock reading
     * with later ones.
     */
    public void checkClockDirection1()  {
        final long start = System.currentTimeMillis();
        // This branch runs only if the wall clock moves backwards between the two reads, for
        // example after a system clock adjustment.
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Returns a newly built Date holding the moment of the call in milliseconds; because Date is
     * mutable, a new instance per call keeps callers from affecting each other.
     */
    public java.util.Date getCurrentDate1()  {
        return new java.util.Date();
    }

    public void throwWrappedFailure2()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure3()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Loops ten times, i from 0 through 9, with an empty body, so it returns with no state
     * changed.
     */
    public void spinWait1()  {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwWrappedFailure4()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public static void printHello2(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockDirection2()  {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure5()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void spinWait2()  {
        for (int i = 0; i < 10; i++) {

        }
    }

    public java.util.Date getCurrentDate2()  {
        return new java.util.Date();
    }

    public void spinWait3()  {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void throwWrappedFailure6()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public static void printHello3(String[] args) {
        System.out.println("Hello");
    }

    public void spinWait4()  {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void checkClockDirection3()  {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public java.util.Date getCurrentDate3()  {
        return new java.util.Date();
    }

    public java.util.Date getCurrentDate4()  {
        return new java.util.Date();
    }

    public void throwWrappedFailure7()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure8()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public static void printHello4(String[] args) {
        System.out.println("Hello");
    }

    public void checkClockDirection4()  {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailure9()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure10()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure11()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure12()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public static void printHello5(String[] args) {
        System.out.println("Hello");
    }

    public java.util.Date getCurrentDate5()  {
        return new java.util.Date();
    }

    public void spinWait5()  {
        for (int i = 0; i < 10; i++) {

        }
    }

    public java.util.Date getCurrentDate6()  {
        return new java.util.Date();
    }

    /**
     * Same three-way comparison as the other checkClockDirection methods; only clock readings
     * choose the branch, so repeated calls can print different messages.
     */
    public void checkClockDirection5()  {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printHello6(String[] args) {
        System.out.println("Hello");
    }

    public void throwWrappedFailure13()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    public void checkClockDirection6()  {
        final long start = System.currentTimeMillis();
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Static like the other greeting printers, so it can be called without creating a SampleTools
     * instance.
     */
    public static void printHello7(String[] args) {
        System.out.println("Hello");
    }

    public void spinWait6()  {
        for (int i = 0; i < 10; i++) {

        }
    }

    public java.util.Date getCurrentDate7()  {
        return new java.util.Date();
    }

    /**
     * Like the other wrapping methods it cannot complete normally, so code after a call to it in
     * the same block runs only if the caller catches the RuntimeException.
     */
    public void throwWrappedFailure14()  {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            throw new RuntimeException(e);
        }
    }
}
