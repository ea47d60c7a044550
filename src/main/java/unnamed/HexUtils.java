/*
 * Converts between byte arrays and hex strings, two characters per byte with the high nibble
 * first, accepting either case on input and producing lowercase output.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.text.MessageFormat;

/**
 * 16 进制编码工具。
 */
public final class HexUtils {

    /**
     * Indexed by a nibble value 0 to 15.
     */
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    private HexUtils() {
    }

    /**
     * 将 16 进制 hex 转为 byte[]。
     *
     * @param hex 无论大小写
     * @return 解码后的字节
     */
    public static byte[] hexToBytes(String hex) {
        int len = hex.length();
        // Input length must be even: with an odd length the last iteration reads charAt(len) and
        // throws StringIndexOutOfBoundsException.
        byte[] bytes = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            int high = Character.digit(hex.charAt(i), 16);
            int low = Character.digit(hex.charAt(i + 1), 16);
            // Character.digit gives -1 for any non-hex character, which is reported with JGit's
            // invalid-hex message quoting the whole input.
            if (high == -1 || low == -1) {
                throw new IllegalArgumentException(MessageFormat.format(JGitText.get().invalidHexString, hex));
            }
            // Example: "A5" gives high 10 and low 5, so 0xA5, stored as byte -91.
            bytes[i / 2] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * 将 data[] 编码为 16 进制字符串（全小写）。
     */
    public static String bytesToHex(byte[] data) {
        char[] chars = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // Masking maps negative bytes into 0 to 255, e.g. -91 becomes 165, written as 'a' then
            // '5'.
            int v = data[i] & 0xFF;
            chars[i * 2] = HEX_DIGITS[v >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[v & 0x0F];
        }
        return new String(chars);
    }
}
