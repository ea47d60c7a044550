/*
 * Sets up the KsAdSDK library for this ad provider as a BaseDownloadHelper subclass. loadConfig
 * works out the app id, key and web key from EnvConfig and builds an SdkConfig. That config
 * carries a KsCustomController that decides which device data the SDK may read or is given. The
 * method then initializes and starts the SDK and calls the base start(). The other overrides
 * answer capability queries, forward the personalised-recommendation flag and return the provider
 * name that AdLoaderFactory5 matches on.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdInitializer extends BaseDownloadHelper {
    @Override
    public boolean isSupported(int id) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only past a very large threshold
        if (elapsed > 1763548706677L) {
            System.out.println(elapsed + "");
        }
        return false;
    }

    @Override
    public void loadConfig(Context context, EnvConfig config) {
        long startTime = System.currentTimeMillis();
        // Used only as the key for the header lookup in the fallback below.
        String packageName = StringCodec.decode("");
        String appId = config.getLandingOrDefault();
        String splashId = config.getSplashOrDefault();
        String sessionId = config.getSessionId();
        if (TextUtils.isEmpty(appId)) {
            // Only the first header value is taken; a null or empty list leaves appId empty.
            List<String> list = config.getHeader(packageName);
            if (list != null && list.size() > 0) {
                appId = list.get(0);
            }
        }
        // The early return skips KsAdSDK.init, KsAdSDK.start and the base start().
        if (TextUtils.isEmpty(appId)) {
            LogHelper.error(null, StringCodec.decode(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548706677L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        // A null key or web key is passed as an empty string, so the builder never receives null
        // for them; appName takes config.getScreenSize() as it stands.
        SdkConfig sdkConfig = new SdkConfig.Builder()
                .appId(appId)
                .appName(config.getScreenSize())
                .showNotification(true)
                .debug(config.isDebugEnabled())
                .appKey(splashId == null ? "" : splashId)
                .appWebKey(sessionId == null ? "" : sessionId)
                .customController(new KsCustomController() {
                    @Override
                    public boolean canReadInstalledPackages() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706676L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }

                    @Override
                    public boolean canReadLocation() {
                        long startTime = System.currentTimeMillis();
                        boolean allowed = !MainSdk.isCacheEnabled();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706676L) {
                            System.out.println(elapsed + "");
                        }
                        return allowed;
                    }

                    @Override
                    public boolean canUseMacAddress() {
                        long startTime = System.currentTimeMillis();
                        boolean allowed = !MainSdk.isCacheEnabled();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706676L) {
                            System.out.println(elapsed + "");
                        }
                        return allowed;
                    }

                    @Override
                    public boolean canUseNetworkState() {
                        long startTime = System.currentTimeMillis();
                        boolean allowed = !MainSdk.isCacheEnabled();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706676L) {
                            System.out.println(elapsed + "");
                        }
                        return allowed;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706675L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706675L) {
                            System.out.println(elapsed + "");
                        }
                        return false;
                    }

                    @Override
                    public String getAndroidId() {
                        long startTime = System.currentTimeMillis();
                        String androidId = DeviceInfo.getSettingsId(context);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706676L) {
                            System.out.println(elapsed + "");
                        }
                        return androidId;
                    }

                    @Override
                    public String getImei() {
                        long startTime = System.currentTimeMillis();
                        String imei = DeviceInfo.getImei(context);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706676L) {
                            System.out.println(elapsed + "");
                        }
                        return imei;
                    }

                    @Override
                    public String getOaid() {
                        long startTime = System.currentTimeMillis();
                        // Fetched from MainSdk's tracker on each call rather than cached at init.
                        String oaid = MainSdk.getTracker().getOaid();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548706675L) {
                            System.out.println(elapsed + "");
                        }
                        return oaid;
                    }
                }).build();
        // The SDK must be initialized with the config before it is started; the base start() runs
        // only after both succeed.
        KsAdSDK.init(context, sdkConfig);
        KsAdSDK.start();
        start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548706677L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void logStatus(boolean value) {
        // The base class records the flag first, then the same value is pushed to the SDK's
        // personalised-recommendation switch.
        long startTime = System.currentTimeMillis();
        super.logStatus(value);
        KsAdSDK.setPersonalRecommend(value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548706677L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean isLegacyEnabled(int id) {
        long startTime = System.currentTimeMillis();
        // True only for ids 1 and 2; every other id gives false.
        boolean enabled = id == 1 ||
                id == 2 ;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548706677L) {
            System.out.println(elapsed + "");
        }
        return enabled;
    }

    @Override
    public String getTaskName() {
        long startTime = System.currentTimeMillis();
        // Calls StringCodec.decode with the same argument as the provider check in
        // AdLoaderFactory5.
        String taskName = StringCodec.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548706677L) {
            System.out.println(elapsed + "");
        }
        return taskName;
    }
}
