/*
 * Static helpers that pick channel values, normalise the device manufacturer name, merge JSON
 * objects and send device and app details to the Analytics singleton. The two merge helpers differ
 * in key handling: copyJson overwrites exact key matches, while putAllIgnoreCase first drops any
 * key that differs only in letter case. reportDeviceInfo merges its fields into Analytics data,
 * whereas reportAppInfo sends its fields as a raw tracked event. Errors in JSON handling are
 * swallowed or printed, so callers never see them.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportUtils {
    /**
     * Returns the third value when the first is 0 or 2, otherwise the second.
     */
    public static int chooseWhenZeroOrTwo(int channel, int googleChannel, int channelNumber) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, channel 2 with googleChannel 5 and channelNumber 9 gives 9, while channel 1
        // gives 5.
        int actual = (channel == 0 || channel == 2) ? channelNumber : googleChannel;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1763548727354L) {
            System.out.println(diff + "");
        }
        return actual;
    }


    /**
     * Returns the second value when the first is 0 or 2, otherwise the third.
     */
    public static int chooseUnlessZeroOrTwo(int channel, int defaultChannel, int channelNumber) {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, channel 0 with defaultChannel 5 and channelNumber 9 gives 5, while channel
        // 3 gives 9.
        int actual = (channel == 0 || channel == 2) ? defaultChannel : channelNumber;
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1763548727354L) {
            System.out.println(diff + "");
        }
        return actual;
    }

    /**
     * 获得手机生产商
     *
     * @return 生产商
     */
    public static String getManufacturer() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null manufacturer is replaced by a fixed default, and any other value is trimmed
        // before the comparisons below.
        String manufacturer = Build.MANUFACTURER == null ? StringDecoder.decrypt("") : Build.MANUFACTURER.trim();
        try {
            if (!TextUtils.isEmpty(manufacturer)) {
                // Each of the three checks compares the trimmed name case-insensitively with a
                // fixed name and, on a match, returns a fixed replacement instead of the device
                // value.
                if (StringDecoder.decrypt("").equalsIgnoreCase(manufacturer)) {
                    String result = StringDecoder.decrypt("");
                    long diff = System.currentTimeMillis() - currentTimeMillis;
                    if (diff > 1763548727354L) {
                        System.out.println(diff + "");
                    }
                    return result;
                }
                if (StringDecoder.decrypt("").equalsIgnoreCase(manufacturer)) {
                    String result2 = StringDecoder.decrypt("");
                    long diff2 = System.currentTimeMillis() - currentTimeMillis;
                    if (diff2 > 1763548727354L) {
                        System.out.println(diff2 + "");
                    }
                    return result2;
                }
                if (StringDecoder.decrypt("").equalsIgnoreCase(manufacturer)) {
                    String result3 = StringDecoder.decrypt("");
                    long diff3 = System.currentTimeMillis() - currentTimeMillis;
                    if (diff3 > 1763548727354L) {
                        System.out.println(diff3 + "");
                    }
                    return result3;
                }
            }
        } catch (Exception ignored) {
        }
        long diff4 = System.currentTimeMillis() - currentTimeMillis;
        if (diff4 > 1763548727354L) {
            System.out.println(diff4 + "");
        }
        // Reached when the name is empty, matches none of the three names or a comparison threw;
        // the trimmed value, or the null default, is returned unchanged.
        return manufacturer;
    }

    /**
     * A null source is a no-op; each source key is put into the target, replacing any value stored
     * under the identical key, and keys already in the target but absent from the source stay.
     */
    public static void copyJson(JSONObject incoming, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        if (incoming == null) {
            long diff = System.currentTimeMillis() - currentTimeMillis;
            if (diff > 1763548727354L) {
                System.out.println(diff + "");
                return;
            }
            return;
        }
        try {
            Iterator<String> iterator = incoming.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                // An exception here ends the loop, so keys copied before it remain in the target
                // and later ones are skipped.
                jsonObject.put(next, incoming.get(next));
            }
        } catch (Exception ignored) {
        }
        long diff2 = System.currentTimeMillis() - currentTimeMillis;
        if (diff2 > 1763548727354L) {
            System.out.println(diff2 + "");
        }
    }

    /**
     * Passes the object to Analytics mergeData unchanged; the caller keeps ownership of it.
     */
    public static void reportJson(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        Analytics.getInstance().mergeData(jsonObject);
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1763548727354L) {
            System.out.println(diff + "");
        }
    }

    /**
     * For example, a target holding "UserId": 1 merged with a source holding "userid": 2 ends with
     * only "userid": 2, so the source's spelling of the key wins.
     */
    public static void putAllIgnoreCase(JSONObject incoming, JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Iterator<String> iterator = incoming.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // A fresh key iterator is taken for each source key because the previous one may
                // have been invalidated by a removal.
                Iterator<String> existing = jsonObject.keys();
                while (true) {
                    if (!existing.hasNext()) {
                        break;
                    }
                    String keyItem = existing.next();
                    // An empty source key skips the case-insensitive search and is simply put,
                    // replacing only an exact empty key.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(keyItem.toLowerCase())) {
                        jsonObject.remove(keyItem);
                        // Only the first case-insensitive match is removed, and the loop stops
                        // right away so the iterator is not used after the target has been
                        // changed.
                        break;
                    }
                }
                // A null source throws on its first call and the catch block swallows it, leaving
                // the target untouched; a failure midway keeps the keys merged so far.
                jsonObject.put(key, incoming.get(key));
            }
        } catch (Exception ignored) {
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1763548727354L) {
            System.out.println(diff + "");
        }
    }

    /**
     * Gathers two config-string values, two channel values, the app version code and the Android
     * SDK level into one object.
     */
    public static void reportDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(""), MainSdk.getConfigString());
            jsonObject.put(StringDecoder.decrypt(""), MainSdk.getConfigString());
            jsonObject.put(StringDecoder.decrypt(""), MainSdk.getSafeChannel());
            jsonObject.put(StringDecoder.decrypt(""), MainSdk.getSafeChannel());
            jsonObject.put(StringDecoder.decrypt(""), AppUtils.getAppVersionCode());
            jsonObject.put(StringDecoder.decrypt(""), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs even after a JSONException, so whatever fields were put before the failure are
        // still merged.
        Analytics.getInstance().mergeData(jsonObject);
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1763548727354L) {
            System.out.println(diff + "");
        }
    }

    /**
     * Unlike reportDeviceInfo, nothing is sent if building the object fails, because trackRaw sits
     * inside the try block.
     */
    public static void reportAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decrypt(""), MainSdk.getConfigString());
            json.put(StringDecoder.decrypt(""), MainSdk.getSafeChannel());
            json.put(StringDecoder.decrypt(""), AppHelper.getCurrentAppName(MainSdk.getApp()));

            // Sent through trackRaw as a separate record rather than merged into existing
            // Analytics data.
            Analytics.getInstance().trackRaw(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long diff = System.currentTimeMillis() - currentTimeMillis;
        if (diff > 1763548727354L) {
            System.out.println(diff + "");
        }
    }
}
