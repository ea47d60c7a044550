package unnamed;

/**
 * Supports glob patterns that ONLY have a trailing asterisk, for example
 * <pre>abcdef*</pre>
 */
public class PrefixWildcardMatcher extends GlobPattern {
    public PrefixWildcardMatcher (final String pattern, final Character aEscape, final boolean globStar) {
        super(pattern, aEscape, globStar,true);

        if (this.pattern.charAt(this.pattern.length() - 1) != '*') {
            throw new IllegalArgumentException("Pattern must have trailing asterisk: " + pattern);
        }
    }

    @Override
    public boolean matches(final String text, final int start, final int len) {
        final String localPattern = this.pattern;
        final int n = localPattern.length() - 1;  // strip away trailing asterisk for easy character access & length

        if (n == 0) {
            return true;
        }
        if (n > len - start) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            if (localPattern.charAt(i) != text.charAt(i + start)) {
                return false;
            }
        }
        return true;
    }
}
