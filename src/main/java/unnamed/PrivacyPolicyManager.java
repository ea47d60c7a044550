/*
 * Tracks privacy-policy consent for the app: a process-wide singleton loads a stored acceptance
 * flag and a remotely configured policy link from a preference store, decides whether the consent
 * dialog is needed, and records the outcome. checkAndShowPolicy is the entry point: it hands off
 * to the launch state manager when a launch is already running, reports success at once when
 * consent is stored, and otherwise shows the dialog, either directly or after a remote config
 * query. Accepting stores consent, updates analytics state and notifies the listener, while
 * revoking clears stored data and ends the process.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.dialog.PrivacyPolicyDialog;
import com.talratra.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.talratra.guang.pack.dialog.RevokePrivacyPolicyDialog;
import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

public class PrivacyPolicyManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly
     * constructed object to another thread.
     */
    private static volatile PrivacyPolicyManager instance;

    private ConfigManager2 config;
    //保存用的sp
    private PreferenceStore storage;
    /**
     * Stored acceptance, loaded once in the constructor and kept equal to the store by
     * markPolicyAgreed; policyAccepted below lives only in memory and starts false in each
     * process.
     */
    private boolean storedPolicyAccepted;
    private boolean policyAccepted = false;

    private String deviceId;

    //远程配置的隐私弹窗的链接
    private String policyUrl;

    /**
     * Reads the stored flag and link once; a missing flag counts as not accepted.
     */
    private PrivacyPolicyManager() {
        this.config = ConfigManager2.getInstance();
        Application app = MainSdk.getApp();
        this.storage = new PreferenceStore(app, CipherUtil2.decrypt(""));
        this.storedPolicyAccepted = this.storage.getBoolean(CipherUtil2
                .decrypt(""), false);
        this.policyUrl= this.storage.getString(CipherUtil2.decrypt(""));
    }

    /**
     * The outer check skips locking once the instance exists; the inner check stops two threads
     * that both saw null from each building one.
     */
    public static PrivacyPolicyManager getInstance() {
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }
        return instance;
    }

    /**
     * Memory and store are updated together so this process and the next launch agree.
     */
    private void markPolicyAgreed() {
        this.storedPolicyAccepted = true;
        this.storage.putBoolean(CipherUtil2.decrypt(""), true);
    }

    public boolean isPolicyAccepted() {
        return this.policyAccepted;
    }

    /**
     * Never shows once consent is stored; when isBlockedOrRestricted is true the bean's enabled
     * flag decides, and otherwise it always shows.
     */
    public boolean shouldShow(ConfigBean bean) {

        if (this.storedPolicyAccepted) {
            return false;
        }
        if (isBlockedOrRestricted()) {
            return bean.isEnabled();
        } else {
            return true;
        }
    }

    /**
     * Side effects run only on a change from true to false: analytics and stats are reset with
     * false, and user info is refreshed when queryConfigNow is set and the config flag reads
     * false; any other call just stores the new value.
     */
    public void setPolicyAccepted(boolean policyAccepted, boolean queryConfigNow) {
        boolean beforePolicyAccepted = this.policyAccepted;
        this.policyAccepted = policyAccepted;
        if (beforePolicyAccepted && !policyAccepted) {
            Analytics.getInstance().init(policyAccepted);
            StatsReporter.getInstance(MainSdk.getApp())
                    .flushEvents(policyAccepted);
            if (queryConfigNow && !ConfigManager2.getInstance().readFlag()) {
                ConfigManager2.getInstance().refreshUserInfo();
            }
        }
    }

    /**
     * Returns true when there is no env config, false when the cached value matches a blocked-list
     * entry, and otherwise true only if ad type is 0; for example, cache "x" listed as blocked
     * gives false whatever the ad type.
     */
    public boolean isBlockedOrRestricted() {
        boolean state = true;
        EnvConfig config = MainSdk.getConfig();
        if (config == null) {
            return true;
        }
        // Channel matching is skipped when the list is null or the cached value is empty.
        if (config.getBlockedList() != null && !TextUtils.isEmpty(this.config
                .getCacheValue())) {
            for (String channel : config.getBlockedList()) {
                if (this.config.getCacheValue().equals(channel)) {
                    return false;
                }
            }

        }
        if (config.getAdType() != 0) {
            state = false;
        }
        return state;
    }

    public boolean isStoredPolicyAccepted() {
        return this.storedPolicyAccepted;
    }

    public void checkAndShowPolicy(Activity activity,
                                   AdEventListener listener) {

        // A launch already in progress takes the activity and listener, so no consent check
        // happens here.
        if (LaunchStateManager.getInstance().isStarted()) {
            LaunchStateManager.getInstance().attach(activity, listener);
            return;
        }

        if (this.isStoredPolicyAccepted()) {
            listener.onShow();
            return;
        }

        // In debug mode the dialog is shown without consulting cached or remote config.
        if (MainSdk.getConfig().isDebugEnabled()) {
            showPrivacyDialog(activity, listener);
            ConfigSync.delay(2000);
            return;
        }
        // With a cached value the choice is made now; without one it waits for the remote query
        // below.
        boolean hasCache = !TextUtils.isEmpty(config.getCacheValue());
        if (hasCache) {

            if (this.isBlockedOrRestricted()) {

                // Blocked or restricted with caching disabled means consent is recorded without
                // asking, and the listener gets onShow directly.
                if (!config.isCacheEnabled()) {
                    markPolicyAgreed();
                    listener.onShow();
                    return;
                }
                showPrivacyDialog(activity, listener);
            } else {
                showPrivacyDialog(activity, listener);
            }
        } else {
            // Same choice as the cached branch, but the fetched bean's enabled flag replaces
            // isCacheEnabled; this runs later, after checkAndShowPolicy has returned.
            config.queryConfig(new ResultCallback10() {
                @Override
                public void onResult(ConfigBean bean) {
                    if (isBlockedOrRestricted()) {

                        if (bean.isEnabled()) {
                            invokeShowPrivacyDialog(PrivacyPolicyManager
                                    .this, activity, listener);
                        } else {
                            invokeMarkPolicyAgreed(PrivacyPolicyManager.this);
                            listener.onShow();
                        }
                    } else {
                        invokeShowPrivacyDialog(PrivacyPolicyManager.this,
                                activity, listener);
                    }

                }
            });
        }
    }

    /**
     * Static forwarder to the private showPrivacyDialog, used from the query callback.
     */
    public static void invokeShowPrivacyDialog(PrivacyPolicyManager PrivacyPolicyManager, Activity activity, AdEventListener listener) {
        PrivacyPolicyManager.showPrivacyDialog(activity, listener);
    }

    private void showPrivacyDialog(final Activity activity,
                                   final AdEventListener listener) {

        // The dialog waits until the launch state manager reports a state; on success the launch
        // takes over and no dialog appears.
        LaunchStateManager.getInstance().runWhenReady(new StateListener() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onStateChanged(boolean success) {
                if (success) {
                    LaunchStateManager.getInstance().attach(activity, listener);
                } else {
                    // Listener codes: 0 when the dialog is created, 1 after acceptance, 2 from the
                    // second action; on acceptance consent is stored first, then onError(1) and
                    // onShow, then the stat cache is flushed.
                    final PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);
                    listener.onError(0);

                    dialog.setCallbacks(new Runnable() {
                        @Override
                        public void run() {
                            markPolicyAgreed();
                            setPolicyAccepted(false, true);
                            listener.onError(1);
                            listener.onShow();
                            StatCacheManager.getInstance(activity)
                                    .flush();
                        }
                    }, new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(2);
                        }
                    });
                }
            }

        });

    }

    /**
     * The first action does nothing; the second notifies the env config's listener, if any, and
     * then logs out.
     */
    public void showRevokeDialog(Activity activity) {
        RevokePrivacyPolicyDialog.show(activity, new Runnable() {
            @Override
            public void run() {
            }
        }, new Runnable() {
            @Override
            public void run() {
                EnvConfig config = MainSdk.getConfig();
                if (config != null && config.getListener() != null) {
                    config.getListener().onAction();
                }

                invokeLogout(PrivacyPolicyManager.this, activity);
            }
        });
    }

    public static void invokeLogout(PrivacyPolicyManager PrivacyPolicyManager, Activity activity) {
        PrivacyPolicyManager.logoutAndExit(activity);
    }

    /**
     * Clears the stored flag and string, shows the logout tip, resets launch state and finishes
     * every activity; exit is posted 100 ms later on the main thread instead of called directly.
     */
    private void logoutAndExit(Activity activity) {
        storage.putBoolean(CipherUtil2.decrypt
                (""), false);
        storage.putString(CipherUtil2.decrypt
                (""), null);
        LogoutTipActivity.start(activity);
        LaunchStateManager.getInstance().setStarted(false);
        LaunchStateManager.getInstance().reset(false);
        ActivityUtils.finishAllActivities();
        ThreadHelper.postDelayedOnMainThread(new Runnable() {
            @Override
            public void run() {
                System.exit(0);
            }
        }, 100);

    }

    public static void invokeMarkPolicyAgreed(PrivacyPolicyManager PrivacyPolicyManager) {
        PrivacyPolicyManager.markPolicyAgreed();
    }


    /**
     * Errors from the fetch are dropped, so the stored link stays as it was.
     */
    public void requestPolicyConfig(final Activity activity) {
        StandardCheckManager.markChecked( 1);
        RemoteConfigManager.getInstance().fetchJson(policyUrl,
                json -> applyServerConfig(activity, json),
                error -> {
                });
    }

    /**
     * The link is replaced in memory and store even when the key is absent, since optString then
     * yields an empty string; the dialog appears only when the flag is true.
     */
    private void applyServerConfig(Activity activity, JSONObject json) {
        boolean toast = json.optBoolean(CipherUtil2.decrypt(""), false);
        String policyUrl = json.optString(CipherUtil2.decrypt
                (""));
        String message = json.optString(CipherUtil2.decrypt
                (""));
        this.policyUrl = policyUrl;
        if (toast) {
            //弹窗
            PrivacyPolicyVChangeDialog.show(activity, message);
        }
        storage.putString(CipherUtil2.decrypt(""),
                policyUrl);
    }

    /**
     * Always 0, whatever the consent state.
     */
    public int getPolicyState() {
        return 0;
    }

    /**
     * Reads the store on each call and generates and saves a new id only when the stored one is
     * empty, so later calls return the same id.
     */
    public String getDeviceId() {
        deviceId = storage.getString(CipherUtil2.decrypt(""));
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = IdGenerator.uniqueId();
            storage.putString(CipherUtil2.decrypt(""),
                    deviceId);
        }
        return deviceId;
    }

}
