/*
 * Holds the settings an ad layer reads: ad-slot ids, feature switches, device and app descriptors,
 * listener objects and target classes, plus a second group of app-level values that only the
 * builder fills. Instances come from builder(), chained Builder setters and build(). For each
 * field whose setter also raises a matching ...Set flag, build() substitutes a static defaultX
 * value (each delegating to a private fallbackX) when that setter never ran; every other field
 * keeps the Java zero value. Many string getters pass their stored field to resolveSourceValue,
 * which prefers a non-empty per-source entry from AdSourceIdConfigManager and otherwise returns
 * the stored value, logging the choice. toBuilder() feeds the constructor-set fields back into a
 * fresh Builder, and a few setters plus getRefreshInterval, which clamps in place, change an
 * instance after it is built.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnvConfig {

    /**
     * VALUE_ONE and VALUE_ONE_ALT both hold 1, so a comparison against either gives the same
     * answer; keep that in mind before giving one of them a different value.
     */
    public static final int VALUE_ONE = 1;
    public static final int VALUE_ONE_ALT = 1;
    public static final int VALUE_ZERO = 0;
    public static final int VALUE_TWO = 2;

    /**
     * Comes from the builder, or is 1 via defaultSlotType when the builder's slotType setter never
     * ran; the Builder's own field starts at 0, so the two can differ before build().
     */
    private int slotType;
    private boolean debugEnabled;
    private boolean cacheEnabled;
    private String appId;
    private String appKey;
    private String appSecret;
    private String splashId;
    private String bannerId;
    private String interstitialId;
    private String rewardId;
    private String nativeId;
    private String feedId;
    private String title;
    private String description;
    private String iconUrl;
    private String landingUrl;
    private String channel;
    /**
     * timeoutMs has no builder default and stays 0 when unset, unlike the separate timeout field
     * below, which build() sets to 1 when its setter never ran.
     */
    private int timeoutMs;
    private int retryCount;
    private String placement;
    private String adUnitName;
    /**
     * Stored and handed back by getSourceConfig unchanged; nothing in this class invokes it.
     */
    private MainSdk.SimpleCallback sourceConfig;
    private String tag;
    private String versionName;
    private String region;
    private String country;
    private String language;
    private String packageName;
    private String signature;
    private String userAgent;
    private String referrer;
    private String sessionId;
    private String extras;
    private String deviceId;
    /**
     * Boolean flag; build() supplies true when the builder's osVersion setter never ran, one of
     * only two boolean defaults here that are true, the other being preloadAll.
     */
    private boolean osVersion;
    /**
     * When the builder's model or brand setter never ran, build() fills these from defaultModel
     * and defaultBrand, which call StringDecoder.decrypt each time rather than leaving null.
     */
    private String model;
    private String brand;
    private List<String> testDeviceIds;
    private boolean logEnabled;
    private boolean autoRefresh;
    private String gdprConsent;
    private String isp;
    private String placementName;
    private String carrier;
    private String screenSize;
    private String density;
    private String orientation;
    private String screenOrientation;
    private String osName;
    private String androidId;
    private boolean splashEnabled;
    private boolean bannerEnabled;
    @Deprecated
    private boolean bidding;
    private String adMarkup;
    private String skipInfo;
    private String cacheDir;
    private String cachePolicy;
    private String fallbackId;
    private boolean rewardEnabled;
    private boolean interstitialEnabled;
    /**
     * Defaults to -1 in build() when the builder's maxAdCount setter never ran, so an unset value
     * is distinguishable from an explicit 0.
     */
    private int maxAdCount;
    private boolean nativeEnabled;
    private boolean preloadEnabled;
    private String splashTitle;
    private boolean feedEnabled;
    /**
     * The three Class-typed fields hold class objects, not instances; they are stored and returned
     * as given, with no default, so each is null when unset.
     */
    private Class<? extends ExtensionBase> rewardTarget;
    private Class<? extends ComponentBase> splashTarget;
    private ResultListener listener;
    private Callback3 adListener;
    private Class<? extends Activity> activityTarget;
    private CacheCallbacks callback;
    private String videoName;
    private String videoUrl;
    private boolean mute;
    private boolean autoPlay;
    /**
     * Defaults to null when the builder's logConfigs setter never ran, so getLogConfigs can return
     * null and readers must handle it.
     */
    private LogConfigE[] logConfigs;
    private int timeout;
    private boolean debugLog;
    private int adType;
    /**
     * Has no default: null unless the builder's blockedList setter ran, and the list is stored by
     * reference, not copied.
     */
    private List<String> blockedList;
    private int priority;
    private RequestStrategy strategy;
    private boolean preloadAll;
    /**
     * When unset, build() stores a new empty ArrayList per config; a list given to the builder is
     * stored as the same object, shared with the builder and any other config it builds.
     */
    private List<AdapterPlugin> sourceList;
    private boolean sdkEnabled;
    private boolean allowSkip;
    private TimerScheduler adManager;
    /**
     * Holds the raw value until getRefreshInterval is first called; that getter writes the clamped
     * value back, so from then on this field holds the clamped number.
     */
    private int refreshInterval;
    private String[] testIds;
    private String extraInfo;
    /**
     * An empty HashMap when the builder's headers setter never ran; getHeader calls get on it
     * directly, so it must not be null.
     */
    private Map<String, List<String>> headers;

    /**
     * Assigns each argument to the field of the same name with no checks and no copying.
     * Builder.build() passes the arguments positionally, and many neighbouring parameters share a
     * type (runs of String and boolean), so swapping two in either place still compiles but
     * silently stores values in the wrong fields.
     */
    public EnvConfig(int slotType, boolean debugEnabled, boolean cacheEnabled, String appId, String appKey,
            String appSecret, String splashId, String bannerId, String interstitialId, String rewardId,
            String nativeId, String feedId, String title, String description, String iconUrl, String landingUrl,
            String channel, int timeoutMs, int retryCount, String placement, String adUnitName,
            MainSdk.SimpleCallback sourceConfig, String tag, String versionName, String region,
            String country, String language, String packageName, String signature, String userAgent,
            String referrer, String sessionId, String extras, String deviceId, boolean osVersion, String model,
            String brand, List<String> testDeviceIds, boolean logEnabled, boolean autoRefresh, String gdprConsent,
            String isp, String placementName, String carrier, String screenSize, String density,
            String orientation, String screenOrientation, String osName, String androidId, boolean splashEnabled,
            boolean bannerEnabled, boolean bidding, String adMarkup, String skipInfo, String cacheDir,
            String cachePolicy, String fallbackId, boolean rewardEnabled, boolean interstitialEnabled,
            int maxAdCount, boolean nativeEnabled, boolean preloadEnabled, String splashTitle, boolean feedEnabled,
            Class<? extends ExtensionBase> rewardTarget, Class<? extends ComponentBase> splashTarget,
            ResultListener listener, Callback3 adListener, Class<? extends Activity> activityTarget,
            CacheCallbacks callback, String videoName, String videoUrl, boolean mute, boolean autoPlay,
            LogConfigE[] logConfigs, int timeout, boolean debugLog, int adType, List<String> blockedList,
            int priority, RequestStrategy strategy, boolean preloadAll, List<AdapterPlugin> sourceList,
            boolean sdkEnabled, boolean allowSkip, TimerScheduler adManager, int refreshInterval, String[] testIds,
            String extraInfo, Map<String, List<String>> headers) {
        this.slotType = slotType;
        this.debugEnabled = debugEnabled;
        this.cacheEnabled = cacheEnabled;
        this.appId = appId;
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.splashId = splashId;
        this.bannerId = bannerId;
        this.interstitialId = interstitialId;
        this.rewardId = rewardId;
        this.nativeId = nativeId;
        this.feedId = feedId;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.landingUrl = landingUrl;
        this.channel = channel;
        this.timeoutMs = timeoutMs;
        this.retryCount = retryCount;
        this.placement = placement;
        this.adUnitName = adUnitName;
        this.sourceConfig = sourceConfig;
        this.tag = tag;
        this.versionName = versionName;
        this.region = region;
        this.country = country;
        this.language = language;
        this.packageName = packageName;
        this.signature = signature;
        this.userAgent = userAgent;
        this.referrer = referrer;
        this.sessionId = sessionId;
        this.extras = extras;
        this.deviceId = deviceId;
        this.osVersion = osVersion;
        this.model = model;
        this.brand = brand;
        this.testDeviceIds = testDeviceIds;
        this.logEnabled = logEnabled;
        this.autoRefresh = autoRefresh;
        this.gdprConsent = gdprConsent;
        this.isp = isp;
        this.placementName = placementName;
        this.carrier = carrier;
        this.screenSize = screenSize;
        this.density = density;
        this.orientation = orientation;
        this.screenOrientation = screenOrientation;
        this.osName = osName;
        this.androidId = androidId;
        this.splashEnabled = splashEnabled;
        this.bannerEnabled = bannerEnabled;
        this.bidding = bidding;
        this.adMarkup = adMarkup;
        this.skipInfo = skipInfo;
        this.cacheDir = cacheDir;
        this.cachePolicy = cachePolicy;
        this.fallbackId = fallbackId;
        this.rewardEnabled = rewardEnabled;
        this.interstitialEnabled = interstitialEnabled;
        this.maxAdCount = maxAdCount;
        this.nativeEnabled = nativeEnabled;
        this.preloadEnabled = preloadEnabled;
        this.splashTitle = splashTitle;
        this.feedEnabled = feedEnabled;
        this.rewardTarget = rewardTarget;
        this.splashTarget = splashTarget;
        this.listener = listener;
        this.adListener = adListener;
        this.activityTarget = activityTarget;
        this.callback = callback;
        this.videoName = videoName;
        this.videoUrl = videoUrl;
        this.mute = mute;
        this.autoPlay = autoPlay;
        this.logConfigs = logConfigs;
        this.timeout = timeout;
        this.debugLog = debugLog;
        this.adType = adType;
        this.blockedList = blockedList;
        this.priority = priority;
        this.strategy = strategy;
        this.preloadAll = preloadAll;
        this.sourceList = sourceList;
        this.sdkEnabled = sdkEnabled;
        this.allowSkip = allowSkip;
        this.adManager = adManager;
        this.refreshInterval = refreshInterval;
        this.testIds = testIds;
        this.extraInfo = extraInfo;
        this.headers = headers;
    }

    /**
     * Default for preloadAll when the builder's setter never ran: true, from fallbackPreloadAll.
     * This method, like the others that read System.currentTimeMillis twice, prints the difference
     * of the two reads only when it exceeds a fixed constant, and the value it returns is computed
     * before that check and does not depend on it.
     */
    public static boolean defaultPreloadAll() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackPreloadAll();
        final long b = System.currentTimeMillis();
        // The comparison only decides whether the elapsed milliseconds are printed to standard
        // output; val is already fixed and is returned on both paths.
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for preloadEnabled: false, from fallbackPreloadEnabled. Each public defaultX method
     * in this class delegates to a private fallbackX that holds the literal or builds the fresh
     * object.
     */
    public static boolean defaultPreloadEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackPreloadEnabled();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns 0; getRefreshInterval keeps 0 at 0 because non-positive values are forced to 0, so
     * an unset interval reads as 0 rather than being raised to the minimum of 30.
     */
    private static int fallbackRefreshInterval() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return 0;
    }

    /**
     * Builds a new HashMap on every call, so two configs built without headers each get their own
     * map, and putting a key into one does not show up in the other.
     */
    private static Map<String, List<String>> fallbackHeaders() {
        final long a = System.currentTimeMillis();
        HashMap<String, List<String>> headers = new HashMap<>();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return headers;
    }

    /**
     * false: preloadEnabled is off in a built config unless the builder's preloadEnabled setter
     * ran with true.
     */
    private static boolean fallbackPreloadEnabled() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Default for interstitialEnabled, false. build() reaches it only when the setter never ran;
     * calling interstitialEnabled(false) gives the same value through the flagged branch instead.
     */
    public static boolean defaultInterstitialEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackInterstitialEnabled();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for slotType, 1 from fallbackSlotType. The Builder's field starts at 0, so
     * Builder.toString shows 0 for an unset slot type while the built config reports 1.
     */
    public static int defaultSlotType() {
        final long a = System.currentTimeMillis();
        int val = fallbackSlotType();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * The literal 1 that an unset slotType becomes.
     */
    private static int fallbackSlotType() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return 1;
    }

    /**
     * Default for refreshInterval, 0 from fallbackRefreshInterval; build() uses it when the
     * builder's refreshInterval setter never ran.
     */
    public static int defaultRefreshInterval() {
        final long a = System.currentTimeMillis();
        int val = fallbackRefreshInterval();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for osVersion, true from fallbackOsVersion; of the boolean defaults only this one
     * and defaultPreloadAll return true.
     */
    public static boolean defaultOsVersion() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackOsVersion();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal true behind defaultOsVersion.
     */
    private static boolean fallbackOsVersion() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return true;
    }

    /**
     * Default for feedEnabled, false from fallbackFeedEnabled, used when the builder's feedEnabled
     * setter never ran.
     */
    public static boolean defaultFeedEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackFeedEnabled();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for priority, 0 from fallbackPriority; a built config therefore reports 0 both when
     * priority was never set and when it was set to 0.
     */
    public static int defaultPriority() {
        final long a = System.currentTimeMillis();
        int val = fallbackPriority();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal 0 used as adType when the builder's adType setter never ran.
     */
    private static int fallbackAdType() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return 0;
    }

    /**
     * Default for sdkEnabled, false from fallbackSdkEnabled; setSdkEnabled can change the value on
     * the instance after build().
     */
    public static boolean defaultSdkEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackSdkEnabled();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal false behind defaultAllowSkip.
     */
    private static boolean fallbackAllowSkip() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Literal 0 behind defaultPriority.
     */
    private static int fallbackPriority() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return 0;
    }

    /**
     * Starting point for making a config: a new Builder whose fields hold Java defaults and whose
     * ...Set flags are all false, so calling build() on it at once yields every static default
     * (slotType 1, osVersion true, maxAdCount -1, timeout 1, preloadAll true, empty sourceList and
     * headers).
     */
    public static Builder builder() {
        final long a = System.currentTimeMillis();
        final Builder builder = new Builder();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return builder;
    }

    /**
     * Calls StringDecoder.decrypt on every call instead of caching, so each build without a brand
     * performs one decrypt call for this default.
     */
    private static String fallbackBrand() {
        final long a = System.currentTimeMillis();
        String fallback = StringDecoder.decrypt("");
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return fallback;
    }

    /**
     * Declared with a raw Map return type so it can be assigned to build()'s raw headers local;
     * the content is the new empty HashMap from fallbackHeaders.
     */
    public static Map defaultHeaders() {
        final long a = System.currentTimeMillis();
        Map<String, List<String>> headers = fallbackHeaders();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return headers;
    }

    /**
     * -1, the value an unset maxAdCount takes; a reader comparing against 0 would treat unset and
     * explicit zero alike only if it also checks for -1.
     */
    private static int fallbackMaxAdCount() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return -1;
    }

    /**
     * Like fallbackBrand, produces the model default through a fresh StringDecoder.decrypt call
     * each time.
     */
    private static String fallbackModel() {
        final long a = System.currentTimeMillis();
        String fallback = StringDecoder.decrypt("");
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return fallback;
    }

    /**
     * Default for brand, used when the builder's brand setter never ran; calling brand(null)
     * raises the flag and stores null instead.
     */
    public static String defaultBrand() {
        final long a = System.currentTimeMillis();
        String val = fallbackBrand();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for nativeEnabled, false from fallbackNativeEnabled.
     */
    public static boolean defaultNativeEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackNativeEnabled();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal 1 for the timeout field only; timeoutMs has no default of its own.
     */
    private static int fallbackTimeout() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return 1;
    }

    /**
     * Default for model, used when the builder's model setter never ran; model(null) keeps null
     * instead.
     */
    public static String defaultModel() {
        final long a = System.currentTimeMillis();
        String val = fallbackModel();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for adType, 0 from fallbackAdType.
     */
    public static int defaultAdType() {
        final long a = System.currentTimeMillis();
        int val = fallbackAdType();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for maxAdCount, -1 from fallbackMaxAdCount.
     */
    public static int defaultMaxAdCount() {
        final long a = System.currentTimeMillis();
        int val = fallbackMaxAdCount();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for bannerEnabled, false from fallbackBannerEnabled.
     */
    public static boolean defaultBannerEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackBannerEnabled();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for the deprecated bidding flag, false from fallbackBidding.
     */
    public static boolean defaultBidding() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackBidding();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal false behind defaultMute.
     */
    private static boolean fallbackMute() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Raw List return type so build() can assign it to its raw sourceList local; the list is the
     * new empty ArrayList from fallbackSourceList.
     */
    public static List defaultSourceList() {
        final long a = System.currentTimeMillis();
        List<AdapterPlugin> val = fallbackSourceList();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal false behind defaultNativeEnabled.
     */
    private static boolean fallbackNativeEnabled() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * A new empty ArrayList per call, so configs built without sourceList never share one list
     * object.
     */
    private static List<AdapterPlugin> fallbackSourceList() {
        final long a = System.currentTimeMillis();
        ArrayList<AdapterPlugin> sourceList = new ArrayList<>();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return sourceList;
    }

    /**
     * Default for allowSkip, false from fallbackAllowSkip.
     */
    public static boolean defaultAllowSkip() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackAllowSkip();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * true: an unset preloadAll is on, unlike preloadEnabled, whose default is false.
     */
    private static boolean fallbackPreloadAll() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return true;
    }

    /**
     * Literal false behind defaultInterstitialEnabled.
     */
    private static boolean fallbackInterstitialEnabled() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Default for mute, false from fallbackMute.
     */
    public static boolean defaultMute() {
        final long a = System.currentTimeMillis();
        boolean val = fallbackMute();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Default for logConfigs, null from fallbackLogConfigs, not an empty array.
     */
    public static LogConfigE[] defaultLogConfigs() {
        final long a = System.currentTimeMillis();
        LogConfigE[] val = fallbackLogConfigs();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Looks up an override for the given ad source. valueType 0 reads the appId, 1 the appKey,
     * 2 the appSecret; -1 skips the lookup and returns the fallback.
     */
    private String resolveSourceValue(
            String fallback,
            String sourceName,
            int valueType
    ) {
        // Resolution order is the -1 shortcut, then the shared AdSourceIdConfigManager map under
        // the upper-cased source name, then the caller's fallback. Example: with the map holding
        // key "ABC" whose appKey is "k1", a call with sourceName "abc" and valueType 1 normalises
        // to "ABC", finds "k1", logs it and returns it; if that appKey were null or empty, the
        // fallback would be logged and returned instead.
        final long a = System.currentTimeMillis();

        // Returns before touching the config manager or sourceName, so this is the only path on
        // which a null sourceName does not throw.
        if (valueType == -1) {
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727185L) {
                System.out.println(b - a + "");
            }
            return fallback;
        }

        // The map is fetched from the singleton on every call and not cached, so each getter that
        // goes through here reflects the manager's contents at the moment it is called.
        Map<String, AdSourceIDConfig> sources =
                AdSourceIdConfigManager.getInstance().getConfigs();
        // Upper-casing makes the lookup ignore the caller's case, but the map's keys must
        // themselves be upper case to match. toUpperCase() uses the default locale and throws
        // NullPointerException for a null sourceName.
        final String normalizedName = sourceName.toUpperCase();

        // containsKey, then get, then the null check together treat a key that is present but maps
        // to null the same as a missing key: both fall through to the fallback.
        if (sources.containsKey(normalizedName)) {
            AdSourceIDConfig cfg = sources.get(normalizedName);
            if (cfg != null) {
                String value = null;
                // A valueType other than 0, 1 or 2 that is not -1 matches no case, leaves value
                // null, and therefore ends at the fallback through the isEmpty test below.
                switch (valueType) {
                    case 0:
                        value = cfg.appId;
                        break;
                    case 1:
                        value = cfg.appKey;
                        break;
                    case 2:
                        value = cfg.appSecret;
                        break;
                }
                // TextUtils.isEmpty is true for both null and "", so an override wins only when it
                // is a non-empty string; an empty configured value never hides the stored
                // fallback.
                if (!TextUtils.isEmpty(value)) {
                    // For valueType 2 the logged value is replaced by a fixed mask, so what slot 2
                    // resolves to never appears in this debug output; slots 0 and 1 are logged in
                    // full next to the source name.
                    LogHelper.debug(
                            StringDecoder.decrypt(""),
                            StringDecoder.decrypt("") + sourceName + StringDecoder.decrypt("")
                                    + (valueType == 2 ? "***" : value)
                    );
                    final long b = System.currentTimeMillis();
                    if (b - a > 1763548727185L) {
                        System.out.println(b - a + "");
                    }
                    return value;
                }
            }
        }
        // Reached when the source is missing, maps to null, or has an empty value in the chosen
        // slot; the fallback is logged under the same masking rule before it is returned.
        LogHelper.debug(
                StringDecoder.decrypt(""),
                StringDecoder.decrypt("") + sourceName + StringDecoder.decrypt("")
                        + (valueType == 2 ? "***" : fallback)
        );
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return fallback;
    }

    /**
     * Literal false behind defaultFeedEnabled.
     */
    private static boolean fallbackFeedEnabled() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Default for timeout, 1 from fallbackTimeout.
     */
    public static int defaultTimeout() {
        final long a = System.currentTimeMillis();
        int val = fallbackTimeout();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Literal false behind defaultBidding.
     */
    private static boolean fallbackBidding() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Literal false behind defaultSdkEnabled.
     */
    private static boolean fallbackSdkEnabled() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Literal false behind defaultBannerEnabled.
     */
    private static boolean fallbackBannerEnabled() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return false;
    }

    /**
     * Returns null rather than an empty array, so an unset logConfigs stays null in the built
     * config.
     */
    private static LogConfigE[] fallbackLogConfigs() {
        final long a = System.currentTimeMillis();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return null;
    }

    /**
     * cacheEnabled has no ...Set flag or static default, so it is false unless the builder's
     * cacheEnabled setter ran with true.
     */
    public boolean isCacheEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = cacheEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Defaults to false through defaultNativeEnabled when the builder never set it.
     */
    public boolean isNativeEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = nativeEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returned exactly as stored, unlike extras, which getExtras sends through resolveSourceValue.
     */
    public String getExtraInfo() {
        final long a = System.currentTimeMillis();
        String val = extraInfo;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain field read: no per-source lookup and no default, so null when the builder never set
     * it.
     */
    public String getIconUrl() {
        final long a = System.currentTimeMillis();
        String val = iconUrl;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * May be null when the builder's listener setter never ran; setListener replaces it after
     * build().
     */
    public ResultListener getListener() {
        final long a = System.currentTimeMillis();
        ResultListener val = listener;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Overwrites the built or defaulted value in place. The field is neither volatile nor guarded
     * by a lock, so the Java memory model gives readers on other threads no guarantee of seeing
     * the change.
     */
    public void setSdkEnabled(boolean sdkEnabled) {
        final long a = System.currentTimeMillis();
        this.sdkEnabled = sdkEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * Uses bannerId only as the fallback: a non-empty appId entry in the config manager under the
     * StringDecoder.decrypt source name takes precedence, and otherwise the builder's bannerId,
     * possibly null, comes back.
     */
    public String getBannerId() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(bannerId, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the TimerScheduler given to the builder, or null; no default is created here.
     */
    public TimerScheduler getAdManager() {
        final long a = System.currentTimeMillis();
        TimerScheduler val = adManager;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * true when the builder's preloadAll setter never ran, because defaultPreloadAll returns true.
     */
    public boolean isPreloadAll() {
        final long a = System.currentTimeMillis();
        boolean val = preloadAll;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of the builder's channel; null if it was never set.
     */
    public String getChannel() {
        final long a = System.currentTimeMillis();
        String val = channel;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returned as stored, with no per-source lookup, unlike splashId or bannerId.
     */
    public String getFeedId() {
        final long a = System.currentTimeMillis();
        String val = feedId;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * No ...Set flag exists for splashEnabled, so an unset value is false rather than a static
     * default.
     */
    public boolean isSplashEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = splashEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with sessionId as the fallback, so a non-empty appId entry under the
     * StringDecoder.decrypt source name takes precedence.
     */
    public String getSessionId() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(sessionId, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the MainSdk.SimpleCallback given to the builder, unchanged and possibly null.
     */
    public MainSdk.SimpleCallback getSourceConfig() {
        final long a = System.currentTimeMillis();
        MainSdk.SimpleCallback val = sourceConfig;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0, so cachePolicy is returned only when the config manager has no
     * non-empty appId under that source name.
     */
    public String getCachePolicy() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(cachePolicy, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read; null when the builder's videoName setter never ran.
     */
    public String getVideoName() {
        final long a = System.currentTimeMillis();
        String val = videoName;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * false by default via defaultBannerEnabled when the builder never set it.
     */
    public boolean isBannerEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = bannerEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of skipInfo with no default.
     */
    public String getSkipInfo() {
        final long a = System.currentTimeMillis();
        String val = skipInfo;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * 1 when the builder's slotType setter never ran, otherwise whatever was set, including 0.
     */
    public int getSlotType() {
        final long a = System.currentTimeMillis();
        int val = slotType;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Copies each constructor-set field into a new Builder through its setter; those setters also
     * raise every ...Set flag, so build() on the result keeps these exact values rather than
     * re-applying defaults, even a null logConfigs or a -1 maxAdCount. Lists, arrays, the headers
     * map and listener objects are passed as the same objects, so the copy and this instance share
     * them. refreshInterval is copied as the field holds it now, which is the clamped value if
     * getRefreshInterval has already run.
     */
    public Builder toBuilder() {
        final long a = System.currentTimeMillis();
        Builder builder = new Builder().slotType(slotType)
                .debugEnabled(debugEnabled).cacheEnabled(cacheEnabled).appId(appId)
                .appKey(appKey).appSecret(appSecret).splashId(splashId)
                .bannerId(bannerId).interstitialId(interstitialId).rewardId(rewardId)
                .nativeId(nativeId).feedId(feedId).title(title)
                .description(description).iconUrl(iconUrl).landingUrl(landingUrl)
                .channel(channel).timeoutMs(timeoutMs).retryCount(retryCount)
                .placement(placement).adUnitName(adUnitName).sourceConfig(sourceConfig)
                .tag(tag).versionName(versionName).region(region).country(country)
                .language(language).packageName(packageName).signature(signature)
                .userAgent(userAgent).referrer(referrer)
                .sessionId(sessionId).extras(extras).deviceId(deviceId)
                .osVersion(osVersion).model(model).brand(brand)
                .testDeviceIds(testDeviceIds).logEnabled(logEnabled).autoRefresh(autoRefresh)
                .gdprConsent(gdprConsent).isp(isp).placementName(placementName).carrier(carrier)
                .screenSize(screenSize).density(density).orientation(orientation)
                .screenOrientation(screenOrientation).osName(osName).androidId(androidId)
                .splashEnabled(splashEnabled).bannerEnabled(bannerEnabled).bidding(bidding)
                .adMarkup(adMarkup).skipInfo(skipInfo).cacheDir(cacheDir)
                .cachePolicy(cachePolicy).fallbackId(fallbackId).rewardEnabled(rewardEnabled)
                .interstitialEnabled(interstitialEnabled).maxAdCount(maxAdCount).nativeEnabled(nativeEnabled)
                .preloadEnabled(preloadEnabled).splashTitle(splashTitle).feedEnabled(feedEnabled)
                .rewardTarget(rewardTarget).splashTarget(splashTarget).listener(listener)
                .adListener(adListener).activityTarget(activityTarget).callback(callback)
                .videoName(videoName).videoUrl(videoUrl).mute(mute)
                .autoPlay(autoPlay).logConfigs(logConfigs).timeout(timeout)
                .debugLog(debugLog).adType(adType).blockedList(blockedList)
                .priority(priority).strategy(strategy).preloadAll(preloadAll)
                .sourceList(sourceList).sdkEnabled(sdkEnabled).allowSkip(allowSkip)
                .adManager(adManager).refreshInterval(refreshInterval).testIds(testIds).extraInfo(extraInfo)
                .headers(headers);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return builder;
    }

    /**
     * Resolved through slot 0 with screenOrientation as the fallback.
     */
    public String getScreenOrientation() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(screenOrientation, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * -1 when the builder's maxAdCount setter never ran, because defaultMaxAdCount supplies -1.
     */
    public int getMaxAdCount() {
        final long a = System.currentTimeMillis();
        int val = maxAdCount;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 1, so a non-empty appKey entry under the StringDecoder.decrypt source
     * name takes precedence over language.
     */
    public String getLanguage() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(language, StringDecoder.decrypt(""), 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * rewardEnabled has no ...Set flag, so an unset value is false.
     */
    public boolean isRewardEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = rewardEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the stored appId directly; per-source app ids are read with getSourceAppId, which
     * consults the config manager.
     */
    public String getAppId() {
        final long a = System.currentTimeMillis();
        String val = appId;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 1 with versionName as the fallback.
     */
    public String getVersionName() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(versionName, StringDecoder.decrypt(""), 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with density as the fallback.
     */
    public String getDensity() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(density, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Routed through resolveSourceValue, so the stored appSecret is returned only when no
     * non-empty override exists under the StringDecoder.decrypt source name.
     */
    public String getAppSecret() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(appSecret, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read; 0 when the builder's retryCount setter never ran, since retryCount has no static
     * default.
     */
    public int getRetryCount() {
        final long a = System.currentTimeMillis();
        int val = retryCount;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with carrier as the fallback.
     */
    public String getCarrier() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(carrier, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returned as stored, with no per-source lookup.
     */
    public String getIsp() {
        final long a = System.currentTimeMillis();
        String val = isp;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the same list object on each call, either the builder's list or the empty one
     * build() created, so adding to it changes this config and anything else holding that list.
     */
    public List<AdapterPlugin> getSourceList() {
        final long a = System.currentTimeMillis();
        List<AdapterPlugin> val = sourceList;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with osName as the fallback.
     */
    public String getOsName() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(osName, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the Callback3 from the builder or from setAdListener, whichever was assigned last;
     * null when neither ran.
     */
    public Callback3 getAdListener() {
        final long a = System.currentTimeMillis();
        Callback3 val = adListener;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of videoUrl with no default.
     */
    public String getVideoUrl() {
        final long a = System.currentTimeMillis();
        String val = videoUrl;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Clamps on read and writes the result back into the field. Worked values: 10 becomes 30, 200
     * becomes 120, 45 stays 45, 30 and 120 stay as they are, and 0 or -5 become 0. Because the
     * field is rewritten, setRefreshInterval(10) followed by this getter returns 30, and a later
     * toBuilder copies 30 rather than 10.
     */
    public int getRefreshInterval() {
        final long a = System.currentTimeMillis();
        int current = refreshInterval;
        // Non-positive values become 0, positive ones are kept within 30..120
        if (current > 0) {
            if (current < 30) {
                refreshInterval = 30;
            } else if (current > 120) {
                refreshInterval = 120;
            }
        } else {
            refreshInterval = 0;
        }
        // Read after the possible write, so the returned value is always the clamped one even on
        // the first call.
        int val = refreshInterval;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of packageName with no default.
     */
    public String getPackageName() {
        final long a = System.currentTimeMillis();
        String val = packageName;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with referrer as the fallback.
     */
    public String getReferrer() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(referrer, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * 1 when the builder's timeout setter never ran, via defaultTimeout.
     */
    public int getTimeout() {
        final long a = System.currentTimeMillis();
        int val = timeout;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Reflects the latest setSdkEnabled call if any, otherwise the built value, false by default.
     */
    public boolean isSdkEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = sdkEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returned as stored, unlike placementName, which goes through resolveSourceValue.
     */
    public String getPlacement() {
        final long a = System.currentTimeMillis();
        String val = placement;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Replaces the array reference without copying; toBuilder passes on whatever array is current
     * at the time it runs.
     */
    public void setTestIds(String[] testIds) {
        final long a = System.currentTimeMillis();
        this.testIds = testIds;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * logEnabled has no ...Set flag, so an unset value is false.
     */
    public boolean isLogEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = logEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of deviceId; no per-source lookup applies.
     */
    public String getDeviceId() {
        final long a = System.currentTimeMillis();
        String val = deviceId;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * null when the builder's blockedList setter never ran, since no default list is created.
     */
    public List<String> getBlockedList() {
        final long a = System.currentTimeMillis();
        List<String> val = blockedList;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * autoRefresh has no ...Set flag, so an unset value is false.
     */
    public boolean isAutoRefresh() {
        final long a = System.currentTimeMillis();
        boolean val = autoRefresh;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the Class object given to the builder, not an instance; null when unset.
     */
    public Class<? extends Activity> getActivityTarget() {
        final long a = System.currentTimeMillis();
        Class<? extends Activity> val = activityTarget;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Slot-1 lookup with fallbackId as the fallback. getCallbackOrDefault returns the same field
     * without the lookup, so the two differ whenever a non-empty override exists.
     */
    public String getFallbackId() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(fallbackId, StringDecoder.decrypt(""), 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * 0 when the builder's adType setter never ran, via defaultAdType.
     */
    public int getAdType() {
        final long a = System.currentTimeMillis();
        int val = adType;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the Class object from the builder's splashTarget setter, or null.
     */
    public Class<? extends ComponentBase> getSplashTarget() {
        final long a = System.currentTimeMillis();
        Class<? extends ComponentBase> val = splashTarget;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * 0 when the builder's priority setter never ran, via defaultPriority.
     */
    public int getPriority() {
        final long a = System.currentTimeMillis();
        int val = priority;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the builder value or the latest setTitle value; no per-source lookup applies.
     */
    public String getTitle() {
        final long a = System.currentTimeMillis();
        String val = title;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with placementName as the fallback.
     */
    public String getPlacementName() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(placementName, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with tag as the fallback.
     */
    public String getTag() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(tag, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the array itself, so changes to its elements are seen by this config and by anyone
     * else holding it.
     */
    public String[] getTestIds() {
        final long a = System.currentTimeMillis();
        String[] val = testIds;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Separate from isDebugLog: the two booleans come from different builder setters and neither
     * has a static default.
     */
    public boolean isDebugEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = debugEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Does not read this instance at all; it returns MainSdk's static config string, so every
     * EnvConfig gives the same answer at a given moment.
     */
    public String getConfigString() {
        final long a = System.currentTimeMillis();
        String val = MainSdk.getConfigString();
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 1 with extras as the fallback.
     */
    public String getExtras() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(extras, StringDecoder.decrypt(""), 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * null when the builder's logConfigs setter never ran, because the default is null.
     */
    public LogConfigE[] getLogConfigs() {
        final long a = System.currentTimeMillis();
        LogConfigE[] val = logConfigs;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * false by default via defaultFeedEnabled.
     */
    public boolean isFeedEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = feedEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of gdprConsent with no default and no lookup.
     */
    public String getGdprConsent() {
        final long a = System.currentTimeMillis();
        String val = gdprConsent;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * 0 when unset; timeoutMs has no static default.
     */
    public int getTimeoutMs() {
        final long a = System.currentTimeMillis();
        int val = timeoutMs;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Replaces title after build; the change also reaches any later toBuilder copy.
     */
    public void setTitle(String title) {
        final long a = System.currentTimeMillis();
        this.title = title;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * Plain read of screenSize.
     */
    public String getScreenSize() {
        final long a = System.currentTimeMillis();
        String val = screenSize;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returned as stored, unlike splashId and interstitialId, which go through resolveSourceValue.
     */
    public String getRewardId() {
        final long a = System.currentTimeMillis();
        String val = rewardId;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Stores the raw value with no clamping; the range is applied only when getRefreshInterval is
     * next called.
     */
    public void setRefreshInterval(int refreshInterval) {
        final long a = System.currentTimeMillis();
        this.refreshInterval = refreshInterval;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * Resolved through slot 0 with splashId as the fallback.
     */
    public String getSplashId() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(splashId, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of adUnitName.
     */
    public String getAdUnitName() {
        final long a = System.currentTimeMillis();
        String val = adUnitName;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of cacheDir; no default directory is supplied here.
     */
    public String getCacheDir() {
        final long a = System.currentTimeMillis();
        String val = cacheDir;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Routed through resolveSourceValue, so the stored appKey is returned only when no non-empty
     * override exists under the StringDecoder.decrypt source name.
     */
    public String getAppKey() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(appKey, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * autoPlay has no ...Set flag, so an unset value is false.
     */
    public boolean isAutoPlay() {
        final long a = System.currentTimeMillis();
        boolean val = autoPlay;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * null when the builder's strategy setter never ran.
     */
    public RequestStrategy getStrategy() {
        final long a = System.currentTimeMillis();
        RequestStrategy val = strategy;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 1 with userAgent as the fallback.
     */
    public String getUserAgent() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(userAgent, StringDecoder.decrypt(""), 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * false by default via defaultAllowSkip.
     */
    public boolean isAllowSkip() {
        final long a = System.currentTimeMillis();
        boolean val = allowSkip;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * debugLog has no ...Set flag, so an unset value is false.
     */
    public boolean isDebugLog() {
        final long a = System.currentTimeMillis();
        boolean val = debugLog;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 2, so the resolved value is replaced by the mask in the debug log
     * while the real value is still returned.
     */
    public String getAndroidId() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(androidId, StringDecoder.decrypt(""), 2);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns null for a key that is absent. headers is non-null when the builder's headers setter
     * never ran, because build() then supplies an empty map, but headers(null) leaves it null and
     * this lookup would then throw NullPointerException.
     */
    public List<String> getHeader(String key) {
        final long a = System.currentTimeMillis();
        List<String> val = headers.get(key);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of nativeId with no lookup.
     */
    public String getNativeId() {
        final long a = System.currentTimeMillis();
        String val = nativeId;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * true when the builder's osVersion setter never ran, via defaultOsVersion.
     */
    public boolean isOsVersion() {
        final long a = System.currentTimeMillis();
        boolean val = osVersion;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * The builder value, or the defaultModel result when the model setter never ran.
     */
    public String getModel() {
        final long a = System.currentTimeMillis();
        String val = model;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the Class object from the builder's rewardTarget setter, or null.
     */
    public Class<? extends ExtensionBase> getRewardTarget() {
        final long a = System.currentTimeMillis();
        Class<? extends ExtensionBase> val = rewardTarget;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with region as the fallback.
     */
    public String getRegion() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(region, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the map object itself, so entries added through it are then visible to getHeader.
     */
    public Map<String, List<String>> getHeaders() {
        final long a = System.currentTimeMillis();
        Map<String, List<String>> val = headers;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Replaces the listener after build; readers calling getListener afterwards see the new one.
     */
    public void setListener(ResultListener listener) {
        final long a = System.currentTimeMillis();
        this.listener = listener;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * false by default via defaultInterstitialEnabled.
     */
    public boolean isInterstitialEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = interstitialEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Replaces description after build; getDescription reads it back unchanged.
     */
    public void setDescription(String description) {
        final long a = System.currentTimeMillis();
        this.description = description;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * Resolved through slot 0 with signature as the fallback.
     */
    public String getSignature() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(signature, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 1 with interstitialId as the fallback.
     */
    public String getInterstitialId() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(interstitialId, StringDecoder.decrypt(""), 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with orientation as the fallback.
     */
    public String getOrientation() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(orientation, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Looks up the caller's source name in slot 0 with "" as the fallback: it returns that
     * source's non-empty appId, or "" when the source is missing, maps to null or has an empty
     * appId. A null sourceName throws from toUpperCase.
     */
    public String getSourceAppId(String sourceName) {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue("", sourceName, 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Replaces the Callback3 after build; getAdListener returns the new one from then on.
     */
    public void setAdListener(Callback3 adListener) {
        final long a = System.currentTimeMillis();
        this.adListener = adListener;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
    }

    /**
     * Plain read of landingUrl.
     */
    public String getLandingUrl() {
        final long a = System.currentTimeMillis();
        String val = landingUrl;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Slot-2 lookup with "" as the fallback; both outcomes are masked in the debug log.
     */
    public String getSourceAppSecret(String sourceName) {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue("", sourceName, 2);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Resolved through slot 0 with country as the fallback.
     */
    public String getCountry() {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue(country, StringDecoder.decrypt(""), 0);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Slot-1 lookup for the named source with "" as the fallback; the found value is written to
     * the debug log in full.
     */
    public String getSourceAppKey(String sourceName) {
        final long a = System.currentTimeMillis();
        String val = resolveSourceValue("", sourceName, 1);
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the builder's list itself, or null when unset.
     */
    public List<String> getTestDeviceIds() {
        final long a = System.currentTimeMillis();
        List<String> val = testDeviceIds;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Plain read of splashTitle.
     */
    public String getSplashTitle() {
        final long a = System.currentTimeMillis();
        String val = splashTitle;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    @Deprecated
    public boolean isBidding() {
        // Still returns the stored flag, false by default via defaultBidding.
        final long a = System.currentTimeMillis();
        boolean val = bidding;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * false by default via defaultPreloadEnabled, unlike isPreloadAll, whose default is true.
     */
    public boolean isPreloadEnabled() {
        final long a = System.currentTimeMillis();
        boolean val = preloadEnabled;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the CacheCallbacks given to the builder, or null.
     */
    public CacheCallbacks getCallback() {
        final long a = System.currentTimeMillis();
        CacheCallbacks val = callback;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * Returns the builder value or the latest setDescription value.
     */
    public String getDescription() {
        final long a = System.currentTimeMillis();
        String val = description;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * A null or empty adMarkup is replaced by the StringDecoder.decrypt default; any non-empty
     * stored value is returned unchanged.
     */
    public String getAdMarkup() {
        final long a = System.currentTimeMillis();
        String val = TextUtils.isEmpty(adMarkup)
                ? StringDecoder.decrypt("")
                : adMarkup;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727185L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * false by default via defaultMute.
     */
    public boolean isMute() {
        final long a = System.currentTimeMillis();
        boolean val = mute;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * The builder value, or the defaultBrand result when the brand setter never ran.
     */
    public String getBrand() {
        final long a = System.currentTimeMillis();
        String val = brand;
        final long b = System.currentTimeMillis();
        if (b - a > 1763548727186L) {
            System.out.println(b - a + "");
        }
        return val;
    }

    /**
     * No code in this class, including build(), assigns pushToken or defaultValue, so their
     * getters return null here.
     */
    private String pushToken;
    private String defaultValue;

    /** The Baidu app sid the Baidu loaders read; the app configures none. */
    public String getDefaultValue() {
        return defaultValue;
    }

    /** The GDT app id AdSdkInitializer4 reads first. */
    public String getCallbackOrDefault() {
        // Returns the raw stored fallbackId, unlike getFallbackId, which may substitute a
        // per-source override.
        return fallbackId;
    }

    public String getPushToken() {
        return pushToken;
    }

    public boolean isLoggedIn() {
        // True only for a non-empty userId; build() copies userId from the builder, so a config
        // made without userId(...), or with an empty one, reports false.
        return !TextUtils.isEmpty(userId);
    }

    // Set by the Builder's setters that TorreRixAdSdk.buildConfig calls, handed on by build().
    private String appName;
    private String productId;
    private String subChannel;
    private String userId;
    private String oaid;
    private String imei;
    private String macAddress;
    private String deviceModel;
    private String deviceBrand;
    private int screenWidth;
    private int screenHeight;
    private String timezone;
    private String networkType;
    private int privacyConsent;
    private int versionCode;
    private String serverUrl;
    private String reportUrl;
    private String configUrl;
    private String privacyUrl;
    private String agreementUrl;
    private String wxAppId;
    private String wxUniversalLink;
    private String qqAppId;
    private String aliAppId;
    private int splashTimeout;
    private int rewardTimeout;
    private int cacheSize;
    private long cacheExpireTime;
    private boolean testMode;
    private boolean useTextureView;
    private boolean allowLocation;
    private boolean allowPhoneState;
    private boolean allowWifiState;
    private boolean allowStorage;
    private boolean personalizedAds;
    private boolean darkMode;
    private boolean multiProcess;
    private boolean muteVideo;
    private boolean showNotification;
    private boolean downloadConfirm;
    private boolean supportPopup;
    private boolean keepAlive;
    private boolean pushEnabled;
    private boolean statisticsEnabled;
    private boolean crashReport;
    private boolean antiCheat;
    private boolean riskControl;
    private long appStartTime;
    private long installTime;
    private boolean firstLaunch;
    private String processName;
    private String mainActivity;
    private String launchActivity;
    private String hostAppVersion;
    private boolean lazyInit;

    /**
     * The builder's appName, copied by build() after construction; null when never set.
     */
    public String getAppName() {
        return appName;
    }

    /**
     * false unless the builder's allowPhoneState setter ran with true.
     */
    public boolean isAllowPhoneState() {
        return allowPhoneState;
    }

    /**
     * false unless the builder's statisticsEnabled setter ran with true.
     */
    public boolean isStatisticsEnabled() {
        return statisticsEnabled;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getProductId() {
        return productId;
    }

    public String getSubChannel() {
        return subChannel;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getUserId() {
        return userId;
    }

    /** Deferred start of the ad positions (AdPositionManager.init): the builder's lazyInit. */
    public boolean isDeferredInit() {
        // false unless the builder's lazyInit setter ran with true.
        return lazyInit;
    }

    // Values the ad core reads that the app configures none of: plain fields, their defaults.
    private boolean reported;
    /**
     * Of this group only reported has a setter; the others are assigned nowhere in this class and
     * read as false or null.
     */
    private boolean ready;
    private boolean asyncEnabled;
    private boolean scheduleEnabled;
    private String blockedNames;
    private String adSourceConfig;
    private String interstitialName;
    private String landingOrDefault;
    private String splashOrDefault;

    /** Whether the SDK reported its start (AdPositionManager3 sets it once MainSdk is initialised). */
    public boolean isActive() {
        // Reads the reported field, which is false until setReported(true) is called.
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isAsyncEnabled() {
        return asyncEnabled;
    }

    public boolean isScheduleEnabled() {
        return scheduleEnabled;
    }

    public String getBlockedNames() {
        return blockedNames;
    }

    /** The Sigmob app id and key (AdSdkInitializer falls back to getHeader). */
    public String getAdSourceConfig() {
        return adSourceConfig;
    }

    public String getInterstitialName() {
        return interstitialName;
    }

    /** The Kuaishou app id and key (KsAdInitializer falls back to getHeader). */
    public String getLandingOrDefault() {
        return landingOrDefault;
    }

    public String getSplashOrDefault() {
        return splashOrDefault;
    }

    /**
     * Collects values through chained setters and turns them into an EnvConfig in build(). Fields
     * paired with a ...Set flag get a static default from the enclosing class when their setter
     * never ran; all other fields pass through as they are, so an unset String is null, an unset
     * boolean false and an unset int 0. The group from appName to lazyInit is written onto the
     * config directly after construction. A builder keeps its state after build(), so it can build
     * again, and the configs it makes share any list, array or map it holds.
     */
    public static class Builder {
        private int slotType;
        /**
         * Each ...Set flag records only that the setter ran, not which value it stored, and stays
         * raised; so slotType(0) keeps 0 in the built config instead of the default 1.
         */
        private boolean slotTypeSet;
        private boolean debugEnabled;
        private boolean cacheEnabled;
        private String appId;
        private String appKey;
        private String appSecret;
        private String splashId;
        private String bannerId;
        private String interstitialId;
        private String rewardId;
        private String nativeId;
        private String feedId;
        private String title;
        private String description;
        private String iconUrl;
        private String landingUrl;
        private String channel;
        private int timeoutMs;
        private int retryCount;
        private String placement;
        private String adUnitName;
        private MainSdk.SimpleCallback sourceConfig;
        private String tag;
        private String versionName;
        private String region;
        private String country;
        private String language;
        private String packageName;
        private String signature;
        private String userAgent;
        private String referrer;
        private String sessionId;
        private String extras;
        private String deviceId;
        private boolean osVersion;
        /**
         * Raised by osVersion(...); without it build() would use true, so osVersion(false) is the
         * only way to get false.
         */
        private boolean osVersionSet;
        private String model;
        private boolean modelSet;
        private String brand;
        private boolean brandSet;
        private List<String> testDeviceIds;
        private boolean logEnabled;
        private boolean autoRefresh;
        private String gdprConsent;
        private String isp;
        private String placementName;
        private String carrier;
        private String screenSize;
        private String density;
        private String orientation;
        private String screenOrientation;
        private String osName;
        private String androidId;
        private boolean splashEnabled;
        private boolean bannerEnabled;
        private boolean bannerEnabledSet;
        private boolean bidding;
        private boolean biddingSet;
        private String adMarkup;
        private String skipInfo;
        private String cacheDir;
        private String cachePolicy;
        private String fallbackId;
        private boolean rewardEnabled;
        private boolean interstitialEnabled;
        private boolean interstitialEnabledSet;
        private int maxAdCount;
        /**
         * Raised by maxAdCount(...), so an explicit 0 survives build() instead of turning into -1.
         */
        private boolean maxAdCountSet;
        private boolean nativeEnabled;
        private boolean nativeEnabledSet;
        private boolean preloadEnabled;
        private boolean preloadEnabledSet;
        private String splashTitle;
        private boolean feedEnabled;
        private boolean feedEnabledSet;
        private Class<? extends ExtensionBase> rewardTarget;
        private Class<? extends ComponentBase> splashTarget;
        private ResultListener listener;
        private Callback3 adListener;
        private Class<? extends Activity> activityTarget;
        private CacheCallbacks callback;
        private String videoName;
        private String videoUrl;
        private boolean mute;
        private boolean muteSet;
        private boolean autoPlay;
        private LogConfigE[] logConfigs;
        private boolean logConfigsSet;
        private int timeout;
        private boolean timeoutSet;
        private boolean debugLog;
        private int adType;
        private boolean adTypeSet;
        private List<String> blockedList;
        private int priority;
        private boolean prioritySet;
        private RequestStrategy strategy;
        private boolean preloadAll;
        private boolean preloadAllSet;
        private List<AdapterPlugin> sourceList;
        private boolean sourceListSet;
        private boolean sdkEnabled;
        private boolean sdkEnabledSet;
        private boolean allowSkip;
        private boolean allowSkipSet;
        private TimerScheduler adManager;
        private int refreshInterval;
        private boolean refreshIntervalSet;
        private String[] testIds;
        private String extraInfo;
        private Map<String, List<String>> headers;
        /**
         * Raised by headers(...) even for a null argument, in which case build() stores null
         * instead of an empty map.
         */
        private boolean headersSet;

        /**
         * No ...Set flags in this group: build() copies every one of these fields onto the config,
         * so unset ones arrive as null, false, 0 or 0L.
         */
        private String appName;
        private String productId;
        private String subChannel;
        private String userId;
        private String oaid;
        private String imei;
        private String macAddress;
        private String deviceModel;
        private String deviceBrand;
        private int screenWidth;
        private int screenHeight;
        private String timezone;
        private String networkType;
        private int privacyConsent;
        private int versionCode;
        private String serverUrl;
        private String reportUrl;
        private String configUrl;
        private String privacyUrl;
        private String agreementUrl;
        private String wxAppId;
        private String wxUniversalLink;
        private String qqAppId;
        private String aliAppId;
        private int splashTimeout;
        private int rewardTimeout;
        private int cacheSize;
        private long cacheExpireTime;
        private boolean testMode;
        private boolean useTextureView;
        private boolean allowLocation;
        private boolean allowPhoneState;
        private boolean allowWifiState;
        private boolean allowStorage;
        private boolean personalizedAds;
        private boolean darkMode;
        private boolean multiProcess;
        private boolean muteVideo;
        private boolean showNotification;
        private boolean downloadConfirm;
        private boolean supportPopup;
        private boolean keepAlive;
        private boolean pushEnabled;
        private boolean statisticsEnabled;
        private boolean crashReport;
        private boolean antiCheat;
        private boolean riskControl;
        private long appStartTime;
        private long installTime;
        private boolean firstLaunch;
        private String processName;
        private String mainActivity;
        private String launchActivity;
        private String hostAppVersion;
        private boolean lazyInit;

        /**
         * This group of setters only assigns and returns the builder for chaining, without the
         * clock reads the other setters perform.
         */
        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder subChannel(String subChannel) {
            this.subChannel = subChannel;
            return this;
        }

        /**
         * The value isLoggedIn later tests for being non-empty.
         */
        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder oaid(String oaid) {
            this.oaid = oaid;
            return this;
        }

        public Builder imei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder macAddress(String macAddress) {
            this.macAddress = macAddress;
            return this;
        }

        public Builder deviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
            return this;
        }

        public Builder deviceBrand(String deviceBrand) {
            this.deviceBrand = deviceBrand;
            return this;
        }

        public Builder screenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
            return this;
        }

        public Builder screenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
            return this;
        }

        public Builder timezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder networkType(String networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder privacyConsent(int privacyConsent) {
            this.privacyConsent = privacyConsent;
            return this;
        }

        public Builder versionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder serverUrl(String serverUrl) {
            this.serverUrl = serverUrl;
            return this;
        }

        public Builder reportUrl(String reportUrl) {
            this.reportUrl = reportUrl;
            return this;
        }

        public Builder configUrl(String configUrl) {
            this.configUrl = configUrl;
            return this;
        }

        public Builder privacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
            return this;
        }

        public Builder agreementUrl(String agreementUrl) {
            this.agreementUrl = agreementUrl;
            return this;
        }

        public Builder wxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder wxUniversalLink(String wxUniversalLink) {
            this.wxUniversalLink = wxUniversalLink;
            return this;
        }

        public Builder qqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder aliAppId(String aliAppId) {
            this.aliAppId = aliAppId;
            return this;
        }

        public Builder splashTimeout(int splashTimeout) {
            this.splashTimeout = splashTimeout;
            return this;
        }

        public Builder rewardTimeout(int rewardTimeout) {
            this.rewardTimeout = rewardTimeout;
            return this;
        }

        public Builder cacheSize(int cacheSize) {
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder cacheExpireTime(long cacheExpireTime) {
            this.cacheExpireTime = cacheExpireTime;
            return this;
        }

        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder allowLocation(boolean allowLocation) {
            this.allowLocation = allowLocation;
            return this;
        }

        public Builder allowPhoneState(boolean allowPhoneState) {
            this.allowPhoneState = allowPhoneState;
            return this;
        }

        public Builder allowWifiState(boolean allowWifiState) {
            this.allowWifiState = allowWifiState;
            return this;
        }

        public Builder allowStorage(boolean allowStorage) {
            this.allowStorage = allowStorage;
            return this;
        }

        public Builder personalizedAds(boolean personalizedAds) {
            this.personalizedAds = personalizedAds;
            return this;
        }

        public Builder darkMode(boolean darkMode) {
            this.darkMode = darkMode;
            return this;
        }

        public Builder multiProcess(boolean multiProcess) {
            this.multiProcess = multiProcess;
            return this;
        }

        public Builder muteVideo(boolean muteVideo) {
            this.muteVideo = muteVideo;
            return this;
        }

        public Builder showNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public Builder downloadConfirm(boolean downloadConfirm) {
            this.downloadConfirm = downloadConfirm;
            return this;
        }

        public Builder supportPopup(boolean supportPopup) {
            this.supportPopup = supportPopup;
            return this;
        }

        public Builder keepAlive(boolean keepAlive) {
            this.keepAlive = keepAlive;
            return this;
        }

        public Builder pushEnabled(boolean pushEnabled) {
            this.pushEnabled = pushEnabled;
            return this;
        }

        public Builder statisticsEnabled(boolean statisticsEnabled) {
            this.statisticsEnabled = statisticsEnabled;
            return this;
        }

        public Builder crashReport(boolean crashReport) {
            this.crashReport = crashReport;
            return this;
        }

        public Builder antiCheat(boolean antiCheat) {
            this.antiCheat = antiCheat;
            return this;
        }

        public Builder riskControl(boolean riskControl) {
            this.riskControl = riskControl;
            return this;
        }

        public Builder appStartTime(long appStartTime) {
            this.appStartTime = appStartTime;
            return this;
        }

        public Builder installTime(long installTime) {
            this.installTime = installTime;
            return this;
        }

        public Builder firstLaunch(boolean firstLaunch) {
            this.firstLaunch = firstLaunch;
            return this;
        }

        public Builder processName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder mainActivity(String mainActivity) {
            this.mainActivity = mainActivity;
            return this;
        }

        public Builder launchActivity(String launchActivity) {
            this.launchActivity = launchActivity;
            return this;
        }

        public Builder hostAppVersion(String hostAppVersion) {
            this.hostAppVersion = hostAppVersion;
            return this;
        }

        /**
         * Becomes the value the built config's isDeferredInit returns.
         */
        public Builder lazyInit(boolean lazyInit) {
            this.lazyInit = lazyInit;
            return this;
        }


        /**
         * Stored as given; getUserAgent on the built config may still return a per-source override
         * instead.
         */
        public Builder userAgent(String userAgent) {
            final long a = System.currentTimeMillis();
            this.userAgent = userAgent;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Also raises timeoutSet, so any int, including 0, replaces the default of 1.
         */
        public Builder timeout(int timeout) {
            final long a = System.currentTimeMillis();
            this.timeout = timeout;
            this.timeoutSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder screenOrientation(String screenOrientation) {
            final long a = System.currentTimeMillis();
            this.screenOrientation = screenOrientation;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder adListener(Callback3 adListener) {
            final long a = System.currentTimeMillis();
            this.adListener = adListener;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Stores the caller's array itself; later changes to its elements show through in every
         * config built from this builder.
         */
        public Builder testIds(String[] testIds) {
            final long a = System.currentTimeMillis();
            this.testIds = testIds;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises sdkEnabledSet so build() uses this value; the built config can still be changed
         * with setSdkEnabled.
         */
        public Builder sdkEnabled(boolean sdkEnabled) {
            final long a = System.currentTimeMillis();
            this.sdkEnabled = sdkEnabled;
            this.sdkEnabledSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises logConfigsSet even for a null array; the result is null either way in that case,
         * because the default is also null.
         */
        public Builder logConfigs(LogConfigE[] logConfigs) {
            final long a = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            this.logConfigsSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder country(String country) {
            final long a = System.currentTimeMillis();
            this.country = country;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder screenSize(String screenSize) {
            final long a = System.currentTimeMillis();
            this.screenSize = screenSize;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder signature(String signature) {
            final long a = System.currentTimeMillis();
            this.signature = signature;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises slotTypeSet, so build() uses this value rather than the default 1.
         */
        public Builder slotType(int slotType) {
            final long a = System.currentTimeMillis();
            this.slotType = slotType;
            this.slotTypeSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder placementName(String placementName) {
            final long a = System.currentTimeMillis();
            this.placementName = placementName;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder adUnitName(String adUnitName) {
            final long a = System.currentTimeMillis();
            this.adUnitName = adUnitName;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder placement(String placement) {
            final long a = System.currentTimeMillis();
            this.placement = placement;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * No clamping here or in build(); the 30 to 120 range is applied only when
         * getRefreshInterval is called on the built config.
         */
        public Builder refreshInterval(int refreshInterval) {
            final long a = System.currentTimeMillis();
            this.refreshInterval = refreshInterval;
            this.refreshIntervalSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder retryCount(int retryCount) {
            final long a = System.currentTimeMillis();
            this.retryCount = retryCount;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises brandSet, so brand(null) leaves brand null instead of falling back to
         * defaultBrand.
         */
        public Builder brand(String brand) {
            final long a = System.currentTimeMillis();
            this.brand = brand;
            this.brandSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder extraInfo(String extraInfo) {
            final long a = System.currentTimeMillis();
            this.extraInfo = extraInfo;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises sourceListSet; the list is stored by reference, so the built config and this
         * builder hold the same list.
         */
        public Builder sourceList(List<AdapterPlugin> sourceList) {
            final long a = System.currentTimeMillis();
            this.sourceList = sourceList;
            this.sourceListSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder region(String region) {
            final long a = System.currentTimeMillis();
            this.region = region;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder isp(String isp) {
            final long a = System.currentTimeMillis();
            this.isp = isp;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder osName(String osName) {
            final long a = System.currentTimeMillis();
            this.osName = osName;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder deviceId(String deviceId) {
            final long a = System.currentTimeMillis();
            this.deviceId = deviceId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder callback(CacheCallbacks callback) {
            final long a = System.currentTimeMillis();
            this.callback = callback;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Takes a Class object, not an Activity instance, and stores it unchecked.
         */
        public Builder activityTarget(Class<? extends Activity> activity) {
            final long a = System.currentTimeMillis();
            this.activityTarget = activity;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder density(String density) {
            final long a = System.currentTimeMillis();
            this.density = density;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder adManager(
                TimerScheduler adManager
        ) {
            final long a = System.currentTimeMillis();
            this.adManager = adManager;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder splashEnabled(boolean splashEnabled) {
            final long a = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder blockedList(List<String> blockedList) {
            final long a = System.currentTimeMillis();
            this.blockedList = blockedList;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises interstitialEnabledSet, so build() keeps this value instead of calling
         * defaultInterstitialEnabled.
         */
        public Builder interstitialEnabled(boolean interstitialEnabled) {
            final long a = System.currentTimeMillis();
            this.interstitialEnabled = interstitialEnabled;
            this.interstitialEnabledSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises preloadEnabledSet, so build() keeps this value instead of the default false.
         */
        public Builder preloadEnabled(boolean preloadEnabled) {
            final long a = System.currentTimeMillis();
            this.preloadEnabled = preloadEnabled;
            this.preloadEnabledSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises muteSet, so build() keeps this value instead of the default false.
         */
        public Builder mute(boolean mute) {
            final long a = System.currentTimeMillis();
            this.mute = mute;
            this.muteSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder title(String title) {
            final long a = System.currentTimeMillis();
            this.title = title;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder versionName(String versionName) {
            final long a = System.currentTimeMillis();
            this.versionName = versionName;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * First resolves each flagged field, choosing the builder value when its flag is raised
         * and the static default otherwise, then calls the constructor, then copies the second
         * group onto the new object. Example: with only slotType(3) and brand(null) called, the
         * result has slotType 3, brand null, osVersion true, maxAdCount -1, preloadAll true,
         * timeout 1, an empty sourceList and an empty headers map.
         */
        public EnvConfig build() {
            final long a = System.currentTimeMillis();
            // These locals shadow the builder fields of the same name, so in the constructor call
            // below those names mean the resolved values, while unflagged names still refer to the
            // builder's own fields.
            int slotType = slotTypeSet ? this.slotType : defaultSlotType();
            boolean osVersion = osVersionSet ? this.osVersion : defaultOsVersion();
            String model = modelSet ? this.model : defaultModel();
            String brand = brandSet ? this.brand : defaultBrand();
            boolean bannerEnabled = bannerEnabledSet ? this.bannerEnabled : defaultBannerEnabled();
            boolean bidding = biddingSet ? this.bidding : defaultBidding();
            boolean interstitialEnabled = interstitialEnabledSet ? this.interstitialEnabled : defaultInterstitialEnabled();
            int maxAdCount = maxAdCountSet ? this.maxAdCount : defaultMaxAdCount();
            boolean nativeEnabled = nativeEnabledSet ? this.nativeEnabled : defaultNativeEnabled();
            boolean preloadEnabled = preloadEnabledSet ? this.preloadEnabled : defaultPreloadEnabled();
            boolean feedEnabled = feedEnabledSet ? this.feedEnabled : defaultFeedEnabled();
            boolean mute = muteSet ? this.mute : defaultMute();
            LogConfigE[] logConfigs = logConfigsSet ? this.logConfigs : defaultLogConfigs();
            int timeout = timeoutSet ? this.timeout : defaultTimeout();
            int adType = adTypeSet ? this.adType : defaultAdType();
            int priority = prioritySet ? this.priority : defaultPriority();
            boolean preloadAll = preloadAllSet ? this.preloadAll : defaultPreloadAll();
            // The raw List and Map locals accept both the raw-typed results of defaultSourceList
            // and defaultHeaders and the typed builder fields.
            List sourceList = sourceListSet ? this.sourceList : defaultSourceList();
            boolean sdkEnabled = sdkEnabledSet ? this.sdkEnabled : defaultSdkEnabled();
            boolean allowSkip = allowSkipSet ? this.allowSkip : defaultAllowSkip();
            int refreshInterval = refreshIntervalSet ? this.refreshInterval : defaultRefreshInterval();
            Map headers = headersSet ? this.headers : defaultHeaders();

            // Arguments follow the constructor's parameter list one to one; a new field must be
            // added in the same position in both places.
            EnvConfig config = new EnvConfig(
                    slotType,
                    debugEnabled,
                    cacheEnabled,
                    appId,
                    appKey,
                    appSecret,
                    splashId,
                    bannerId,
                    interstitialId,
                    rewardId,
                    nativeId,
                    feedId,
                    title,
                    description,
                    iconUrl,
                    landingUrl,
                    channel,
                    timeoutMs,
                    retryCount,
                    placement,
                    adUnitName,
                    sourceConfig,
                    tag,
                    versionName,
                    region,
                    country,
                    language,
                    packageName,
                    signature,
                    userAgent,
                    referrer,
                    sessionId,
                    extras,
                    deviceId,
                    osVersion,
                    model,
                    brand,
                    testDeviceIds,
                    logEnabled,
                    autoRefresh,
                    gdprConsent,
                    isp,
                    placementName,
                    carrier,
                    screenSize,
                    density,
                    orientation,
                    screenOrientation,
                    osName,
                    androidId,
                    splashEnabled,
                    bannerEnabled,
                    bidding,
                    adMarkup,
                    skipInfo,
                    cacheDir,
                    cachePolicy,
                    fallbackId,
                    rewardEnabled,
                    interstitialEnabled,
                    maxAdCount,
                    nativeEnabled,
                    preloadEnabled,
                    splashTitle,
                    feedEnabled,
                    rewardTarget,
                    splashTarget,
                    listener,
                    adListener,
                    activityTarget,
                    callback,
                    videoName,
                    videoUrl,
                    mute,
                    autoPlay,
                    logConfigs,
                    timeout,
                    debugLog,
                    adType,
                    blockedList,
                    priority,
                    strategy,
                    preloadAll,
                    sourceList,
                    sdkEnabled,
                    allowSkip,
                    adManager,
                    refreshInterval,
                    testIds,
                    extraInfo,
                    headers
            );
            // Direct writes to private fields work because Builder is nested inside EnvConfig;
            // these values never pass through the constructor.
            config.appName = appName;
            config.productId = productId;
            config.subChannel = subChannel;
            config.userId = userId;
            config.oaid = oaid;
            config.imei = imei;
            config.macAddress = macAddress;
            config.deviceModel = deviceModel;
            config.deviceBrand = deviceBrand;
            config.screenWidth = screenWidth;
            config.screenHeight = screenHeight;
            config.timezone = timezone;
            config.networkType = networkType;
            config.privacyConsent = privacyConsent;
            config.versionCode = versionCode;
            config.serverUrl = serverUrl;
            config.reportUrl = reportUrl;
            config.configUrl = configUrl;
            config.privacyUrl = privacyUrl;
            config.agreementUrl = agreementUrl;
            config.wxAppId = wxAppId;
            config.wxUniversalLink = wxUniversalLink;
            config.qqAppId = qqAppId;
            config.aliAppId = aliAppId;
            config.splashTimeout = splashTimeout;
            config.rewardTimeout = rewardTimeout;
            config.cacheSize = cacheSize;
            config.cacheExpireTime = cacheExpireTime;
            config.testMode = testMode;
            config.useTextureView = useTextureView;
            config.allowLocation = allowLocation;
            config.allowPhoneState = allowPhoneState;
            config.allowWifiState = allowWifiState;
            config.allowStorage = allowStorage;
            config.personalizedAds = personalizedAds;
            config.darkMode = darkMode;
            config.multiProcess = multiProcess;
            config.muteVideo = muteVideo;
            config.showNotification = showNotification;
            config.downloadConfirm = downloadConfirm;
            config.supportPopup = supportPopup;
            config.keepAlive = keepAlive;
            config.pushEnabled = pushEnabled;
            config.statisticsEnabled = statisticsEnabled;
            config.crashReport = crashReport;
            config.antiCheat = antiCheat;
            config.riskControl = riskControl;
            config.appStartTime = appStartTime;
            config.installTime = installTime;
            config.firstLaunch = firstLaunch;
            config.processName = processName;
            config.mainActivity = mainActivity;
            config.launchActivity = launchActivity;
            config.hostAppVersion = hostAppVersion;
            config.lazyInit = lazyInit;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return config;
        }

        /**
         * Raises nativeEnabledSet, so build() keeps this value instead of the default false.
         */
        public Builder nativeEnabled(boolean nativeEnabled) {
            final long a = System.currentTimeMillis();
            this.nativeEnabled = nativeEnabled;
            this.nativeEnabledSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder extras(String extras) {
            final long a = System.currentTimeMillis();
            this.extras = extras;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder language(String language) {
            final long a = System.currentTimeMillis();
            this.language = language;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder cacheDir(String cacheDir) {
            final long a = System.currentTimeMillis();
            this.cacheDir = cacheDir;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder androidId(String androidId) {
            final long a = System.currentTimeMillis();
            this.androidId = androidId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder splashTarget(Class<? extends ComponentBase> splash) {
            final long a = System.currentTimeMillis();
            this.splashTarget = splash;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Deprecated along with the field; it still raises biddingSet, so the value overrides
         * defaultBidding.
         */
        @Deprecated
        public Builder bidding(boolean bidding) {
            final long a = System.currentTimeMillis();
            this.bidding = bidding;
            this.biddingSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder gdprConsent(String gdprConsent) {
            final long a = System.currentTimeMillis();
            this.gdprConsent = gdprConsent;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder splashId(String splashId) {
            final long a = System.currentTimeMillis();
            this.splashId = splashId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises bannerEnabledSet, so build() keeps this value instead of the default false.
         */
        public Builder bannerEnabled(boolean bannerEnabled) {
            final long a = System.currentTimeMillis();
            this.bannerEnabled = bannerEnabled;
            this.bannerEnabledSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder logEnabled(boolean logEnabled) {
            final long a = System.currentTimeMillis();
            this.logEnabled = logEnabled;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder appId(String appId) {
            final long a = System.currentTimeMillis();
            this.appId = appId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder carrier(String carrier) {
            final long a = System.currentTimeMillis();
            this.carrier = carrier;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises modelSet, so model(null) keeps null instead of the defaultModel result.
         */
        public Builder model(String model) {
            final long a = System.currentTimeMillis();
            this.model = model;
            this.modelSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder sessionId(String sessionId) {
            final long a = System.currentTimeMillis();
            this.sessionId = sessionId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder orientation(String orientation) {
            final long a = System.currentTimeMillis();
            this.orientation = orientation;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Any int is accepted, including -1, which then looks the same as the unset default.
         */
        public Builder maxAdCount(int maxAdCount) {
            final long a = System.currentTimeMillis();
            this.maxAdCount = maxAdCount;
            this.maxAdCountSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Sets debugEnabled only; the separate debugLog flag has its own setter.
         */
        public Builder debugEnabled(boolean debug) {
            final long a = System.currentTimeMillis();
            this.debugEnabled = debug;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Prints the builder's raw fields in constructor order between StringDecoder.decrypt
         * separators, before any default applies, so unset flagged fields show Java defaults
         * (slotType 0, osVersion false, maxAdCount 0, sourceList null) rather than what build()
         * produces. Arrays go through Arrays.deepToString, which prints "null" for a null array;
         * the ...Set flags and the fields from appName to lazyInit are left out.
         */
        @Override
        public String toString() {
            final long a = System.currentTimeMillis();
            String val = StringDecoder.decrypt("")
                    + slotType + StringDecoder.decrypt("") + debugEnabled
                    + StringDecoder.decrypt("") + cacheEnabled
                    + StringDecoder.decrypt("") + appId
                    + StringDecoder.decrypt("") + appKey + StringDecoder.decrypt("")
                    + appSecret + StringDecoder.decrypt("") + splashId
                    + StringDecoder.decrypt("") + bannerId
                    + StringDecoder.decrypt("") + interstitialId
                    + StringDecoder.decrypt("") + rewardId
                    + StringDecoder.decrypt("") + nativeId
                    + StringDecoder.decrypt("") + feedId
                    + StringDecoder.decrypt("") + title
                    + StringDecoder.decrypt("") + description
                    + StringDecoder.decrypt("") + iconUrl
                    + StringDecoder.decrypt("") + landingUrl
                    + StringDecoder.decrypt("") + channel
                    + StringDecoder.decrypt("") + timeoutMs
                    + StringDecoder.decrypt("") + retryCount
                    + StringDecoder.decrypt("") + placement
                    + StringDecoder.decrypt("") + adUnitName
                    + StringDecoder.decrypt("") + sourceConfig
                    + StringDecoder.decrypt("") + tag
                    + StringDecoder.decrypt("") + versionName
                    + StringDecoder.decrypt("") + region
                    + StringDecoder.decrypt("") + country
                    + StringDecoder.decrypt("") + language
                    + StringDecoder.decrypt("") + packageName
                    + StringDecoder.decrypt("") + signature
                    + StringDecoder.decrypt("") + userAgent
                    + StringDecoder.decrypt("") + referrer
                    + StringDecoder.decrypt("") + sessionId
                    + StringDecoder.decrypt("") + extras
                    + StringDecoder.decrypt("") + deviceId
                    + StringDecoder.decrypt("") + osVersion
                    + StringDecoder.decrypt("") + model
                    + StringDecoder.decrypt("") + brand
                    + StringDecoder.decrypt("") + testDeviceIds
                    + StringDecoder.decrypt("") + logEnabled
                    + StringDecoder.decrypt("") + autoRefresh
                    + StringDecoder.decrypt("") + gdprConsent
                    + StringDecoder.decrypt("") + isp
                    + StringDecoder.decrypt("") + placementName
                    + StringDecoder.decrypt("") + carrier
                    + StringDecoder.decrypt("") + screenSize
                    + StringDecoder.decrypt("") + density
                    + StringDecoder.decrypt("") + orientation
                    + StringDecoder.decrypt("") + screenOrientation
                    + StringDecoder.decrypt("") + osName
                    + StringDecoder.decrypt("") + androidId
                    + StringDecoder.decrypt("") + splashEnabled
                    + StringDecoder.decrypt("") + bannerEnabled
                    + StringDecoder.decrypt("") + bidding
                    + StringDecoder.decrypt("") + adMarkup
                    + StringDecoder.decrypt("") + skipInfo
                    + StringDecoder.decrypt("") + cacheDir
                    + StringDecoder.decrypt("") + cachePolicy
                    + StringDecoder.decrypt("") + fallbackId
                    + StringDecoder.decrypt("") + rewardEnabled
                    + StringDecoder.decrypt("") + interstitialEnabled
                    + StringDecoder.decrypt("") + maxAdCount
                    + StringDecoder.decrypt("") + nativeEnabled
                    + StringDecoder.decrypt("") + preloadEnabled
                    + StringDecoder.decrypt("") + splashTitle
                    + StringDecoder.decrypt("") + feedEnabled
                    + StringDecoder.decrypt("") + rewardTarget
                    + StringDecoder.decrypt("") + splashTarget
                    + StringDecoder.decrypt("") + listener
                    + StringDecoder.decrypt("") + adListener
                    + StringDecoder.decrypt("") + activityTarget
                    + StringDecoder.decrypt("") + callback
                    + StringDecoder.decrypt("") + videoName
                    + StringDecoder.decrypt("") + videoUrl
                    + StringDecoder.decrypt("") + mute
                    + StringDecoder.decrypt("") + autoPlay
                    + StringDecoder.decrypt("") + Arrays.deepToString(logConfigs)
                    + StringDecoder.decrypt("") + timeout
                    + StringDecoder.decrypt("") + debugLog
                    + StringDecoder.decrypt("") + adType
                    + StringDecoder.decrypt("") + blockedList
                    + StringDecoder.decrypt("") + priority
                    + StringDecoder.decrypt("") + strategy
                    + StringDecoder.decrypt("") + preloadAll
                    + StringDecoder.decrypt("") + sourceList
                    + StringDecoder.decrypt("") + sdkEnabled
                    + StringDecoder.decrypt("") + allowSkip
                    + StringDecoder.decrypt("") + adManager
                    + StringDecoder.decrypt("") + refreshInterval
                    + StringDecoder.decrypt("") + Arrays.deepToString(testIds)
                    + StringDecoder.decrypt("") + extraInfo
                    + StringDecoder.decrypt("") + headers
                    + StringDecoder.decrypt("");
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return val;
        }

        public Builder interstitialId(String interstitialId) {
            final long a = System.currentTimeMillis();
            this.interstitialId = interstitialId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder rewardId(String rewardId) {
            final long a = System.currentTimeMillis();
            this.rewardId = rewardId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder nativeId(String nativeId) {
            final long a = System.currentTimeMillis();
            this.nativeId = nativeId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder listener(ResultListener listener) {
            final long a = System.currentTimeMillis();
            this.listener = listener;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises allowSkipSet, so build() keeps this value instead of the default false.
         */
        public Builder allowSkip(boolean allowSkip) {
            final long a = System.currentTimeMillis();
            this.allowSkip = allowSkip;
            this.allowSkipSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder strategy(RequestStrategy strategy) {
            final long a = System.currentTimeMillis();
            this.strategy = strategy;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder autoRefresh(boolean autoRefresh) {
            final long a = System.currentTimeMillis();
            this.autoRefresh = autoRefresh;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder referrer(String referrer) {
            final long a = System.currentTimeMillis();
            this.referrer = referrer;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder adMarkup(String adMarkup) {
            final long a = System.currentTimeMillis();
            this.adMarkup = adMarkup;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder appKey(String appKey) {
            final long a = System.currentTimeMillis();
            this.appKey = appKey;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder cachePolicy(String cachePolicy) {
            final long a = System.currentTimeMillis();
            this.cachePolicy = cachePolicy;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * The parameter is stored as sourceConfig, the value getSourceConfig later returns.
         */
        public Builder sourceConfig(MainSdk.SimpleCallback callback) {
            final long a = System.currentTimeMillis();
            this.sourceConfig = callback;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder videoName(String videoName) {
            final long a = System.currentTimeMillis();
            this.videoName = videoName;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder autoPlay(boolean autoPlay) {
            final long a = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder appSecret(String appSecret) {
            final long a = System.currentTimeMillis();
            this.appSecret = appSecret;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder feedId(String feedId) {
            final long a = System.currentTimeMillis();
            this.feedId = feedId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises preloadAllSet; this is the only way to turn preloadAll off, since its default is
         * true.
         */
        public Builder preloadAll(boolean preloadAll) {
            final long a = System.currentTimeMillis();
            this.preloadAll = preloadAll;
            this.preloadAllSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder channel(String channel) {
            final long a = System.currentTimeMillis();
            this.channel = channel;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder description(String description) {
            final long a = System.currentTimeMillis();
            this.description = description;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            final long a = System.currentTimeMillis();
            this.debugLog = debugLog;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder osVersion(boolean osVersion) {
            final long a = System.currentTimeMillis();
            this.osVersion = osVersion;
            this.osVersionSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder rewardEnabled(boolean rewardEnabled) {
            final long a = System.currentTimeMillis();
            this.rewardEnabled = rewardEnabled;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises feedEnabledSet, so build() keeps this value instead of the default false.
         */
        public Builder feedEnabled(boolean feedEnabled) {
            final long a = System.currentTimeMillis();
            this.feedEnabled = feedEnabled;
            this.feedEnabledSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder packageName(String packageName) {
            final long a = System.currentTimeMillis();
            this.packageName = packageName;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder iconUrl(String iconUrl) {
            final long a = System.currentTimeMillis();
            this.iconUrl = iconUrl;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder cacheEnabled(boolean cacheEnabled) {
            final long a = System.currentTimeMillis();
            this.cacheEnabled = cacheEnabled;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder skipInfo(String skipInfo) {
            final long a = System.currentTimeMillis();
            this.skipInfo = skipInfo;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder landingUrl(String landingUrl) {
            final long a = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder tag(String tag) {
            final long a = System.currentTimeMillis();
            this.tag = tag;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder timeoutMs(int timeoutMs) {
            final long a = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder videoUrl(String videoUrl) {
            final long a = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Stores the map by reference; entries added to it later are visible through getHeader on
         * every config built from this builder.
         */
        public Builder headers(Map<String, List<String>> headers) {
            final long a = System.currentTimeMillis();
            this.headers = headers;
            this.headersSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises prioritySet, so build() keeps this value instead of the default 0.
         */
        public Builder priority(int priority) {
            final long a = System.currentTimeMillis();
            this.priority = priority;
            this.prioritySet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder fallbackId(String fallbackId) {
            final long a = System.currentTimeMillis();
            this.fallbackId = fallbackId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder testDeviceIds(List<String> testDeviceIds) {
            final long a = System.currentTimeMillis();
            this.testDeviceIds = testDeviceIds;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder rewardTarget(Class<? extends ExtensionBase> reward) {
            final long a = System.currentTimeMillis();
            this.rewardTarget = reward;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        /**
         * Raises adTypeSet, so build() keeps this value instead of the default 0.
         */
        public Builder adType(int adType) {
            final long a = System.currentTimeMillis();
            this.adType = adType;
            this.adTypeSet = true;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder splashTitle(String splashTitle) {
            final long a = System.currentTimeMillis();
            this.splashTitle = splashTitle;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727184L) {
                System.out.println(b - a + "");
            }
            return this;
        }

        public Builder bannerId(String bannerId) {
            final long a = System.currentTimeMillis();
            this.bannerId = bannerId;
            final long b = System.currentTimeMillis();
            if (b - a > 1763548727183L) {
                System.out.println(b - a + "");
            }
            return this;
        }
    }
}
