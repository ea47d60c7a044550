package unnamed;

import com.google.common.base.Preconditions;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public abstract class CharEscaper extends Escaper {

  /**
   * Returns a fresh array of the given size holding the first index chars of dest. A negative size
   * means the int sum behind it overflowed.
   */
  private static char[] growBuffer(char[] dest, int index, int size) {
    if (size < 0) {
      throw new AssertionError("Cannot increase internal buffer any further");
    }
    char[] copy = new char[size];
    if (index > 0) {
      System.arraycopy(dest, 0, copy, 0, index);
    }
    return copy;
  }

  private static final int PAD_MULTIPLIER = 2;

  @Override
  public String escape(String string) {
    Preconditions.checkNotNull(string);
    int length = string.length();
    // Finds the first char needing a replacement. If none does, the input string itself is
    // returned and nothing is copied.
    for (int index = 0; index < length; index++) {
      if (escapeChar(string.charAt(index)) != null) {
        return escapeSlow(string, index);
      }
    }
    return string;
  }

  public final String escapeSlow(String s, int index) {
    int slen = s.length();

    // Get a destination buffer and setup some loop variables.
    char[] dest = CharBuffers.getBuffer();
    int destSize = dest.length;

    int sindex = 0;
    int dindex = 0;

    while (index < slen) {

      // Get a replacement for the current character.
      char[] r = escapeChar(s.charAt(index));

      // If no replacement is needed, just continue.
      if (r == null) {
        index++;
        continue;
      }

      int rlen = r.length;
      int charsToCopy = index - sindex;

      // This is the size needed to add the replacement, not the full
      // size needed by the string. We only regrow when we absolutely must.
      int newSize = dindex + charsToCopy + rlen;
      if (destSize < newSize) {
        // Guess the size of the output string based on the remaining
        // number of input chars.
        int charsLeft = (slen - index) * PAD_MULTIPLIER;
        // Make sure we have enough space for the expected size requested.
        // Copy will use num chars in char[] + non escaped remainder.
        destSize = newSize + charsLeft;
        dest = growBuffer(dest, dindex, destSize);
      }

      // If we have chars to copy, do so.
      if (charsToCopy > 0) {
        s.getChars(sindex, index, dest, dindex);
        dindex += charsToCopy;
      }

      // Copy the replacement string into the dest buffer as needed.
      if (rlen > 0) {
        System.arraycopy(r, 0, dest, dindex, rlen);
        dindex += rlen;
      }

      index++;
      // Everything before sindex is already in dest; the next copy starts just past the replaced
      // char.
      sindex = index;
    }

    // Process trailing unescaped string - copy into the dest buffer as needed.
    int charsLeft = slen - sindex;
    // Copies the unescaped tail after the last replacement, growing the buffer only to the exact
    // size it needs.
    if (charsLeft > 0) {
      int charsToCopy = charsLeft;
      int newSize = dindex + charsToCopy;
      if (destSize < newSize) {
        destSize = newSize;
        dest = growBuffer(dest, dindex, destSize);
      }
      s.getChars(sindex, slen, dest, dindex);
      dindex = newSize;
    }

    return new String(dest, 0, dindex);
  }

  public abstract char[] escapeChar(char c);
}
