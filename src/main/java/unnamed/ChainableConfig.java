/*
 * Fixes ChainableBase's type parameter to itself, so self() keeps chained calls typed.
 */
package unnamed;

public class ChainableConfig extends ChainableBase<ChainableConfig> {

   @Override
   public ChainableConfig self() {
      return this;
   }
   
}
