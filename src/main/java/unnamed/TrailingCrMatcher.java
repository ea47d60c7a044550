/*
 * Holds a text with start and end offsets and compares input strings against that text
 * case-insensitively.
 */
package unnamed;

public class TrailingCrMatcher {
    public final float endOffset;
    private final String text;
    static private String carriageReturn = "\r";
    public final float startOffset;

    public TrailingCrMatcher(String text, float startOffset, float endOffset) {
        this.text = text;
        this.endOffset = endOffset;
        this.startOffset = startOffset;
    }

    // Case-insensitive match that also accepts the text without its trailing carriage return.
    public boolean matchesIgnoringTrailingCr(String input) {
        if (text.equalsIgnoreCase(input)) {
            return true;
        }

        // For text "Yes\r", input "yes" fails the first check and then matches the text with its
        // last character removed; only one trailing \r is dropped.
        if (text.endsWith(carriageReturn)) {
            return text.substring(0, text.length() - 1).equalsIgnoreCase(input);
        }
        return false;
    }
}
