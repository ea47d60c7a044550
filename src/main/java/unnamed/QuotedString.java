package unnamed;

import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.util.RawParseUtils;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Handling of strings which might be quoted in some manner.
 */
public abstract class QuotedString {
    /**
     * C-style quoting that also escapes bytes outside of ASCII as octal
     * sequences.
     */
    public static final CQuoter escapeNonAsciiC = new CQuoter(true);

    /**
     * C-style quoting that passes bytes outside of ASCII through unchanged.
     */
    public static final QuotedString passNonAsciiC = new CQuoter(false);

    /** Quoting style for the Bourne shell. */
    public static final ShellQuoter shellQuoter = new ShellQuoter();

    /** Bourne shell quoting that leaves a leading {@code ~user/} prefix unquoted. */
    public static final TildeShellQuoter tildeShellQuoter = new TildeShellQuoter();

    /**
     * Decode a potentially quoted string.
     *
     * @param in
     *            the input string.
     * @return the string, unquoted and decoded from UTF-8.
     */
    public String decode(String in) {
        byte[] raw = Constants.encode(in);
        return decodeBytes(raw, 0, raw.length);
    }

    /**
     * Quote a string.
     *
     * @param in
     *            input string.
     * @return result string.
     */
    public abstract String quote(String in);

    /**
     * Decode a string.
     *
     * @param in
     *            input byte array.
     * @param inPtr
     *            first position within {@code in} to look at.
     * @param inEnd
     *            last position (exclusive) within {@code in} to look at.
     * @return the decoded string.
     */
    public abstract String decodeBytes(byte[] in, int inPtr, int inEnd);

    /**
     * Any style which uses a shell to evaluate the special characters.
     */
    public static class ShellQuoter extends QuotedString {
        /** {@inheritDoc} */
        @Override
        public String quote(String in) {
            // The whole result is wrapped in single quotes, which the shell reads literally. Each
            // ' or ! closes the quote, is emitted backslash-escaped, then the quote is reopened.
            // Example: it's becomes 'it'\''s'.
            StringBuilder r = new StringBuilder();
            r.append('\'');
            int start = 0, end = 0;

            for (; end < in.length(); end++) {
                final char c = in.charAt(end);
                switch (c) {
                case '!':
                case '\'':
                    // Flush the ordinary characters collected since the last special one.
                    r.append(in, start, end);
                    r.append('\'');
                    r.append('\\');
                    r.append(in.charAt(end));
                    r.append('\'');
                    start = end + 1;
                    break;
                default:
                    // Ordinary characters leave start untouched, so a run of them is copied in one
                    // append later.
                    continue;
                }
            }

            // Copy the tail after the last special character. An empty input yields ''.
            r.append(in, start, end);
            r.append('\'');
            return r.toString();
        }

        /** {@inheritDoc} */
        @Override
        public String decodeBytes(byte[] in, int inPtr, final int inEnd) {
            // Each input byte produces at most one output byte (a backslash pair yields one), so
            // the input length is enough.
            final byte[] r = new byte[inEnd - inPtr];
            int rPtr = 0;
            boolean inquote = false;
            while (inPtr < inEnd) {
                final byte c = in[inPtr++];
                switch (c) {
                case '\'':
                    // Quotes only toggle the mode and are dropped. An unbalanced quote leaves the
                    // rest in quoted mode without error.
                    inquote = !inquote;
                    continue;
                case '\\':
                    if (inquote || inPtr == inEnd) {
                        // Inside a string, or last character; all
                        // backslashes are literal.
                        r[rPtr++] = c;
                        continue;
                    }
                    // Outside quotes a backslash takes the next byte literally. This is how the \'
                    // and \! emitted by quote() decode back to ' and !.
                    r[rPtr++] = in[inPtr++];
                    continue;

                default:
                    r[rPtr++] = c;
                    continue;
                }
            }
            return RawParseUtils.decode(StandardCharsets.UTF_8, r, 0, rPtr);
        }
    }

