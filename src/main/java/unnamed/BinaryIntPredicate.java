/*
 * Declares a two-int test; Factory2 builds one from a non-null single-int predicate, and the
 * result's matches applies that predicate to the right argument alone.
 */
package unnamed;

import java.util.function.IntPredicate;

public interface BinaryIntPredicate {

	boolean matches(int left, int right);

	static class Factory2 {
	
		private Factory2() {}
	
		public static BinaryIntPredicate of(IntPredicate comparison) {
			ObjectUtils.checkNotNull(comparison);
			return new BinaryIntPredicate() {
				
				@Override
				public boolean matches(int left, int right) {
					return comparison.test(right);
				}
				
			};
		}
		
	}
	
}
