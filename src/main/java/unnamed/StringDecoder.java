package unnamed;

/**
 * Static helpers that pass values to a shared {@link CipherEngine} with a fixed key.
 */
public final class StringDecoder {
    private static final CipherEngine CipherEngine_INSTANCE = new CipherEngine();

    /**
     * Decrypts the provided string token.
     * @param encryptedToken the encrypted string to decrypt
     * @return decrypted string
     */
    public static String decrypt(String encryptedToken) {
        return CipherEngine_INSTANCE.decrypt(encryptedToken, "YOUR_CIPHER_KEY");
    }

    /** The same as {@link #decrypt(String)}, under the names other callers use. */
    public static String decode(String encryptedToken) {
        return decrypt(encryptedToken);
    }

    public static String s(String encryptedToken) {
        return decrypt(encryptedToken);
    }

    /**
     * Checks whether the given value is encrypted.
     * @param value the string to check
     * @return true when the value is treated as encrypted
     */
    public static boolean isEncrypted(String value) {
        return CipherEngine_INSTANCE.isEncrypted(value, "YOUR_CIPHER_KEY");
    }

    /**
     * Encrypts the provided string.
     * @param value the string to encrypt
     * @return encrypted string token
     */
    public static String encrypt(String value) {
        return CipherEngine_INSTANCE.encrypt(value, "YOUR_CIPHER_KEY");
    }
}
