/*
 * Parses the url argument as JSON, requires a top-level string equal to an expected value plus a
 * nested object, then copies many of that object's fields into Intent extras and starts
 * YGSdkWebActivity in a new task. The method returns true only once startActivity has been called
 * without an exception. A missing or mismatched string, an absent nested object, malformed JSON or
 * any thrown exception yields false. The elapsed time is printed from the finally block only when
 * it exceeds a parsed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebActivityLauncher extends UrlHandler {

    @Override
    public boolean launchWebActivity(Context context, String url) {
        long currentTimeMillis = System.currentTimeMillis();

        try {
            // The argument must be JSON text. Any other input makes the constructor throw
            // JSONException, which the catch below turns into false.
            JSONObject jSONObject = new JSONObject(url);
            String optString = jSONObject.optString(StringDecoder.decode(""));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
            // Returning false here still passes through the finally block.
            if (TextUtils.isEmpty(optString) || !optString.equals(StringDecoder.decode("")) || optJSONObject == null) {
                return false;
            }
            // optInt yields 0 when the key is missing or not numeric, so the extra is always set.
            int optInt = optJSONObject.optInt(StringDecoder.decode(""));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), optInt);
            String optString2 = optJSONObject.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), optString2);
            // Overwrites the top-level string checked above; this nested value is reused by two
            // extras further down.
            optString = optJSONObject.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), optString);
            // The explicit optBoolean defaults apply when a key is absent, and optString yields an
            // empty string rather than null, so each of these extras is always present.
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), false));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optString(StringDecoder.decode("")));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode(""), true));
            String optString3 = optJSONObject.optString(StringDecoder.decode(""));
            String optString4 = optJSONObject.optString(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), optString3);
            intent.putExtra(StringDecoder.decode(""), optString4);
            intent.putExtra(StringDecoder.decode(""), optString);
            // Starting an activity from a Context that is not an Activity fails without
            // FLAG_ACTIVITY_NEW_TASK, and the caller may pass any Context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without a default, optBoolean yields false for a missing key.
            intent.putExtra(StringDecoder.decode(""), optJSONObject.optBoolean(StringDecoder.decode("")));
            PushRouter.putJsonExtra(intent, optJSONObject);
            PushRouter.putStringExtras(intent, StringDecoder.decode(""), optString);
            intent.setClass(context, YGSdkWebActivity.class);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on every exit, including both false returns and the true return.
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > Long.parseLong(new StringBuilder("1763548727198").toString())) {
                System.out.println(currentTimeMillis2 + "");
            }
        }
    }
}
