/*
 * Sends and verifies SMS codes for a phone number through a single lazily created instance.
 * sendCode posts the phone, and on success it stores the current elapsedRealtime in MMKV, which
 * getCooldown later reads to count down 60 seconds. verifyCode posts the phone and code, and on
 * success it asks FunctionInnerBuy to bind the phone when that service is available, stores the
 * phone, notifies the caller and saves a result record. Failures from either request pass through
 * handleError, which converts them into a callback with success false.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.services.function.FunctionInnerBuy;
import com.talratra.guang.base.services.function.FunctionInnerBuy.BuyResult;
import com.talratra.guang.base.services.function.FunctionInnerBuy.ErrorCallback;
import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsCodeManager {

    /** The outcome of sending or verifying a code: success, the server's code and message, its data. */
    public interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }

    private static final String phoneKey = StringDecoder.decrypt("");
    private static final String sendTimeKey = StringDecoder.decrypt("");

    private void handleError(VolleyError volleyError, ResultCallback resultCallback) {
       // These defaults are replaced only when the error is a YGServerError, which supplies its
       // own error code and message.
       String code = StringDecoder.decrypt("");
       String error = StringDecoder.decrypt("");
        if (volleyError instanceof YGServerError error1) {
            code = error1.getErrorCode() + "";
            error = error1.getMessage();
        }
        if (resultCallback != null) {
            // On failure the callback receives an empty JSONObject rather than null data.
            resultCallback.onResult(false, code, error, new JSONObject());
        }
    }

    private void handleVerifySuccess(String phone, ResultCallback resultCallback, JSONObject data) {
        FunctionInnerBuy buy = MainSdk.getFunctionBuy();
        // The bind outcome is ignored, so the phone is stored and success is reported whether or
        // not binding ran or succeeded.
        if (buy != null) {
            buy.bindPhone(phone, new SuccessCallback<String>() {
                @Override
                public void onSuccess(String result) {

                }
            }, new ErrorCallback() {
                @Override
                public void onError(BuyResult result) {

                }
            });
        }
        // The phone is stored before the callback runs, so getStoredPhone called inside the
        // callback already returns the new number.
        MmkvManager.INSTANCE.getInstance(StringDecoder.decrypt("")).encode(phoneKey, phone);
        if (resultCallback != null) {
            resultCallback.onResult(true, StringDecoder.decrypt(""), StringDecoder.decrypt(""), data);
        }
        reportResult(true);
    }

    private void handleVerifyError(ResultCallback resultCallback, VolleyError volleyError) {
        handleError(volleyError, resultCallback);
        reportResult(false);
    }

    /**
     * Builds a small JSON record of the outcome and saves it through AppConfig2 if one is
     * registered. A JSONException is printed, and the debug log still runs.
     */
    private void reportResult(boolean result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            jsonObject.put(StringDecoder.decrypt(""), StringDecoder.decrypt(result ? "" : ""));
            AppConfig2 appConfig = ComponentRegistry3.getInstance(AppConfig2.class);
            if (appConfig != null) {
                appConfig.saveExtra(StringDecoder.decrypt(""), jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (MainSdk.isDebuggable()) {
            LogHelper.info(StringDecoder.decrypt(""), StringDecoder.decrypt("") + jsonObject.toString());
        }

    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * yields one instance without explicit locking.
     */
    private static final class InstanceHolder {
        private static final SmsCodeManager INSTANCE = new SmsCodeManager();
        public static SmsCodeManager get() {
            return INSTANCE;
        }
    }

    public static SmsCodeManager getInstance() {
        return InstanceHolder.get();
    }

    private long getRemainingSeconds(long cooldownSeconds) {
        // 兜底：若传入异常值，默认 60 秒
        if (cooldownSeconds <= 0) {
            cooldownSeconds = 60;
        }

        long sendElapsed = MmkvManager.INSTANCE.getInstance(StringDecoder.decrypt("")).decodeLong(sendTimeKey, 0);
        // A stored value of 0 means no successful send has been recorded, so there is no cooldown.
        if (sendElapsed == 0) return 0;

        long now = SystemClock.elapsedRealtime();
        long diff = now - sendElapsed;
        // elapsedRealtime restarts at boot, so a send time saved before a reboot can exceed now,
        // and this check then reports no cooldown.
        if (diff <= 0) return 0;

        // 用目标毫秒减去已过毫秒，再向上取整到秒（剩余 1ms 也显示 1 秒）
        long remainMs = cooldownSeconds * 1_000L - diff;
        // For example, with a 60-second cooldown and diff 59001, remainMs is 999, which rounds up
        // to 1. With diff 61000, remainMs is -1000, which gives -1 and is clamped to 0.
        long remainSec = (long) Math.ceil(remainMs / 1000.0);
        return remainSec >= 0 ? remainSec : 0;
    }

    private SmsCodeManager() {
    }

    private void handleSendError(ResultCallback resultCallback, VolleyError volleyError) {
        // Send failures only reach the callback, while verify failures also save a result record.
        handleError(volleyError, resultCallback);
    }

    public void sendCode(String phone, ResultCallback resultCallback) {
        JsonApiClient jsonApiClient = new JsonApiClient(MainSdk.getApp());
        jsonApiClient.postField(phone, data -> {
            // The send time is recorded only on success, so a failed send does not start the
            // cooldown.
            MmkvManager.INSTANCE.getInstance(StringDecoder.decrypt("")).encode(sendTimeKey, SystemClock.elapsedRealtime());
            if (resultCallback != null) {
                resultCallback.onResult(true, StringDecoder.decrypt(""), StringDecoder.decrypt(""), data);
            }
        }, error -> {
            handleSendError(resultCallback, error);
        });
    }

    public void verifyCode(String phone, String code, ResultCallback resultCallback) {
        JsonApiClient jsonApiClient = new JsonApiClient(MainSdk.getApp());
        jsonApiClient.postFields(phone, code, data -> {
            handleVerifySuccess(phone, resultCallback, data);
        }, error -> {
            handleVerifyError(resultCallback, error);
        });
    }

    public String getStoredPhone() {
        // Returns "" when no phone has been stored, which makes hasStoredPhone false.
        return MmkvManager.INSTANCE.getInstance(StringDecoder.decrypt("")).decodeString(phoneKey, "");
    }

    public boolean hasStoredPhone() {
        return !TextUtils.isEmpty(getStoredPhone());
    }

    public long getCooldown() {
        return getRemainingSeconds(60);
    }
}
