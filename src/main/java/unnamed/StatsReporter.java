/*
 * Funnels app analytics through one singleton. Most public methods build a JSONObject of fields
 * and pass it to logEvent. While the AppConfig2 component reports enabled, logEvent holds events
 * in an in-memory list; otherwise it hands them straight to the StatLogger queue. flushEvents
 * later replays that list through logEvent and then flushes StatCacheManager, so events logged
 * before the flush are kept rather than dropped. Ad calls skip this path and pass their arguments
 * unchanged to the AdReporter singleton, while setPendingReferrer stores a static value that the
 * next logEventWithReferrer call attaches once and then clears.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.statistics.AdReporter;
import com.talratra.guang.statistics.cache.StatCacheManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计上报工具类
 */
public class StatsReporter {
    /**
     * Created lazily by getInstance; once set, the Context passed to later getInstance calls is
     * ignored.
     */
    private static StatsReporter instance;
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity or other short-lived context reachable.
     */
    private Context context;
    private StatLogger eventQueue;

    /**
     * Static and volatile so it can be written through the static setter before any instance
     * exists; it is read and then reset to null by logEventWithReferrer, making each stored value
     * single-use.
     */
    private static volatile String pendingReferrer;
    /**
     * Buffer for events logged while AppConfig2 is enabled; it stays null until the first event is
     * buffered, and flushEvents checks for that null.
     */
    private List<PendingEvent> pendingEvents;

