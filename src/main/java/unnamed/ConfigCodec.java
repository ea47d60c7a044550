/*
 * Decrypts per-platform configuration held as a JSON object whose values are ciphertexts, using a
 * static key and the private-key decryptor from ConvertR. parseConfigMap turns each value into a
 * list of fields in fixed order, while saveConfig only logs the decrypted form and returns
 * nothing. All methods are static and share just the key, which is decrypted once when the class
 * loads.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCodec {

    // 解密配置所用的私钥
    private static final String configKey = CipherUtil2.decrypt("");

    /**
     * 解密配置字符串
     */
    public static String decrypt(String encryptBase64) {
        long start = System.currentTimeMillis();

        // The result is handed back as is; callers below test it with TextUtils.isEmpty before
        // parsing it.
        String str = ConvertR.decryptByPrivate(encryptBase64, configKey);

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727041L) {
            System.out.println(end - start + "");
        }
        return str;
    }

    private static List<String> parseEntries(String decryptJson) {
        long start = System.currentTimeMillis();

        // The list holds four entries in the order un, pw, baseDir, key, with absent fields as ""
        // through the optString default, or none at all when the text is not valid JSON, because
        // only the JSONObject constructor can throw here.
        List<String> list = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(decryptJson);
            String un = json.optString(CipherUtil2.decrypt(""), "");
            String pw = json.optString(CipherUtil2.decrypt(""), "");
            String baseDir = json.optString(CipherUtil2.decrypt(""), "");
            String key = json.optString(CipherUtil2.decrypt(""), "");
            list.add(un);
            list.add(pw);
            list.add(baseDir);
            list.add(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727041L) {
            System.out.println(end - start + "");
        }
        return list;
    }

    /**
     * 解析配置 map：每个键对应的值先解密，再拆成条目列表
     */
    public static Map<String, List<String>> parseConfigMap(String jsonStr) {
        long start = System.currentTimeMillis();

        Map<String, List<String>> map = new HashMap<>();
        // Empty or null input skips parsing and returns an empty map.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject root = new JSONObject(jsonStr);
                Iterator<String> keys = root.keys();

                while (keys.hasNext()) {
                    String platform = keys.next();
                    String encrypted = root.optString(platform);

                    // Every top-level key gets an entry, even one whose value is empty or fails to
                    // decrypt; for example {a:"", b:cipher} maps a to an empty list and b to four
                    // strings.
                    List<String> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(encrypted)) {
                        String decrypted = ConfigCodec.decrypt(encrypted);
                        if (!TextUtils.isEmpty(decrypted)) {
                            list.addAll(parseEntries(decrypted));
                        }
                    }
                    map.put(platform, list);
                }

            } catch (JSONException e) {
                // Only a malformed top-level object reaches here, so the map is returned empty
                // rather than partly filled.
                e.printStackTrace();
            }
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727041L) {
            System.out.println(end - start + "");
        }
        return map;
    }

    /**
     * 仅在调试模式下打印解密后的配置
     */
    public static void saveConfig(String encryptedJson) {
        long start = System.currentTimeMillis();

        if (MainSdk.isDebuggable()) {

            if (TextUtils.isEmpty(encryptedJson)) {
                LogHelper.warn(null, CipherUtil2.decrypt(""));
            } else {

                JSONObject root;
                try {
                    root = new JSONObject(encryptedJson);
                    Iterator<String> keys = root.keys();

                    while (keys.hasNext()) {
                        String platform = keys.next();
                        String encrypted = root.optString(platform);

                        if (!TextUtils.isEmpty(encrypted)) {
                            String decrypted = ConfigCodec.decrypt(encrypted);
                            // Each ciphertext is replaced in place by its parsed JSON; one value
                            // that does not decrypt to a JSON object throws, and the catch below
                            // swaps the whole result for an empty object.
                            root.put(platform, new JSONObject(decrypted));
                        }
                    }
                } catch (JSONException e) {
                    root = new JSONObject();
                    e.printStackTrace();
                }
                // Logged at info level after a decrypted prefix; a failure above still logs,
                // showing {}.
                LogHelper.info(null, CipherUtil2.decrypt("") + root.toString());

            }
        }

        long end = System.currentTimeMillis();
        if ((end - start) > 1763548727041L) {
            System.out.println(end - start + "");
        }
    }
}
