/*
 * Collects the same kinds of standalone demo methods in mixed order: static ones that print
 * "Hello" and ignore their argument, and instance ones that return the current time, compare clock
 * readings, throw a wrapped exception or spin an empty loop. There are no fields, so calls are
 * independent and may come in any order.
 */
package unnamed;

import java.util.Date;

public class ScratchUtils {
	/**
	 * Prints one line to standard output; args is never read, so it may be null.
	 */
	public static void sayHello0(String[] args)
	{
		System.out.println("Hello");
	}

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
		// Last of the sayHello methods, each identical in output.
		System.out.println("Hello");
	}


	/**
	 * Returns a new Date each call, set to the clock at that moment to millisecond precision.
	 */
	public Date currentDate1()
	{
		return new Date();
	}

	public void checkClockDirection1()
	{
		// Up to three separate clock readings are taken. The first new one decides whether time
		// went back; only if it did not is a third reading compared for equality, so the message
		// reflects readings taken at different moments.
		long now = System.currentTimeMillis();
		if(System.currentTimeMillis() < now){
			System.out.println("Time travelling, woo hoo!");
		}else if(System.currentTimeMillis() == now){
			System.out.println("Time stood still!");
		}else{
			System.out.println("Ok, time still moving forward");
		}
	}

	public Date currentDate2()
	{
		return new Date();
	}

	/**
	 * Never returns normally: it always throws a RuntimeException wrapping a checked Exception
	 * whose message is "Failed", which is reachable through getCause.
	 */
	public void throwWrapped1()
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


	/**
	 * Counts i from 0 to 9 with an empty body and changes nothing.
	 */
	public void spinTenTimes1()
	{
		for(int i = 0; i < 10; i++){

		}
	}

	public Date currentDate3()
	{
		return new Date();
	}

	public Date currentDate4()
	{
		return new Date();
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

	public Date currentDate5()
	{
		return new Date();
	}

	/**
	 * Behaves as checkClockDirection1, with its own readings.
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

	public void spinTenTimes2()
	{
		for(int i = 0; i < 10; i++){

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

	/**
	 * Like the other throwWrapped methods, every call throws.
	 */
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
	 * Another fresh Date per call, with no shared instance.
	 */
	public Date currentDate6()
	{
		return new Date();
	}

	public void spinTenTimes3()
	{
		for(int i = 0; i < 10; i++){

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

	/**
	 * Same wrapped "Failed" exception on every call.
	 */
	public void throwWrapped7()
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

	public void throwWrapped8()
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
	 * An empty loop again, with no observable effect.
	 */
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

	public Date currentDate7()
	{
		return new Date();
	}

	public Date currentDate8()
	{
		return new Date();
	}

	/**
	 * Same three-way clock comparison, reading the clock up to three times.
	 */
	public void checkClockDirection7()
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

	public void throwWrapped9()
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

	public void throwWrapped10()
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
	 * The loop counter is local, so nothing remains after the return.
	 */
	public void spinTenTimes6()
	{
		for(int i = 0; i < 10; i++){

		}
	}

	public void throwWrapped11()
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
	 * Only the line layout of the message argument differs; the thrown exception matches the
	 * others, with cause message "Failed".
	 */
	public void throwWrapped12()
	{
		try
		{
			throw new Exception(
					"Failed");
		}
		catch(Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
