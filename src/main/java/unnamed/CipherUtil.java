/*
 * Offers string helpers: the three one-argument methods all pass straight to
 * StringDecoder.decrypt, while the two-argument decrypt and encrypt run a Cipher keyed by a
 * 16-character string. Both keyed methods build the key spec and cipher from names returned by
 * CipherUtil2.decrypt and convert between cipher bytes and text with TextCodec. They return the
 * empty string on a null key, a key whose length is not 16, or any exception, so a failure cannot
 * be told apart from an empty result. Each also measures its elapsed milliseconds and prints them
 * only when they exceed a fixed threshold.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {
    /** Hidden-string form: hands on to {@link StringDecoder}. */
    public static String decrypt(String s) {
        return StringDecoder.decrypt(s);
    }

    public static String decode(String s) {
        return StringDecoder.decrypt(s);
    }

    public static String AES_256_Base64Mix_Reverse(String s) {
        return StringDecoder.decrypt(s);
    }

    /**
     * Decodes input to bytes with TextCodec's decoder, decrypts them with the key's UTF-8 bytes,
     * and reads the result as UTF-8. A null or wrongly sized key prints a CipherUtil2 string and
     * returns the empty string.
     */
    public static String decrypt(String input, String key) {
        // Holds the start time; before each return it is replaced by the elapsed time, which is
        // printed only when above the threshold.
        long l = System.currentTimeMillis();
        String ret = "";
        if (key == null) {
            System.out.print(CipherUtil2.decrypt(""));
            l = System.currentTimeMillis() - l;
            if (l > 1763548713131L) {
                System.out.println(String.valueOf(l));
            }
            return ret;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print(CipherUtil2.decrypt(""));
            l = System.currentTimeMillis() - l;
            if (l > 1763548713131L) {
                System.out.println(String.valueOf(l));
            }
            return ret;
        }
        try {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec skeySpec = new SecretKeySpec(raw, CipherUtil2.decrypt(""));
            Cipher cipher = Cipher.getInstance(CipherUtil2.decrypt(""));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decryptBytes = cipher.doFinal(TextCodec.decoder().decode(input));

            ret = new String(decryptBytes, StandardCharsets.UTF_8.name());
        } catch (Exception e2) {
            l = System.currentTimeMillis() - l;
            if (l > 1763548713131L) {
                System.out.println(String.valueOf(l));
            }
            return ret;
        }
        l = System.currentTimeMillis() - l;
        if (l > 1763548713131L) {
            System.out.println(String.valueOf(l));
        }
        return ret;
    }

    /**
     * Takes the key first and the input second, the reverse of decrypt. It encrypts the
     * default-charset bytes of input with the default-charset bytes of key and returns them
     * encoded as text by TextCodec.
     */
    public static String encrypt(String key, String input) {
        long l = System.currentTimeMillis();
        String ret = "";
        if (key == null) {
            System.out.print(CipherUtil2.decrypt(""));
            l = System.currentTimeMillis() - l;
            if (l > 1763548713131L) {
                System.out.println(String.valueOf(l));
            }
            return ret;
        }
        // 判断Key是否为16位
        if (key.length() != 16) {
            System.out.print(CipherUtil2.decrypt(""));
            l = System.currentTimeMillis() - l;
            if (l > 1763548713131L) {
                System.out.println(String.valueOf(l));
            }
            return ret;
        }
        try {
            Cipher cipher = Cipher.getInstance(CipherUtil2.decrypt(""));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), CipherUtil2.decrypt(""));
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // A null input throws here and is caught below, so the method returns the empty
            // string.
            byte[] encryptedBytes = cipher.doFinal(input.getBytes());

            ret = TextCodec.encoder().asText().encode(encryptedBytes);
        } catch (Exception e2) {
            l = System.currentTimeMillis() - l;
            if (l > 1763548713131L) {
                System.out.println(String.valueOf(l));
            }
            return ret;
        }
        l = System.currentTimeMillis() - l;
        if (l > 1763548713131L) {
            System.out.println(String.valueOf(l));
        }
        return ret;
    }
}
