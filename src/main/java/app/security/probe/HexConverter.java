/*
 * Converts a hex string to bytes, two characters per byte with the high nibble first; e.g. "0aFF"
 * gives {10, -1}.
 */
package app.security.probe;

public final class HexConverter {
    public static byte[] hexToBytes(String hexStr) {
        int len = hexStr.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexStr.charAt(i), 16) << 4) + Character.digit(hexStr.charAt(i + 1), 16));
        }
        return data;
    }
}
