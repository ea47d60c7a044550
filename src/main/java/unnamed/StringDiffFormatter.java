/*
 * Builds a failure message showing expected and actual strings with their shared start and end
 * trimmed to contextLength characters, the differing middle in brackets and an ellipsis where
 * context was cut. For expected "abcde", actual "abXde" and context 1, the common prefix is 2 and
 * the suffix length is 3, which gives "...b[c]d..." and "...b[X]d...". If either string is null or
 * the two are equal, both go to Assert.format unchanged.
 */
package unnamed;

import junit.framework.Assert;

public class StringDiffFormatter {
    private static final String ELLIPSIS = "...";
    private static final String CLOSE_BRACKET = "]";
    private static final String OPEN_BRACKET = "[";
    private int contextLength;
    private String actual;
    private String expected;
    private int prefixLength;
    private int suffixLength;

    public StringDiffFormatter(int contextLength, String expected, String actual) {
        this.contextLength = contextLength;
        this.expected = expected;
        this.actual = actual;
    }

    private boolean areEqual() {
        return expected.equals(actual);
    }

    private void findCommonPrefix() {
        prefixLength = 0;
        int end = Math.min(expected.length(), actual.length());
        for (; prefixLength < end; prefixLength++)
            if (expected.charAt(prefixLength) != actual.charAt(prefixLength))
                break;
    }

    private void findCommonSuffix() {
        int expectedBegin = prefixLength;
        int expectedEnd = expected.length() - 1;
        int actualBegin = prefixLength;
        int actualEnd = actual.length() - 1;
        // The loop stops before reaching the common prefix, so prefix and suffix never share
        // characters. For "aa" against "aaa", the prefix is 2, the loop does not run and the
        // middles become "[]" and "[a]".
        for (; (expectedEnd >= expectedBegin) && (actualEnd >= actualBegin); expectedEnd--, actualEnd--)
            if (expected.charAt(expectedEnd) != actual.charAt(actualEnd))
                break;
        // The suffix length is the count of common trailing characters plus one, and never less
        // than 1, which is why the substrings below add 1 back.
        suffixLength = (expected.length() - expectedEnd);
    }

    private String startContext() {
        return (prefixLength > contextLength ? ELLIPSIS : "")
                + expected.substring(Math.max(0, prefixLength - contextLength), prefixLength);
    }

    private String endContext() {
        // Both results take their end context from expected; the common suffix is identical in
        // both strings. With no common suffix (suffixLength 1), this yields an empty string and no
        // ellipsis.
        int endContext = Math.min(expected.length() - suffixLength + 1 + contextLength, expected.length());
        return expected.substring(expected.length() - suffixLength + 1, endContext)
                + (expected.length() - suffixLength + 1 < expected.length() - contextLength ? ELLIPSIS : "");
    }

    private String compactString(String source) {
        String result = OPEN_BRACKET + source.substring(prefixLength, source.length() - suffixLength + 1) + CLOSE_BRACKET;
        if (prefixLength > 0)
            result = startContext() + result;
        if (suffixLength > 0)
            result = result + endContext();
        return result;
    }

    public String compact(String message) {
        // findCommonPrefix must run before findCommonSuffix, because the suffix scan stops at
        // prefixLength.
        if (expected != null && actual != null && !areEqual()) {
            findCommonPrefix();
            findCommonSuffix();
            return Assert.format(message, compactString(expected), compactString(actual));
        }
        return Assert.format(message, expected, actual);
    }
}
