/*
 * Unrelated, stateless helpers that share no fields, so they can be called in any order. The clock
 * checks compare one System.currentTimeMillis reading with later readings and print which way time
 * appeared to move. The date factories return a fresh Date, the failure methods always throw an
 * unchecked exception, the spin loops count to ten doing nothing, and the static hello methods
 * print a fixed line and ignore their argument.
 */
package unnamed;

import java.util.Date;

public class DemoUtils3 {

    /**
     * Prints one of three messages depending on how the first clock reading compares with two
     * later readings; it returns nothing and keeps no state.
     */
    public void checkClock1() {

        // Baseline in milliseconds since the epoch, read from the wall clock, which can move
        // backwards if the system time is set back.
        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            // Reached when the second reading is lower, which happens if the system time was set
            // back between the reads.
            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            // The equality test takes a new third reading rather than reusing the second, so the
            // tests can disagree: with readings 1000, 1000, 1001, 1000 < 1000 fails, 1001 == 1000
            // fails, and control falls to the forward message.
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    /**
     * Same read-and-compare sequence as checkClock1, so the same three-reading behaviour applies.
     */
    public void checkClock2() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    public void checkClock3() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    public void checkClock4() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    /**
     * Each call allocates a new Date set to the current time in milliseconds; Date is mutable, so
     * callers do not share state by changing the returned object.
     */
    public Date newDate1 () {

        return new Date();

    }

    public void checkClock5() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }
    /**
     * Never returns normally: the checked Exception is thrown and caught at once, then rethrown as
     * a RuntimeException, so callers need no throws clause or catch block.
     */
    public void throwFailure1 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            // Passing the caught exception as the cause keeps its message and stack trace
            // reachable through getCause().
            throw new RuntimeException(e);
        }

    }
    public void checkClock6() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }
    /**
     * Behaves as throwFailure1; the wrapper's own message is the cause's toString, so "Failed"
     * appears prefixed by the exception class name.
     */
    public void throwFailure2 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    public void throwFailure3 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    public void throwFailure4 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Identical to newDate1; Dates from back-to-back calls can hold equal times when both fall in
     * the same millisecond.
     */
    public Date newDate2 () {

        return new Date();

    }
    public void throwFailure5 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    public Date newDate3 () {

        return new Date();

    }
    public void throwFailure6 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    public Date newDate4 () {

        return new Date();

    }
    public void checkClock7() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }
    public void throwFailure7 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    public void checkClock8() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    public Date newDate5 () {

        return new Date();

    }
    public void checkClock9() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    public Date newDate6 () {

        return new Date();

    }
    public void throwFailure8 () {


        try {

            throw new Exception("Failed");

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    /**
     * As with the other clock checks, the result depends on timing between three separate reads,
     * so repeated calls can print different messages.
     */
    public void checkClock10() {

        long currentTime1=System.currentTimeMillis();

        if (System.currentTimeMillis()<currentTime1) {

            System.out.println("Time travelling, woo hoo!");
        }else if (System.currentTimeMillis()==currentTime1) {
            System.out.println("Time stood still!");

        }
        else {

            System.out.println("Ok, time still moving forward");

        }


    }

    public Date newDate7 () {

        return new Date();

    }
    /**
     * Takes a String array like a main method but never reads it, so a null or empty array still
     * just prints Hello and a line separator.
     */
    public static void printHelloThree( String[] args ){
        System.out.println("Hello");
    }


    public Date newDate8 () {

        return new Date();

    }



    /**
     * Counts i from 0 through 9 with an empty body; nothing outside the method is read or changed.
     */
    public void spinLoop1() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop2() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop3() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop4() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop5() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop6() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop7() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop8() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop9() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop10() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public void spinLoop11() {

        for(int i = 0; i < 10; i++) {
        }

    }

    public static void printHelloTwo( String[] args ){
        System.out.println("Hello");
    }
    /**
     * Static, so it needs no instance; same output as printHelloThree.
     */
    public static void printHello( String[] args ){
        System.out.println("Hello");
    }

}
