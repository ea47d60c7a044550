/*
 * Accepts two ints. IntBiConsumers offers split, which routes each argument to its own
 * IntConsumer, and andThen, which runs two pair consumers in sequence.
 */
package unnamed;

import java.util.function.IntConsumer;

public interface IntBiConsumer {
    void accept(int i, int i1);

    public static class IntBiConsumers {
        private IntBiConsumers() {}

        public static IntBiConsumer split(final IntConsumer first, final IntConsumer second) {
            return new IntBiConsumer() {
                @Override
                public void accept(int i, int i1) {
                    // A null consumer is skipped, so split(a, null).accept(3, 7) passes only 3 to
                    // a.
                    if (first != null) {
                        first.accept(i);
                    }
                    if (second != null) {
                        second.accept(i1);
                    }
                }
            };
        }

        public static IntBiConsumer andThen(final IntBiConsumer first, final IntBiConsumer second) {
            return new IntBiConsumer() {
                @Override
                public void accept(int i, int i1) {
                    // Neither consumer is null-checked, and first always runs before second with
                    // the same pair.
                    first.accept(i, i1);
                    second.accept(i, i1);
                }
            };
        }
    }
}
