/*
 * Runs a caller's action once a runtime permission is held, and prompts for it at most once a day
 * otherwise. requestPermission checks the grant first and runs func1 at once if held. Otherwise it
 * uses lastRequestTime, loaded from PreferenceStore in the constructor and updated by
 * saveRequestTime, to either fail fast with a settings dialog or start a PermissionUtils request
 * while PermissionTipManager shows a tip. The result callbacks cancel that tip and run func1 or
 * func2. Instances come from the lazily built singleton getInstance.
 */
package unnamed;

import static unnamed.StringDecryptor.decrypt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.talratra.guang.standard.PermissionTipDialog;

import java.util.List;

public class PermissionHelper {
    private static PermissionHelper instance;
    private static final String SETTINGS_KEY = decrypt("");
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000, which fits in an int.
     */
    private static final int DAY_MILLIS = 24 * 60 * 60 * 1000;
    private PermissionTipManager cache;
    public static PermissionHelper getInstance() {
        long startTimeToken = System.currentTimeMillis();
        try {
            // The second null test inside the lock stops two threads that both saw null from each
            // creating an instance.
            if (instance == null) {
                synchronized (PermissionHelper.class) {
                    if (instance == null) {
                        instance = new PermissionHelper();
                    }
                }
            }
            return instance;
        } finally {
            // Timing sits in finally so it also runs on the return path; the elapsed time is
            // printed only above a fixed threshold.
            long endTime = System.currentTimeMillis() - startTimeToken;
            if(endTime > 1763548727365L) System.out.println(endTime + "");
        }
    }

    private PermissionHelper() {
        // Both request times are read from the same store that saveRequestTime writes to, so a new
        // instance sees times saved earlier.
        PreferenceStore config = new PreferenceStore(MainSdk.getApp(), decrypt(""));
        lastStorageRequestTime = config.getLong(decrypt(""));
        lastRequestTime = config.getLong(decrypt(""));
        cache = new PermissionTipManager();
    }

    /**
     * Static entry point used by the denial callback; it forwards to the private
     * showSettingsDialog.
     */
    public static void showSettingsTip(PermissionHelper permissionHelper, Activity activity, String message) {
        long startTimeToken = System.currentTimeMillis();
        permissionHelper.showSettingsDialog(activity, message);
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }

