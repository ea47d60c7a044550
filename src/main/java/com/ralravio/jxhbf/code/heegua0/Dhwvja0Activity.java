package com.ralravio.jxhbf.code.heegua0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralravio.jxhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Dhwvja0Activity extends Activity {
    /**
     * Prints a greeting.
     *
     * @param args the arguments, unused
     */
    public static void printHelloFirst(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args the arguments, unused
     */
    public static void printHelloSecond(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Prints a greeting.
     *
     * @param args the arguments, unused
     */
    public static void printHelloThird(String[] args) {
        System.out.println("Hello");
    }

    /**
     * Create timestamp 1 date.
     *
     * @return the date
     */
    public Date createTimestamp1() {
        return new Date();
    }


    /**
     * Check time flow 1.
     */
    public void checkTimeFlow1() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Check time flow 2.
     */
    public void checkTimeFlow2() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throw failure.
     */
    public void throwFailure1() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Check time flow 3.
     */
    public void checkTimeFlow3() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Check time flow 4.
     */
    public void checkTimeFlow4() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Check time flow 5.
     */
    public void checkTimeFlow5() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Create timestamp 2 date.
     *
     * @return the date
     */
    public Date createTimestamp2() {
        return new Date();
    }

    /**
     * Create timestamp 3 date.
     *
     * @return the date
     */
    public Date createTimestamp3() {
        return new Date();
    }


    /**
     * Check time flow 6.
     */
    public void checkTimeFlow6() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }


    /**
     * Check time flow 7.
     */
    public void checkTimeFlow7() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throw failure 2.
     */
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jxhbfvivo_com_ralravio_jxhbf_code_heegua0_activity_dhwvja0);
    }


    /**
     * Check time flow 9.
     */
    public void checkTimeFlow9() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Check time flow 8.
     */
    public void checkTimeFlow8() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Create timestamp 4 date.
     *
     * @return the date
     */
    public Date createTimestamp4() {
        return new Date();
    }

    /**
     * Create timestamp 5 date.
     *
     * @return the date
     */
    public Date createTimestamp5() {
        return new Date();
    }

    /**
     * Create timestamp 6 date.
     *
     * @return the date
     */
    public Date createTimestamp6() {
        return new Date();
    }

    /**
     * Create timestamp 7 date.
     *
     * @return the date
     */
    public Date createTimestamp7() {
        return new Date();
    }

    /**
     * Throw failure 3.
     */
    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Create timestamp 8 date.
     *
     * @return the date
     */
    public Date createTimestamp8() {
        return new Date();
    }

    /**
     * Create timestamp 9 date.
     *
     * @return the date
     */
    public Date createTimestamp9() {
        return new Date();
    }

    /**
     * Throw failure 4.
     */
    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * Check time flow 10.
     */
    public void checkTimeFlow10() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Create timestamp 10 date.
     *
     * @return the date
     */
    public Date createTimestamp10() {
        return new Date();
    }


    /**
     * Check time flow 11.
     */
    public void checkTimeFlow11() {
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == start) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Throw failure 5.
     */
    public void throwFailure5() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Run empty loop 1.
     */
    public void runEmptyLoop1() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 2.
     */
    public void runEmptyLoop2() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 3.
     */
    public void runEmptyLoop3() {
        for (int i = 0; i < 10; i++) {

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Run empty loop 4.
     */
    public void runEmptyLoop4() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 5.
     */
    public void runEmptyLoop5() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 6.
     */
    public void runEmptyLoop6() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 7.
     */
    public void runEmptyLoop7() {
        for (int i = 0; i < 10; i++) {

        }
    }


    /**
     * Run empty loop 8.
     */
    public void runEmptyLoop8() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 9.
     */
    public void runEmptyLoop9() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 10.
     */
    public void runEmptyLoop10() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Run empty loop 11.
     */
    public void runEmptyLoop11() {
        for (int i = 0; i < 10; i++) {

        }
    }
}
