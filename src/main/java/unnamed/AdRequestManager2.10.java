package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求管理器，负责组织单个广告位的加载流程
 */
public class AdRequestManager2 {

    // ==================== 静态配置 ====================

    @Deprecated
    public static final String LEGACY_TEXT = CipherUtil2.decrypt("");

    /** 默认超时时间：5秒 */
    public static long TIMEOUT_MS = 5 * 1000;

    private static final SettingsStore SYNC_LOCK = new SettingsStore();

    private static final int MAX_CACHE_SIZE = 256;

    private static final int BUFFER_CAPACITY = 32;

    private static final int MAX_PENDING_COUNT = 16;

    private static final int LIST_CAPACITY = 64 * 8;

    private static final int FLAG_1 = 1;
    private static final int FLAG_2048 = 2048;

    private static final int CHUNK_SIZE = 8 * 8;

    private static final int FLAG_8 = 8;

    private static final int FLAG_4 = 4;

    private AdChain listener;

    private Context context;

    /** 广告位Key */
    private final String positionKey;

    private long itemTimestamp;

    private long mLastRequestTime;

    /** 广告类型 */
    public String adType;

    private List<AdListener2> pendingLoaders = new CopyOnWriteArrayList<>();

    private final AtomicBoolean destroyed = new AtomicBoolean();

    private static final int STATE_LOADING = 2;

    private long lastLoadTime;

    private static final int FLAG_128 = 128;

    private int retryCount;

    public volatile boolean finished;

    /**
     * 广告位配置加载完成后的逻辑分发
     */
    public static class AdLoadCallback implements ProgressListener4 {

        /** 广告位Key */
        private final String positionKey;

        /** 控制器引用 */
        private final AdRequestManager2 controller;

        public AdLoadCallback(AdRequestManager2 controller, String positionKey) {
            this.positionKey = positionKey;
            this.controller = controller;
        }