    /**
     * Any style which uses a shell to evaluate the special characters, except
     * when leading with '~'.
     */
    public static class TildeShellQuoter extends ShellQuoter {
        /** {@inheritDoc} */
        @Override
        public String quote(String in) {
            // A bare ~name gets a trailing slash and no quoting, so the shell can still expand it.
            // Example: ~abc becomes ~abc/.
            if (in.matches("^~[A-Za-z0-9_-]+$")) {
                StringBuilder sb = new StringBuilder(in);
                sb.append("/");
                return sb.toString();
            } else if (in.matches("^~[A-Za-z0-9_-]*/.*$")) {
                // The pattern guarantees a slash, so this is the index just past the first one.
                int firstSlash = in.indexOf('/') + 1;
                // Nothing follows the slash, so return the input as is rather than appending ''.
                // Example: ~/ stays ~/.
                if (firstSlash == in.length()) {
                    return in;
                }
                String prefix = in.substring(0, firstSlash);
                // Example: ~/a b becomes ~/'a b'.
                return prefix + super.quote(in.substring(firstSlash));
            }
            return super.quote(in);
        }
    }

    /**
     * A quoter which follows C-style string escaping conventions.
     */
    public static final class CQuoter extends QuotedString {
        /**
         * Indexed by ASCII code: 0 copies the byte as is, a positive value is the letter written
         * after a backslash, and -1 forces an octal escape.
         */
        private static final byte[] escapeTable;

        static {
            escapeTable = new byte[128];
            Arrays.fill(escapeTable, (byte) -1);
            for (int i = '0'; i <= '9'; i++) {
                escapeTable['0' + i - '0'] = 0;
            }
            for (int i = 'a'; i <= 'z'; i++) {
                escapeTable['a' + i - 'a'] = 0;
            }
            for (int i = 'A'; i <= 'Z'; i++) {
                escapeTable['A' + i - 'A'] = 0;
            }

            // Also leave the following punctuation alone
            escapeTable[' '] = 0;
            escapeTable['$'] = 0;
            escapeTable['%'] = 0;
            escapeTable['&'] = 0;
            escapeTable['*'] = 0;
            escapeTable['+'] = 0;
            escapeTable[','] = 0;
            escapeTable['-'] = 0;
            escapeTable['.'] = 0;
            escapeTable['/'] = 0;
            escapeTable[':'] = 0;
            escapeTable[';'] = 0;
            escapeTable['='] = 0;
            escapeTable['?'] = 0;
            escapeTable['@'] = 0;
            escapeTable['_'] = 0;
            escapeTable['^'] = 0;
            escapeTable['|'] = 0;
            escapeTable['~'] = 0;

            // And punctuation we can escape with a backslash instead
            escapeTable['\007'] = (byte) 'a';
            escapeTable['\b'] = (byte) 'b';
            escapeTable['\f'] = (byte) 'f';
            escapeTable['\n'] = (byte) 'n';
            escapeTable['\r'] = (byte) 'r';
            escapeTable['\t'] = (byte) 't';
            escapeTable['\013'] = (byte) 'v';
            escapeTable['\\'] = (byte) '\\';
            escapeTable['"'] = (byte) '"';
        }

        private final boolean quoteHighBytes;

        /**
         * Only the two shared instances exist, one per quoteHighBytes setting.
         */
        private CQuoter(boolean quoteHighBytes) {
            this.quoteHighBytes = quoteHighBytes;
        }

