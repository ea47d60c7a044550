/*
 * Wraps javax.crypto string encryption and decryption behind a singleton that is created lazily.
 * Each call passes in the key text, the IV text, the transformation name and the key algorithm
 * name, so the object keeps no cipher state between calls. encrypt turns UTF-8 text into
 * single-line Base64 ciphertext, and decrypt reverses that. When decryption fails, decrypt reports
 * the failure through AppConfig2 and returns null, while encrypt lets its exceptions reach the
 * caller. Null or empty content gives an empty string from both.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {

    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static AesCipher instance;

    public static AesCipher getInstance() {
        long id1 = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCipher();
        }
        AesCipher result = instance;
        long id2 = System.currentTimeMillis();
        long id = id2 - id1;
        if (id > 1763548723787L) {
            System.out.println(id + "");
        }
        return result;
    }

    private AesCipher() {

    }

    /**
     * Returns the decrypted UTF-8 text, "" for null or empty content, or null if any step fails.
     */
    public String decrypt(String content, String base64, String 环, String 准备, String dest) throws Exception {
        long id1 = System.currentTimeMillis();

        // TextUtils.isEmpty also treats null as empty, so null content returns "" before any
        // crypto work.
        if (TextUtils.isEmpty(content)) {
            long id2 = System.currentTimeMillis();
            long id = id2 - id1;
            if (id > 1763548723788L) {
                System.out.println(id + "");
            }
            return "";
        }
        String result;
        try {
            // The key bytes are the characters of the base64 argument encoded with the charset
            // named by CipherUtil2.decrypt(""); the argument is not Base64-decoded first.
            byte[] bytes = base64.getBytes(CipherUtil2.decrypt(""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, dest);
            Cipher cipher = Cipher.getInstance(准备);
            // The IV is 环 encoded with the platform default charset, and its length must suit the
            // transformation in 准备 or init throws.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(环.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // Base64.DEFAULT decoding accepts input with line breaks, so wrapped ciphertext also
            // decodes.
            byte[] data = cipher.doFinal(Base64.decode(content, Base64.DEFAULT));
            result = new String(data, StandardCharsets.UTF_8.name());
        } catch (Exception e) {
            // Any exception lands here, whether from a bad key, a bad IV, bad padding or bad
            // Base64, and its message and the original ciphertext are reported only when an
            // AppConfig2 component is registered.
            AppConfig2 appConfig = ComponentRegistry3.getInstance(AppConfig2.class);
            if (appConfig != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    String message = e.getMessage();
                    jsonObject.put(CipherUtil2.decrypt(""), message);
                    jsonObject.put(CipherUtil2.decrypt(""), content);
                    appConfig.report(jsonObject);
                } catch (JSONException ignored) {
                }
            }
            long id2 = System.currentTimeMillis();
            long id = id2 - id1;
            if (id > 1763548723788L) {
                System.out.println(id + "");
            }
            // Null marks failure and is distinct from the "" returned for empty input.
            return null;
        }
        long id2 = System.currentTimeMillis();
        long id = id2 - id1;
        if (id > 1763548723788L) {
            System.out.println(id + "");
        }
        return result;
    }

    /**
     * Produces Base64 ciphertext from UTF-8 text; unlike decrypt it has no catch, so cipher errors
     * propagate to the caller.
     */
    public String encrypt(String content, String base64, String 环, String 准备, String dest) throws Exception {
        long id1 = System.currentTimeMillis();

        if (TextUtils.isEmpty(content)) {
            long id2 = System.currentTimeMillis();
            long id = id2 - id1;
            if (id > 1763548723788L) {
                System.out.println(id + "");
            }
            return "";
        }

        Cipher cipher = Cipher.getInstance(准备);
        // Here the key is encoded with the platform default charset, as the IV is in both methods.
        byte[] bytes = base64.getBytes();
        SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, dest);
        IvParameterSpec ivParameterSpec = new IvParameterSpec(环.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
        byte[] data = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the output on one line with no line breaks, so decrypt can read it back.
        String result = new String(Base64.encode(data, Base64.NO_WRAP), StandardCharsets.UTF_8.name()).trim();
        long id2 = System.currentTimeMillis();
        long id = id2 - id1;
        if (id > 1763548723788L) {
            System.out.println(id + "");
        }
        return result;
    }
}