        @Override
        public void onPositionLoaded(PositionConfigBean positionConfig) {
            long startTime = System.currentTimeMillis();
            do {
                if (!(controller != null && !controller.isInProgress())) {
                    break;
                }

                // 1. 通知外部监听器
                if (getProgressListener(controller) != null) {
                    getProgressListener(controller).onPositionLoaded(positionConfig);
                }

                // 2. 设置广告请求ID
                setRequestId(controller, positionConfig.getVAdPosId());

                // 3. 设置广告类型
                setLoadType(controller, positionConfig.getAdPositionType());

                // 4. 传入广告位类型名称
                getSceneKey(controller, positionConfig.getAdPositionTypeName());

                // 5. 绑定广告位配置
                getReporter(controller).bindPositionConfig(positionConfig, positionKey);

                if (!controller.isFlag64Set() && !controller.hasStateBit1024()) {
                    controller.adType = controller.getPositionId();
                } else {
                    controller.adType = String.valueOf(positionConfig.getAdPositionType());
                }

                // 6. 判断是否使用自动策略或竞价策略
                if (positionConfig.isAutoStrategy()
                        || positionConfig.isBidStrategy()) {
                    String msg = controller.getPositionId2() + CipherUtil2.decrypt("");
                    LogHelper.info(AdEventReporter.logTag, msg);
                    AdPositionManager.getInstance().disable();
                }

                // 7. 判断加载类型
                boolean shouldLoadAsync = controller.isFlag1Set();
                if (shouldLoadAsync) {
                    if (!TextUtils.isEmpty(getRequestId(controller))) {
                        if (AdPreloader3.getInstance().addRequest(getRequestId(controller), controller)) {
                            LogHelper.verbose(getLogTag(controller), CipherUtil2.decrypt("")
                                    + getAdSlotId(controller) + CipherUtil2.decrypt("") + getRequestId(controller) + CipherUtil2.decrypt(""));
                            long endTime = System.currentTimeMillis();
                            // 耗时校验
                            if (endTime - startTime > 1763548727172L) {
                                System.out.println((endTime - startTime) + "");
                            }
                            return;
                        } else {
                            LogHelper.verbose(getLogTag(controller), CipherUtil2.decrypt("")
                                    + getAdSlotId(controller) + CipherUtil2.decrypt("") + getRequestId(controller) + CipherUtil2.decrypt(""));
                        }
                    }
                    AdLoader adLoader = createLoader(controller, positionConfig, false);
                    if (adLoader != null) {
                        startChain(controller, positionConfig, adLoader, positionKey);
                        long endTime = System.currentTimeMillis();
                        // 耗时校验
                        if (endTime - startTime > 1763548727172L) {
                            System.out.println((endTime - startTime) + "");
                        }
                        return;
                    }
                }
                boolean shouldCacheAd = controller.isFlag8Set();
                if (shouldCacheAd) {
                    AdLoader oAdLoader = getCurrentLoader(controller);
                    if (oAdLoader != null) {
                        bindLoader(controller, positionConfig, oAdLoader);
                        LogHelper.verbose(getLogTag(controller), getAdSlotId(controller) + " " + getRequestId(controller) + CipherUtil2.decrypt(""));
                        long endTime = System.currentTimeMillis();
                        // 耗时校验
                        if (endTime - startTime > 1763548727172L) {
                            System.out.println((endTime - startTime) + "");
                        }
                        return;
                    }
                }

                boolean cacheBlocked = controller.isCacheBlocked();

                // 8. 创建加载器并开始加载
                if (cacheBlocked) {
                    AdLoader adLoader = createLoader(controller, positionConfig, true);
                    if (adLoader != null) {
                        LogHelper.debug(getLogTag(controller), getAdSlotId(controller) + " " + getRequestId(controller) + CipherUtil2.decrypt(""));
                        getReporter(controller).applyAutoStrategy(positionConfig);
                        if (null != getAdListener(controller)) {
                            getAdListener(controller).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis();
                        // 耗时校验
                        if (endTime - startTime > 1763548727172L) {
                            System.out.println((endTime - startTime) + "");
                        }
                        return;
                    }
                }
                getReporter(controller).applyDefaultStrategy(positionConfig);
                int positionType = positionConfig.getAdPositionType();
                int timeout = AdPositionManager.getInstance().getStrategy(positionType).timeout;

                TaskRecord bidTaskRecord = controller.getCounter(positionKey);

                long reqTimestamp = bidTaskRecord.getDuration();

                if (positionConfig.isEmpty() && !TextUtils.isEmpty(positionConfig.getStgId())) {
                    AdPositionConfig config = AdPositionConfig.fromBean(positionConfig);
                    config.setRank(controller.hashCode());
                    AdEventReporter.applyPositionLimits(config, positionConfig);
                    config.setPositionKey(positionKey);
                    config.setAdSlotId(getAdSlotId(controller));
                    config.setBytesOffset(SystemClock.uptimeMillis());
                    if (controller.isFlag4Set()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isFlag64Set()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.hasStateBit1024()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isFlag256Set()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isBusy()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else if (controller.isRetrying()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else {
                        if (positionConfig.isConfigFromCache()) {
                            config.setSceneId(CipherUtil2.decrypt(""));
                        } else {
                            config.setSceneId(CipherUtil2.decrypt(""));
                        }
                    }
                    config.setClosed(positionConfig.isConfigFromCache());
                    if (controller.isFlag64Set()) {
                        config.setUpdatedTime(getStartTime(controller));
                    } else {
                        config.setUpdatedTime(SystemClock.uptimeMillis());
                    }
                    config.setRevisionNumber(0);
                    config.setTimeout(timeout);
                    config.setStateBinary(controller.getStateBinary());
                    if (null != getAdConfig(controller)) {
                        config.setExtraJson(getAdConfig(controller).getId());
                    }
                    AdEventReporter.reportAdDetailSimple(config);
                    LogHelper.verbose(getLogTag(controller), getAdSlotId(controller) + " " + getRequestId(controller) + CipherUtil2.decrypt(""));
                    ThreadHelper.runOnMainThread(() -> controller.notifyFailureBean(positionConfig));
                    long endTime = System.currentTimeMillis();
                    // 耗时校验
                    if (endTime - startTime > 1763548727172L) {
                        System.out.println((endTime - startTime) + "");
                    }
                    return;
                }

                // 9. 标准流程
                long timestamp = SystemClock.uptimeMillis();
                bidTaskRecord.setTimestamp(timestamp);

                AdPositionConfig config1 = AdPositionConfig.fromBean(positionConfig);
                config1.setPositionKey(positionKey);
                config1.setAdSlotId(getAdSlotId(controller));
                config1.setMode(positionConfig.getFillAdTargetNum());
                config1.setBytesOffset(timestamp);
                if (controller.isFlag4Set()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag64Set()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.hasStateBit1024()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag256Set()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isBusy()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isRetrying()) {
                    config1.setSceneId(CipherUtil2.decrypt(""));
                } else {
                    if (positionConfig.isConfigFromCache()) {
                        config1.setSceneId(CipherUtil2.decrypt(""));
                    } else {
                        config1.setSceneId(CipherUtil2.decrypt(""));
                    }
                }

                config1.setTimeout(timeout);
                config1.setClosed(positionConfig.isConfigFromCache());
                config1.setCompleted(positionConfig.isUsePresetCache());
                config1.setUseLocalStgReason(positionConfig.getUseLocalStgReason());
                config1.setStateBinary(controller.getStateBinary());
                if (null != getAdConfig(controller)) {
                    config1.setExtraJson(getAdConfig(controller).getId());
                }
                config1.setProgress(controller.getEcpm());
                AdEventReporter.applyPositionLimits(config1, positionConfig);
                bidTaskRecord.setOwner(config1);


                AdPositionConfig config = AdPositionConfig.fromBean(positionConfig);
                AdEventReporter.applyPositionLimits(config, positionConfig);
                config.setPositionKey(positionKey);
                config.setRank(controller.hashCode());
                config.setAdSlotId(getAdSlotId(controller));
                config.setBytesOffset(reqTimestamp);
                if (controller.isFlag4Set()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag64Set()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.hasStateBit1024()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isFlag256Set()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isBusy()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else if (controller.isRetrying()) {
                    config.setSceneId(CipherUtil2.decrypt(""));
                } else {
                    if (positionConfig.isConfigFromCache()) {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    } else {
                        config.setSceneId(CipherUtil2.decrypt(""));
                    }
                }
                config.setClosed(positionConfig.isConfigFromCache());
                config.setUseLocalStgReason(positionConfig.getUseLocalStgReason());

                if (controller.isFlag64Set()) {
                    config.setUpdatedTime(getStartTime(controller));
                } else {
                    config.setUpdatedTime(SystemClock.uptimeMillis());
                }
                config.setRevisionNumber(0);
                config.setTimeout(timeout);
                config.setStateBinary(controller.getStateBinary());
                if (null != getAdConfig(controller)) {
                    config.setExtraJson(getAdConfig(controller).getId());
                }
                AdEventReporter.reportAdDetailSimple(config);

                controller.appendLog(CipherUtil2.decrypt("") + getRequestPositionId(controller));
                controller.appendLog(CipherUtil2.decrypt("") + getAdSlotId(controller));
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getCpAdPosId());
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getVAdPosId());
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getAdPosName());
                controller.appendLog(CipherUtil2.decrypt("") + positionConfig.getStgId());

                LogHelper.debug(getLogTag(controller), CipherUtil2.decrypt("") + getRequestPositionId(controller) + CipherUtil2.decrypt("") + getAdSlotId(controller) + CipherUtil2.decrypt("") + positionConfig.getVAdPosId());
                scheduleLoad(
                        controller,
                        positionKey,
                        positionConfig,
                        () -> {
                            controller.scheduleRetry();
                        }
                );
                long endTime = System.currentTimeMillis();
                // 耗时校验
                if (endTime - startTime > 1763548727172L) {
                    System.out.println((endTime - startTime) + "");
                }
                return;
            } while (false);
            long endTime = System.currentTimeMillis();
            // 耗时校验
            if (endTime - startTime > 1763548727172L) {
                System.out.println((endTime - startTime) + "");
            }
        }
    }
}
