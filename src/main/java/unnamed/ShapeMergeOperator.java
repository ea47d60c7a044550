/*
 * Merges multimaps by adding every entry of the second into the first and returning the first, so
 * the left argument is modified in place.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.function.BinaryOperator;

public final class ShapeMergeOperator implements BinaryOperator<Multimap> {

  public static final ShapeMergeOperator INSTANCE = new ShapeMergeOperator();

  @Override
  public Multimap apply(Multimap map1,
                        Multimap map2) {
    map1.putAll(map2);
    return map1;
  }
}
