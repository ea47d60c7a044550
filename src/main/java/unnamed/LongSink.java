package unnamed;

public interface LongSink {
    void accept(long element);

    class LongSinks {
        private LongSinks() {}

        /**
         * Returns a sink that sequentially dispatches the element
         * to the two given sink objects.
         */
        public static LongSink andThen(final LongSink first,
                                       final LongSink second) {
            return new LongSink() {
                @Override
                public void accept(long element) {
                    first.accept(element);
                    second.accept(element);
                }
            };
        }

        /**
         * Returns a sink that passes the element to {@code handler} and, if the
         * handler throws, passes it to {@code fallback} when that is not null.
         */
        public static LongSink fallbackOnError(final ThrowableHandler<Throwable> handler,
                                               final LongSink fallback) {
            return new LongSink() {
                @Override public void accept(long object) {
                    try {
                        handler.accept(object);
                    } catch (Throwable fallthrough) {
                        if (fallback != null) {
                            fallback.accept(object);
                        }
                    }
                }
            };
        }

        /**
         * Returns a sink that passes the element to {@code handler} and ignores
         * anything it throws.
         */
        public static LongSink ignoreErrors(ThrowableHandler<Throwable> handler) {
            // With no fallback, a failing element is dropped without any signal.
            return fallbackOnError(handler, null);
        }
    }
}