    /**
     * Overwrites any referrer not yet consumed, so only the most recent value reaches the next
     * logEventWithReferrer call.
     */
    public static void setPendingReferrer(String ref) {
        long a = System.currentTimeMillis();
        pendingReferrer = ref;
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Pairs an event name with its parameters for later replay; the JSONObject reference is stored
     * as given, so changes the caller makes afterwards show up when the event is replayed.
     */
    public class PendingEvent {
        public String eventName;
        public JSONObject eventParams;

        public PendingEvent(String name, JSONObject params) {
            this.eventName = name;
            this.eventParams = params;
        }
    }

    /**
     * Builds the StatLogger queue from the application context, so the queue and this reporter
     * share the same context.
     */
    private StatsReporter(Context context) {
        this.context = context.getApplicationContext();
        this.eventQueue = new StatLogger(this.context);
    }

    /**
     * Double-checked locking: the outer null test avoids taking the class lock on every call after
     * the first, and the inner test stops two threads that both passed the outer test from
     * creating two instances.
     */
    public static StatsReporter getInstance(Context context) {
        long a = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(context);
                }
            }
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
        return instance;
    }

    /**
     * Reads the DAY_OF_YEAR field of the given timestamp and of the current time, both in the
     * default Calendar time zone, and reports whether the two are equal.
     */
    private boolean isSameDay(long timestamp) {
        long a = System.currentTimeMillis();
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeInMillis(timestamp);
        Calendar cal2 = Calendar.getInstance();
        boolean result = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return result;
    }

    /**
     * Has no effect on the queue, the buffer or the cache.
     */
    public void ping() {
        long a = System.currentTimeMillis();
        // nothing
        long b = System.currentTimeMillis();if(b - a > 1763548717282L) {System.out.println(b - a + "");}
    }

    /**
     * Passes all arguments, including a possibly null extraParams map, to AdReporter without
     * checking them.
     */
    public void reportAd(String positionId, String adName, String adNetwork, int platformIntAdType, @Nullable Map<String, Object> extraParams) {
        long a = System.currentTimeMillis();
        AdReporter.getInstance(context).putNestedFields(positionId, adName, adNetwork, platformIntAdType, extraParams);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Forwards the result event as is; any meaning of eventType is decided inside AdReporter.
     */
    public void reportAdResult(int eventType, String positionId, String adName, String adNetwork, String errorMsg) {
        long a = System.currentTimeMillis();
        AdReporter.getInstance(context).reportAdResult(eventType, positionId, adName, adNetwork, errorMsg);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Central sink for every event built in this class: an event either goes into the buffer or is
     * recorded by StatLogger, never both.
     */
    public void logEvent(String eventName, JSONObject eventParams) {
        long a = System.currentTimeMillis();
        // The enabled state is checked on every call, so events switch between buffering and
        // direct recording as soon as that state changes.
        if (ComponentRegistry3.getInstance(AppConfig2.class).isEnabled()) {
            addPendingEvent(eventName, eventParams);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return;
        }
        eventQueue.recordEvent(eventName, eventParams);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Appends in call order, so flushEvents replays events in the order they were logged;
     * duplicate events are kept.
     */
    private void addPendingEvent(String eventName, JSONObject eventParams) {
        long a = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventName, eventParams));long b = System.currentTimeMillis();if(b - a > 1763548717282L) {System.out.println(b - a + "");}
    }

    /**
     * With discard set, the method returns at once and leaves both the buffer and the
     * StatCacheManager cache untouched, so buffered events stay queued for a later flush.
     */
    public void flushEvents(boolean discard) {
        long a = System.currentTimeMillis();
        if (discard) {
            long b = System.currentTimeMillis();if(b - a > 1763548717282L) {System.out.println(b - a + "");}return;
        }

        if (pendingEvents != null) {
            // Each buffered event goes back through logEvent, so where it is sent depends on the
            // enabled check at the moment of the flush.
            for (PendingEvent pending : pendingEvents) {
                logEvent(pending.eventName, pending.eventParams);
            }
            // Clearing after the loop stops the same events from being replayed again by the next
            // flush.
            pendingEvents.clear();
        }

        // Runs even when nothing was buffered, so a flush always reaches the cache manager unless
        // discard is set.
        StatCacheManager.getInstance(context).flush();
        long b = System.currentTimeMillis();if(b - a > 1763548717282L) {System.out.println(b - a + "");}
    }

    /**
     * Builds a fresh object from ModelFactory on each call and passes it to StatCacheManager to be
     * saved.
     */
    public void cacheSession() {
        long a = System.currentTimeMillis();
        JsonFilter session = new ModelFactory().create();
        StatCacheManager.getInstance(context).saveSession(session);
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * The logEvent call sits outside the try block, so if a put fails, the event is still logged
     * with whatever fields were added before the failure.
     */
    public void logPair(String key, String value) {
        long a = System.currentTimeMillis();
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put(CipherUtil2.decrypt(""), key);
            dataObj.put(CipherUtil2.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        logEvent(CipherUtil2.decrypt(""), dataObj);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * An empty or null fromId drops the event silently. toId and message are added only when
     * non-empty, so the recorded object holds from one to three fields.
     */
    public void logWithIds(String message, String fromId, String toId) {
        long a = System.currentTimeMillis();
        if (TextUtils.isEmpty(fromId)) {
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return;
        }
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil2.decrypt(""), fromId);
            if (!TextUtils.isEmpty(toId)) {
                params.put(CipherUtil2.decrypt(""), toId);
            }
            if (!TextUtils.isEmpty(message)) {
                params.put(CipherUtil2.decrypt(""), message);
            }
            logEvent(CipherUtil2.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Rejects an empty url or a non-positive eventTime, then rejects a time whose day of the year
     * differs from today's. For example, eventTime 0 is rejected by the first check before
     * isSameDay runs.
     */
    public void trackUrl(String url, long eventTime) {
        long a = System.currentTimeMillis();
        if (TextUtils.isEmpty(url) || eventTime <= 0) {
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return;
        }
        if (!isSameDay(eventTime)) {
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return;
        }
        // Uri.buildUpon keeps the existing query of the url and appends to it, so any parameters
        // already present are preserved.
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        // Uses the time of upload rather than eventTime, so this parameter changes on every call
        // even for the same url and eventTime.
        uriBuilder.appendQueryParameter(CipherUtil2.decrypt(""), String.valueOf(System.currentTimeMillis()));
        String finalUrl = uriBuilder.build().toString();
        LogHelper.info(null, CipherUtil2.decrypt("") + finalUrl);
        // Hands the finished URL to StatLogger; the buffer and logEvent are not involved here.
        eventQueue.uploadEvents(finalUrl);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * The value is stored as a JSON number rather than as text.
     */
    public void logNamedValue(String name, long value) {
        long a = System.currentTimeMillis();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put(CipherUtil2.decrypt(""), name);
            dataObj.put(CipherUtil2.decrypt(""), value);
            logEvent(CipherUtil2.decrypt(""), dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * The same dataObj is passed first to logEvent and then to the ProviderHolder tracker, so both
     * receive identical fields, including the referrer when one was pending.
     */
    public void logEventWithReferrer(String eventName) {
        long a = System.currentTimeMillis();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put(CipherUtil2.decrypt(""), eventName);

            // Only a non-empty referrer is attached and cleared; a null or empty stored value
            // stays as it is.
            if (!TextUtils.isEmpty(pendingReferrer)) {
                dataObj.put(CipherUtil2.decrypt(""), pendingReferrer);
                pendingReferrer = null;
            }

            logEvent(CipherUtil2.decrypt(""), dataObj);

            ProviderHolder.getInstance().trackEvent(context, CipherUtil2.decrypt(""), dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }
    /**
     * Writes eventName into the caller's JSONObject rather than into a copy, so the caller's
     * object gains that field; a null eventParams is replaced by a new empty object.
     */
    public void logEventObject(String eventName, JSONObject eventParams) {
        long a = System.currentTimeMillis();
        try {
            if (eventParams == null) {
                eventParams = new JSONObject();
            }
            eventParams.put(CipherUtil2.decrypt(""), eventName);
            logEvent(CipherUtil2.decrypt(""), eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Builds a one-field object holding the event name.
     */
    public void logSimpleEvent(String eventName) {
        long a = System.currentTimeMillis();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put(CipherUtil2.decrypt(""), eventName);
            logEvent(CipherUtil2.decrypt(""), dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Unlike most methods here, this never calls logEvent; it hands the object to AppConfig2
     * through saveExtra. If a put fails, the partly filled object is still saved.
     */
    public void reportLaunch() {
        long a = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            params.put(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The object goes to saveExtra under a key that is also fetched from CipherUtil2.
        ComponentRegistry3.getInstance(AppConfig2.class).saveExtra(CipherUtil2.decrypt(""), params);
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    public void logEmptyEvent() {
        long a = System.currentTimeMillis();
        // Passes null parameters, so StatLogger or the buffer receives an event with no JSONObject
        // at all.
        logEvent(CipherUtil2.decrypt(""), null);
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    public void logMapEvent(String eventName, Map<?, ?> params) {
        long a = System.currentTimeMillis();
        try {
            // A null map becomes null parameters. Otherwise the map is converted to a JSONObject,
            // and any exception from the conversion or from logging is caught and printed, so the
            // event is dropped.
            logEvent(eventName, params == null ? null : new JSONObject(params));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    // 广告上报
    public void reportAdWithExtras(TextHolder adPositionType, String adId, String adSource, int adStyle,
                                   @Nullable Map<String, Object> extras, Map<String, Object> stageParams) {
        // Passes every argument to AdReporter unchanged; the stageParams map is not read here.
        long a = System.currentTimeMillis();
        AdReporter.getInstance(context).reportAdWithExtras(adPositionType, adId, adSource, adStyle, extras, stageParams);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Same as reportAdWithExtras but without stageParams; AdReporter decides how the two differ.
     */
    public void reportAdSimple(TextHolder adPositionType, String adId, String adSource, int adStyle,
                               @Nullable Map<String, Object> extras) {
        long a = System.currentTimeMillis();
        AdReporter.getInstance(context).reportAdSimple(adPositionType, adId, adSource, adStyle, extras);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Passes every argument to AdReporter without checking them.
     */
    public void reportAdFull(TextHolder adPositionType, String adId, String adSource, int adStyle,
                             @Nullable Map<String, Object> extras, Map<String, Object> stageParams) {
        long a = System.currentTimeMillis();
        AdReporter.getInstance(context).reportAdFull(adPositionType, adId, adSource, adStyle, extras, stageParams);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Uses the same argument list as reportAdSimple but calls a different AdReporter method.
     */
    public void reportAdDetailed(TextHolder adPositionType, String adId, String adSource, int adStyle,
                                 @Nullable Map<String, Object> extras) {
        long a = System.currentTimeMillis();
        AdReporter.getInstance(context).reportAdDetailed(adPositionType, adId, adSource, adStyle, extras);long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Behaves like logEventObject: the caller's object is changed in place, and null becomes a new
     * empty object.
     */
    public void logEventJson(String eventName, JSONObject eventParams) {
        long a = System.currentTimeMillis();
        try {
            if (eventParams == null) {
                eventParams = new JSONObject();
            }
            eventParams.put(CipherUtil2.decrypt(""), eventName);
            logEvent(CipherUtil2.decrypt(""), eventParams);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Builds a one-field object with the event name and logs it.
     */
    public void logSingleEvent(String eventName) {
        long a = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil2.decrypt(""), eventName);
            logEvent(CipherUtil2.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Combines fixed fields with the current user's city and the caller's map. The map is applied
     * last, so any of its keys that match a fixed field overwrite that field.
     */
    public void logUserEvent(int eventType, TextHolder page, String event, String action, long stayTime, Map<String, Object> params) {
        long a = System.currentTimeMillis();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put(CipherUtil2.decrypt(""), eventType);
            // page must be non-null, since getValue is called on it without a check; a null page
            // throws outside the JSONException handler.
            dataObj.put(CipherUtil2.decrypt(""), page.getValue());
            dataObj.put(CipherUtil2.decrypt(""), event);
            dataObj.put(CipherUtil2.decrypt(""), action);
            UserInfo userInfo = ComponentRegistry3.getInstance(UserApi2.class).getUserInfo();
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            // When there is no user or no city, org.json removes the key on a null put, so the
            // field is left out instead of being written as null.
            dataObj.put(CipherUtil2.decrypt(""), cityName);
            // A stay time of zero or less is left out, so only positive durations are recorded.
            if (stayTime > 0) {
                dataObj.put(CipherUtil2.decrypt(""), stayTime);
            }
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    dataObj.put(entry.getKey(), entry.getValue());
                }
            }
            logEvent(CipherUtil2.decrypt(""), dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    public void logOptionalEvent(String eventName, String optionalParam) {
        long a = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(CipherUtil2.decrypt(""), eventName);
            if (!TextUtils.isEmpty(optionalParam)) {
                params.put(CipherUtil2.decrypt(""), optionalParam);
            }
            logEvent(CipherUtil2.decrypt(""), params);

            // Sends the same object on to ProviderHolder after logEvent, so both receive the
            // optional field when it was non-empty.
            ProviderHolder.getInstance().trackEvent(context, CipherUtil2.decrypt(""), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * The first three fields are always written; the fourth only when non-empty.
     */
    public void logFourFields(int val1, String val2, String val3, String val4) {
        long a = System.currentTimeMillis();
        try {
            JSONObject dataObj = new JSONObject();
            dataObj.put(CipherUtil2.decrypt(""), val1);
            dataObj.put(CipherUtil2.decrypt(""), val2);
            dataObj.put(CipherUtil2.decrypt(""), val3);
            if (!TextUtils.isEmpty(val4)) {
                dataObj.put(CipherUtil2.decrypt(""), val4);
            }
            logEvent(CipherUtil2.decrypt(""), dataObj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}
    }

    /**
     * Returns the input JSON text with one nested object that holds two more entries. The nested
     * object is reused if it is already present, and created if not. For example, "{}" becomes an
     * object with a single nested object holding key1 and value1. If parsing fails, as with null
     * or malformed text, the original string is returned unchanged.
     */
    public static String putNestedFields(String originalJson, String key1, String value1) {
        long a = System.currentTimeMillis();
        try {
             JSONObject jsonObject = new JSONObject(originalJson);

             // optJSONObject returns null both when the key is missing and when its value is not
             // an object; in the second case the put below replaces that value.
             JSONObject nestedField = jsonObject.optJSONObject(CipherUtil2.decrypt(""));
            if (nestedField == null) {
                nestedField = new JSONObject();
                jsonObject.put(CipherUtil2.decrypt(""), nestedField);
            }
            // These puts replace any existing values under the same keys inside the nested object.
            nestedField.put(CipherUtil2.decrypt(""), key1);
            nestedField.put(CipherUtil2.decrypt(""), value1);
            String result = jsonObject.toString();long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return result;
        } catch (Exception e) {
            e.printStackTrace();
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return originalJson;
        }
    }

    /**
     * Compares the network string against three keys fetched from CipherUtil2 and returns the
     * matching enum value. A null or unmatched string falls through to other, because equals
     * returns false for null.
     */
    private UROIAdEnum.ADN parseAdNetwork(String adNetwork) {
        long a = System.currentTimeMillis();
        if (CipherUtil2.decrypt("").equals(adNetwork)) {
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return UROIAdEnum.ADN.bytedance_pangle;
        }
        if (CipherUtil2.decrypt("").equals(adNetwork)) {
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return UROIAdEnum.ADN.gdt;
        }
        if (CipherUtil2.decrypt("").equals(adNetwork)) {
            long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return UROIAdEnum.ADN.baidu;
        }
        long b = System.currentTimeMillis();if(b - a > 1763548717281L) {System.out.println(b - a + "");}return UROIAdEnum.ADN.other;
    }
}
