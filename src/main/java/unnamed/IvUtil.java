/*
 * Sizes an IV to the cipher's block length.
 */
package unnamed;

import javax.crypto.Cipher;

/** Builds the IV bytes for a block cipher from a string. */
public final class IvUtil {
    private IvUtil() {
    }

    /** The string bytes cut or zero-padded to the cipher block size. */
    public static byte[] getIvBytes(Cipher cipher, String iv) {
        byte[] out = new byte[cipher.getBlockSize()];
        byte[] src = iv.getBytes();
        // With a 16-byte block, a 20-byte string keeps only its first 16 bytes, and a 5-byte
        // string is followed by 11 zero bytes.
        System.arraycopy(src, 0, out, 0, Math.min(src.length, out.length));
        return out;
    }
}
