/*
 * Lets iteration code hand over each element together with its position. The nested factory adapts
 * a plain Consumer, or an IntConsumer plus a Consumer, to that shape. The instances it returns are
 * anonymous classes that capture the consumers given at creation and call those on every element.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;

import static com.google.common.base.Preconditions.checkNotNull;

/**
 * A consumer consuming an object with its index.
 *
 * @param <T> The type of consumed object.
 */
public interface IndexedConsumer2<T> {

  /** Consumes an object with its index. */
  void acceptIndexed(int index, T t);

  /** Utility methods to create {@link IndexedConsumer2 IndexedConsumers}. */
  class IndexedConsumers {

    /**
     * Private constructor keeps IndexedConsumers a holder of static factories only.
     */
    private IndexedConsumers() {}

    /**
     * Returns an {@link IndexedConsumer2} that ignores the index and passes the object to
     * {@code consumer}.
     *
     * @param consumer A {@link Consumer}.
     * @param <T> The type of input to the consumer.
     */
    public static <T> IndexedConsumer2<T> ofConsumer(Consumer<? super T> consumer) {
      // A null consumer fails here at creation rather than on the first call.
      checkNotNull(consumer);
      return new IndexedConsumer2<T>() {
        @Override
        public void acceptIndexed(int index, T t) {
          // The index is dropped: acceptIndexed(3, "a") only calls consumer.accept("a").
          consumer.accept(t);
        }
      };
    }

    /**
     * Returns an {@link IndexedConsumer2} that consumes an object with its index and passes it to
     * the consumers. The first consumer consumes the object index and the second consumer consumes
     * the object itself. A null consumer is skipped.
     *
     * @param indexedConsumer A {@link IntConsumer} consuming the object index.
     * @param consumer A {@link Consumer}.
     * @param <T> The type of input to the consumer.
     */
    public static <T> IndexedConsumer2<T> ofIndexedAndConsumer(
        IntConsumer indexedConsumer, Consumer<? super T> consumer) {
      // Neither argument is checked. A null consumer is skipped on each call, so if both are null,
      // accepting does nothing.
      return new IndexedConsumer2<T>() {
        @Override
        public void acceptIndexed(int index, T t) {
          // The index consumer always runs before the object consumer.
          if (indexedConsumer != null) {
            // If the index consumer throws, the exception propagates and the object consumer is
            // not called for that element.
            indexedConsumer.accept(index);
          }
          if (consumer != null) {
            // Null objects are passed on as given; only a null consumer is skipped.
            consumer.accept(t);
          }
        }
      };
    }
  }
}
