/*
 * Standalone helper methods with no shared state. Some print a fixed greeting, some compare
 * successive wall-clock readings and print which way time went, some always throw, some return the
 * current time as a Date, and some run an empty counting loop. No method calls another, so they
 * can be used in any order.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers22 {
   /**
    * The args array is never read, so any value, including null or an empty array, prints the same
    * line to standard out.
    */
   public static void printHello1(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello2(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello3(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello4(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello5(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello6(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello7(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello8(String[] args) {
      System.out.println("Hello");
   }

   public static void printHello9(String[] args) {
      System.out.println("Hello");
   }

   /**
    * currentTimeMillis follows the system wall clock, which can be set backwards, so the first
    * branch is reachable. Each condition takes its own fresh reading, so the else branch runs
    * whenever the second reading differs from start, even if that reading is below it.
    */
   public void reportClockStatus1() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void throwFailure1() {
      // The checked Exception is caught at once and becomes the cause of an unchecked
      // RuntimeException, so the method needs no throws clause and never returns normally.
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailure2() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailure3() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Each call allocates a new mutable Date holding the current time to the millisecond, so a
    * caller may change it without affecting any other result.
    */
   public Date newDate1() {
      return new Date();
   }

   public void throwFailure4() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailure5() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * The body is an empty statement; i runs from 0 to 9 and is not visible outside, so the method
    * has no observable effect.
    */
   public void spinLoop1() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   /**
    * Same clock comparison as reportClockStatus1, with its start reading taken anew on each call.
    */
   public void reportClockStatus2() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void spinLoop2() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public Date newDate2() {
      return new Date();
   }

   public Date newDate3() {
      return new Date();
   }

   public Date newDate4() {
      return new Date();
   }

   public void reportClockStatus3() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void reportClockStatus4() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void spinLoop3() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   /**
    * Callers see a RuntimeException whose getCause() is the original Exception carrying the
    * message Failed.
    */
   public void throwFailure6() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date newDate5() {
      return new Date();
   }

   public void throwFailure7() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date newDate6() {
      return new Date();
   }

   public Date newDate7() {
      return new Date();
   }

   /**
    * The message depends only on timing at the moment of the call, so output can differ from one
    * run to the next.
    */
   public void reportClockStatus5() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void throwFailure8() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date newDate8() {
      return new Date();
   }

   public void reportClockStatus6() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public Date newDate9() {
      return new Date();
   }

   public void throwFailure9() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void reportClockStatus7() {
      long start = System.currentTimeMillis();
      if (System.currentTimeMillis() < start) {
         System.out.println("Time travelling, woo hoo!");
      } else if (System.currentTimeMillis() == start) {
         System.out.println("Time stood still!");
      } else {
         System.out.println("Ok, time still moving forward");
      }
   }

   public void reportClockStatus8() {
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
    * Like the other throwing helpers, it completes only by throwing.
    */
   public void throwFailure10() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Ten empty iterations, matching the other spin loops; changing the bound changes nothing
    * observable.
    */
   public void spinLoop4() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }
}
