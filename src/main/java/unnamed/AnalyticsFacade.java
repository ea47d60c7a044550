package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/** Public SDK facade providing static API methods. */
public class AnalyticsFacade {

    /** Sets super properties. */
    public static void setSuperProperties(JSONObject props) {
        // Each call looks up the instance again through SdkInstanceProvider.get(); this class
        // caches no instance, so every method reaches whatever instance the provider returns at
        // call time.
        SdkInstanceProvider.get().setSuperProperties(props);
    }

    /** Clears all properties. */
    public static void clearAllProperties() {
        SdkInstanceProvider.get().clearAllProperties();
    }

    /** Sets event listener. */
    public static void setEventListener(EventListener2 listener) {
        SdkInstanceProvider.get().setEventListener(listener);
    }

    /** Sets submit properties. */
    public static void setSubmitProperties(JSONObject props) {
        SdkInstanceProvider.get().setSubmitProperties(props);
    }

    /** Tracks an event with properties and a callback. */
    public static void track(Context context, String event, String category, JSONObject props,
            TrackCallback callback) {
        SdkInstanceProvider.get().track(context, event, category, props, callback);
    }

    /** Tracks an event with properties and a callback. */
    public static void trackEvent(Context context, String event, String category, JSONObject props,
            TrackCallback callback) {
        SdkInstanceProvider.get().trackEvent(context, event, category, props, callback);
    }

    /** Tracks an event without properties. */
    public static void track(Context context, String event, String category, TrackCallback callback) {
        // Forwards to track, not trackEvent, with null properties; what null means is decided by
        // the instance.
        track(context, event, category, null, callback);
    }

    /** Sets the distinct ID. */
    public static void setDistinctId(String id) {
        SdkInstanceProvider.get().setDistinctId(id);
    }

    /** Gets the distinct ID. */
    public static String getDistinctId(Context context) {
        return SdkInstanceProvider.get().getDistinctId(context);
    }

    /** Gets the current user ID. */
    public static String getUserId(Context context) {
        return SdkInstanceProvider.get().getUserId(context);
    }

    /** Gets the anonymous ID. */
    public static String getAnonymousId() {
        return SdkInstanceProvider.get().getAnonymousId();
    }

    /** Gets the lib version name. */
    public static String getVersionName() {
        // Static on the provider, so reading the version fetches no instance.
        return SdkInstanceProvider.versionName();
    }

    /** Gets the lib version code. */
    public static int getVersionCode() {
        return SdkInstanceProvider.versionCode();
    }

    /** Tracks a raw event JSON. */
    public static void trackRaw(JSONObject meta) {
        SdkInstanceProvider.get().trackRaw(meta);
    }

    /** Sets alias for the given distinct ID. */
    public static void setAlias(String alias, String distinctId) {
        SdkInstanceProvider.get().setAlias(alias, distinctId);
    }

    /** Enables or disables data collection. */
    public static void setEnabled(Context context, boolean enabled) {
        SdkInstanceProvider.get().setEnabled(context, enabled);
    }

    /** Check if data collection is enabled. */
    public static boolean isEnabled(Context context) {
        return SdkInstanceProvider.get().isEnabled(context);
    }

    /** Sets callback for event tracking. */
    public static void setCallback(TrackCallback callback) {
        SdkInstanceProvider.get().setCallback(callback);
    }

    /** Gets the callback. */
    public static TrackCallback getCallback() {
        return SdkInstanceProvider.get().getCallback();
    }

    /** Sets listener for session changes. */
    public static void setSessionListener(SessionListener listener) {
        SdkInstanceProvider.get().setSessionListener(listener);
    }

    /** Gets the flush interval. */
    public static int getFlushInterval() {
        return SdkInstanceProvider.get().getFlushInterval();
    }

    @Deprecated
    public static void loadLegacy(Context context, LoadCallback callback) {
        // Goes straight to LegacyDispatcher and never touches the SDK instance.
        LegacyDispatcher.load(context, callback);
    }

    @Deprecated
    public static void dispatchAll(Context context, List<LoadCallback> eventAssets) {
        // Goes straight to LegacyDispatcher and never touches the SDK instance.
        LegacyDispatcher.dispatch(context, eventAssets);
    }

