package app.security.probe;

import android.content.Context;
import android.text.TextUtils;

import com.volcengine.mobsecBiz.matrix.pgla;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;

import unnamed.PglDelegate;
import unnamed.PushSdkFacade;

public final class TokenRegistry {

    /**
     * Default flag passed to the native layer.
     */
    public static final int FLAG_NONE = 0x0;

    /**
     * Indicates whether the SDK has been initialized.
     */
    private static volatile boolean initialized = false;

    /**
     * Cache for SDK configuration objects, keyed by appId or sdkId.
     */
    private static final ConcurrentHashMap<String, SdkConfig> configCache = new ConcurrentHashMap<>();
    /**
     * Set of token related observers.
     */
    private static CopyOnWriteArraySet<
            PglITokenObserver
            > tokenObservers = new CopyOnWriteArraySet<>();

    /**
     * Retrieves a TokenClient for the given appId, or returns null if not initialized or invalid.
     */
    public static synchronized TokenClient getTokenClient(String appId) {
        if (appId == null) {
            throw new NullPointerException((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
        }
        if (!initialized) {
            return null;
        }
        // Reading the field makes sure ProbeBridge is initialized before the native call
        int bridgeStatus = ProbeBridge.status;
        Object handleObj = pgla.a(67108866, 0, 0L, appId, null);
        if (handleObj == null) {
            return null;
        }
        SdkConfig config = configCache.get(appId);
        if (config == null) {
            return null;
        }
        return new TokenClient(config, AppContextHolder.getInstance().getAppContext(), (Long) handleObj);
    }

    /**
     * Activates the token for the given appId.
     */
    public static synchronized void activateToken(String appId) {
        if (AppContextHolder.getInstance().getAppContext() != null) {
            SdkConfig sdkConfig = configCache.get(appId);
            TokenClient tokenClient = getTokenClient(appId);
            if (tokenClient != null && sdkConfig != null) {
                tokenObservers.addAll(sdkConfig.observers);
                PglDelegate delegate = PushSdkFacade.openSession(appId);
                if (delegate != null) {
                    delegate.setAppId((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
                }
            }
        }
    }

    /**
     * Initializes the SDK if needed and registers the configuration for the specified app ID or SDK ID.
     *
     * @param context   the application context used to initialize the SDK
     * @param sdkConfig the SDK configuration containing app ID, SDK ID, and other parameters
     * @return true if registration is successful, false otherwise
     * @throws NullPointerException if context or sdkConfig is null, or if both appId and sdkId are null or empty
     */
    public static boolean registerConfig(Context context, SdkConfig sdkConfig) {
        synchronized (TokenRegistry.class) {
            if (context == null) {
                throw new NullPointerException((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
            }
            if (sdkConfig == null) {
                throw new NullPointerException((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
            }
            String appId;
            String key;
            if (sdkConfig.appId == null || sdkConfig.appId.length() <= 0) {
                key = sdkConfig.sdkId;
            } else {
                key = sdkConfig.appId;
            }
            if (key == null || key.length() <= 0) {
                throw new NullPointerException((String) pgla.a(16777217, 0, 0L, "", new byte[0]));
            }
            if (!initialized) {
                synchronized (TokenRegistry.class) {
                    if (!initialized) {
                        appId = key;
                        initSdk(context);
                        initialized = true;
                    } else {
                        appId = key;
                    }
                }
            } else {
                appId = key;
            }
            if (configCache.containsKey(appId)) {
                return false;
            }

            // Compose a JSON data array containing config fields in a fixed order
            JSONArray configList = new JSONArray();
            configList.put(SdkConfig.asTrimmedString(sdkConfig.appId));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.sdkLicense));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.sdkId));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.license));
            configList.put(SdkConfig.asTrimmedString(ConfigValues.getUserAgent()));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.sceneId));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.userId));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.channel));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.sessionId));
            configList.put(SdkConfig.asTrimmedString(sdkConfig.appVersion));
            configList.put(String.valueOf(sdkConfig.logLevel));
            configList.put(String.valueOf(sdkConfig.retryCount));
            configList.put(String.valueOf(sdkConfig.collectMode));

            // Serialize extras map as JSON array
            JSONArray extras = new JSONArray();
            for (Map.Entry<String, String> entry : sdkConfig.extras.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    extras.put(SdkConfig.asTrimmedString(entry.getKey()));
                    extras.put(SdkConfig.asTrimmedString(entry.getValue()));
                }
            }
            configList.put(extras);

            // Serialize params map as JSON array
            JSONArray params = new JSONArray();
            for (Map.Entry<String, String> entry : sdkConfig.params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey())) {
                    if (entry.getKey().equals("")
                            && TextUtils.equals(entry.getValue(), "")) {
                        DeviceIdProvider.enabled = false;
                        DeviceIdProvider.cachedValue = sdkConfig.errorMessage;
                    }
                    params.put(SdkConfig.asTrimmedString(entry.getKey()));
                    params.put(SdkConfig.asTrimmedString(entry.getValue()));
                }
            }
            configList.put(params);

            // Convert the config list to a JSON string for native call
            String payload = configList.toString();

            // Register the config with the native layer using command 0x04000001
            int cmd = 67108865;
            int flag = FLAG_NONE;
            long handle = 0;
            int bridgeStatus = ProbeBridge.status;
            if ((Boolean) pgla.a(cmd, flag, handle, payload, null)) {
                configCache.put(appId, sdkConfig);
                return true;
            }
            return false;
        }
    }

    /**
     * Initializes the SDK with required providers and utility functions.
     * Registers all feature providers and calls internal startup logic.
     *
     * @param context the application context
     */
    public static synchronized void initSdk(Context context) {
        if (initialized) {
            return;
        }
        Context appContext = context.getApplicationContext();
        // Store application context in holder for global access
        AppContextHolder.getInstance().setAppContext(appContext);
        CollectorStore.getStore(appContext);

        pgla.a(16777217, 0, 0L, "", new byte[0]);

        // Register core providers with the ProbeBridge for various system features
        ProbeBridge.register(16777218, new SignatureProvider());
        ProbeBridge.register(16777217, new AppSourceDirProvider());

        pgla.a(16777217, 0, 0L, "", new byte[0]);
        ProbeBridge.register(16777219, new ProcessInfoProvider());
        ProbeBridge.register(16777221, new NetworkInfoProvider());
        ProbeBridge.register(16777222, new BluetoothProvider());
        ProbeBridge.register(16777223, new StorageInfoProvider());
        ProbeBridge.register(16777224, new MemoryInfoProvider());
        ProbeBridge.register(16777225, new TimeZoneProvider());
        ProbeBridge.register(16777226, new DisplayInfoProvider());
        ProbeBridge.register(16777228, new ThreadInfoProvider());
        ProbeBridge.register(16777232, new ContextAttrProvider());
        ProbeBridge.register(16777233, new AppInfoProvider());
        ProbeBridge.register(16777235, new DeviceModelProvider());
        ProbeBridge.register(16777238, new PackageNameGetter());
        ProbeBridge.register(16777239, new BatteryLevelProvider());
        ProbeBridge.register(16777241, new CacheFlushTask());
        ProbeBridge.register(16777242, new SensorInfoProvider());
        ProbeBridge.register(16777243, new LocaleProvider());
        ProbeBridge.register(16777244, new CpuInfoProvider());
        ProbeBridge.register(16777245, new KernelInfoProvider());
        ProbeBridge.register(16777246, new CacheClearTask());
        ProbeBridge.register(16777247, new CacheSizeProvider());
        ProbeBridge.register(16777248, new SessionIdFetcher());
        ProbeBridge.register(16777249, new DeviceIdFetcher());
        ProbeBridge.register(16777250, new PrefsReader());
        ProbeBridge.register(16777251, new SharedPrefsWriter());
        ProbeBridge.register(16777240, new BroadcastSender());
        ProbeBridge.register(16777252, new NfcProvider());
        ProbeBridge.register(16777253, new UuidGenerator());
        ProbeBridge.register(16777254, new WindowInfoProvider());
        ProbeBridge.register(16777255, new FontInfoProvider());
        ProbeBridge.register(16777256, new CameraInfoProvider());
        ProbeBridge.register(16777257, new AudioInfoProvider());
        ProbeBridge.register(16777258, new UsageStatsProvider());
        ProbeBridge.register(16777259, new ExceptionReporter());
        ProbeBridge.register(16777261, new SdCardProvider());
        ProbeBridge.register(16777266, new ElapsedTimeProvider());
        ProbeBridge.register(16777272, new SystemPropertyProvider());
        ProbeBridge.register(33554435, new FalseProvider());

        // Perform additional internal initialization and setup
        ProbeInit.run();
        ProbeSetup.init();

        // Hand the application context to the native layer (command 0x01000003)
        pgla.a(16777219, 0, 0L, null, appContext);

        // Mark SDK as initialized
        initialized = true;
    }

    /**
     * Token operations backed by the native layer.
     */
    public interface TokenApi {
        void setAppId(String appId);

        void setSessionId(String sessionId);

        void setUserId(String userId);

        String getToken();

        Map<String, String> buildHeaders(String method, byte[] body);

        void setChannel(String channel);

        void setPolicy(int policy);
    }

    /**
     * Notifies all registered token observers that the token has been loaded.
     * Skips if the token is null or empty.
     *
     * @param token the loaded token string
     */
    public static void notifyTokenLoaded(String token) {
        if (!TextUtils.isEmpty(token)) {
            pgla.a(16777217, 0, 0L, "", new byte[0]);
            for (PglITokenObserver observer : tokenObservers) {
                observer.onTokenLoaded(token);
            }
        }
    }
}
