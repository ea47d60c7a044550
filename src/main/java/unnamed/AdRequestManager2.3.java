package unnamed;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {

    private static final int LIST_CAPACITY = 512;
    private static final int MAX_PENDING_COUNT = 16;
    private static final int FLAG_2048 = 0x800;
    private static final int MAX_CACHE_SIZE = 256;
    private static final int STATE_LOADING = 0x2;
    private static final int BUFFER_CAPACITY = 32;
    private static final int FLAG_1 = 0x1;
    private static final int FLAG_4 = 0x4;
    private static final int FLAG_8 = 0x8;
    private static final int CHUNK_SIZE = 64;
    private static final int FLAG_128 = 0x80;
    @Deprecated
    public static final String EMPTY_TEXT = CipherUtil2.decrypt("");
    public static long TIMEOUT_MS = 0x1388;
    private static final SettingsStore SYNC_LOCK = new SettingsStore();

    private AdEventAdapter adListener;
    private long requestTime;
    private AdWorker listener;
    private String adPosId;
    private long loadedTime;
    public String adType;
    private AdLoader currentLoader;
    private String requestId;
    private ConfigResultHolder adCallback;
    private long lastLoadTime;
    private int retryCount;
    private String adPositionId;
    private final AtomicBoolean statusFlag = new AtomicBoolean();
    private Context context;
    private final String adPosition;
    private final String positionKey;
    private AdContainer adConfig2;
    private String logTag;
    private final AtomicBoolean isRunning;
    private final AdReporter reporter;

    private void loadAdInternal(@Nullable PositionConfigBean bean, String positionId) {
        // every exit prints the elapsed time only past a threshold that is never reached
        long currentTimeMillis = System.currentTimeMillis();
        lastLoadTime = SystemClock.uptimeMillis();
        final int modeValue = (bean != null) ? bean.getBidStrategyType() : 0x0;
        LogHelper.debugLevel(logTag,
                CipherUtil2.decrypt("") + getPositionId2()
                        + CipherUtil2.decrypt("") + Settings2.getModeName(modeValue), 0x2);
        this.adPositionId = positionId;
        if (isFlag1Set()) {
            final AdPositionConfig fj = new AdPositionConfig();
            fj.setPositionKey(this.positionKey);
            fj.setSource(positionId);
            AdEventReporter.reportAdDetail(fj);
            if (bean != null) {
                requestId = bean.getVAdPosId();
                retryCount = bean.getAdPositionType();
                adPosId = bean.getAdPositionTypeName();
                this.reporter.bindPositionConfig(bean, positionId);
                adType = getPositionId();
                if (!TextUtils.isEmpty(requestId)) {
                    if (AdPreloader3.getInstance().addRequest(requestId, this)) {
                        LogHelper.verbose(logTag, this.positionKey
                                + " " + this.requestId
                                + CipherUtil2.decrypt(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548727174L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    LogHelper.verbose(logTag, this.positionKey
                            + " " + this.requestId
                            + CipherUtil2.decrypt(""));
                }
            }
            if (!this.isRunning.compareAndSet(false, true)) {
                LogHelper.error(logTag, CipherUtil2.decrypt(""));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1763548727174L) {
                    System.out.println(elapsed + "");
                }
                return;
            }
            if (!areAllLoadersReady()) {
                final AdLoader looper = findLoader();
                if (looper != null && !looper.isLoading() && !isEcpmBelowLimit(bean, looper)
                        && !LoaderEntry.isLoadable(looper)) {
                    LogHelper.error(logTag, CipherUtil2.decrypt(""));
                    AdEventAdapter ib = this.adListener;
                    if (ib != null) {
                        ib.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548727174L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
            String f28 = (this.getListener() != null) ? this.getListener().getSlotId() : null;
            this.reporter.reportEnterRequestEvent(f28);
            if (bean != null) {
                this.requestId = bean.getVAdPosId();
                this.retryCount = bean.getAdPositionType();
                this.adPosId = bean.getAdPositionTypeName();
                final AdLoader g52 = this.getLoader(bean, false);
                if (g52 != null) {
                    if (!this.isEcpmBelowLimit(bean, g52)) {
                        this.buildAdChain(bean, g52, positionId);
                        if (!Settings2.isModeOne(modeValue)) {
                            final Settings2 e = Settings2.newBuilder()
                                    .setLabel(this.adPosition)
                                    .setDescription(this.positionKey)
                                    .setIndex(this.retryCount)
                                    .setTitle(positionId)
                                    .setWeight(this.getEcpm())
                                    .setCount(this.getAdState())
                                    .setMode(modeValue)
                                    .build();
                            PositionConfigRepository.getInstance(this.context).requestPositionConfig(e);
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548727174L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                }
            }
        }
        if (isFlag8Set() && bean != null) {
            this.requestId = bean.getVAdPosId();
            this.retryCount = bean.getAdPositionType();
            this.adPosId = bean.getAdPositionTypeName();
            this.adType = getPositionId();
            if (this.currentLoader != null) {
                this.startAdTask(bean, this.currentLoader);
                LogHelper.verbose(logTag, this.positionKey
                        + " " + this.requestId
                        + CipherUtil2.decrypt(""));
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1763548727174L) {
                System.out.println(elapsed + "");
            }
            return;
        }
        if (isCacheBlocked() && bean != null) {
            this.requestId = bean.getVAdPosId();
            final AdLoader g53 = this.getLoader(bean, true);
            if (g53 != null) {
                if (!isEcpmBelowLimit(bean, g53)) {
                    LogHelper.debug(logTag, this.positionKey
                            + " " + this.requestId
                            + CipherUtil2.decrypt(""));
                    this.reporter.applyAutoStrategy(bean);
                    AdEventAdapter ib = this.adListener;
                    if (ib != null) {
                        ib.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548727174L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
            }
        }
        LogHelper.verbose(logTag, CipherUtil2.decrypt("") + this.positionKey + CipherUtil2.decrypt(""));
        this.getCounter(positionId).setDuration(SystemClock.uptimeMillis());
        if (bean != null) {
            this.retryCount = bean.getAdPositionType();
        } else {
            this.retryCount = 0x0;
        }
        final Settings2.Builder g54 = Settings2.newBuilder()
                .setLabel(this.adPosition)
                .setDescription(this.positionKey).setIndex(this.retryCount)
                .setTitle(positionId)
                .setWeight(this.getEcpm())
                .setCount(this.getAdState())
                .setMode(modeValue)
                .setSource(new AdLoadCallback(this, positionId));
        AdContainer uk = this.adConfig2;
        final Settings2 e4 = g54.setEnabled(uk != null && uk.isEnabled()).build();
        PositionConfigRepository.getInstance(this.context).requestPositionConfig(e4);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
    }

    public static void putCacheFlag(String key, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        SYNC_LOCK.putBoolean(key, value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadAd(PositionConfigBean bean, String positionId) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAdInternal(bean, positionId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getAdPosition(AdRequestManager2 request) {
        long currentTimeMillis = System.currentTimeMillis();
        String position = request.adPosition;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
        return position;
    }

    public static void putCacheValue(String key, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        SYNC_LOCK.putString(key, value);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    private void loadFromResponse() {
        long currentTimeMillis = System.currentTimeMillis();
        logMessage(CipherUtil2.decrypt("") + positionKey);
        if (this.adCallback != null && this.adCallback.getResult() != null) {
            final String f7 = AdEventReporter.createSessionId();
            final Counters fm = this.getCounter(f7);
            fm.setDuration(SystemClock.uptimeMillis());
            if (this.adCallback.getResult().isSuccess()) {
                new AdLoadCallback(this, f7).onPositionLoaded(this.adCallback.getResult());
            } else {
                new AdLoadCallback(this, f7).onError(-1, this.adCallback.getResult().errorMsg);
            }
        } else {
            AdEventAdapter ib = this.adListener;
            if (ib != null) {
                ib.onAdFailed(CipherUtil2.decrypt(""));
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
    }

    private void postInitTask() {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadHelper.runOnMainThread(this::requestAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
    }

    public static String setAdPosId(AdRequestManager2 request, String adPosId) {
        long currentTimeMillis = System.currentTimeMillis();
        request.adPosId = adPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727175L) {
            System.out.println(elapsed + "");
        }
        return adPosId;
    }

    private void startAdTask(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        final ReaderConfig cf = new ReaderConfig();
        cf.setSettings(this);
        cf.setPath(this.positionKey);
        cf.setTemplate(this.adListener);
        cf.setContext(this.context);
        cf.setHandler(this.adConfig2);
        cf.setLabel(bean.getStgId());
        cf.setHeight(bean.getAdPositionType());
        cf.setPages(loader.getType() == 0x0 ? 0x0 : 0x1);
        cf.setTitle(loader.getTitle());
        this.listener = AdSplashManager.create(cf, loader);
        this.appendLog(CipherUtil2.decrypt("") + loader.getAdapter().getName());
        this.appendLog(CipherUtil2.decrypt("") + loader.getType());
        this.appendLog(CipherUtil2.decrypt("") + loader.getPlatformName());
        this.appendLog(CipherUtil2.decrypt(""));
        this.appendLog(CipherUtil2.decrypt("") + loader.getStrategyName());
        this.reporter.applyDefaultStrategy(bean);
        this.listener.prepare();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
    }

    private AdLoader pickHigherEcpm(AdLoader loader, AdLoader candidate) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader result = loader;
        if (candidate != null) {
            if (loader == null) {
                result = candidate;
            } else if (loader.getEcpm() < candidate.getEcpm()) {
                result = candidate;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548727174L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
