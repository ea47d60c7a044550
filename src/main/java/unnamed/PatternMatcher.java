/*
 * Finds a fixed pattern in a byte slice, ignoring case only for ASCII letters. The pattern is
 * encoded and uppercased once in the constructor, so each comparison folds just the input byte.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import org.eclipse.jgit.lib.Constants;

public class PatternMatcher {
  private final String pattern;
  private final byte[] patternBytes;

  public PatternMatcher(String pattern) {
    // Rejecting an empty pattern keeps s[0] in indexIn valid.
    if (pattern.length() == 0) {
      throw new IllegalArgumentException(
          JGitText.get().cannotMatchOnEmptyString);
    }
    this.pattern = pattern;
    byte[] bytes = Constants.encode(pattern);
    patternBytes = new byte[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      patternBytes[i] = toUpper(bytes[i]);
    }
  }

  private static final byte toUpper(byte c) {
    return (byte) (c >= 'a' && c <= 'z' ? c - ('a' - 'A') : c);
  }

  private static final boolean notEqualIgnoreCase(byte upper, byte other) {
    return upper != other && upper != toUpper(other);
  }

  @Override
  public String toString() {
    return getPattern();
  }

  public int indexIn(ByteSlice src) {
    final byte[] s = patternBytes;
    final int sLen = s.length;
    final byte firstUpper = s[0];
    final byte[] i = src.bytes;
    int p = src.start;
    // n is the last start where the pattern still fits: start 0, end 10 and a 3-byte pattern give
    // n = 7.
    final int n = src.end - sLen;
    while (p <= n) {
      int c = 1;
      // skip ahead to the next position matching the first pattern byte
      if (notEqualIgnoreCase(firstUpper, i[p])) {
        while (++p <= n && notEqualIgnoreCase(firstUpper, i[p])) {
        }
        if (p > n) {
          return -1;
        }
      }
      final int next = p + 1;
      int j = next;
      for (;;) {
        if (c >= sLen) {
          // The result is an absolute index into src.bytes, not an offset from src.start; -1 means
          // no match.
          return p;
        }
        if (notEqualIgnoreCase(s[c], i[j])) {
          p = next;
          break;
        }
        c++;
        j++;
      }
    }
    return -1;
  }

  public String getPattern() {
    return pattern;
  }
}
