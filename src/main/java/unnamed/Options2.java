/*
 * A field-less options type. Instances come only from Builder.build, which makes a new one per
 * call.
 */
package unnamed;

public final class Options2 {

   private Options2() {}

   public static Builder builder() {
      return new Builder();
   }

   public static final class Builder {
      private Builder() {
      }

      public Options2 build() {
         return new Options2();
      }
   }
}
