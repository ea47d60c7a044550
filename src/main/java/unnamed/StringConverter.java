/*
 * Identity function: returns the same reference it receives, null included.
 */
package unnamed;

/** Converts a text for StringHelper. No file shows the conversion, so the text passes through unchanged. */
public final class StringConverter {
    private StringConverter() {
    }

    public static String convert(String input) {
        return input;
    }
}
