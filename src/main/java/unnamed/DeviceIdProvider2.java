/*
 * Fetches a device identifier asynchronously through the Main SDK and reports it through
 * Callback2. initialize starts a 3000 ms timeout on the main looper and configures the SDK. After
 * SHORT_DELAY it resets both ids on a background thread, then requests the primary id, plus a
 * fallback id when DeviceInfo.isManufacturerEmpty() holds. Each SDK listener stores its id and
 * calls dispatchResult. dispatchResult waits until every requested id has arrived, prefers the
 * primary id and cancels the timeout. If the timeout fires first, it reports TIMEOUT_CODE and
 * drops the listener, so later results reach no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdProvider2 {

    public static final int SHORT_DELAY = 200;

    public static final int ERROR_CODE = -1;
    public static final int TIMEOUT_CODE = 500;

    /**
     * Sentinel for an id that has not arrived yet; dispatchResult compares both ids against it to
     * decide whether to keep waiting.
     */
    private static final String placeholder = CipherUtil2.decrypt("");

    // 配置常量
    private static final long TIMEOUT_MILLIS = 3000L;

    // 成员变量
    private Callback2 listener;
    private Handler handler;
    private Runnable timeoutTask;
    /**
     * True only while a fallback id has been requested, so dispatchResult must also wait for
     * fallbackId.
     */
    private boolean fallbackEnabled = false;
    private String currentId = CipherUtil2.decrypt("");
    private String fallbackId = CipherUtil2.decrypt("");


    public DeviceIdProvider2(Callback2 callback) {
        this.listener = callback;
    }


    private void dispatchResult() {
        // The primary id is still pending, so nothing is reported yet.
        if (placeholder.equals(currentId)) {
            return;
        }

        if (fallbackEnabled && placeholder.equals(fallbackId)) {
            return;
        }

        String resultId = currentId;
        // For example, if currentId counts as empty and fallbackId is "abc" with the fallback
        // enabled, "abc" is reported.
        if (isEmptyId(resultId) && fallbackEnabled && !isEmptyId(fallbackId)) {
            resultId = fallbackId;
        }

        // Cancels the pending timeout so onTimeout cannot also report. Nulling the handler makes
        // this cancel run at most once.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            handler = null;
        }

        if (isEmptyId(resultId)) {
            LogHelper.error(null, CipherUtil2.decrypt("") + resultId);
            if (listener != null) {
                listener.onError(ERROR_CODE);
            }
        } else {
            LogHelper.error(null, CipherUtil2.decrypt("") + resultId);
            if (listener != null) {
                listener.onId(resultId);
            }
        }
    }

    /**
     * Null, the empty string and three decrypted marker values all count as no usable id.
     */
    private boolean isEmptyId(String id) {
        return TextUtils.isEmpty(id) ||
                CipherUtil2.decrypt("").equals(id) ||
                CipherUtil2.decrypt("").equals(id) ||
                CipherUtil2.decrypt("").equals(id);

    }

    private void onTimeout() {
        // A null listener means a result or timeout was already handled.
        if (listener == null) return;
        listener.onError(TIMEOUT_CODE);
        LogHelper.error(null, CipherUtil2.decrypt(""));
        // Dropping the listener makes any later dispatchResult skip its callbacks.
        listener = null;
    }


    public interface Callback2 {
        /**
         * 获取成功
         * @param deviceId 设备标识
         */
        void onId(@NonNull String deviceId);

        /**
         * 获取失败
         * @param errCode {@link DeviceIdProvider2#ERROR_CODE}, {@link DeviceIdProvider2#TIMEOUT_CODE} 获取超时
         */
        void onError(int errCode);
    }


    public void initialize(Context context, String uid) {
        // 1. 初始化超时定时器
        handler = new Handler(Looper.getMainLooper());
        // timeoutTask is kept so dispatchResult can remove exactly this runnable.
        handler.postDelayed((timeoutTask = () -> {
            onTimeout();
        }), TIMEOUT_MILLIS);

        // 2. 初始化 SDK 并配置
        Main.init(context, uid);
        Main.setConfig(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        Main.setConfig(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        ThreadHelper.postDelayedInBackground(new Runnable() {
            @Override
            public void run() {
                // Resetting both ids to the sentinel before the requests makes dispatchResult wait
                // for the listeners.
                currentId = CipherUtil2.decrypt("");
                fallbackId = CipherUtil2.decrypt("");

                if (DeviceInfo.isManufacturerEmpty()) {
                    // Set before either request, so a primary result that arrives early still
                    // waits for fallbackId.
                    fallbackEnabled = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String s) {
                            fallbackId = s;
                            dispatchResult();
                        }
                    });
                } else {
                    fallbackEnabled = false;
                }

                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String s) {
                        currentId = s;
                        dispatchResult();
                    }
                });
            }
        }, SHORT_DELAY);
    }

}
