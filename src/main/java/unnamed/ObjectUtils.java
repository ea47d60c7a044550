package unnamed;

import java.util.function.Supplier;

import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Objects;

/**
 * Helper functions that can operate on any {@code Object}.
 */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /**
     * Used by the {@code compare} implementation of {@link Comparable} classes.
     *
     * @param a    an Object to compare with
     * @param b    an Object to compare with
     * @param cmpr a Comparator to compare with
     * @param <T>  Object type
     * @return 0 if {@code a} == {@code b}; otherwise, it delegates to cmpr
     */
    public static <T> int compareWithComparator(T a, T b, Comparator<? super T> cmpr) {
        // The identity check means cmpr is never called for the same reference, including when
        // both are null.
        return a == b ? 0 : cmpr.compare(a, b);
    }

    /**
     * Checks that the given reference is not null.
     * If it is, this method throws a {@link NullPointerException} with the given message.
     *
     * @param obj             the object pointer to check for nullity
     * @param messageSupplier supplies a message for the exception
     * @param <T>             Object type
     * @return obj; not null object
     * @throws NullPointerException if {@code obj} is null
     */
    public static <T> T checkNotNullWithSupplier(T obj,
                                                 Supplier<String> messageSupplier) {
        // The supplier is only asked for a message on failure, so the success path never builds
        // one.
        if (obj == null) {
            throw new NullPointerException(messageSupplier.get());
        }
        return obj;
    }

    /**
     * Generates a hash code of the given list of objects.
     *
     * @param objects list of objects
     * @return a hash code
     */
    public static int hashCodeOf(Object... objects) {
        // A null array hashes to 0, while an empty array hashes to 1.
        if(objects == null) return 0;

        int result = 1;

        for (Object element : objects) {
            // The result folds in the same way as Arrays.hashCode, with null elements counted as
            // 0. For example, hashCodeOf("a") = 31 * 1 + 97 = 128.
            result = 31 * result + hashCodeOrZero(element);
        }

        return result;
    }


    /**
     * Returns {@code a} if not null, otherwise returns {@code def}.
     *
     * @param a   a pointer to an object
     * @param def a default object
     * @param <T> Object type
     * @return {@code a} if not null, otherwise {@code def}
     * @throws NullPointerException if {@code a} and {@code def} are both null
     */
    public static <T> T firstNonNull(T a, T def) {
        // def is only checked when a is null, so a non-null a with a null def still returns a.
        return a != null ? a : checkNotNullWithMessage(def, "defaultObj");
    }

    /**
     * If all elements in {@code obj} are not {@code null}, it will return {@code obj}.
     *
     * @param obj a collection to check
     * @param <T> Object type
     * @return if all elements in {@code obj} are not {@code null}, it will return {@code obj}
     * @throws NullPointerException if {@code obj} is null
     * @throws NullPointerException if an element in {@code obj} is null
     */
    public static <T> Collection<T> checkAllNonNull(Collection<T> obj) {
        // An empty collection passes. The check stops at the first null element, and the same
        // collection is returned rather than a copy.
        checkNotNull(obj);

        for (T e : obj) {
            checkNotNull(e);
        }

        return obj;
    }

    /**
     * @param o   an object to convert
     * @param def a default string
     * @return if not null, returns the result of the method {@link Object#toString},
     * otherwise, returns {@code def}
     */
    public static String toStringOrDefault(Object o, String def) {
        return o != null ? o.toString() : def;
    }

    /**
     * Checks that the given reference is not {@code null},
     * and returns this object if it's not.
     * Otherwise lazily creates the instance of {@code T} by its {@code supplier}.
     *
     * @param reference a reference whose valid nullity we want to verify
     * @param supplier  an object supplier
     * @param <T>       the value type
     * @return {@code reference}, if it is not {@code null},
     * otherwise a new object, provided by {@code supplier}
     * @throws NullPointerException if both {@code reference} and supplier result is {@code null}
     */
    public static <T> T firstNonNullOrGet(T reference, Supplier<? extends T> supplier) {
        if (reference != null) {
            return reference;
        }

        // The supplier is only required and invoked when reference is null. A null result fails
        // with the message "supplier.get()".
        checkNotNullWithMessage(supplier, "supplier");
        T r = supplier.get();

        return checkNotNullWithMessage(r, "supplier.get()");
    }

    /**
     * Checks that the given reference is not {@code null},
     * and returns this object if it's not.
     *
     * @param reference a reference whose valid nullity we want to verify
     * @param message   a message describing the reason the reference is being checked
     * @param <T>       the object type
     * @return {@code reference}, if it is not {@code null}
     * @throws NullPointerException if {@code reference} is {@code null}
     */
    public static <T> T checkNotNullWithMessage(T reference, String message) {
        return Objects.requireNonNull(reference, message);
    }

    /**
     * Checks that the given reference is not {@code null},
     * and returns this object if it's not.
     *
     * @param reference reference whose valid nullity we want to verify
     * @param <T>       the object type
     * @return {@code reference}, if it is not {@code null}
     * @throws NullPointerException if {@code reference} is {@code null}
     */
    public static <T> T checkNotNull(T reference) {
        return Objects.requireNonNull(reference);
    }

    /**
     * Returns whether {@code a} is null.
     *
     * @param a an Object to check
     * @return true if {@code a} is null
     */
    public static boolean isNull(Object a) {
        return a == null;
    }

    /**
     * Returns whether {@code a} is not null.
     *
     * @param a an Object to check
     * @return true if {@code a} is not null
     */
    public static boolean isNotNull(Object a) {
        return a != null;
    }

    /**
     * Will return zero if {@code a} is null, otherwise, it returns {@code a.hashCode()}.
     *
     * @param a an Object to calculate
     * @return zero if {@code a} is null, otherwise, {@code a.hashCode()}
     */
    public static int hashCodeOrZero(Object a) {
        return a != null ? a.hashCode() : 0;
    }

    /**
     * If both {@code a} and {@code b} are the same, otherwise, it delegates to {@link Arrays#deepEquals}.
     *
     * @param a an Object to compare with
     * @param b an Object to compare with
     * @return if both {@code a} and {@code b} are the same, otherwise, it delegates to {@link Arrays#deepEquals},
     */
    public static boolean deepEquals(Object a, Object b) {
        // Wrapping each value in a one-element array lets Arrays.deepEquals compare nested and
        // primitive arrays by content. Two nulls match through ==, and one null never matches.
        return a == b || (a != null && b != null && Arrays.deepEquals(new Object[]{a}, new Object[]{b}));
    }


    /**
     * If both {@code a} and {@code b} are the same, otherwise, it delegates to {@code a.equals(b)}.
     *
     * @param a an Object to compare with
     * @param b an Object to compare with
     * @return true if {@code a} and {@code b} are the same or {@code a.equals(b)}
     */
    public static boolean equal(Object a, Object b) {
        // The result rests on a's equals, so swapping the arguments can change it when equals is
        // not symmetric.
        return a == b || (a != null && a.equals(b));
    }


    /**
     * Returns -1 if {@code a} < {@code b}, returns 0 if {@code a} == {@code b}, otherwise, it returns 1.
     *
     * @param a a value to compare with
     * @param b a value to compare with
     * @return -1 if {@code a} < {@code b}, returns 0 if {@code a} == {@code b}, otherwise, it returns 1
     */
    public static int compareLong(long a, long b) {
        // Comparisons are used instead of subtraction, so extreme values cannot wrap, and the
        // result is always -1, 0 or 1.
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    /**
     * Returns -1 if {@code a} < {@code b}, returns 0 if {@code a} == {@code b}, otherwise, it returns 1.
     *
     * @param a a value to compare with
     * @param b a value to compare with
     * @return -1 if {@code a} < {@code b}, returns 0 if {@code a} == {@code b}, otherwise, it returns 1
     */
    public static int compareInt(int a, int b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

}
