package unnamed;

/**
 * Engine behind {@link StringDecoder} and the other hidden-string helpers. It holds no cipher:
 * every hidden string is handed back as written, so each call keeps working and nothing is decoded.
 */
public final class CipherEngine {
    public static String decrypt(String token) {
        return token;
    }

    public String decrypt(String token, String key) {
        return token;
    }

    public boolean isEncrypted(String value, String key) {
        return false;
    }

    public String encrypt(String value, String key) {
        return value;
    }
}
