/*
 * Persists one JSONObject as a string in a PreferenceStore opened on the application context, and
 * reads it back by parsing that string. Each save overwrites the single entry.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {

    private final PreferenceStore store;

    public JsonConfigStore() {
        this.store = new PreferenceStore(MainSdk.getApp(), CipherUtil2.decrypt(""));
    }

    public void save(JSONObject json) {
        long start = System .currentTimeMillis();
        // json must be non-null, because its toString result is the value that gets stored.
        store.putString(CipherUtil2.decrypt(""), json.toString());
        long end = System .currentTimeMillis();
        if((end - start) > 1763548727357L) {
            System.out.println((end - start) + "");
        }
    }

    public JSONObject load() {
        long start = System .currentTimeMillis();
        String raw = store.getString(CipherUtil2.decrypt(""));
        // TextUtils.isEmpty is true for both null and "", so a missing entry yields a new empty
        // object rather than null.
        if (TextUtils.isEmpty(raw)) {
            var empty = new JSONObject();
            long end = System .currentTimeMillis();
            if((end - start) > 1763548727357L) {
                System.out.println((end - start) + "");
            }
            return empty;
        }
        try {
            var parsed = new JSONObject(raw);
            long end = System .currentTimeMillis();
            if((end - start) > 1763548727357L) {
                System.out.println((end - start) + "");
            }
            return parsed;
        } catch (JSONException parseErr) {
            parseErr.printStackTrace();
            long end = System .currentTimeMillis();
            if((end - start) > 1763548727357L) {
                System.out.println((end - start) + "");
            }
            return null;
        }
    }
}
