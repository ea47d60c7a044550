package unnamed;

import java.util.function.BinaryOperator;

public final class ShapeMergeOperator implements BinaryOperator<Multimap> {

  public static final ShapeMergeOperator INSTANCE = new ShapeMergeOperator();

  @Override
  public Multimap apply(Multimap map1,
                        Multimap map2) {
    // The result is the first argument itself, not a new map.
    NullCheckUtils.mergeInto(map1, map2);
    return map1;
  }
}
