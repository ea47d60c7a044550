/*
 * Activity that, when created, shows its own layout resource and, on each new intent, lets the
 * framework handle the intent before handing it to the Sensors Data push auto-track helper. It has
 * no fields, so its methods share no state and need no call order. Most other methods are copies
 * of a few bodies: greeting printers, clock-direction checks, getters returning the current Date,
 * empty ten-step loops, and a large group that always throws a wrapped exception.
 */
package com.ralravio.jxhbf.code.heegua0;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ralravio.jxhbf.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Date;

public class Meqnob1Activity extends Activity {
	/**
	 * Writes one "Hello" line to standard output; args is not read, so any array, null included,
	 * gives the same result.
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
	 * Always exits by throwing: the checked Exception "Failed" is caught immediately and wrapped
	 * in a RuntimeException carrying it as the cause, so callers see an unchecked failure and need
	 * no throws clause.
	 */
	public void throwWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Up to three clock reads decide the message: before, a fresh read for the less-than test, and
	 * another fresh read for the equality test. With before=500, second read 500 and third read
	 * 501, neither test holds and the forward message prints.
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
	 * Same throw-and-wrap as throwWrappedError; getCause() on the thrown RuntimeException returns
	 * the Exception with message "Failed".
	 */
	public void rethrowAsRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void propagateWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void emitWrappedError() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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

	public void raiseWrappedFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns a newly built Date for the moment of the call; repeated calls return distinct
	 * objects.
	 */
	public Date getCreatedDate() {
		Date d = new Date();
		return d;
	}

	public void signalWrappedException() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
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

	public Date getUpdatedDate() {
		Date d = new Date();
		return d;
	}

	public Date getModifiedDate() {
		Date d = new Date();
		return d;
	}

	public void throwAsRuntime() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void forwardRuntimeFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Superclass onCreate has to run first; Android fails the activity when it is not called.
		super.onCreate(savedInstanceState);
		// Sets this activity's layout resource as its content view; view lookups only succeed
		// after this.
		setContentView(R.layout.jxhbfvivo_com_ralravio_jxhbf_code_heegua0_activity_meqnob1);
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

	public Date getStartedDate() {
		Date d = new Date();
		return d;
	}

	public Date getEndedDate() {
		Date d = new Date();
		return d;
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

	public void propagateRuntimeFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getReleaseDate() {
		Date d = new Date();
		return d;
	}

	public Date getPublishedDate() {
		Date d = new Date();
		return d;
	}

	public Date getRecordedDate() {
		Date d = new Date();
		return d;
	}

	/**
	 * Another member of the wrapping group: no input, no normal return, one RuntimeException
	 * around an Exception "Failed".
	 */
	public void raiseRuntimeFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void signalRuntimeFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void throwRuntimeFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getScheduledDate() {
		Date d = new Date();
		return d;
	}

	public void emitRuntimeFailure() {
		try {
			throw new Exception("Failed");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Each call yields a new current-time Date, independent of any earlier Date returned here.
	 */
	public Date getExpiredDate() {
		Date d = new Date();
		return d;
	}

	public Date getDueDate() {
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

	@Override
	@SensorsDataInstrumented
	public void onNewIntent(Intent intent) {
		// Lets the framework process the new intent before the analytics push helper receives this
		// activity and the intent.
		super.onNewIntent(intent);
		PushAutoTrackHelper.onNewIntent(this, intent);
	}

	public void loopTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	public void repeatTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

	/**
	 * Loops i over 0 to 9 with an empty body; returns with nothing changed.
	 */
	public void spinTenTimes() {
		for (int i = 0; i < 10; i++) {
		}
	}

}
