/*
 * Groups independent demo routines that share no state: static methods that print a fixed
 * greeting, instance methods that each return a fresh Date, methods that sample the wall clock and
 * report how the readings compare, methods that always throw, and loops that run ten empty
 * iterations. Calls may come in any order, since no method reads or writes a field. All output
 * goes to standard output or into a thrown exception.
 */
package unnamed;

import java.util.Date;

public class DemoHelper2 {

	/**
	 * The args array is never read, so a null or empty array prints the same single line.
	 */
	public static void printHelloOne(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * Same output as printHelloOne, and args is likewise ignored.
	 */
	public static void printHelloTwo(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloThree(String[] args) {
		System.out.println("Hello");
	}

	public static void printHelloFour(String[] args) {
		System.out.println("Hello");
	}

	/**
	 * new Date() captures the current wall-clock time in milliseconds, and each call returns a
	 * separate mutable object, so a caller changing it affects no other caller.
	 */
	public Date getCurrentDate() {
		return new Date();
	}

	public void checkTimeFlow1() {
		// Only the first of up to three clock reads is kept, because each condition below calls
		// currentTimeMillis again.
		long start = System.currentTimeMillis();
		// The second branch tests a fresh reading rather than the one just compared. With start
		// 1000, a first read of 1000 fails the < test, and if the next read is 1001 the == test
		// fails too, so "moving forward" prints even though the first read matched. The < branch
		// can fire only if the wall clock is set back between reads.
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public Date getNowDate() {
		return new Date();
	}

	/**
	 * Always throws: the checked Exception is caught at once and rethrown inside a
	 * RuntimeException, so the method needs no throws clause and callers see the original, with
	 * message "Failed", as the cause.
	 */
	public void throwFailure1() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Uses the same three-read comparison as checkTimeFlow1, with the same branch behaviour.
	 */
	public void checkTimeFlow2() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public Date getSystemDate() {
		return new Date();
	}

	public void checkTimeFlow3() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow4() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow5() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow6() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void throwFailure2() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Date getTodayDate() {
		return new Date();
	}

	public void checkTimeFlow7() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow8() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public Date getClockDate() {
		return new Date();
	}

	public void checkTimeFlow9() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow10() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow11() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	/**
	 * The loop body is empty and i is local, so the only effect is running ten iterations, and no
	 * value escapes.
	 */
	public void idleLoop2() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	public void checkTimeFlow12() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public Date getTimeDate() {
		return new Date();
	}

	public Date getStampDate() {
		return new Date();
	}

	/**
	 * Each call builds a new exception pair, so the stack trace points at this method, not at a
	 * shared instance.
	 */
	public void throwFailure3() {
		try {
			throw new Exception("Failed");
		} catch(Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void checkTimeFlow13() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void checkTimeFlow14() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void idleLoop3() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	public void checkTimeFlow15() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void idleLoop4() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	public void idleLoop5() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	public void idleLoop6() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	/**
	 * Like the other Date getters, the returned value reflects the moment of this call, not the
	 * moment the object was constructed.
	 */
	public Date getInstantDate() {
		return new Date();
	}

	public void idleLoop7() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	/**
	 * Output depends on clock timing, so repeated calls may print different lines.
	 */
	public void checkTimeFlow16() {
		long start = System.currentTimeMillis();
		if(System.currentTimeMillis() < start)
			System.out.println("Time travelling, woo hoo!");
		else if(System.currentTimeMillis() == start)
			System.out.println("Time stood still!");
		else
			System.out.println("Ok, time still moving forward");
	}

	public void idleLoop8() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	public void idleLoop9() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

	/**
	 * Declared last, but it is identical to the other idle loops and returns with no state
	 * changed.
	 */
	public void idleLoop1() {
		for(int i = 0; i < 10; i++) {
			
		}
	}

}
