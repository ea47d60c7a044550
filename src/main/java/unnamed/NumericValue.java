/*
 * Holds a boxed Double or Float and passes it, together with two values of the same boxed type, to
 * NumberOps.
 */
package unnamed;

public class NumericValue extends ValueBase {
   public Object value;

   public NumericValue(double value) {
      this.value = value;
   }

   public NumericValue(float value) {
      this.value = value;
   }

   @Override
   public void interpolate(Object p1, Object p2) {
      // The runtime type of p1 picks the branch; p2 and the stored value must match it, or the
      // casts throw ClassCastException.
      if(p1 instanceof Double) {
         NumberOps.applyDouble((Double)p1, (Double)p2, (Double)this.value);
      } else {
         NumberOps.applyFloat((Float)p1, (Float)p2, (Float)this.value);
      }

   }
}
