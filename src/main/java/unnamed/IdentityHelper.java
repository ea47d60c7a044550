/*
 * Compares two values by reference with ==, so equal but separate objects return false.
 */
package unnamed;

public interface IdentityHelper {

    static <T> boolean isSameReference(T a, T b) {
        return a == b;
    }
}
