/*
 * Initializes the GDT ad SDK and reports the outcome to callers. `prepare` lets one run at a time
 * through an atomic flag, and parks callers that arrive mid-run in a shared set. It resolves an
 * app id from the `EnvConfig`, writes privacy and collection switches into `GlobalSetting`, then
 * calls `initWithoutStart` and `start`. The start listener moves to the main thread, then calls
 * `notifyResult`, which clears the flag and answers the direct callback and every parked one.
 * `onActivityAttached` asks for missing runtime permissions on API 23 and above.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdSdkInitializer4 extends BaseDownloadHelper {

    /**
     * Set by the `prepare` call that wins `compareAndSet`. It is cleared in `notifyResult` on both
     * success and failure, so a later `prepare` runs initialization again.
     */
    private final AtomicBoolean initRunning = new AtomicBoolean(false);
    /**
     * Callbacks from `prepare` calls that came in while a run was in flight, guarded by their own
     * monitor. Being a set, the same callback object added twice is answered once, in no fixed
     * order.
     */
    private final Set<ResultCallback> pendingCallbacks = new HashSet<>();

    /**
     * Null until `prepare` resolves it; read by the log lines and by `getAppId` and
     * `logAndGetAppId`.
     */
    private String appId;

    @Override
    public boolean isSupported(int adType) {
        return adType == 6;
    }

    @Override
    public boolean isLegacyEnabled(final int adType) {
        return adType == 6 || adType == 12;
    }

    @Override
    public void loadConfig(final Context context, EnvConfig envConfig) {
        LogHelper.debug(null, StringDecoder.decrypt(""));
        // Passes a null callback, so the outcome reaches only callbacks already parked in
        // `pendingCallbacks`.
        prepare(context, envConfig, null);
    }

    @Override
    public void logStatus(final boolean isAgreePrivacy) {
        // Forwards the caller's privacy-agreement choice to the SDK's global settings before
        // logging it.
        GlobalSetting.setAgreePrivacyStrategy(isAgreePrivacy);
        LogHelper.warn(null, getTaskName() + StringDecoder.decrypt("") + isAgreePrivacy);
    }

    // Android 6.0 以上需要运行时申请权限
    @Override
    public void onActivityAttached(Activity attached) {
        super.onActivityAttached(attached);
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion >= Build.VERSION_CODES.M) {
            requestRequiredPermissions(attached);
        }
    }

    @Override
    public String getTaskName() {
        return StringDecoder.decrypt("");
    }

    @Override
    public void prepare(final Context context, final EnvConfig envConfig, final ResultCallback resultCallback) {
        // A run is already in flight, so this call never initializes again. A null callback simply
        // returns.
        if (!initRunning.compareAndSet(false, true)) {
            if (resultCallback != null) {
                // When the inherited `isRunning()` reports true, the caller gets success at once.
                // Otherwise the callback waits for `notifyResult`.
                if (!isRunning()) {
                    synchronized (pendingCallbacks) {
                        pendingCallbacks.add(resultCallback);
                    }
                    LogHelper.debug(null, StringDecoder.decrypt(""));
                } else {
                    resultCallback.onResult(true, null);
                    LogHelper.debug(null, StringDecoder.decrypt(""));
                }
            }

            return;
        }

        String key = StringDecoder.decrypt("");
        // The id from `getCallbackOrDefault` wins. Only when it is empty is the first value of the
        // header list used; for example, a null id with headers `["abc","def"]` gives `"abc"`.
        appId = envConfig.getCallbackOrDefault();

        if (TextUtils.isEmpty(appId)) {
            List<String> appIds = envConfig.getHeader(key);
            if (appIds != null && appIds.size() > 0) {
                appId = appIds.get(0);
            }
        }

        // With no id, the run fails on the caller's thread. `notifyResult` also resets the flag
        // and fails every parked callback with the same message.
        if (TextUtils.isEmpty(appId)) {
            StringDecoder.decrypt("");
            LogHelper.error(null, StringDecoder.decrypt(""));
            notifyResult(false, StringDecoder.decrypt(""), resultCallback);
            return;
        }

        // All `GlobalSetting` and multi-process calls come before `initWithoutStart` and `start`.
        Map<String, Boolean> conversionMap = new HashMap<>();
        conversionMap.put(StringDecoder.decrypt(""), false);
        GlobalSetting.setConvOptimizeInfo(conversionMap);

        // Two entries are always false, and two more false entries are added only when the cache
        // is enabled.
        Map<String, Boolean> permissionMap = new HashMap<String, Boolean>();
        permissionMap.put(StringDecoder.decrypt(""), Boolean.FALSE);
        permissionMap.put(StringDecoder.decrypt(""), Boolean.FALSE);
        if (MainSdk.isCacheEnabled()) {
            permissionMap.put(StringDecoder.decrypt(""), Boolean.FALSE);
            permissionMap.put(StringDecoder.decrypt(""), Boolean.FALSE);
        }

        if (MainSdk.isDebuggable()) {
            LogHelper.info(null, StringDecoder.decrypt("") + permissionMap.toString());
        }

        GlobalSetting.setAgreeReadPrivacyInfo(permissionMap);
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        MultiProcessFlag.setMultiProcess(true);
        // `start` reports through this listener, which can be invoked off the main thread. Each
        // branch therefore checks the current looper before notifying.
        GDTAdSdk.initWithoutStart(context, appId);
        GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
            @Override
            public void onStartSuccess() {
                boolean isMain = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());

                LogHelper.info(null, getTaskName() + StringDecoder.decrypt("") + getAppId(AdSdkInitializer4.this) + StringDecoder.decrypt("") + isMain);

                // On the main thread the result is delivered inline; otherwise it is posted there,
                // so start outcomes always reach callbacks on the main thread.
                Runnable r = () -> notifySucceeded(resultCallback);
                if (isMain) {
                    r.run();
                } else {
                    ThreadHelper.runOnMainThread(r);
                }
            }

            @Override
            public void onStartFailed(Exception e) {
                boolean isMain = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());

                String message = getTaskName() + StringDecoder.decrypt("") + getAppId(AdSdkInitializer4.this) + StringDecoder.decrypt("") + isMain;

                LogHelper.error(null, message);

                Runnable r = () -> notifyFailed(message, resultCallback);
                if (isMain) {
                    r.run();
                } else {
                    ThreadHelper.runOnMainThread(r);
                }
            }

            private void notifySucceeded(final ResultCallback resultCallback) {
                // The inherited `start()` runs before any callback is notified; the failure path
                // never calls it.
                start();
                notifyCallback(AdSdkInitializer4.this, true, null, resultCallback);
            }

            private void notifyFailed(final String message, final ResultCallback resultCallback) {
                notifyCallback(AdSdkInitializer4.this, false, message, resultCallback);
            }
        });

    }

    @Override
    public String getExtraInfo() {
        return StringDecoder.decrypt("");
    }

    @Override
    public int getRetryCount() {
        return 30932;
    }

    public String logAndGetAppId() {
        LogHelper.info(null, getTaskName() + StringDecoder.decrypt("") + appId);
        return appId;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestRequiredPermissions(final Activity activity) {
        final List<String> permissionsCache = new ArrayList<>();
        if (activity.checkSelfPermission(StringDecoder.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permissionsCache.add(StringDecoder.decrypt(""));
        }

        if (activity.checkSelfPermission(StringDecoder.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permissionsCache.add(StringDecoder.decrypt(""));
        }

        if (activity.checkSelfPermission(StringDecoder.decrypt("")) != PackageManager.PERMISSION_GRANTED) {
            permissionsCache.add(StringDecoder.decrypt(""));
        }

        // Permissions are requested only when at least one of the three is not yet granted. Code
        // 1024 is the request code handed back to the activity's permission-result callback.
        if (permissionsCache.size() > 0) {
            String[] permissions = new String[permissionsCache.size()];
            permissionsCache.toArray(permissions);
            activity.requestPermissions(permissions, 1024);
        }
    }

    private void notifyResult(boolean result, String message, final ResultCallback resultCallback) {
        if (MainSdk.isDebuggable()) {
            boolean isMain = Looper.getMainLooper() != null && Looper.getMainLooper().equals(Looper.myLooper());
            LogHelper.info(null, getTaskName() + StringDecoder.decrypt("") + appId + StringDecoder.decrypt("") + isMain);
        }
        // The flag is cleared before any callback runs, so a callback that calls `prepare` again
        // begins a fresh run instead of being parked.
        initRunning.set(false);
        if (resultCallback != null) {
            resultCallback.onResult(result, message);
        }
        // After the direct callback, each parked callback gets the same result and message while
        // the lock is held, then the set is emptied.
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                for (ResultCallback callback : pendingCallbacks) {
                    callback.onResult(result, message);
                }
                pendingCallbacks.clear();
            }
        }
    }

    /**
     * Static entry used from the anonymous start listener to reach `notifyResult` for the given
     * instance.
     */
    public static void notifyCallback(AdSdkInitializer4 adSdkInitializer, boolean result, String message, final ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        adSdkInitializer.notifyResult(result, message, resultCallback);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548712247L) {
            System.out.println(endTime - startTime + "");
        }
    }

    /**
     * Static read of the instance's `appId` field, used by the start listener's log messages.
     */
    public static String getAppId(AdSdkInitializer4 adSdkInitializer) {
        long startTime = System.currentTimeMillis();
        String appId = adSdkInitializer.appId;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548712247L) {
            System.out.println(endTime - startTime + "");
        }
        return appId;
    }
}
