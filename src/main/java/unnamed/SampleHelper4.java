/*
 * Holds self-contained helper methods that share no state: the class declares no fields and no
 * method calls another, so they can be invoked in any order. They come in a few repeated shapes:
 * printing a fixed greeting, raising a wrapped exception, returning the current time, comparing
 * clock readings, and running an empty bounded loop. Numbered copies of a shape behave the same,
 * so a change to one shape has to be repeated across its copies to keep them consistent.
 */
package unnamed;

public class SampleHelper4 {

	/**
	 * Static and never reads args, so it may be passed null or an empty array; it prints Hello
	 * followed by the platform line separator.
	 */
	public static void printHello1(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHello2(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHello3(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHello4(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHello5(final String[] args) {
		System.out.println("Hello");
	}

	public static void printHello6(final String[] args) {
		System.out.println("Hello");
	}

    /**
     * Compares wall-clock readings taken one after another, so its output depends on clock
     * adjustments and timer resolution rather than on any input.
     */
    public void checkClockDirection1() {
        final long start = System.currentTimeMillis();
        // Each condition reads the clock again instead of reusing one reading: with start 1000, a
        // re-read of 1000 skips this branch, and if the next read returns 1001 the equality test
        // fails and the else branch prints.
        if (System.currentTimeMillis()<start){
            System.out.println("Time travelling, woo hoo!");
        } else if(System.currentTimeMillis()==start){
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally; the checked Exception is thrown and caught locally, so the method
     * needs no throws clause.
     */
    public void throwWrappedFailure1() {
        try{
            throw new Exception("Failed");
        } catch(Exception e){
            // Wraps rather than rethrows, so callers get a RuntimeException whose getCause is the
            // original Exception with message Failed.
            throw new RuntimeException(e);
        }
    }

    /**
     * Allocates a new Date on every call, so two callers never share one instance and changing the
     * returned object affects only that caller.
     */
    public java.util.Date getCurrentDate1() {
        return new java.util.Date();
    }

	public void throwWrappedFailure2() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public java.util.Date getCurrentDate2() {
		return new java.util.Date();
	}

	public void checkClockDirection2() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis()<start){
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis()==start){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public java.util.Date getCurrentDate3() {
		return new java.util.Date();
	}

	public void throwWrappedFailure3() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailure4() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailure5() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public java.util.Date getCurrentDate4() {
		return new java.util.Date();
	}

	public void throwWrappedFailure6() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection3() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis()<start){
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis()==start){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public java.util.Date getCurrentDate5() {
		return new java.util.Date();
	}

	public java.util.Date getCurrentDate6() {
		return new java.util.Date();
	}

	/**
	 * Counts i from 0 to 9 with an empty body; it changes no state and prints nothing, so its only
	 * effect is the time spent.
	 */
	public void spinWait5() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void throwWrappedFailure7() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public java.util.Date getCurrentDate7() {
		return new java.util.Date();
	}

	public void spinWait6() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void throwWrappedFailure8() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public java.util.Date getCurrentDate8() {
		return new java.util.Date();
	}

	public java.util.Date getCurrentDate9() {
		return new java.util.Date();
	}

	/**
	 * Same comparison as checkClockDirection1, with the same dependence on up to three separate
	 * clock readings.
	 */
	public void checkClockDirection4() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis()<start){
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis()==start){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrappedFailure9() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void throwWrappedFailure10() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void spinWait7() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void throwWrappedFailure11() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void checkClockDirection5() {
		final long start = System.currentTimeMillis();
		if (System.currentTimeMillis()<start){
			System.out.println("Time travelling, woo hoo!");
		} else if(System.currentTimeMillis()==start){
			System.out.println("Time stood still!");
		} else {
			System.out.println("Ok, time still moving forward");
		}
	}

	public void throwWrappedFailure12() {
		try{
			throw new Exception("Failed");
		} catch(Exception e){
			throw new RuntimeException(e);
		}
	}

	public void spinWait1() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void spinWait2() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void spinWait3() {
		for (int i = 0; i < 10; i++) {

		}
	}

	public void spinWait4() {
		for (int i = 0; i < 10; i++) {

		}
	}

	/**
	 * Another ten-step empty loop; i is local, so nothing remains after the call.
	 */
	public void spinWait8() {
		for (int i = 0; i < 10; i++) {

		}
	}
}
