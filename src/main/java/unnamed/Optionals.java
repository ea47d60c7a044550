/*
 * Static helpers that treat a possibly null reference the way Optional treats its content, without
 * a wrapper: null means absent, anything else means present. Each method takes the value first and
 * then passes it through, substitutes a fallback or applies a function, calling any supplied
 * lambda only when it is needed.
 */
package unnamed;

import java.util.NoSuchElementException;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

/**
 * Optional工具类
 *
 */

public final class Optionals {
    /**
     * Throwing here, not just being private, also stops creation through reflection.
     */
    private Optionals() {
        throw new AssertionError("shouldn't be instantiated");
    }

    /**
     * 根据predicate 数据过滤
     */
    public static <T> T filter(T what, Predicate<? super T> predicate) {
        if (what == null) {
            return null;
        } else {
            // A rejected value comes back as null, the same as an absent one.
            return predicate.test(what) ? what : null;
        }
    }

    public static <T> void ifPresent(T what, Consumer<? super T> invoke) {
        if (what != null)
            invoke.accept(what);
    }

    /**
     * Tells the nullness checker that the argument is non-null whenever this returns true, so
     * callers may dereference it inside the if.
     */
    @EnsuresNonNullIf(expression = "#1", result = true)
    public static boolean isPresent(Object what) {
        return what != null;
    }

    public static <T> T orElseGet(T what, Supplier<? extends T> other) {
        return what == null ? other.get() : what;
    }

    public static <T> T requirePresent(T what) {
        if (what == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return what;
        }
    }

    public static <T, U> U map(T what, Function<? super T, ? extends U> mapper) {
        // If the mapper returns null, the result is absent, just as for a null input.
        return what == null ? null : mapper.apply(what);
    }

    public static <T, X extends Throwable> T orElseThrow(T what, Supplier<? extends X> exceptionSupplier) throws X {
        if (what != null) {
            return what;
        } else {
            // If the supplier returns null, throw raises NullPointerException instead.
            throw exceptionSupplier.get();
        }
    }

    /**
     * The caller evaluates other even when it is unused; orElseGet defers that work.
     */
    public static <T> T orElse(T what, T other) {
        return what == null ? other : what;
    }
}
