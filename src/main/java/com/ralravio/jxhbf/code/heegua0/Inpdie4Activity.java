/*
 * Activity that, when created, shows its own layout resource, and on each new intent lets the
 * framework handle the intent before passing it to the Sensors Data push auto-track helper. It has
 * no fields, so its methods share no state and need no call order. Most other members repeat a few
 * bodies: static greeting printers, clock-direction checks, getters returning the current Date,
 * methods that always throw a wrapped exception, and empty ten-step loops.
 */
package com.ralravio.jxhbf.code.heegua0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralravio.jxhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Inpdie4Activity extends Activity {
	/**
	 * Prints "Hello" and a line break to standard output; args is never read, so null, empty or
	 * filled arrays all give the same output.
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

	public static void outputHello(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Reads the clock up to three times: once into before, again for the less-than test and, only
	 * if that test fails, a third time for the equality test. Example: before=1000, second read
	 * 1000 fails the first test, third read 1001 fails the second, so the forward message prints
	 * even though the second read matched.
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

	/**
	 * Each call builds a new Date set to the current time in milliseconds, so callers get separate
	 * objects whose values can differ between calls.
	 */
	public Date getCreatedDate() {
		Date d = new Date();
		return d;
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

	public Date getUpdatedDate() {
		Date d = new Date();
		return d;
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

	public Date getModifiedDate() {
		Date d = new Date();
		return d;
	}

	public Date getStartedDate() {
		Date d = new Date();
		return d;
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

	/**
	 * Never returns normally: the checked Exception "Failed" is caught at once and rethrown as an
	 * unchecked RuntimeException with it as the cause, so callers need no throws clause and can
	 * reach the original through getCause().
	 */
	public void rethrowAsRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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
		// Must run before setContentView; Android requires the superclass onCreate to be called
		// and fails the activity if it is skipped.
		super.onCreate(savedInstanceState);
		// Inflates this activity's layout resource and makes it the window content; views in it
		// can only be looked up after this line.
		setContentView(R.layout.jxhbfvivo_com_ralravio_jxhbf_code_heegua0_activity_inpdie4);
	}

	public Date getEndedDate() {
		Date d = new Date();
		return d;
	}

	public Date getReleaseDate() {
		Date d = new Date();
		return d;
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

	public void throwWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getPublishedDate() {
		Date d = new Date();
		return d;
	}

	public Date getRecordedDate() {
		Date d = new Date();
		return d;
	}

	public Date getScheduledDate() {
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

	public Date getExpiredDate() {
		Date d = new Date();
		return d;
	}

	public void propagateWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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

	public Date getDueDate() {
		Date d = new Date();
		return d;
	}

	/**
	 * Counts i from 0 to 9 with an empty body and returns; no field, output or argument is
	 * touched.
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

	public void waitTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void idleTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent) {
		// Framework handling runs first, then the same intent goes to the analytics push helper
		// together with this activity.
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	public void countToTen() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void skipTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void cycleTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Ten empty iterations like loopTenTimes; nothing is returned or changed.
	 */
	public void pauseTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
