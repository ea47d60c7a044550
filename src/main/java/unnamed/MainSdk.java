/*
 * Keeps the process-wide SDK state in static fields and passes most calls on to other managers.
 * initForProcess is the full start-up: it sets state to 1, stores the app and config, sets the
 * channel, fills the shared Tracker, calls init, starts AdPositionManager and sets state to 2.
 * init on its own only records the app and the two flags. Getters that read the config fall back
 * to defaults until it is set, and getApp falls back to Utils.getApp().
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.base.beans.ali.IAliCallback;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.convert.Convert;
import com.talratra.guang.statistics.cache.StatCacheManager;

/** Entry of the app's SDK layer: the application it runs in, the ad SDK config it was started with and its state. */
public final class MainSdk {
    /**
     * Written by init, initForProcess and initCoreWithDebug; the last write wins.
     */
    private static Application app;
    private static boolean debuggable;
    private static boolean serviceEnabled;
    /**
     * Volatile and set to true only by init; nothing in this class resets it.
     */
    private static volatile boolean coreReady;
    /**
     * Volatile, and setChannel never stores null, so getChannel never returns null.
     */
    private static volatile String channel = "";
    /**
     * Weak, so a remembered activity can still be collected once it is destroyed; getTopActivity
     * then returns null.
     */
    private static WeakReference<Activity> topActivity;
    private static EnvConfig config;
    /**
     * One shared instance filled in place, so a Tracker obtained earlier from getTracker sees
     * later updates.
     */
    private static final Tracker tracker = new Tracker();
    /** 0 not started, 1 initialising, 2 initialised. */
    private static volatile int state;
    private static int adSource;
    private static Object sourceListener;
    private static IWxCallback wxCallback;
    private static IAliCallback aliCallback;
    private static BannerEventCallback adCacheCallback;
    /**
     * Filled by logMessage; a later value for the same code replaces the earlier one.
     */
    private static final Map<Integer, String> extras = new HashMap<>();

    private MainSdk() {
    }

    /**
     * Does not touch state, so isInitialized stays false unless initForProcess runs.
     */
    public static void init(Application application, boolean debug, boolean enableService) {
        app = application;
        debuggable = debug;
        serviceEnabled = enableService;
        coreReady = true;
    }

    /** Starts the SDK layer in this process with the config TorreRixAdSdk built from the app's ConfigHolder. */
    public static void initForProcess(Application application, EnvConfig envConfig) {
        // State is 1 before any step runs, so isInitializing is true in the meantime; if a step
        // throws, state stays at 1.
        state = 1;
        app = application;
        AdSourceIdConfigManager.reload();
        config = envConfig;
        AdSourceManager.getOrCreate(envConfig);
        // Set before the Tracker copy below, which reads the normalized field, so
        // Tracker.channelCode is never null after start-up.
        setChannel(envConfig.getChannel());
        Tracker t = tracker;
        t.appId = envConfig.getAppId();
        t.versionName = envConfig.getVersionName();
        t.region = envConfig.getRegion();
        t.channelCode = channel;
        t.packageName = application.getPackageName();
        t.osVersion = Build.VERSION.RELEASE;
        t.deviceId = DeviceInfo.getDeviceIdentifier(application);
        // Passes the current serviceEnabled back in, so a value set earlier by initCoreWithDebug
        // survives; debuggable comes from the config.
        init(application, envConfig.isDebugEnabled(), serviceEnabled);
        AdPositionManager.getInstance().init();
        // Set to 2 only after AdPositionManager's init has returned.
        state = 2;
    }

    /** Switches the SDK's services off (or on again) for this application. */
    public static void initCoreWithDebug(Application application, boolean disable) {
        // Only app and serviceEnabled change: initCoreWithDebug(app, true) switches services off,
        // and false switches them on.
        app = application;
        serviceEnabled = !disable;
    }

    public static Application getApp() {
        return app != null ? app : Utils.getApp();
    }

    public static Context getContext() {
        return getApp();
    }

    public static boolean isDebuggable() {
        return debuggable;
    }

    /**
     * Same flag as isDebuggable.
     */
    public static boolean isDebugMode() {
        return debuggable;
    }

    public static boolean isServiceEnabled() {
        return serviceEnabled;
    }

    public static boolean isCoreReady() {
        return coreReady;
    }

    public static int getState() {
        return state;
    }

    public static boolean isInitializing() {
        return state == 1;
    }

    public static boolean isInitialized() {
        return state == 2;
    }

    /** The ad SDK config the app started with, or null before TorreRixAdSdk.init. */
    public static EnvConfig getConfig() {
        return config;
    }

    public static boolean isCacheEnabled() {
        // False while no config is set, so caching stays off before initForProcess.
        return config != null && config.isCacheEnabled();
    }

    /** The product id the app configured (prefix of the SDK's cache names and device hashes). */
    public static String getConfigString() {
        return config != null && config.getProductId() != null ? config.getProductId() : "";
    }

    /** The sub-channel the app configured; callers fall back to the channel when it is empty. */
    public static String getConfigKey() {
        return config != null && config.getSubChannel() != null ? config.getSubChannel() : "";
    }

    public static String getDefaultValue() {
        // The app id, with the same null fallback as the two getters above.
        return config != null && config.getAppId() != null ? config.getAppId() : "";
    }

