/*
 * Sets up an ad SDK and a device-identifier helper as a task on top of BaseDownloadHelper.
 * loadConfig stops with an error log if the config's Android ID is empty. Otherwise it gives
 * WebView a per-process data directory on Android P and later, initialises the ad SDK and calls
 * start() in package-named processes, and starts MdidSdkHelper, whose callback logs the OAID.
 * onActivityAttached sets the ad SDK's permission flags only while the inherited enabled flag is
 * set, then clears the flag, so later attachments skip it unless something sets it again.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

public class AdSdkInitializer2 extends BaseDownloadHelper {

    /**
     * Name returned by getTaskName; it is decrypted once, when the class loads.
     */
    private static final String sdkName =
            CipherUtil2.decrypt("");

    /**
     * Preference key recording that app-list access has already been handed to the ad SDK.
     */
    private static final String appListKey =
            CipherUtil2.decrypt("");

    /**
     * Shows no permission prompt. For each checked runtime permission the activity lacks, it sets
     * the matching MobadsPermissionSettings flag to true. checkSelfPermission needs API 23, which
     * is why onActivityAttached guards the call with SDK_INT >= M.
     */
    @TargetApi(23)
    private void requestDangerousPermissions(Activity activity) {
        long startTime = System.currentTimeMillis();

        if (activity.checkSelfPermission(CipherUtil2.decrypt("")) !=
                PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);//获取设备ID
        }
        if (activity.checkSelfPermission(CipherUtil2.decrypt("")) !=
                PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }
        // The location flag is set when either of the two checked permissions is missing.
        if (activity.checkSelfPermission(CipherUtil2.decrypt("")) !=
                PackageManager.PERMISSION_GRANTED || activity.checkSelfPermission(CipherUtil2.decrypt("")) !=
                PackageManager.PERMISSION_GRANTED) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        //获取APP列表：仅在首次记录标记时开放
        PreferenceStore preferenceStore = new PreferenceStore(activity, CipherUtil2.decrypt(""));
        // The stored flag defaults to false, so only the first run stores true and enables the app
        // list; later runs find true and skip both steps.
        if (!preferenceStore.getBoolean(AdSdkInitializer2.appListKey, false)) {
            preferenceStore.putBoolean(AdSdkInitializer2.appListKey, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Matches the current pid against the running processes. It returns null for a null context or
     * when no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long startTime = System.currentTimeMillis();

        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548713337L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        // The returned service is cast to ActivityManager, so the decrypted name must identify
        // that service.
        ActivityManager myManager = (ActivityManager) context.getSystemService(CipherUtil2.decrypt(""));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = myManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
            if (info.pid == android.os.Process.myPid()) {
                String processName = info.processName;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713337L) {
                    System.out.println(elapsed + "");
                }

                return processName;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }

        return null;
    }

    /**
     * Builds the ad config on the application context rather than the passed one, initialises the
     * SDK, and then enables device-ID reading regardless of permission state.
     */
    private void initAdSdk(Context appCtx, EnvConfig config) {
        long startTime = System.currentTimeMillis();

        new BDAdConfig.Builder()
                .setAppName(config.getScreenSize())
                .setAppsid(config.getAndroidId())
                .build(appCtx.getApplicationContext())
                .init();
        MobadsPermissionSettings.setPermissionReadDeviceID(true);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Every type is reported as supported.
     */
    @Override
    public boolean isSupported(int type) {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void loadConfig(Context ctx, EnvConfig config) {
        long startTime = System.currentTimeMillis();

        // With no Android ID, nothing is set up: no WebView suffix, no ad SDK and no
        // MdidSdkHelper.
        if (TextUtils.isEmpty(config.getAndroidId())) {
            LogHelper.error(null,
                    CipherUtil2.decrypt(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548713337L) {
                System.out.println(elapsed + "");
            }

            return;
        }
        String mainProcess = AppHelper.getProcessName(ctx);
        // Since Android P, processes of one app may not share a WebView data directory. Each
        // non-main process therefore gets its own suffix, and this has to happen before any
        // WebView is created in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P &&
                !ctx.getPackageName().equals(mainProcess)) {
            WebView.setDataDirectorySuffix(mainProcess);
        }

        // Covers the main process and its "package:name" subprocesses. A null process name is
        // skipped.
        if (mainProcess != null && mainProcess.startsWith(ctx.getPackageName())) {
            initAdSdk(ctx, config);
            start();
        }
        // Throwable is caught so that any failure from the identifier SDK is only printed and
        // loadConfig still returns normally. The returned code err is logged below.
        try {
            int err = MdidSdkHelper.InitSdk(MainSdk.getApp(), true, (supported, idSupplier) -> {
                long callbackStart = System.currentTimeMillis();

                // The supplier can be null when identifiers are unavailable, so the OAID is logged
                // only when one is supplied.
                if (idSupplier != null) {
                    String oaid = idSupplier.getOAID();
                    LogHelper.warn(null, CipherUtil2.decrypt("") + oaid);
                }

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1763548713338L) {
                    System.out.println(callbackElapsed + "");
                }

            });

            LogHelper.info(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("") + err);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Only types 5 and 6 are legacy; for example, type 4 gives false.
     */
    @Override
    public boolean isLegacyEnabled(int type) {
        long startTime = System.currentTimeMillis();
        boolean legacy;
        legacy = type == 6 || type == 5;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }

        return legacy;
    }

    @Override
    public void onActivityAttached(Activity activity) {
        long startTime = System.currentTimeMillis();

        super.onActivityAttached(activity);

        // Runs the permission setup only while enabled is true. Clearing enabled afterwards turns
        // the next attachment into a no-op.
        if (enabled) {
            /**
             * 这里针对6.0及以上系统进行判断，检查获取设备信息的运行时权限
             */
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestDangerousPermissions(activity);
            }
        }
        enabled = false;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getTaskName() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713337L) {
            System.out.println(elapsed + "");
        }

        return sdkName;
    }
}
