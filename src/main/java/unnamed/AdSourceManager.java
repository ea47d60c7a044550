/*
 * Keeps one shared manager that maps ad-source names to BaseDownloadHelper adapters and records
 * which source names have loaded. Construction through getOrCreate fills the adapter map from
 * built-in sources whose credentials come from the SDK config, may start the adapters listed in
 * loaderKeys, then adds adapters from PluginRegistry. Later, registerSources adds sources from
 * AdSourceIdConfigManager that are not yet loaded, and activate or loadSource start one adapter on
 * demand, reporting through ResultCallback6. Two static maps hold platform ad configs given to
 * registerConfig and loader classes looked up by name. getInstance throws unless getOrCreate ran
 * first.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告源管理类
 */
public class AdSourceManager {

    /**
     * sdk 配置
     */
    private EnvConfig sdkConfig;

    /**
     * Keys of the adapters that initializeAll tries to start; each is looked up in adapters under
     * exactly this key.
     */
    private final String[] loaderKeys = new String[]{
            StringDecoder.decode("")
    };

    /**
     * 适配器配置
     */
    private Map<String, BaseDownloadHelper> adapters;

    /**
     * 任务完成
     */
    private boolean initialized = false;

    /**
     * 已加载的广告源标识
     */
    private Set<String> loadedNames;

    /**
     * 广告源映射集合
     */
    private static final Map<String, Class<? extends BaseDownloadHelper>> loaderClasses = new HashMap<>();

    /**
     * 广告配置
     */
    private static final Map<String, AdConfig2> configs = new HashMap<>();

    /**
     * 私有化构造
     *
     * @param config sdk配置
     */
    private AdSourceManager(EnvConfig config) {
        // sdkConfig must be set before initAdapters, because credentials reads it for every
        // built-in source.
        sdkConfig = config;
        // loadedNames must exist before initAdapters, since initSource and registerPlugins add to
        // and read it.
        loadedNames = new HashSet<>();
        initAdapters();
    }

    /**
     * 注册广告配置
     *
     * @param config 配置
     */
    public static void registerConfig(AdConfig2 config) {
        // Configs with a null or empty platform are dropped; a second config for the same platform
        // replaces the first.
        if (config == null || TextUtils.isEmpty(config.platform)) {
            return;
        }
        configs.put(config.platform, config);
    }

