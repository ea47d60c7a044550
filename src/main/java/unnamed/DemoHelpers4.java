/*
 * Independent static and instance helpers: printing a greeting, checking the direction of the wall
 * clock, wrapping a checked exception in an unchecked one, returning the current Date, and looping
 * without effect. The class has no fields, so every instance behaves the same and the methods need
 * no call order.
 */
package unnamed;

import java.util.Date;

public class DemoHelpers4 {
   /**
    * Static and independent of args; the array is never read, so an empty or null argument prints
    * the same line.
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

   /**
    * Up to three clock reads decide the message: start, one for the less-than test, and another
    * for the equality test only if the first test fails. Only a backwards step in system time
    * between the first two reads prints the first message.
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

   /**
    * Returns a freshly allocated Date for the current instant; two calls in the same millisecond
    * give equal but distinct objects.
    */
   public Date newDate1() {
      return new Date();
   }

   /**
    * The wrapped cause keeps the Failed message and its stack trace, both reachable through
    * getCause().
    */
   public void throwFailure1() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public Date newDate2() {
      return new Date();
   }

   public Date newDate3() {
      return new Date();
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

   public void throwFailure4() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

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

   public Date newDate4() {
      return new Date();
   }

   public void throwFailure5() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailure6() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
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

   public Date newDate5() {
      return new Date();
   }

   /**
    * No branch changes state; the only effect is one line written to standard out.
    */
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

   public Date newDate6() {
      return new Date();
   }

   public Date newDate7() {
      return new Date();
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

   public Date newDate8() {
      return new Date();
   }

   /**
    * Throws on every call, so a caller reaches the code after this call only through a catch
    * block.
    */
   public void throwFailure7() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   public void throwFailure8() {
      try {
         throw new Exception("Failed");
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Counts i from 0 to 9 with an empty body; no state changes and nothing is returned.
    */
   public void spinLoop1() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop2() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop3() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop4() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop5() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop6() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop7() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   public void spinLoop8() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }

   /**
    * Same fixed bound of ten and no side effects as the other spin loops.
    */
   public void spinLoop9() {
      for(int i = 0; i < 10; ++i) {
         ;
      }

   }
}
