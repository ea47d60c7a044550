/*
 * Only null becomes the empty string; other text, blank included, comes back unchanged.
 */
package unnamed;

/** Text values for request fields that take no null. */
public final class TextHelper {
    private TextHelper() {
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }
}
