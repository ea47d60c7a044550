/*
 * Builds JSON payloads that describe the device, the app and the current user, and supplies string
 * values chosen by a configured source type. buildDeviceInfo reads an AppConfig2 and a UserApi2
 * instance from ComponentRegistry3, plus Build fields and DeviceInfo, and writes them into one
 * flat JSONObject. appendDeviceInfo attaches that object to a caller's JSON and then nests the
 * result one level deeper through wrapData. Identifier values pass through transformCached, which
 * stores each converter's output in process-wide concurrent maps keyed by the raw input. Every
 * method also times itself and prints the elapsed milliseconds when they exceed a fixed limit.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members, so the two caches below are its only mutable state, shared by every
 * caller and thread for the life of the process.
 */
public class DeviceReportBuilder {

    /**
     * Has the same value as FLAG_NONE, so a comparison against either constant gives the same
     * result.
     */
    @Deprecated
    public static final int LEGACY_FLAG = 0;

    public static final int FLAG_NONE = 0;

    // Cache of values transformed by TimedConverter
    private static final Map<String, String> hashCache = new ConcurrentHashMap<>();

    // Cache of values transformed by Convert
    private static final Map<String, String> convertCache = new ConcurrentHashMap<>();

    /**
     * Prefers the identifier cached in AppConfig2 and returns it untransformed. Unlike
     * buildDeviceInfo, it does not consult isOptedOut before choosing a value.
     */
    public static String getDeviceId(Context context) {
        // Starts the wall-clock timing that every method here repeats. The difference is printed
        // only when it is above the constant compared against below.
        long methodStart = System.currentTimeMillis();
        String deviceId = ComponentRegistry3
                .getInstance(AppConfig2.class)
                .getCachedDeviceId();
        // TextUtils.isEmpty treats null and "" alike, so a missing or empty cached value triggers
        // the lookup. The looked-up value is not written back, so each call with an empty cache
        // repeats it.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getDeviceIdentifier(context);
        }
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return deviceId;
    }

    /**
     * Nests data under one key of a fresh root object. If put throws, the exception is swallowed
     * and the caller gets its own object back unwrapped.
     */
    public static JSONObject wrapData(JSONObject data) {
        long methodStart = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        try {
            root.put(CipherUtil2.decrypt(""), data);
            // The reassignment happens only after put succeeds, so a failure leaves the return
            // value pointing at the input rather than at a half-built root.
            data = root;
        } catch (Exception e) {
        }
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return data;
    }

    /**
     * Returns the CipherUtil2.decrypt result for the branch picked by getSourceType. Types 0, 2
     * and 3 each have a branch, and any other value falls to the last return; for example, type 1
     * fails all three tests and reaches the final decrypt call. getSourceType is read again for
     * each comparison, so type 3 costs three reads.
     */
    public static String getUserToken() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Fetches the AppConfig2 instance from ComponentRegistry3. The source-type getters dereference
     * the result without a null check, so they require the registry to hold an instance.
     */
    private static AppConfig2 getDeviceInfoService() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = ComponentRegistry3.getInstance(AppConfig2.class);
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return AppConfig2;
    }

    /**
     * Modifies the caller's object by adding the buildDeviceInfo result under one key, then
     * returns wrapData of that same object. The caller's object therefore ends up both changed and
     * nested inside the returned root.
     */
    public static JSONObject appendDeviceInfo(JSONObject jsonObject, Context context) {
        long methodStart = System.currentTimeMillis();
        try {
            jsonObject.put(CipherUtil2.decrypt(""), buildDeviceInfo(context));
        } catch (JSONException e) {
            // A failed put is only logged, and the wrapping below still runs, so the caller gets a
            // wrapped object without the device section.
            e.printStackTrace();
        }
        // wrapData returns jsonObject itself if its own put fails, so root is not always a new
        // object.
        JSONObject root = wrapData(jsonObject);
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return root;
    }

    /**
     * Same branching as getUserToken: source types 0, 2 and 3 have their own decrypt call, and
     * every other type uses the last one.
     */
    public static String getSessionId() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Reads one nested object by key. It returns null for a null argument, a missing key, or a
     * value that is not a JSONObject, since optJSONObject yields null in the last two cases.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jsonObject) {

        long methodStart = System.currentTimeMillis();
        JSONObject jsonObject1 = jsonObject == null ? null : jsonObject.optJSONObject(CipherUtil2.decrypt(""));
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return jsonObject1;
    }

    /**
     * Joins the three parts in order; StringBuilder appends a null argument as the text "null". It
     * then adds one of two suffixes and a final piece followed by the current time. With "a", "b"
     * and "c" the builder holds "abc" when the marker search below runs.
     */
    public static String buildSignString(String first, String second, String third) {
        long methodStart = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        // indexOf returns -1 only when the searched text is absent, so the first suffix is used
        // when the joined parts lack it and the second when they already contain it.
        if (sb.indexOf(CipherUtil2.decrypt("")) == -1) {
            sb.append(CipherUtil2.decrypt(""));
        } else {
            sb.append(CipherUtil2.decrypt(""));
        }
        // Appends System.currentTimeMillis, so identical inputs produce different strings on calls
        // made in different milliseconds.
        String xx = sb.append(CipherUtil2.decrypt("")).append(System.currentTimeMillis())
                .toString();
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Collects identifiers, configuration values, app version, location, Build fields, package
     * name and user data into a new JSONObject. Inner try blocks keep identifier and IMEI failures
     * from blocking later fields. Any other exception ends collection at that point, and the
     * fields already put are kept.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long methodStart = System.currentTimeMillis();
        JSONObject deviceInfo = new JSONObject();

        AppConfig2 AppConfig2 =
                ComponentRegistry3.getInstance(AppConfig2.class);
        UserApi2 UserApi2 =
                ComponentRegistry3.getInstance(UserApi2.class);
        // A null context returns an empty object, because the identifier lookup, IMEI, version
        // name and package name all need it.
        if (context != null) {
            try {
                String deviceId;
                // An opted-out configuration skips both the cached and the device-derived
                // identifier and uses a fixed decrypted value instead.
                if (AppConfig2.isOptedOut()) {
                    deviceId = CipherUtil2.decrypt("");
                } else {
                    deviceId = AppConfig2.getCachedDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo.getDeviceIdentifier(context);
                    }
                }
                // The same identifier is written twice under different keys. encodeValue uses the
                // TimedConverter path and hashCache, and transformCached with true uses Convert
                // and convertCache.
                try {
                    deviceInfo.put(CipherUtil2.decrypt(""),
                            encodeValue(deviceId));
                    deviceInfo.put(CipherUtil2.decrypt(""),
                            transformCached(deviceId, true));
                } catch (Exception e) {
                    // Logged only, so a conversion failure loses one or both identifier fields
                    // while collection continues with the IMEI.
                    e.printStackTrace();
                }

                // Failures from getImei or from encoding its result are caught here, so the
                // configuration fields below are still written.
                try {
                    String imei = DeviceInfo.getImei(context);
                    deviceInfo.put(CipherUtil2.decrypt(""), encodeValue(imei));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here until the adId block, any throw skips to the outer catches, and every
                // remaining field is left out.
                deviceInfo.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getSessionKey());
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getAdSdkVersion());
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getAdSdkName());
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getSdkPlatform());
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getSDKVersionCode());
                // Asks AppHelper for the version name of this app's own package, taken from the
                // same context.
                deviceInfo.put(CipherUtil2.decrypt(""),
                        AppHelper.getVersionName(context, context.getPackageName()));
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getPackageChannel());
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getSdkBuild());
                // The ad identifier key is written only when the value is non-empty; otherwise the
                // key is absent rather than blank.
                try {
                    String adId = AppConfig2.getAdId();
                    if (!TextUtils.isEmpty(adId)) {
                        deviceInfo.put(CipherUtil2.decrypt(""), encodeValue(adId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Unlike the ad identifier, an empty location still produces the key, with "" as
                // its value.
                String locationStr = AppConfig2.getLocationString();
                // A non-empty location is URL-encoded with the charset named by the decrypt
                // result. UnsupportedEncodingException is not caught locally, so it ends
                // collection and drops every later field.
                deviceInfo.put(CipherUtil2.decrypt(""),
                        TextUtils.isEmpty(locationStr) ? "" :
                                URLEncoder.encode(locationStr, CipherUtil2.decrypt("")));
                // Build fields are static values for the running device and need no context.
                deviceInfo.put(CipherUtil2.decrypt(""), Build.BRAND);
                deviceInfo.put(CipherUtil2.decrypt(""), Build.MANUFACTURER);
                deviceInfo.put(CipherUtil2.decrypt(""), Build.MODEL);
                deviceInfo.put(CipherUtil2.decrypt(""), Build.VERSION.RELEASE);
                deviceInfo.put(CipherUtil2.decrypt(""), context.getPackageName());
                // getUserIdExtra is called twice: once for the emptiness test and once for the
                // value that is stored.
                if (!TextUtils.isEmpty(AppConfig2.getUserIdExtra())) {
                    deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getUserIdExtra());
                }
                // UserApi2 is null-checked, unlike AppConfig2, so a missing user service or a null
                // profile just omits the user id field.
                if (UserApi2 != null) {
                    UserInfo appProfile = UserApi2.getUserInfo();
                    if (appProfile != null) {
                        deviceInfo.put(CipherUtil2.decrypt(""), appProfile.getUserId());
                    }
                }
                // The timestamp is written last, so its absence shows that an earlier step in the
                // outer block threw.
                deviceInfo.put(CipherUtil2.decrypt(""), AppConfig2.getTimestamp());
            } catch (JSONException e) {
                // All three handlers only log and the method still returns deviceInfo. The
                // specific exception types must come before Exception for the code to compile.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return deviceInfo;
    }

    /**
     * Nests an array under one key. Unlike wrapData, it always returns the new root, which is
     * empty if the put fails.
     */
    public static JSONObject wrapArray(JSONArray inner) {
        long methodStart = System.currentTimeMillis();
        JSONObject root = new JSONObject();
        try {
            root.put(CipherUtil2.decrypt(""), inner);
        } catch (Exception ignored) {
        }
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return root;
    }

    /**
     * Routes a value through transformCached with useConverter false, so it uses TimedConverter
     * and hashCache, and returns "" for null or empty input.
     */
    private static String encodeValue(String value) throws Exception {
        long methodStart = System.currentTimeMillis();
        String xx = transformCached(value, false);
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Same branching as the other source-type getters: its own decrypt call for types 0, 2 and 3,
     * and a shared fallback for the rest.
     */
    public static String getAppKey() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Same source-type branching. getSourceType is read anew for each test, so a type such as 5
     * reads it three times before the fallback.
     */
    public static String getChannel() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Converts input with Convert when useConverter is true, and with TimedConverter otherwise.
     * The result is stored in the matching cache so later calls skip the conversion. With
     * useConverter true, the first call for a given input runs Convert.convertValue; a second call
     * with the same input returns the stored string.
     */
    private static String transformCached(String input, boolean useConverter) throws Exception {
        long methodStart = System.currentTimeMillis();
        // Null and empty input both return "" before any cache is touched, so neither converter
        // ever sees them.
        if (TextUtils.isEmpty(input)) {
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return "";
        }
        if (useConverter) {
            // containsKey and get are separate steps. Two threads missing the same key at once may
            // both run the converter, and the later put replaces the earlier value.
            if (convertCache.containsKey(input)) {
                String xx = convertCache.get(input);
                long methodEnd = System.currentTimeMillis();
                long executionTime = methodEnd - methodStart;
                if (executionTime > 1763548723741l) {
                    System.out.println(executionTime + "");
                }
                return xx;
            } else {
                String converted = Convert.convertValue(input);
                // Only non-empty results are cached, so an empty or null conversion is retried on
                // the next call. ConcurrentHashMap also rejects null values, and this guard keeps
                // them out of put.
                if (!TextUtils.isEmpty(converted)) {
                    convertCache.put(input, converted);
                }
                long methodEnd = System.currentTimeMillis();
                long executionTime = methodEnd - methodStart;
                if (executionTime > 1763548723741l) {
                    System.out.println(executionTime + "");
                }
                return converted;
            }
        } else {
            // This branch mirrors the Convert branch but uses its own map, so one input can hold
            // different cached outputs for the two converters.
            if (hashCache.containsKey(input)) {
                String xx = hashCache.get(input);
                long methodEnd = System.currentTimeMillis();
                long executionTime = methodEnd - methodStart;
                if (executionTime > 1763548723741l) {
                    System.out.println(executionTime + "");
                }
                return xx;
            } else {
                String hashed = TimedConverter.convertAen1Timed(input);
                // As in the other branch, a null or empty result is returned as is and left
                // uncached.
                if (!TextUtils.isEmpty(hashed)) {
                    hashCache.put(input, hashed);
                }
                long methodEnd = System.currentTimeMillis();
                long executionTime = methodEnd - methodStart;
                if (executionTime > 1763548723741l) {
                    System.out.println(executionTime + "");
                }
                return hashed;
            }
        }
    }

    /**
     * Same source-type branching: types 0, 2 and 3 each return their own decrypt result, and every
     * other type uses the last one.
     */
    public static String getRegion() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Same source-type branching as getRegion. An unexpected type falls through to the final
     * decrypt call.
     */
    public static String getLocale() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }

    /**
     * Same source-type branching. It needs the registry to hold an AppConfig2 instance, because
     * getDeviceInfoService's result is used without a null check.
     */
    public static String getToken() {
        long methodStart = System.currentTimeMillis();
        AppConfig2 AppConfig2 = getDeviceInfoService();
        if (AppConfig2.getSourceType() == 0) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 2) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        } else if (AppConfig2.getSourceType() == 3) {
            String xx = CipherUtil2.decrypt("");
            long methodEnd = System.currentTimeMillis();
            long executionTime = methodEnd - methodStart;
            if (executionTime > 1763548723741l) {
                System.out.println(executionTime + "");
            }
            return xx;
        }
        String xx = CipherUtil2.decrypt("");
        long methodEnd = System.currentTimeMillis();
        long executionTime = methodEnd - methodStart;
        if (executionTime > 1763548723741l) {
            System.out.println(executionTime + "");
        }
        return xx;
    }
}
