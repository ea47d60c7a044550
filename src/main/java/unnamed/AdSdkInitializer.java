/*
 * Configures and starts the Sigmob WindAds SDK from an EnvConfig. loadConfig reads an app id and
 * key, falls back to a header list when either is empty, and logs and stops if one is still
 * missing. Otherwise it starts the SDK with a custom controller and then calls the inherited
 * start(). The resolved values stay in fields that getAppId and getAppKey return, so both getters
 * return null until loadConfig has assigned them. Each method wraps its body in a try/finally that
 * only prints the elapsed milliseconds above a fixed threshold and never changes the result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdOptions;
import com.sigmob.windad.WindAds;
import com.sigmob.windad.WindCustomController;

import java.util.List;

public class AdSdkInitializer extends BaseDownloadHelper {

    public static final String DEFAULT_TAG = CipherUtil2.decrypt("");
    /**
     * Null until loadConfig runs, and kept even when that call gives up because a value is
     * missing.
     */
    private String appId;

    private String appKey;

    @Override
    public boolean isSupported(int i) {
        long start = System.currentTimeMillis();
        try {
            // Reports false for every argument.
            return false;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548713115L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    @Override
    public void loadConfig(Context context, EnvConfig conf) {
        long start = System.currentTimeMillis();
        try {
            String sdkName = CipherUtil2.decrypt("");
            // The id comes from getAdSourceConfig and the key from getInterstitialName, and both
            // are checked before use.
            appId = conf.getAdSourceConfig();
            appKey = conf.getInterstitialName();
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                // The fallback list needs at least two entries: the first becomes the id and the
                // second the key, replacing both even if only one was empty. A list of one entry,
                // or null, leaves the earlier values in place.
                List<String> manual = conf.getHeader(sdkName);
                if (manual != null && manual.size() > 1) {
                    appId = manual.get(0);
                    appKey = manual.get(1);
                }
            }
            // If either value is still empty, an error is logged and the method returns before the
            // SDK is started, so start() is not called either.
            if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
                LogHelper.error(null, CipherUtil2.decrypt(""));
                return;
            }

            WindAds ad = WindAds.sharedAds();
            WindAdOptions option = new WindAdOptions(appId, appKey);
            // The controller tells the SDK that the app list and phone state may not be used, but
            // still hands it an IMEI and an OAID from the app's own sources.
            option.setCustomController(new WindCustomController() {
                @Override
                public boolean isCanUseAppList() {
                    long start = System.currentTimeMillis();
                    try {
                        return false;
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548713114L) {
                            System.out.println(elapsed +
                                    "");
                        }
                    }
                }

                @Override
                public String getDevImei() {
                    long start = System.currentTimeMillis();
                    try {
                        // Uses the context captured from the loadConfig parameter.
                        return DeviceInfo.getImei(context);
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548713114L) {
                            System.out.println(elapsed +
                                    "");
                        }
                    }
                }

                @Override
                public boolean isCanUsePhoneState() {
                    long start = System.currentTimeMillis();
                    try {
                        return false;
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548713114L) {
                            System.out.println(elapsed +
                                    "");
                        }
                    }
                }

                @Override
                public String getDevOaid() {
                    long start = System.currentTimeMillis();
                    try {
                        // The OAID is read from MainSdk's tracker at the moment the SDK asks, not
                        // when loadConfig runs.
                        return MainSdk.getTracker().getOaid();
                    } finally {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548713114L) {
                            System.out.println(elapsed +
                                    "");
                        }
                    }
                }
            });
            // The SDK is started before start(), so start() runs only after startWithOptions has
            // returned without throwing.
            ad.startWithOptions(context, option);
            start();
            // The success log joins the task name, id and key with fixed separator strings.
            LogHelper.info(null, getTaskName() + CipherUtil2.decrypt("") + appId + CipherUtil2.decrypt("") + appKey);
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548713115L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    @Override
    public boolean isLegacyEnabled(int i) {
        long start = System.currentTimeMillis();
        try {
            // True only for 2 and 3; for example 1 or 4 gives false.
            return i == 2 || i == 3;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548713115L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    public String getAppId() {
        long start = System.currentTimeMillis();
        try {

            return appId;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548713115L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    public String getAppKey() {
        long start = System.currentTimeMillis();
        try {
            return appKey;

        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548713115L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }

    @Override
    public String getTaskName() {
        long start = System.currentTimeMillis();
        try {

            // The task name is a fixed string, and it also prefixes the success log in loadConfig.
            return CipherUtil2.decrypt("");
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548713115L) {
                System.out.println(elapsed +
                        "");
            }
        }
    }
}