        /**
         * The range excludes the surrounding double quotes. The output is never longer than the
         * input.
         */
        private static String unquoteC(final byte[] in, int inPtr,
                final int end) {
            final byte[] r = new byte[end - inPtr];
            int rPtr = 0;
            while (inPtr < end) {
                byte c = in[inPtr++];
                switch (c) {
                case '\\':
                    if (inPtr == end) {
                        // A trailing backslash is kept literally.
                        r[rPtr++] = c;
                        continue;
                    }

                    switch (c = in[inPtr++]) {
                    // An octal escape starts with 0-3 and takes up to two more octal digits, so
                    // the value is at most 0377 (255) and fits a byte. Example: \101 gives 65. \0x
                    // gives 0 followed by x.
                    case '0':
                    case '1':
                    case '2':
                    case '3': {
                        int cnt = 1;
                        int val = c - '0';
                        while (cnt < 3 && inPtr < end) {
                            c = in[inPtr];
                            if ('0' <= c && c <= '7') {
                                inPtr++;
                                val <<= 3;
                                val |= c - '0';
                                cnt++;
                            } else {
                                break;
                            }
                        }
                        r[rPtr++] = (byte) val;
                        continue;
                    }

                    case 'a':
                        r[rPtr++] = 7;
                        continue;
                    case 'b':
                        r[rPtr++] = '\b';
                        continue;
                    case 'f':
                        r[rPtr++] = '\f';
                        continue;
                    case 'n':
                        r[rPtr++] = '\n';
                        continue;
                    case 'r':
                        r[rPtr++] = '\r';
                        continue;
                    case 't':
                        r[rPtr++] = '\t';
                        continue;
                    case 'v':
                        r[rPtr++] = 11;
                        continue;
                    case '\\':
                    case '"':
                        r[rPtr++] = in[inPtr - 1];
                        continue;

                    // Examples are \q or \4, which stay as two bytes.
                    default:
                        // Any other code is taken literally.
                        //
                        r[rPtr++] = '\\';
                        r[rPtr++] = in[inPtr - 1];
                        continue;
                    }

                default:
                    r[rPtr++] = c;
                    continue;
                }
            }
            return RawParseUtils.decode(StandardCharsets.UTF_8, r, 0, rPtr);
        }

        /** {@inheritDoc} */
        @Override
        public String quote(String in) {
            // An empty string needs nothing escaped and would otherwise be returned bare, so it is
            // quoted explicitly.
            if (in.isEmpty()) {
                return "\"\"";
            }

            final byte[] bytes = Constants.encode(in);
            // Worst case is four bytes per input byte (\ooo), plus the two quotes.
            final byte[] r = new byte[bytes.length * 4 + 2];
            // Stays true while nothing needs escaping. In that case the original string is
            // returned without quotes, e.g. abc stays abc.
            boolean reuse = true;
            int rPtr = 0;
            r[rPtr++] = '"'; // opening quote

            for (final byte b : bytes) {
                // Mask to 0..255 because byte is signed.
                final int c = b & 0xff;
                if (c < escapeTable.length) {
                    final byte style = escapeTable[c];
                    if (style == 0) {
                        // Printing is safe with no special handling
                        //
                        r[rPtr++] = (byte) c;
                        continue;
                    }

                    if (style > 0) {
                        // Fairly safe, just needs a backslash in front
                        //
                        reuse = false;
                        r[rPtr++] = '\\';
                        r[rPtr++] = style;
                        continue;
                    }

                    // Otherwise fall through to the octal encoding below.
                    //
                } else if (!quoteHighBytes) {
                    r[rPtr++] = (byte) c;
                    continue;
                }

                // Anything else is unsafe and we need to use octal to
                // encode those characters into the output stream.
                //
                reuse = false;
                r[rPtr++] = '\\';
                // Three octal digits, the first needing only 2 bits since c is at most 255.
                // Example: 0xE9 (233) becomes \351.
                r[rPtr++] = (byte) ('0' + (c >> 6 & 3));
                r[rPtr++] = (byte) ('0' + (c >> 3 & 7));
                r[rPtr++] = (byte) ('0' + (c >> 0 & 7));
            }

            if (reuse) {
                return in;
            }
            r[rPtr] = '"'; // closing quote
            // rPtr + 1 includes the closing quote just written.
            return new String(r, 0, rPtr + 1, StandardCharsets.UTF_8);
        }

        /** {@inheritDoc} */
        @Override
        public String decodeBytes(final byte[] in, int inPtr, final int inEnd) {
            // Only input with a double quote at both ends is unescaped. Anything else, including a
            // lone ", is decoded unchanged, which matches the unquoted strings quote() returns.
            if (2 <= inEnd - inPtr && in[inPtr] == '"'
                    && in[inEnd - 1] == '"') {
                return unquoteC(in, inPtr + 1, inEnd - 1);
            }
            return RawParseUtils.decode(StandardCharsets.UTF_8, in, inPtr, inEnd);
        }
    }
}
