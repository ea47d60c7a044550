package unnamed;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {

    @Deprecated
    public static final String EMPTY_TEXT = CipherUtil2.decrypt("");
    public static long TIMEOUT_MS = 5000L;
    private static final SettingsStore SYNC_LOCK = new SettingsStore();
    private static final int MAX_CACHE_SIZE = 0b100000000;
    private static final int FLAG_1 = 0b1;
    private static final int FLAG_4 = 0b100;
    private static final int STATE_LOADING = 0b10;
    private static final int BUFFER_CAPACITY = 0b100000;
    private final String positionKey;                                 // 广告位标识
    private Context context;                                          // 上下文
    private String requestId;                                         // 请求ID
    private TextHolder adConfig;
    private boolean loadingFlag;
    private AdChain listener;                                         // 当前广告链
    private AdContainer adConfig2;
    private String logTag;                                            // 日志标签
    private final AdPositionManager3 reporter;
    public volatile boolean released;
    private AdEventAdapter adListener;                                // 广告回调
    private final Handler mainHandler;
    private final String adPosition;                                  // 场景标识
    private int retryCount;
    private long mLastRequestTime;
    private long itemTimestamp;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private int requestCount = 0;                                    // 状态位集合
    private AdListener adCallback;
    private final Map<String, TaskRecord> counters = new ConcurrentHashMap<>();
    private boolean autoLoad = false;
    private AdLoader currentLoader;
    private AdLoader cachedLoader = null;                              // 缓存的 Loader
    private boolean isLoading;
    private long lastLoadTime;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem; // 高ECPM配置项
    public String extraInfo;

    private void buildAdChain(PositionConfigBean bean, AdLoader loader, String configJson) {
        // 构建ReaderConfig
        ReaderConfig cf = new ReaderConfig();
        cf.setSettings(this);
        cf.setPath(positionKey);
        cf.setTemplate(adListener);
        cf.setContext(context);
        cf.setHandler(adConfig2);
        cf.setLabel(bean.getStgId());
        cf.setHeight(bean.getAdPositionType());
        cf.setTitle(configJson);
        // 加载模式为 0 时传 0，否则传 1
        cf.setPages(loader.getLoadMode() == 0 ? 0 : 1);

        AdRequestManager2 tk = loader.getOwner();
        if (tk != null) {
            tk.loadingFlag = true;
            if (tk.isFlag4Set() || tk.isFlag64Set()) {
                if (tk.isFlag64Set()) {
                    loader.getStatistics().setModuleId(bean.getModuleId());
                    loader.getStatistics().setModuleName(bean.getModuleName());
                    loader.getStatistics().setAdPosName(bean.getAdPosName());
                    loader.getStatistics().setAdPositionType(bean.getAdPositionType());
                    loader.getStatistics().setAdPositionTypeName(bean.getAdPositionTypeName());
                }
            } else {
                // 根据是否为本地缓存配置设置文案
                if (bean.isLocalCacheConfig()) {
                    loader.getStatistics().setConfigSource(CipherUtil2.decrypt(""));
                } else {
                    loader.getStatistics().setConfigSource(CipherUtil2.decrypt(""));
                }
            }
        }

        // 根据配置创建 AdChain
        listener = AdSplashManager.create(cf, loader);

        loadingFlag = true;

        // 记录调试信息
        appendLog(CipherUtil2.decrypt("") + loader.getSource().getSourceName());
        appendLog(CipherUtil2.decrypt("") + loader.getLoadMode());
        appendLog(CipherUtil2.decrypt("") + loader.getPriority());
        appendLog(CipherUtil2.decrypt(""));
        appendLog(CipherUtil2.decrypt("") + loader.getLevel());

        reporter.recordConfig(bean);

        listener.prepare();
    }

    private void loadAd(String id, PositionConfigBean bean, Runnable action) {
        // 校验广告位配置
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            return;
        }

        // 清理上一次的广告请求链
        AdChain id1 = listener;
        if (id1 != null) {
            // 构建之前检查 loader 加载状态
            if (MainSdk.isDebuggable()) {
                AdLoader loader = findLoader();
                if (loader != null && !loader.isLoadFinished() && !isLoading) {
                    LogHelper.error(logTag,
                        CipherUtil2.decrypt(""));
                    LogHelper.error(logTag,
                        CipherUtil2.decrypt(""));
                    ToastUtils.showShort(CipherUtil2.decrypt(""));
                }
            }
            isLoading = false;
            listener.destroy();
        }

        long clockTime = SystemClock.uptimeMillis();
        long timeDiff = clockTime - lastLoadTime;

        boolean isBiddingMode = isFlag2Set() ||
            isFlag4Set() ||
            isFlag32Set() ||
            isFlag64Set() ||
            hasStateBit1024();

        // 使用 AdLoaderHelper 构建 LoadRequest，将参数封装进 Runnable
        AdLoaderHelper2.LoadRequest request = new AdLoaderHelper2.LoadRequest();
        request.positionKey = id;
        request.scene = adPosition;
        request.biddingMode = isBiddingMode;
        request.context = context;
        request.slot = this;
        request.config = bean;
        request.trackInfo = adConfig;
        request.timeout = timeDiff;

        // 构建异步任务
        Runnable runnable = () -> runWhenReady(request, action);

        // 根据配置决定执行方式
        if (MainSdk.getConfig().isAsyncEnabled()) {
            TaskExecutor.execute(runnable);
        } else {
            // 直接在当前线程执行
            runnable.run();
        }
    }

    private void reportChainResult(String adKey) {
        AdChain chain = listener;
        boolean isWaterfall = chain instanceof WaterfallAdManager;
        boolean hasSingleLoader = false;
        boolean hasMultiLoader = false;

        // 遍历广告链，统计 loader 数量
        while (chain != null) {
            int childCount = chain.countLoaders();
            if (childCount < 2) {
                if (!hasSingleLoader) {
                    hasSingleLoader = true;
                }
            } else if (!hasMultiLoader) {
                hasMultiLoader = true;
            }

            // 已找到两种情况，提前退出
            if (hasSingleLoader && hasMultiLoader) {
                break;
            }
            chain = chain.getParent();
        }

        // 判断广告类型标签
        String label;
        if (hasMultiLoader) {
            // 存在多 loader 容器
            label = isWaterfall ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        } else {
            // 仅单 loader 容器
            label = isWaterfall ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
        }

        getCounter(adKey).setLabel(label);
    }

    private void applyCachedAd(PositionConfigBean bean) {
        // 将当前广告链交给缓存的 AdLoader
        if (cachedLoader != null && listener != null) {
            cachedLoader.setAdChain(listener);

            if (cachedLoader.getOwner() != null) {
                cachedLoader.setSlotKey(cachedLoader.getOwner().getSlotKey());
            } else {
                LogHelper.infoLevel(CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt(""), 2);
            }
        } else {
            LogHelper.infoLevel(CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("") + cachedLoader + CipherUtil2.decrypt("") + listener, 2);
        }
    }

    public static Handler getHandler(AdRequestManager2 slot) {
        return slot.mainHandler;
    }

    private void addStateFlag(int flag) {
        requestCount = flag | requestCount;
    }

    public static void resetAdState(AdRequestManager2 slot) {
        slot.clearLoaderState();
    }

    public static AdLoader createLoader(AdRequestManager2 slot, PositionConfigBean data, boolean isBidding) {
        return slot.createAdLoader(data, isBidding);
    }

    public static AdEventAdapter getAdListener(AdRequestManager2 slot) {
        return slot.adListener;
    }

    public static String getAdSlotId(AdRequestManager2 slot) {
        return slot.positionKey;
    }

    public static String getRequestId(AdRequestManager2 manager) {
        return manager.requestId;
    }

    public static String setRequestId(AdRequestManager2 manager, String pageId) {
        return manager.requestId = pageId;
    }

    public static void startChain(AdRequestManager2 manager, PositionConfigBean config, AdLoader task, String configBean) {
        manager.buildAdChain(config, task, configBean);
    }

    private void cancelPending() {
        requestCount = 0;
    }

    public static int setLoadType(AdRequestManager2 manager, int loadType) {
        return manager.retryCount = loadType;
    }

    private void notifyStateChanged() {
        // 检查SDK初始化状态
        if (!MainSdk.isInitialized()) {
            AdEventAdapter l = adListener;
            if (l != null) {
                l.onAdFailed(CipherUtil2.decrypt(""));
            }
            return;
        }
        // 检查加载状态
        if (isInProgress()) {
            LogHelper.error(logTag, CipherUtil2.decrypt(""));
            return;
        }
        // 重置成员变量
        released = false;
        autoLoad = false;

        // 检查广告位开关列表
        AdConfig3 config = AdCacheManager3.loadAdConfig();
        List<String> closePosList = null;
        if (config != null) {
            closePosList = config.closePositionList;
        }

        if (closePosList != null && closePosList.size() > 0) {
            boolean isClosed = closePosList.contains(positionKey);

            if (isClosed) {
                CipherUtil2.decrypt("");
                LogHelper.warn(logTag, CipherUtil2.decrypt(""));
                AdEventAdapter l = adListener;
                if (l != null) {
                    l.onAdFailed(CipherUtil2.decrypt(""));
                }
                return;
            }
        }

        reporter.reset();

        // 根据状态分发任务
        if (isFlag64Set()) {
            LogHelper.debug(logTag,
                CipherUtil2.decrypt("") +
                    positionKey);
            TaskExecutor.getBackgroundExecutor().submit(() -> postInitTask());
        } else if (hasStateBit1024()) {
            LogHelper.debug(logTag,
                CipherUtil2.decrypt("") +
                    positionKey);
            TaskExecutor.getBackgroundExecutor().submit(() -> resumeAfterPending());
        } else {
            TaskExecutor.execute(() -> scheduleConfigUpdate());
        }
    }
}
