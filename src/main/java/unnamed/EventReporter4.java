/*
 * Builds small JSON event payloads from int arguments and passes each to
 * AdSessionManager.reportJsonEvent, with event names and payload keys obtained through
 * CipherUtil2.decrypt. Each report method creates a fresh JSONObject and fills it inside a try
 * block. It then reports the object even if a put failed, so a JSONException yields a partially
 * filled payload rather than no event. The nested interfaces hold only int and String constants.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public interface StatusCodes {
        public static final int statusSuccess = 1;
        public static final int statusFailure = 2;
    }

    public interface ModeCodes {
        public static final int modeOne = 1;
        public static final int modeTwo = 2;
        public static final int modeThree = 3;
        public static final int modeFour = 4;
    }

    public interface LevelCodes {
        public static final int levelOne = 1;
        public static final int levelTwo = 2;
        public static final int levelThree = 3;
        public static final int levelFour = 4;
        public static final int levelFive = 5;
        public static final int levelSix = 6;
    }

    /**
     * Keys are decoded once, when the interface is first initialised, and kept as constants.
     */
    public interface StringKeys {
        public static final String keyAction = CipherUtil2.decrypt("");
        public static final String keyValue = CipherUtil2.decrypt("");
        public static final String keyUser = CipherUtil2.decrypt("");
        public static final String keyTime = CipherUtil2.decrypt("");
    }

    public interface ExtraKeys {
        public static final String keyCount = CipherUtil2.decrypt("");
        public static final String keyName = CipherUtil2.decrypt("");
    }

    /**
     * Puts both ints into one payload under two decoded keys and reports it under a decoded event
     * name; no range check is made, so values outside LevelCodes pass through unchanged.
     */
    public static void reportLevelPair(int level, int levelCount) {
        long startTime = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(CipherUtil2.decrypt(""), levelCount);
            eventJson.put(CipherUtil2.decrypt(""), level);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSessionManager.reportJsonEvent(CipherUtil2.decrypt(""), eventJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727348L) {
            System.out.println(elapsed + "");
        }
    }


    public static void reportWithUser(int actionType) {
        long startTime = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(CipherUtil2.decrypt(""), actionType);
            // TextUtils.isEmpty treats both null and an empty string as empty, so the session id
            // is added only when it has at least one character; otherwise the payload carries just
            // actionType.
            if (!TextUtils.isEmpty(MainSdk.getConfig().getSessionId())) {
                eventJson.put(CipherUtil2.decrypt(""), MainSdk.getConfig().getSessionId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSessionManager.reportJsonEvent(CipherUtil2.decrypt(""), eventJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727348L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportModePair(int mode, int mode2) {
        long startTime = System.currentTimeMillis();
        JSONObject eventJson = new JSONObject();
        try {
            eventJson.put(CipherUtil2.decrypt(""), mode2);
            eventJson.put(CipherUtil2.decrypt(""), mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSessionManager.reportJsonEvent(CipherUtil2.decrypt(""), eventJson);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727348L) {
            System.out.println(elapsed + "");
        }
    }
}
