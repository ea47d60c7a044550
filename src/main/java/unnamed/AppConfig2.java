package unnamed;

import android.content.Context;

import java.util.List;

/** The SDK host's settings service, looked up through {@link ComponentRegistry3}. */
public interface AppConfig2 extends ApiBase {
    Context getContext();

    boolean isSuspended();

    List<String> getPositionNames();

    void report(org.json.JSONObject event);

    boolean isDisabled();

    Class<? extends ExtensionBase> getImplClass();

    android.app.Application getApplication();

    boolean isDebug();

    String getAppKey();

    String getCustomDeviceId();

    boolean isDeviceIdDisabled();

    boolean isImeiDisabled();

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
}
