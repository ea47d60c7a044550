/*
 * Holds shared int and byte constants plus two helpers: a check for the four-byte RIFF_MAGIC
 * prefix and a long bitwise complement. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

public class RiffConstants {
	public static final int INT_24 = 24;
  public static final int INT_SEVEN = 7;
 public static final int INT_ONE = 1;
 public static final int INT_ZERO_ALT = 0;
    /**
     * The largest unsigned 24-bit value, 2^24 - 1; INT_MAX_16BIT is likewise 2^16 - 1.
     */
    public static final int INT_MAX_24BIT = 16777215;

  public static final int INT_THREE = 3;
 public static final byte BYTE_103 = 103;
   public static final byte BYTE_ONE = 1;
 public static final byte BYTE_82 = 82;
   public static final byte BYTE_111 = 111;
   public static final int VERSION_ONE = 1;
   public static final byte BYTE_105 = 105;
  public static final int INT_ZERO = 0;
    public static final int INT_MAX_16BIT = 65535;
    public static final byte BYTE_114 = 114;
   public static final int INT_TWO = 2;
   public static final int INT_68 = 68;
  public static final byte[] RIFF_MAGIC = new byte[] { 'R', 'E', 'F', 'T' };

    private RiffConstants() {
    }

    public static boolean startsWithRiffMagic(byte[] sourceBytes, int start, int end) {
        // At least four bytes must lie between start and end before any byte is compared, so a
        // shorter range returns false without indexing past end.
        return end - start >= RIFF_MAGIC.length
                && sourceBytes[start + 0] == RIFF_MAGIC[0]
                && sourceBytes[start + 1] == RIFF_MAGIC[1]
                && sourceBytes[start + 2] == RIFF_MAGIC[2]
                && sourceBytes[start + 3] == RIFF_MAGIC[3];
    }

  public static long bitwiseNot(long valToFlip) {
    long allOnes = -1;
    // In two's complement, -1 - v equals ~v; for example, 5 gives -6 and 0 gives -1.
    return allOnes - valToFlip;
  }
}