    /**
     * 适配器数据初始化
     */
    private void initAdapters() {
        // Reuses an existing map by clearing it, so a repeat call starts from an empty adapter
        // table instead of keeping stale entries.
        if (adapters == null) {
            adapters = new HashMap<>();
        } else {
            adapters.clear();
        }
        // A built-in source is set up only if every credential string from sdkConfig is non-empty;
        // a source with no credentials at all still passes, because hasEmpty treats an empty array
        // as having no empty value.
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));
        initSource(StringDecoder.decode(""), credentials(StringDecoder.decode("")));

        //满足初始化调用初始化函数
        if (canInitialize()) {
            // Runs only when a global config exists and cache is off; otherwise adapters are
            // created but stay unstarted until initializeAll is called.
            initializeAll();
        }
        //注册插件
        registerPlugins();
    }

    /**
     * 注册插件
     */
    private void registerPlugins() {
        //插件加载
        for (AdapterPlugin plugin : PluginRegistry.getPlugins()) {
            // Plugins are handled after the built-ins, so a plugin whose upper-cased name is
            // already loaded is skipped with a warning instead of replacing the built-in adapter.
            String name = plugin.getName();

            if (TextUtils.isEmpty(name)) {
                LogHelper.warn(StringDecoder.decode(""),
                        StringDecoder.decode("") + plugin.getClass().getCanonicalName()
                                + StringDecoder.decode(""));
                continue;
            }
            // Names are compared upper-cased, matching how initSource and registerAdapter store
            // them; a plugin named "abc" is skipped when "ABC" is already loaded.
            if (loadedNames.contains(name.toUpperCase())) {
                LogHelper.warn(StringDecoder.decode(""), "");
            } else {
                // initSource resolves the name through createAdapter, which falls back to
                // PluginRegistry when AdLoaderFactory2 has no source for it.
                initSource(name, StringDecoder.decode(""));
            }
        }
    }

    /**
     * 获取管理器实例
     *
     * @return 管理器对象
     */
    public static AdSourceManager getInstance() {
        // getInstance never creates the manager; getOrCreate with an EnvConfig has to be called
        // first.
        if (instance == null) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        return instance;
    }

    private static AdSourceManager instance;

    /**
     * 获取或者创建管理器
     *
     * @param config sdk配置
     * @return 管理器对象
     */
    public static AdSourceManager getOrCreate(EnvConfig config) {
        // Double-checked locking: only the first call's config is used, and later calls return the
        // existing manager and ignore their argument.
        if (instance == null) {
            synchronized (AdSourceManager.class) {
                if (instance == null) {
                    instance = new AdSourceManager(config);
                }
            }
        }
        return instance;
    }

    /**
     * 配置广告源
     *
     * @param name 标识
     * @param args 参数
     */
    private void registerAdapter(String name, String... args) {
        // Throws IllegalArgumentException when no loader class is registered under this exact, not
        // upper-cased, name.
        Class<? extends BaseDownloadHelper> loaderClass = loaderClasses.get(name);
        if (loaderClass == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }

        // Any empty credential skips the adapter with a warning, and nothing is added to adapters
        // or loadedNames.
        if (hasEmpty(args)) {
            LogHelper.warn(null,
                    StringDecoder.decode("")
                            + loaderClass.getSimpleName()
                            + StringDecoder.decode(""));
        } else {
            BaseDownloadHelper baseDownloadHelper = null;
            try {
                // Class.newInstance needs an accessible no-argument constructor; a failure is
                // logged and leaves the adapter unregistered.
                baseDownloadHelper = loaderClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.warn(null, loaderClass.getSimpleName() + StringDecoder.decode(""));
            }

            if (baseDownloadHelper != null) {
                // Stored under the adapter's own getTaskName() rather than under name, so
                // getAdapter must be given the task name to find it.
                adapters.put(baseDownloadHelper.getTaskName(), baseDownloadHelper);
                loadedNames.add(name.toUpperCase());
                LogHelper.infoLevel(null, StringDecoder.decode("") + baseDownloadHelper.getClass().getSimpleName(), 2);
            }
        }
    }

    /**
     * 配置广告源
     *
     * @param name        标识
     * @param loaderClass 参数
     */
    private void instantiateAdapter(String name, Class<? extends BaseDownloadHelper> loaderClass) {
        // Same registration as registerAdapter for a given class, but without credential checks or
        // logging.
        BaseDownloadHelper baseDownloadHelper = null;
        try {
            baseDownloadHelper = loaderClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (baseDownloadHelper != null) {
            adapters.put(baseDownloadHelper.getTaskName(), baseDownloadHelper);
            loadedNames.add(name.toUpperCase());
        }
    }

    /**
     * 配置广告源
     *
     * @param name 标识
     * @param args 参数
     */
    /** The ids the SDK config holds for one network (app id, key, ...). */
    private String[] credentials(String name) {
        // A missing header gives an empty array, which hasEmpty accepts, so a source with no
        // configured ids is still set up.
        List<String> ids = sdkConfig.getHeader(name);
        return ids == null ? new String[0] : ids.toArray(new String[0]);
    }

    /**
     * Returns false for an empty credential or when createAdapter fell back to a NamedOption
     * placeholder.
     */
    private boolean initSource(String name, String... args) {
        if (hasEmpty(args)) {
            return false;
        } else {
            boolean value = initAdapter(name);
            // The name counts as loaded only when a real adapter exists and the version check
            // passes; checkVersion can throw in debuggable builds.
            if (value && checkVersion(name)) {
                loadedNames.add(name.toUpperCase());
            }
            return value;
        }
    }

    /**
     * 初始化广告源
     *
     * @param name 广告源
     * @return 是否成功
     */
    private boolean initAdapter(String name) {
        BaseDownloadHelper baseDownloadHelper = createAdapter(name);
        // The NamedOption placeholder is stored too, so getAdapter returns non-null even for an
        // unknown source and the returned boolean is the only sign of failure.
        adapters.put(name, baseDownloadHelper);
        return !(baseDownloadHelper instanceof NamedOption);
    }

    /**
     * 判断是否有空的情况
     *
     * @param args 参数
     * @return 是否后有空参数
     */
    private boolean hasEmpty(String... args) {
        // Null or zero-length args count as having no empty value, so callers with nothing to
        // check go ahead.
        if (args == null || args.length == 0) {
            return false;
        }
        boolean hasEmpty = false;
        for (String arg : args) {
            if (TextUtils.isEmpty(arg)) {
                hasEmpty = true;
                break;
            }
        }
        return hasEmpty;
    }

    /**
     * 检测版本号
     *
     * @param name 标识
     * @return 是否成功
     */
    private boolean checkVersion(String name) {
        // Non-debuggable builds skip the version check entirely.
        if (!MainSdk.isDebuggable()) {
            return true;
        }

        AdVersionRegistry.VersionInfo loadVersionInfo = AdVersionRegistry.loadVersionInfo(name);
        AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.getVersionInfo(name);
        // A loaded target code lower than the registry's required one aborts with a
        // RuntimeException naming the required version; loaded 3 against required 5 throws, while
        // 5 against 5 passes.
        if (loadVersionInfo != null && loadVersionInfo.getTargetCode() < versionInfo.getTargetCode()) {
            throw new RuntimeException(StringDecoder.decode("") + name
                    + StringDecoder.decode("") + versionInfo.getTargetName());
        }
        return true;
    }

    /**
     * 创建广告处理类
     *
     * @param name 标识
     * @return 适配器
     */
    public BaseDownloadHelper createAdapter(String name) {
        // Lookup order is AdLoaderFactory2, then a registered plugin wrapped in PluginAdapter, and
        // last a NamedOption placeholder with an error log.
        BaseDownloadHelper baseDownloadHelper = AdLoaderFactory2.findSource(name);
        if (baseDownloadHelper == null) {
            AdapterPlugin plugin = PluginRegistry.getPlugin(name);
            if (plugin != null) {
                LogHelper.info(StringDecoder.decode(""), StringDecoder.decode("") + name);
                baseDownloadHelper = new PluginAdapter(plugin);
            } else {
                LogHelper.error(StringDecoder.decode(""),
                        StringDecoder.decode("") + name
                                + StringDecoder.decode("") + name
                                + StringDecoder.decode("") + name
                                + StringDecoder.decode(""));
                baseDownloadHelper = new NamedOption(name);
            }
        } else {
            LogHelper.infoLevel(StringDecoder.decode(""), StringDecoder.decode("") + name, 2);
        }
        return baseDownloadHelper;
    }

    /**
     * 获取适配器
     *
     * @param name 标识
     * @return 适配器
     */
    public BaseDownloadHelper getAdapter(String name) {
        // Returns null when no adapter was stored under this key.
        return adapters.get(name);
    }

    /**
     * 注册广告
     */
    public void registerSources() {
        // Keys are compared against loadedNames as they are, while loadedNames holds upper-cased
        // names, so a key counts as loaded only in that upper-case form.
        Map<String, AdSourceIDConfig> configs = AdSourceIdConfigManager.getInstance().getConfigs();
        for (String temp : configs.keySet()) {
            AdSourceIDConfig config = configs.get(temp);
            if (loadedNames.contains(temp) || config == null) {
                LogHelper.debug(StringDecoder.decode(""),
                        StringDecoder.decode("") + temp + StringDecoder.decode(""));
                continue;
            }
            // Only non-empty ids are kept, in the order app id, key, secret; a config with just an
            // app id yields one argument.
            List<String> args = new ArrayList<>();
            if (!TextUtils.isEmpty(config.appId)) {
                args.add(config.appId);
            }
            if (!TextUtils.isEmpty(config.appKey)) {
                args.add(config.appKey);
            }
            if (!TextUtils.isEmpty(config.appSecret)) {
                args.add(config.appSecret);
            }
            // Because empty fields were dropped, values never holds an empty string; an all-empty
            // config gives a zero-length array, which hasEmpty accepts.
            String[] values = args.toArray(new String[0]);
            if (MainSdk.isDebuggable()) {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + temp + " " + config.toString());
                // 只输出参数个数，不输出密钥内容
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode("") + temp + " " + values.length);
            }
            // The branch is chosen by the map key but the adapter is registered under
            // config.platform: a key with a loader class goes through registerAdapter, any other
            // through initSource and createAdapter.
            if (loaderClasses.containsKey(temp)) {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                registerAdapter(config.platform, values);
            } else {
                LogHelper.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                initSource(config.platform, values);
            }
        }
    }

    /**
     * 获取加载过的广告源标识
     *
     * @return 集合
     */
    public Set<String> getLoadedNames() {
        // Read-only view of the live set, so later loads show through it.
        return Collections.unmodifiableSet(loadedNames);
    }

    /**
     * 激活广告源
     *
     * @param name 标签
     */
    public void activate(String name) {
        BaseDownloadHelper adapter = getAdapter(name);
        // isRunning is checked before and after locking on the name so that two threads do not
        // both call loadConfig; the lock is the String object passed in.
        if (adapter != null && !adapter.isRunning()) {
            synchronized (name) {
                if (!adapter.isRunning()) {
                    adapter.loadConfig(MainSdk.getApp(), MainSdk.getConfig());
                }
            }
        }
    }

    /**
     * 准备广告源并回调结果
     *
     * @param name     标签
     * @param callback 回调
     */
    public void loadSource(String name, ResultCallback6 callback) {
        // A missing adapter reports failure, and an adapter already running reports success at
        // once without preparing again.
        BaseDownloadHelper adapter = getAdapter(name);
        if (adapter == null) {
            notifyCallback(callback, false, StringDecoder.decode(""));
        } else {
            if (!adapter.isRunning()) {
                synchronized (name) {
                    if (!adapter.isRunning()) {
                        // The result arrives through the prepare callback, which forwards it via
                        // dispatchResult to notifyCallback.
                        adapter.prepare(MainSdk.getApp(), MainSdk.getConfig(), new BaseDownloadHelper.ResultCallback() {
                            @Override
                            public void onResult(boolean success, String message) {
                                dispatchResult(AdSourceManager.this, callback, success, message);
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                }
            } else {
                notifyCallback(callback, true, "");
            }
        }
    }

    /**
     * 通知回调
     *
     * @param success 是否成功
     * @param msg     消息
     */
    private void notifyCallback(ResultCallback6 callback, boolean success, String msg) {
        // A null callback is allowed and ignored.
        if (callback == null) {
            return;
        }
        callback.onResult(success, msg);
    }

    /**
     * 检测初始化状态
     *
     * @return 是否成功
     */
    private boolean canInitialize() {
        // Start-up is put off when no global config exists or when ConfigManager2 has its cache
        // enabled.
        if (MainSdk.getConfig() == null) {
            return false;
        }
        if (ConfigManager2.getInstance().isCacheEnabled()) {
            return false;
        }
        return true;
    }

    /**
     * 设置所有适配器的开关状态
     *
     * @param enabled 启动状态
     */
    public void setEnabledForAll(boolean enabled) {
        // With no adapter map only a warning is logged; otherwise every stored adapter,
        // placeholders included, gets logStatus(enabled).
        if (adapters == null) {
            LogHelper.warn(null, StringDecoder.decode(""));
            return;
        }
        for (BaseDownloadHelper adapter : adapters.values()) {
            adapter.logStatus(enabled);
        }
    }

    /**
     * 获取适配器
     *
     * @return 适配器列表
     */
    public List<BaseDownloadHelper> getAdapters() {
        // Returns a copy, so callers can change the list without touching the adapter map.
        return new ArrayList<>(adapters.values());
    }

    /**
     * 初始化所有
     */
    public void initializeAll() {
        // Runs at most once per manager; initialized is set even when adapters were skipped, so
        // they are not retried here.
        if (initialized) {
            return;
        }
        for (String source : loaderKeys) {
            BaseDownloadHelper adapter = getAdapter(source);
            if (adapter == null || adapter.isRunning()) {
                continue;
            }
            synchronized (source) {
                // Blocked adapters are skipped but are not retried, since initialized still
                // becomes true.
                if (!adapter.isRunning() && !adapter.isBlocked()) {
                    adapter.loadConfig(MainSdk.getApp(), MainSdk.getConfig());
                }
            }
        }
        initialized = true;
    }

    /**
     * 获取广告配置
     *
     * @param name 标签
     * @return 广告配置
     */
    @Nullable
    public static AdConfig2 getConfig(String name) {
        // Returns null for a platform never passed to registerConfig.
        return configs.get(name);
    }

    /**
     * 分发result事件
     *
     * @param callback callback
     * @param success  success
     * @param msg      msg
     */
    public static void dispatchResult(AdSourceManager x, ResultCallback6 callback, boolean success, String msg) {
        // Static entry point that the prepare callback uses to reach the instance method
        // notifyCallback.
        x.notifyCallback(callback, success, msg);
    }
}