    private void showSettingsDialog(final Activity activity, final String message) {
        long startTimeToken = System.currentTimeMillis();
        PermissionTipDialog dialog = new PermissionTipDialog(activity);
        // The first callback shows a toast and opens a settings screen for this app; the second
        // only does timing.
        dialog.show(decrypt(""), message, new Runnable() {
            @Override
            public void run() {
                long startTimeToken = System.currentTimeMillis();
                ToastUtils.showLong(decrypt(""));
                Intent intent = new Intent(decrypt(""));
                // Uri.fromParts builds the URI from this app's package name, so the intent points
                // at this app's own entry.
                intent.setData(Uri.fromParts(decrypt(""), activity.getPackageName(), null));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727364L) System.out.println(endTime + "");
            }
        }, new Runnable() {
            @Override
            public void run() {
                long startTimeToken = System.currentTimeMillis();
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727364L) System.out.println(endTime + "");
            }
        });
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }

    /**
     * 请求指定权限进行操作
     * @param activity 上下文
     * @param message 需要显示的提示文案
     * @param func1 拥有权限的操作 不能为空
     * @param func2 失败的操作 也不能为空
     */
    public void requestPermission(final Activity activity, String message, final Runnable func1, final Runnable func2) {
        long startTimeToken = System.currentTimeMillis();
        // Any one of the two checks or external-storage-manager access counts as held; an app
        // targeting below 13 takes the single-permission path even on a 13+ device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            //android 13 及以上且targetSdk不低于13 时使用另一组权限检查
            if (ContextCompat.checkSelfPermission(activity, decrypt("")) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(activity, decrypt("")) == PackageManager.PERMISSION_GRANTED ||
                    Environment.isExternalStorageManager()){
                func1.run();
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727365L) System.out.println(endTime + "");
                return;
            }
        } else {
            if (ContextCompat.checkSelfPermission(activity, decrypt("")) == PackageManager.PERMISSION_GRANTED) {
                func1.run();
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727365L) System.out.println(endTime + "");
                return;
            }
        }
        // A null or empty message falls back to a default text, which both the settings dialog and
        // the tip use.
        message = TextUtils.isEmpty(message) ? decrypt("") : message;
        //如果上一次弹窗的时间距离现在时间小于1天 就直接调用失败回调
        if (lastRequestTime != 0 && System.currentTimeMillis() - lastRequestTime < DAY_MILLIS) {
            // Example: last prompt at T and now T+3,600,000 ms, which is under DAY_MILLIS, so no
            // system prompt appears; func2 runs before the settings dialog is shown. A stored time
            // of 0 skips this window check.
            LogHelper.error(SETTINGS_KEY, decrypt(""));
            func2.run();
            showSettingsDialog(activity, message);
            long endTime = System.currentTimeMillis() - startTimeToken;
            if(endTime > 1763548727365L) System.out.println(endTime + "");
            return;
        }
        // The time is recorded before prompting, whatever the outcome of the request.
        saveRequestTime(decrypt(""));
        // clearCacheFor shows the tip through the tip manager; both result callbacks cancel it
        // with clearCache.
        clearCacheFor(message);
        final String tipText = message;
        // Start time of the system prompt; onDenied compares against it to tell an instant denial
        // from a slower one.
        final long requestStartTime = System.currentTimeMillis();
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && activity.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    decrypt(""),
                    decrypt(""),
            };
        } else {
            // Below the 13+ branch, the permissions come from a PermissionUtils group constant,
            // not a fixed pair.
            permissions = PermissionConstants.getPermissions(decrypt(""));
        }
        PermissionUtils.permission(permissions).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                long startTimeToken = System.currentTimeMillis();
                // 强制再次请求权限
                shouldRequest.again(true);
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727364L) System.out.println(endTime + "");
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                long startTimeToken = System.currentTimeMillis();
                clearCache();
                func1.run();
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727364L) System.out.println(endTime + "");
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                long startTimeToken = System.currentTimeMillis();
                clearCache();
                // Both lists are null-checked; an empty list counts as no denial of that kind.
                boolean isDenied = permissionsDenied != null && permissionsDenied.size() > 0;
                boolean shouldStop = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                // The tip needs a denial, a permanent denial and a callback within 500 ms of the
                // start; e.g. a callback 120 ms after the start shows it, and one at 800 ms does
                // not.
                if (isDenied && shouldStop && System.currentTimeMillis() - requestStartTime < 500L) {
                    showSettingsTip(PermissionHelper.this, activity, tipText); //点击弹窗后 立即完成权限请求弹窗的消失 且权限被拒绝 说明当前用户手动进行了禁止
                }
                // func2 runs on every denial, whether or not the settings tip was shown.
                func2.run();
                long endTime = System.currentTimeMillis() - startTimeToken;
                if(endTime > 1763548727364L) System.out.println(endTime + "");
            }
        }).theme(act -> {
            ScreenUtils.setFullScreen(act);
        }).request();
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }

    /**
     * Reads the saved time for any key without touching the cached fields.
     */
    public long getRequestTime(String act) {
        long startTimeToken = System.currentTimeMillis();
        PreferenceStore config = new PreferenceStore(MainSdk.getApp(), decrypt(""));
        long lastRequestTime = config.getLong(act);
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
        return lastRequestTime;
    }

    public void saveRequestTime(String act) {
        long startTimeToken = System.currentTimeMillis();
        long time = System.currentTimeMillis();
        PreferenceStore config = new PreferenceStore(MainSdk.getApp(), decrypt(""));
        config.putLong(act, time);
        // Only two keys also update a cached field; any other key is only persisted.
        if (decrypt("").equals(act)) {
            lastStorageRequestTime = time;
        } else if (decrypt("").equals(act)) {
            lastRequestTime = time;
        }
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }

    /**
     * Kept in memory so requestPermission can test the one-day window without reading the store.
     */
    private long lastStorageRequestTime;
    private long lastRequestTime;

    /**
     * Cancels the tip that clearCacheFor shows through the tip manager.
     */
    public void clearCache() {
        long startTimeToken = System.currentTimeMillis();
        cache.cancelTip();
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }

    public void setPermissionState(Context context) {
        long startTimeToken = System.currentTimeMillis();
        int flow;
        // API levels below 23 log and pass 1; 23 and above pass 2 to the async state update.
        if (Build.VERSION.SDK_INT < 23) {
            LogHelper.error(SETTINGS_KEY, decrypt(""));
            flow = 1;
        } else {
            flow = 2;
        }
        ConfigManager2.getInstance().onAppStateChangedAsync(flow);
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }

    public void clearCacheFor(String tipText) {
        long startTimeToken = System.currentTimeMillis();
        cache.showTip(tipText);
        long endTime = System.currentTimeMillis() - startTimeToken;
        if(endTime > 1763548727365L) System.out.println(endTime + "");
    }
}
