/*
 * Builds JSON payloads and hands each one to AdSessionManager.reportJsonEvent under a decoded
 * event name. reportEvent sends three fixed entries, reportEmpty sends an empty object, and
 * reportProperties flattens two maps into one object with prefixed keys. A JSONException is
 * printed, and the event is still reported with whatever entries were added before the failure.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportEvent(String name, String source, long delay) {
        long startTime = System.currentTimeMillis();
        final JSONObject retval = new JSONObject();
        try {
            // The name, delay and source go under three separate decoded keys. If one put fails,
            // the later puts are skipped, but the partial object is still sent below.
            retval.put(StringDecoder.decode(""), name);
            retval.put(StringDecoder.decode(""), delay);
            retval.put(StringDecoder.decode(""), source);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSessionManager.reportJsonEvent(StringDecoder.decode(""), retval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727352L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Sends an empty JSON object under its own decoded event name, so there is nothing to build
     * and no JSONException to catch.
     */
    public static void reportEmpty() {
        long startTime = System.currentTimeMillis();
        final JSONObject retval = new JSONObject();
        AdSessionManager.reportJsonEvent(StringDecoder.decode(""), retval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727352L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Boolean entries are added before string entries, and each key is a decoded prefix joined to
     * the map key. A null map or a null Boolean value throws, because there is no guard. A
     * JSONException in the first loop ends only that loop, so the string entries are still added.
     */
    public static void reportProperties(Map<String, Boolean> bools, Map<String, String> strings) {
        long startTime = System.currentTimeMillis();
        final JSONObject retval = new JSONObject();
        try {
            for (final Map.Entry<String, Boolean> tmp : bools.entrySet()) {
                final String key = tmp.getKey();
                final boolean value = tmp.getValue().booleanValue();
                retval.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            for (final Map.Entry<String, String> tmp : strings.entrySet()) {
                final String key = tmp.getKey();
                final String value = tmp.getValue();
                retval.put(StringDecoder.decode("") + key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSessionManager.reportJsonEvent(StringDecoder.decode(""), retval);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727352L) {
            System.out.println(elapsed + "");
        }
    }
}
