/*
 * Activity that, once created, displays its own layout resource, and for each new intent runs the
 * framework's handling before giving the intent to the Sensors Data push auto-track helper. With
 * no fields, none of its methods share state or depend on being called in a given order. The
 * remaining members repeat a handful of bodies: static methods printing a greeting, many
 * clock-direction checks that print a message, getters returning the current Date, methods that
 * always throw a wrapped exception, and empty ten-step loops.
 */
package com.ralravio.jxhbf.code.heegua0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralravio.jxhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Mwgmxd3Activity extends Activity {
	/**
	 * Outputs the single line "Hello" to standard output; the args array is never read, so its
	 * contents or a null value change nothing.
	 */
	public static void sayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void printHello(String[] args) {
		System.out.println("Hello");
	}

	public static void showHello(String[] args) {
		System.out.println("Hello");
	}

	public static void displayHello(String[] args) {
		System.out.println("Hello");
	}

	public static void writeHello(String[] args) {
		System.out.println("Hello");
	}

	public static void logHello(String[] args) {
		System.out.println("Hello");
	}

	public static void emitHello(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Creates and returns a fresh Date holding the current time in milliseconds; every call gives
	 * a separate object.
	 */
	public Date getCreatedDate() {
		Date d = new Date();
		return d;
	}

	/**
	 * Cannot return normally: the checked Exception "Failed" is thrown and caught in the same
	 * method, then rethrown inside an unchecked RuntimeException whose cause is that Exception, so
	 * callers need no throws clause.
	 */
	public void throwWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void rethrowAsRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getUpdatedDate() {
		Date d = new Date();
		return d;
	}

	public Date getModifiedDate() {
		Date d = new Date();
		return d;
	}

	/**
	 * The message depends on up to three clock reads: before, a new read for the less-than test,
	 * and, if that fails, another new read for the equality test. Example: before=2000, second
	 * read 2000, third read 2001, so both tests fail and the forward message prints.
	 */
	public void checkTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void verifyTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void testTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void probeTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void traceTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Superclass setup must come before setContentView; Android fails the activity if
		// super.onCreate is not called.
		super.onCreate(savedInstanceState);
		// Inflates this activity's layout resource into its window; views inside are only findable
		// after this call.
		setContentView(R.layout.jxhbfvivo_com_ralravio_jxhbf_code_heegua0_activity_mwgmxd3);
	}

	public void examineTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void propagateWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getStartedDate() {
		Date d = new Date();
		return d;
	}

	public void compareTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void inspectTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void scanTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getEndedDate() {
		Date d = new Date();
		return d;
	}

	public Date getReleaseDate() {
		Date d = new Date();
		return d;
	}

	public Date getPublishedDate() {
		Date d = new Date();
		return d;
	}

	/**
	 * Same three-read comparison and messages as checkTimeDirection.
	 */
	public void assessTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date getRecordedDate() {
		Date d = new Date();
		return d;
	}

	public void reviewTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Same wrap-and-throw as throwWrappedError; the RuntimeException's cause is the Exception with
	 * message "Failed".
	 */
	public void emitWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void validateTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Another copy of the three-read clock check, printing one of the same three messages.
	 */
	public void monitorTimeDirection() {
		long before = System.currentTimeMillis();
		if (System.currentTimeMillis() < before) {
			System.out.println("Time travelling, woo hoo!");
		} else if (System.currentTimeMillis() == before) {
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	/**
	 * Always throws the wrapped exception; no code path reaches the end of the method.
	 */
	public void raiseWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a new Date for the time of the call, separate from any earlier result.
	 */
	public Date getScheduledDate() {
		Date d = new Date();
		return d;
	}

	/**
	 * Runs i from 0 to 9 with an empty body, then returns without changing anything.
	 */
	public void loopTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void repeatTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void spinTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent) {
		// Framework handling of the intent runs first, then the analytics push helper receives
		// this activity and the same intent.
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	public void waitTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Ten empty iterations, matching loopTenTimes; no value or state results.
	 */
	public void countToTen() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