    /** The SDK version code the registered host service reports, 0 while none is registered. */
    public static int getSdkVersionCode() {
        AppConfig2 host = ComponentRegistry3.getInstance(AppConfig2.class);
        // Looked up on every call, so a host registered later is picked up.
        return host != null ? host.getSDKVersionCode() : 0;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public static void setTrackerKey(String oaid) {
        // Updates the shared Tracker that InitParamsRecorder.recordWithOaid reads, so the oaid
        // must be set before recording for it to be sent.
        tracker.oaid = oaid;
    }

    public static void setTrackerId(String id) {
        tracker.id = id;
    }

    public static String getDeviceIdentifier(Context context) {
        return DeviceInfo.getDeviceIdentifier(context);
    }

    /** The InnerBuyFunction service that {@link ComponentRegistry3} started, or null when none is registered. */
    public static InnerBuyFunction getFunctionBuy() {
        return ComponentRegistry3.getInstance(InnerBuyFunction.class);
    }

    /** Remembers the activity that came to the front last. */
    public static void onActivityStarted(Activity activity) {
        // Each call replaces the reference, so only the latest activity is kept.
        topActivity = new WeakReference<>(activity);
    }

    public static void attachActivity(Activity activity) {
        onActivityStarted(activity);
    }

    public static Activity getTopActivity() {
        // Copied to a local so a concurrent onActivityStarted cannot swap the reference between
        // the null check and get().
        WeakReference<Activity> ref = topActivity;
        return ref != null ? ref.get() : null;
    }

    public static String getChannel() {
        return channel;
    }

    public static String getSafeChannel() {
        // Same value as getChannel.
        return channel;
    }

    public static void setChannel(String value) {
        // Null is stored as an empty string, which keeps the field non-null.
        channel = value != null ? value : "";
    }

    /** Remembers where the user came from (natural or ad source) and who listens for it. */
    public static void registerListener(int source, Object listener) {
        adSource = source;
        sourceListener = listener;
    }

    public static String transformString(String value) {
        return Convert.convertValue(value);
    }

    public static String signRequest(String data) {
        return Convert.encode(data);
    }

    public static boolean checkSign(String sha) {
        return AppSignatureUtil.verifySignature(getApp(), sha);
    }

    public static boolean isMainProcess(Context context) {
        return ProcessUtils.isMainProcess();
    }

    public static void setWxCallback(IWxCallback callback) {
        wxCallback = callback;
    }

    public static void startAliLogin(Activity activity, IAliCallback callback) {
        aliCallback = callback;
    }

    public static void bindAdCache(LifecycleOwner owner, BannerEventCallback callback) {
        adCacheCallback = callback;
    }

    public static void recordError(String posId, String posName, String sourceId, String placeId) {
        // The four parts are joined with no separator: "1", "a", "2", "b" logs "1a2b".
        LogHelper.info(null, posId + posName + sourceId + placeId);
    }

    public static void logMessage(int code, String value) {
        extras.put(code, value);
    }

    public static void reportEvent(String event, JSONObject params) {
        AdSessionManager.reportJsonEvent(event, params);
    }

    /** Uploads the statistics kept so far. */
    public static void startSync() {
        // StatCacheManager is obtained for getApp() on each call before flushing.
        StatCacheManager.getInstance(getApp()).flush();
    }

    public static JSONObject buildDeviceJson() {
        return DeviceReportBuilder.buildDeviceInfo(getApp());
    }

    /** Answers with the account state the app last received, if it has one. */
    public static void notifyTopActivity(int code, ConfigCallback2 callback) {
        DebugToolConfig last = LaunchStateManager.getInstance().getLastResponse();
        // With no cached response yet, the callback is not called at all.
        if (last != null) {
            callback.onResult(last);
        }
    }

    /** Tells the listener whether the app may be used (not marked unusable, no pending account logout). */
    public static void requestService(Activity activity, StateListener listener) {
        // Only the listener is passed on; LaunchStateManager decides when it runs.
        LaunchStateManager.getInstance().runWhenReady(listener);
    }

    /** Shows the privacy agreement when it is still to be accepted; the listener hears the user's answer. */
    public static void openPage(Activity activity, AdEventListener listener) {
        // Always delegates; PrivacyPolicyManager decides whether anything is shown.
        PrivacyPolicyManager.getInstance().checkAndShowPolicy(activity, listener);
    }

    /** Opens the SDK's web page that the JSON names. */
    public static void openWebView(Context context, String json) {
        // A new launcher is created for each call.
        new WebActivityLauncher().launchWebActivity(context, json);
    }

    public static void openH5Page(Activity activity) {
        // Only records the activity as the top one, like attachActivity.
        onActivityStarted(activity);
    }

    /** The app and device ids the SDK reports with. */
    public static final class Tracker {
        /**
         * Package-private fields written by MainSdk; other packages read them only through the
         * getters.
         */
        String id;
        String oaid;
        String appId;
        String versionName;
        String region;
        String osVersion;
        String deviceId;
        String packageName;
        String channelCode;

        public String getId() { return id; }
        public String getOaid() { return oaid; }
        public String getAppId() { return appId; }
        public String getVersionName() { return versionName; }
        public String getRegion() { return region; }
        public String getOsVersion() { return osVersion; }
        public String getDeviceId() { return deviceId; }
        public String getPackageName() { return packageName; }
        public String getChannelCode() { return channelCode; }
    }

    /** Callback type the ad SDK config (EnvConfig) carries for its source config. */
    public interface SimpleCallback {
    }
}