    /** Adds an EventListener. */
    public static void addListener(EventListener2 listener) {
        SdkInstanceProvider.get().addListener(listener);
    }

    /** Sets session-scoped properties. */
    public static void setSessionProperties(JSONObject props) {
        SdkInstanceProvider.get().setSessionProperties(props);
    }

    /** Sets user profile properties. */
    public static void setUserProperties(JSONObject props) {
        SdkInstanceProvider.get().setUserProperties(props);
    }

    /** Sets people properties. */
    public static void setPeopleProperties(JSONObject props) {
        SdkInstanceProvider.get().setPeopleProperties(props);
    }

    /** Sets once properties. */
    public static void setOnceProperties(JSONObject props) {
        SdkInstanceProvider.get().setOnceProperties(props);
    }

    /** Sets once user properties. */
    public static void setOnceUserProperties(JSONObject props) {
        SdkInstanceProvider.get().setOnceUserProperties(props);
    }

    /** Sets properties for login/identify event. */
    public static void setLoginProperties(JSONObject props) {
        SdkInstanceProvider.get().setLoginProperties(props);
    }

    /** Gets the device ID. */
    public static String getDeviceId() {
        return SdkInstanceProvider.get().getDeviceId();
    }

    /** Resets SDK state. */
    public static void reset() {
        SdkInstanceProvider.get().reset();
    }

    /** Tracks event with priority. */
    public static void trackWithPriority(int sampledTypesOrPercentage, JSONObject props) {
        SdkInstanceProvider.get().trackWithPriority(sampledTypesOrPercentage, props);
    }

    /** Tracks event with priority and no properties. */
    public static void trackWithPriority(int sampledTypesOrPercentage) {
        trackWithPriority(sampledTypesOrPercentage, null);
    }

    public static void fetchConfig(Context context, String apiKey, ConfigCallback callback) {
        // Goes to PermissionRequests.requestPermissionWithOptions rather than the SDK instance.
        PermissionRequests.requestPermissionWithOptions(context, apiKey, callback);
    }

    /** Gets the BackgroundDispatcher instance. */
    public static BackgroundDispatcher getConfigManager() {
        // Returns the BackgroundDispatcher singleton, which is separate from the SDK instance.
        return BackgroundDispatcher.getInstance();
    }

    /** Equivalent to calling setSessionProperties(null). */
    public static void clearSessionProperties() {
        setSessionProperties(null);
    }

    /** Equivalent to calling setUserProperties(null). */
    public static void clearUserProperties() {
        setUserProperties(null);
    }

    /** Equivalent to calling setOnceProperties(null). */
    public static void clearOnceProperties() {
        setOnceProperties(null);
    }

    /** Equivalent to calling setOnceUserProperties(null). */
    public static void clearLoginState() {
        // Only passes null to setOnceUserProperties; it clears no other login state here.
        setOnceUserProperties(null);
    }

    /** Equivalent to calling setLoginProperties(null). */
    public static void clearLoginProperties() {
        setLoginProperties(null);
    }

    /** Equivalent to calling setSuperProperties(null). */
    public static void flush() {
        // Only passes null to setSuperProperties; it triggers no other flushing here.
        setSuperProperties(null);
    }

    /** Equivalent to calling trackRaw(null). */
    public static void flushEvents() {
        // Only passes null to trackRaw; the instance decides how null is handled.
        trackRaw(null);
    }

    /** Equivalent to calling setPeopleProperties(null). */
    public static void flushPeople() {
        // Only passes null to setPeopleProperties.
        setPeopleProperties(null);
    }

    /** Tracks a sampled batch without config overrides. */
    public static void trackBatch(List<Integer> eventNames, int limit, int sleep, int maxRetries, int flushIntervalMs) {
        trackSampledBatch(eventNames, limit, sleep, maxRetries, flushIntervalMs, null);
    }

    /** Track with config overrides. */
    public static void trackSampledBatch(List<Integer> eventNames, int limit, int sleep,
                                      int maxRetries, int flushIntervalMs, JSONObject configOverrides)
            throws IllegalArgumentException {
        // IllegalArgumentException is unchecked, so callers are not forced to catch it; the
        // declaration only documents it.
        SdkInstanceProvider.get().trackSampledBatch(eventNames, limit, sleep, maxRetries, flushIntervalMs, configOverrides);
    }

}
