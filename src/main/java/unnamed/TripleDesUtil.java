/*
 * Encrypts and decrypts with Triple DES in CBC mode, using a key string and an IV string, with
 * Base642 text encoding for the string forms. Every failure is swallowed and turned into null.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class TripleDesUtil {
    /**
     * CBC mode needs an IV on both init calls, and PKCS5 padding lets inputs of any length be
     * encrypted.
     */
    private static String CIPHER_TRANSFORMATION = "DESede/CBC/PKCS5Padding";

    /**
     * Encrypts the string and returns the encoded result, or null on failure.
     */
    public static String encrypt(String key, String str, String iv) {
        String result = null;
        try {
            // getBytes uses the platform default charset, and decrypt rebuilds the text with the
            // same default, so a round trip relies on both sides sharing that charset.
            result = Base642.encode(encryptBytes(key, str.getBytes(), iv));
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Decodes and decrypts the string, or returns null on failure.
     */
    public static String decrypt(String key, String str, String iv) {
        String result = null;
        try {
            byte[] bytes = decryptBytes(key, Base642.decode(str), iv);
            // If decryptBytes returned null, the String constructor throws, and the catch turns
            // that into a null result.
            result = new String(bytes);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Encrypts the bytes with DESede/CBC, or returns null on failure.
     */
    public static byte[] encryptBytes(String key, byte[] bytes, String iv) {
        byte[] result = null;
        try {
            // The key string's bytes are used directly as the key; a length the provider rejects
            // makes init throw, which yields null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // Mode 1 is Cipher.ENCRYPT_MODE; the IV bytes come from IvUtil, given the cipher and
            // the iv string.
            instance.init(1, secretKeySpec, new IvParameterSpec(IvUtil.getIvBytes(instance, iv)));
            result = instance.doFinal(bytes);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Decrypts the bytes with DESede/CBC, or returns null on failure.
     */
    public static byte[] decryptBytes(String key, byte[] bytes, String iv) {
        byte[] result = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "DESede");
            Cipher instance = Cipher.getInstance(CIPHER_TRANSFORMATION);
            // Mode 2 is Cipher.DECRYPT_MODE; the key and IV must match the encryption call, or
            // doFinal fails and null is returned.
            instance.init(2, secretKeySpec, new IvParameterSpec(IvUtil.getIvBytes(instance, iv)));
            result = instance.doFinal(bytes);
        } catch (Exception e) {
        }
        return result;
    }
}
