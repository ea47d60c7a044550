package unnamed;

import com.google.common.base.Function;

/**
 * Identity {@link Function5}.
 *
 * @param <T> The type of objects to transform.
 */
public interface IdentityTransformer<T> extends Function<T, T> {

    /**
     * Factory for identity transformers.
     */
    class Identities {
        /**
         * The private constructor prevents instances; only the static factory is used.
         */
        private Identities() {
        }

        /**
         * Returns a new identity function that always returns its input argument.
         *
         * @param <T> the type of the input and output objects to the function.
         */
        public static <T> IdentityTransformer<T> identity() {
            // Each call creates a new instance. The argument, including null, is returned
            // unchanged.
            return new IdentityTransformer<T>() {
                @Override
                public T apply(T t) {
                    return t;
                }
            };
        }

    }
}
