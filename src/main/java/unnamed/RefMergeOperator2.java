/*
 * A BinaryOperator for merging two Refs that always keeps the second. Both arguments are cast to
 * Ref, so non-Ref values throw ClassCastException.
 */
package unnamed;

import java.util.function.BinaryOperator;

import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.UploadPack;

public final class RefMergeOperator2 implements BinaryOperator {
   public static final RefMergeOperator2 INSTANCE = new RefMergeOperator2();

   @Override
   public final Object apply(Object first, Object second) {
      Ref oldValue = (Ref)first;
      Ref newValue = (Ref)second;
      return newValue;
   }
}
