/*
 * Non-null input comes back as the same reference; only null is replaced by the empty string.
 */
package unnamed;

/** A text for a protobuf string field, which takes no null: null becomes "". */
public final class StringValueUtil {
    private StringValueUtil() {
    }

    public static String toStringValue(String value) {
        return value == null ? "" : value;
    }
}
