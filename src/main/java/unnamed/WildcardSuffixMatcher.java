/*
 * Matches part of a string against a pattern that starts with '*' by checking that the part ends
 * with the rest of the pattern.
 */
package unnamed;

public class WildcardSuffixMatcher extends GlobPattern {
    public WildcardSuffixMatcher(String str, Character ch, boolean z) {
        super(str, ch, z, true);
        if (pattern.charAt(0) != '*') {
            throw new IllegalArgumentException("Pattern must have leading asterisk: " + str);
        }
    }

    @Override
    public boolean matches(String str, int startIndex, int endIndex) {
        // Suffix length without the '*'. For "*.txt" it is 4, and the chars are compared backwards
        // from endIndex - 1; "*" alone matches any range.
        int length = pattern.length() - 1;
        if (length == 0) {
            return true;
        }
        if (length > endIndex - startIndex) {
            return false;
        }
        int i = endIndex - 1;
        while (length > 0) {
            if (pattern.charAt(length) != str.charAt(i)) {
                return false;
            }
            length--;
            i--;
        }
        return true;
    }
}
