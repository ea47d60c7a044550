package unnamed;

/**
 * Text processing utilities.
 */
public class TextUtil2 {

    /**
     * Returns whether the given character sequence is null or empty.
     */
    public static boolean isEmpty(CharSequence str) {
        // Null counts as empty, so callers need no separate null check.
        return str == null || str.length() == 0;
    }
}
