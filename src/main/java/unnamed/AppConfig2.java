/*
 * A wide, mostly read-only contract: the host supplies its context, app and device identity, SDK
 * version strings, flags such as suspended, disabled, debug and opt-out, and sinks for JSON
 * events. As an ApiBase, an implementer is also started with the Application. None of the methods
 * has a default body, so an implementer must define every one.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/** The SDK host's settings service, looked up through {@link ComponentRegistry3}. */
public interface AppConfig2 extends ApiBase {
    Context getContext();

    boolean isSuspended();

    List<String> getPositionNames();

    /**
     * report and reportEvent are separate methods taking a JSONObject, so an implementer decides
     * for each where the event goes.
     */
    void report(org.json.JSONObject event);

    boolean isDisabled();

    Class<? extends ExtensionBase> getImplClass();

    android.app.Application getApplication();

    /**
     * isDebug and isDebugMode are separate members, so an implementer answers each one on its own.
     */
    boolean isDebug();

    String getAppKey();

    String getCustomDeviceId();

    boolean isDeviceIdDisabled();

    boolean isImeiDisabled();

    /**
     * getCachedDeviceId, getCustomDeviceId and getDeviceId are three distinct members, so each
     * needs its own answer.
     */
    String getCachedDeviceId();

    boolean isOptedOut();

    int getSourceType();

    String getSessionKey();

    String getAdSdkVersion();

    String getAdSdkName();

    String getSdkPlatform();

    int getSDKVersionCode();

    String getPackageChannel();

    String getSdkBuild();

    String getAdId();

    String getLocationString();

    String getUserIdExtra();

    long getTimestamp();

    int getConfigValue();

    // Members its implementer SdkHostImpl overrides.
    boolean isEnabled();
    List<String> getLogEntries();
    String getRegion();
    String getVersionName();
    String getChannel();
    String getAppId();
    String getExtra();
    org.json.JSONObject getExtraJson();
    String getDeviceId();
    String getSource();
    String getSessionId();
    String getPushToken();
    String getAccessKey();
    String getAppName();
    int getAppVersionCode();
    int getTargetType();
    String getConfigName();
    String getUserAgent();
    boolean isDebugMode();
    int getMinVersion();
    boolean isPushEnabled();
    String getDefaultTag();
    boolean isOnline();
    void reportEvent(org.json.JSONObject event);
    /**
     * Together with getContext, the one member that deals in a Context, here taking it along with
     * a single string item.
     */
    void setStoredValue(Context context, String item);
    void saveExtra(String value, org.json.JSONObject extra);
    boolean isLoggedIn();
    boolean isConfigNull();
    boolean isPrivacyAccepted();
    Class<? extends ExtensionBase> getActivityClass();

    // AppInfoReporter's calls.
    String getPrimaryInfo();
    String getFingerPrint();
    String getManualMessage();
    String getFallbackMessage();
}
