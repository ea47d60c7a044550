/*
 * Sets up the TTAdSdk ad SDK and reports each initialization attempt's outcome to every caller
 * waiting on it. prepare claims the initializing flag and resolves an app id from EnvConfig. It
 * then builds a TTAdConfig with AdSdkController as the device-info controller and starts the SDK
 * asynchronously. Callers arriving while an attempt runs are parked in pendingCallbacks, and
 * notifyInitResult releases the flag and wakes the direct callback plus all parked ones.
 * Separately, logStatus pushes a JSON setting into the SDK, and onActivityAttached asks for
 * missing runtime permissions on the first attach only.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkInitializer3 extends BaseDownloadHelper {

    // 等待初始化结果的回调集合
    private final Set<ResultCallback> pendingCallbacks = new HashSet<>();

    // 联盟初始化中标志，异步初始化完成后变回false
    private final AtomicBoolean initializing = new AtomicBoolean(false);

    // 首次绑定Activity时申请一次权限
    private boolean needRequestPermissions = true;

    @Override
    public boolean isSupported(int feedType) {
        long aTimeStart = System.currentTimeMillis();
        // Only feed types 2, 4, 6, 8 and 12 yield true; for example 3 or 5 gives false.
        boolean result =
                feedType == 2
                        || feedType == 4
                        || feedType == 6
                        || feedType == 8
                        || feedType == 12;
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

        return result;
    }

    @Override
    public boolean isLegacyEnabled(int feedType) {
        long aTimeStart = System.currentTimeMillis();
        // Type 2 is the only value accepted both here and by isSupported; 5 passes here while
        // isSupported rejects it.
        boolean result = feedType == 2 || feedType == 5;
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

        return result;
    }

    @Override
    public String getTaskName() {
        long aTimeStart = System.currentTimeMillis();
        String result = StringDecoder.decode("");
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

        return result;
    }

    @Override
    public void loadConfig(Context context, EnvConfig config) {
        long aTimeStart = System.currentTimeMillis();
        LogHelper.debug(null, StringDecoder.decode(""));

        // Passing no direct callback means the outcome reaches only callbacks already parked in
        // pendingCallbacks, and if an attempt is already running this call just returns.
        prepare(context, config, null);
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

    }

    @Override
    public void logStatus(boolean strictModeEnabled) {
        long aTimeStart = System.currentTimeMillis();
        // The JSON is handed to the builder as raw data and applied through updateAdConfig, so
        // changing the setting needs no new init call.
        String jsonConfig = buildConfigJson(strictModeEnabled);
        TTAdConfig config = new TTAdConfig.Builder().data(jsonConfig).build();
        //动态更改配置
        TTAdSdk.updateAdConfig(config);

        LogHelper.warn(null, getTaskName() + StringDecoder.decode("") + strictModeEnabled);
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

    }

    @Override
    public boolean isBlocked() {
        long aTimeStart = System.currentTimeMillis();
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }
        // Unconditionally true; no state of this class changes the answer.
        return true;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long aTimeStart = System.currentTimeMillis();
        super.onActivityAttached(activity);
        // The flag is cleared after the first attach whatever the API level, so below Android M no
        // request is ever made, and on M or later only the first attached activity triggers one.
        if (needRequestPermissions && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestMissingPermissions(activity);
        }
        needRequestPermissions = false;
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

    }

    /**
     * Produces a one-element JSON array holding an object with two decoded key/value pairs, where
     * only the second value depends on strictModeEnabled; if building the object throws, the trace
     * is printed and the empty array "[]" is returned instead.
     */
    private String buildConfigJson(boolean strictModeEnabled) {
        long aTimeStart = System.currentTimeMillis();
        JSONArray jsonArray = new JSONArray();

        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(""), StringDecoder.decode(""));
            item.put(StringDecoder.decode(""), StringDecoder.decode(strictModeEnabled ? "" : ""));
            jsonArray.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String jsonConfig = jsonArray.toString();
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

        return jsonConfig;
    }

    /**
     * 通知消息，唤醒陷入等待的全部调用
     */
    private void notifyInitResult(boolean success, String errMsg, ResultCallback callback) {
        long aTimeStart = System.currentTimeMillis();
        // Resetting the flag before any callback runs means a callback that itself calls prepare
        // starts a new attempt instead of being parked.
        initializing.set(false);

        if (callback != null) {
            // The callback passed to the prepare call that won the flag is told first, before any
            // parked callbacks.
            callback.onResult(success, errMsg);
        }
        // Parked callbacks run while the set's lock is held, so a prepare on another thread that
        // needs to park a callback waits until they have all returned; clearing afterwards ensures
        // each parked callback receives only this one result.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (ResultCallback pendingCallback : pendingCallbacks) {
                    pendingCallback.onResult(success, errMsg);
                }
                pendingCallbacks.clear();
            }
        }
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

    }

    /**
     * 申请尚未授予的权限
     */
    @TargetApi(23)
    private void requestMissingPermissions(Activity context) {
        long aTimeStart = System.currentTimeMillis();
        // Each permission is checked separately and only ungranted ones are collected; when all
        // are granted the list stays empty and no request is made.
        List<String> missingPermissions = new ArrayList<>();

        if (context.checkSelfPermission(StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(""));
        }
        if (context.checkSelfPermission(StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(""));
        }
        if (context.checkSelfPermission(StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(""));
        }
        if (context.checkSelfPermission(StringDecoder.decode(""))
                != PackageManager.PERMISSION_GRANTED) {
            missingPermissions.add(StringDecoder.decode(""));
        }

        /* 需申请的权限数大于0则发出申请权限的请求 */
        if (missingPermissions.size() > 0) {
            // The list is copied into an array sized to its count because
            // Activity.requestPermissions takes a String array; the user's answer is delivered to
            // the activity's onRequestPermissionsResult with request code 1025.
            String[] permissionArray = new String[missingPermissions.size()];
            missingPermissions.toArray(permissionArray);

            // 发出申请权限请求
            context.requestPermissions(permissionArray, 1025);
        }
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

    }

    /**
     * 初始化准备
     */
    @Override
    public void prepare(Context context, EnvConfig config, ResultCallback callback) {
        long aTimeStart = System.currentTimeMillis();
        // Only the caller that flips initializing from false to true proceeds; any other caller
        // with a callback either gets success at once when isRunning() reports true or is parked
        // until notifyInitResult runs, and a null callback is simply dropped.
        if (!initializing.compareAndSet(false, true)) {
            if (callback != null) {
                if (isRunning()) {
                    callback.onResult(true, null);
                    LogHelper.debug(null, StringDecoder.decode(""));
                } else {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(callback);
                    }

                    LogHelper.debug(null, StringDecoder.decode(""));
                }
            }
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723119L) {
                System.out.println(aTimeSpand + "");
            }

            return;
        }

        LogHelper.debug(null, StringDecoder.decode(""));

        final String configKey = StringDecoder.decode("");
        // A non-empty fallback id wins; otherwise the first value of the header list under
        // configKey is used, so a list of two ids yields the first, and a null or empty list
        // leaves the id empty.
        String appId = config.getFallbackId();
        if (TextUtils.isEmpty(appId)) {
            List<String> appIdList = config.getHeader(configKey);
            if (appIdList != null && appIdList.size() > 0) {
                appId = appIdList.get(0);
            }
        }

        // With no id from either source the attempt ends synchronously: notifyInitResult fails the
        // direct callback and every parked one on the calling thread and releases the flag, so a
        // later prepare can retry.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decode("");
            LogHelper.error(null, StringDecoder.decode(""));
            final String errMsg = StringDecoder.decode("");
            notifyInitResult(false, errMsg, callback);
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723119L) {
                System.out.println(aTimeSpand + "");
            }

            return;
        }

        // appName is filled from config.getScreenSize() and debug mode follows
        // config.isDebugEnabled(); every other setting here is fixed.
        final TTAdConfig.Builder ttBuilder = new TTAdConfig.Builder()
                // android AppId
                .appId(appId)

                // 产品名称
                .appName(config.getScreenSize())

                // 标题栏主题
                .titleBarTheme(1)

                // 允许SDK弹出通知
                .allowShowNotify(true)

                // 调试模式
                .debug(config.isDebugEnabled())

                // 允许直接下载的网络状态集合
                .directDownloadNetworkType(4, 3, 5, 2)

                // 允许开启多进程支持
                .supportMultiProcess(true);

        // 自定义设备信息的采集控制
        ttBuilder.customController(new AdSdkController(context));

        // 异步初始化
        TTAdSdk.init(context, ttBuilder.build());
        // The result arrives later through this callback; whichever of success or fail fires
        // releases the flag and notifies all waiters.
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                long aTimeStart = System.currentTimeMillis();
                // start() on this helper runs before any callback is notified, so waiters are told
                // of success only after it has been called.
                AdSdkInitializer3.this.start();
                LogHelper.debug(null, StringDecoder.decode(""));
                notifyInitResult(true, null, callback);
                long aTimeEnd = System.currentTimeMillis();
                long aTimeSpand = aTimeEnd - aTimeStart;
                if (aTimeSpand > 1763548723118L) {
                    System.out.println(aTimeSpand + "");
                }
            }

            @Override
            public void fail(int i, String s) {
                long aTimeStart = System.currentTimeMillis();
                // The message combines the SDK's error code and text, formatted with Locale.CHINA,
                // and the same string is logged and passed to every waiter.
                String errMsgExt = String.format(
                        Locale.CHINA,
                        StringDecoder.decode(""),
                        i,
                        s);
                LogHelper.error(null, errMsgExt);
                notifyInitResult(false, errMsgExt, callback);
                long aTimeEnd = System.currentTimeMillis();
                long aTimeSpand = aTimeEnd - aTimeStart;
                if (aTimeSpand > 1763548723118L) {
                    System.out.println(aTimeSpand + "");
                }

            }

        });
        long aTimeEnd = System.currentTimeMillis();
        long aTimeSpand = aTimeEnd - aTimeStart;
        if (aTimeSpand > 1763548723119L) {
            System.out.println(aTimeSpand + "");
        }

    }

    /**
     * 自定义设备信息的采集控制
     */
    public static final class AdSdkController extends TTCustomController {

        /**
         * Holds the application context rather than the one passed in, so giving prepare an
         * Activity does not make this controller keep a reference to it.
         */
        private Context appContext;

        /**
         * Private, so instances are created only by the enclosing initializer.
         */
        private AdSdkController(Context context) {
            this.appContext = context.getApplicationContext();
        }

        @Override
        public boolean isCanUsePhoneState() {
            // Phone state, location, Android ID and alist all answer false, telling the SDK not to
            // collect them itself, while getDevImei, getAndroidId and getDevOaid supply values
            // from this app's own helpers.
            long aTimeStart = System.currentTimeMillis();
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }
            return false;
        }

        @Override
        public String getDevImei() {
            long aTimeStart = System.currentTimeMillis();
            String result = DeviceInfo.getImei(appContext);
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }

            return result;
        }

        @Override
        public boolean isCanUseLocation() {
            long aTimeStart = System.currentTimeMillis();
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }
            return false;
        }

        @Override
        public boolean isCanUseAndroidId() {
            long aTimeStart = System.currentTimeMillis();
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }
            return false;
        }

        @Override
        public String getAndroidId() {
            long aTimeStart = System.currentTimeMillis();
            // Uses MainSdk's application rather than appContext to obtain the identifier.
            String result =MainSdk.getDeviceIdentifier(MainSdk.getApp());
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }

            return result;
        }

        @Override
        public boolean alist() {
            long aTimeStart = System.currentTimeMillis();
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }
            return false;
        }

        @Override
        public String getDevOaid() {
            long aTimeStart = System.currentTimeMillis();
            String result = MainSdk.getTracker().getOaid();
            long aTimeEnd = System.currentTimeMillis();
            long aTimeSpand = aTimeEnd - aTimeStart;
            if (aTimeSpand > 1763548723118L) {
                System.out.println(aTimeSpand + "");
            }

            return result;
        }
    }
}
