package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {
    private AdEventAdapter adListener;
    private AdContainer adConfig2;
    private AdChain listener;
    private StringBuilder logBuilder;
    private TextHolder adConfig;
    private TimeTracker loadResult;
    volatile public boolean released;
    private final AdPositionManager3 reporter;
    private final AtomicBoolean destroyed = new AtomicBoolean();
    private boolean isLoading2;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private long itemTimestamp;
    private long bidStartTime;

    private AdLoader currentLoader;
    private final String positionKey;
    private AdLoaderRegistry loaderFactory;

    private String logTag;

    private List<AdListener2> pendingLoaders = new CopyOnWriteArrayList<>();
    private String requestId;

    private boolean autoLoad = false;

    private int requestCount = 0;

    private int retryCount;

    public boolean isReady(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zIsReady = getCounter(str).isReady();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zIsReady;
    }

    public void onClose() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        AdEventAdapter adEventAdapter = this.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdClosed();
        }
        AdLoader adLoaderFindLoader = findLoader();
        if (adLoaderFindLoader != null && adLoaderFindLoader.needsRebind()) {
            bindLoader(adLoaderFindLoader);
        }
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public AdLoader createLoader(String str, String str2, int i) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = getRequestParams().load(str, str2, i);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return adLoader;
    }

    public String appendLog(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (!MainSdk.isDebuggable()) {
            String log = CipherUtil2.decrypt("");
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727174L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return log;
        }
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        this.logBuilder.append(str);
        this.logBuilder.append("\n");
        String strSb = this.logBuilder.toString();
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
        return strSb;
    }

    public String getLog() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (this.logBuilder == null) {
            this.logBuilder = new StringBuilder("");
        }
        String strSb = this.logBuilder.toString();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return strSb;
    }

    public int countNodes() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        int i = 0;
        AdChain adChainFindRoot = this.listener;
        if (adChainFindRoot instanceof WaterfallAdManager) {
            adChainFindRoot = ((WaterfallAdManager) adChainFindRoot).findRoot();
        }
        if (adChainFindRoot == null) {
            i = 1;
        }
        while (adChainFindRoot != null) {
            adChainFindRoot = adChainFindRoot.getParent();
            i++;
        }
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return i;
    }

    public void applyConfig(String str, AdSdkConfig.Params params) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (params == null) {
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727175L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return;
        }
        AdPositionConfig owner = getCounter(str).getOwner();
        if (owner != null) {
            owner.setOrigin(params.origin);
            owner.setHost(params.host);
            owner.setRatio(params.ratio);
            owner.setWeight(params.weight);
            owner.setNote2(params.note);
            owner.setMaxRetries(2);
            if (owner.getChunkIndex() > 0) {
                owner.setMaxRetries(owner.getChunkIndex());
            } else {
                owner.setMaxRetries(2);
            }
            Catalog.Section section = params.section;
            if (section != null) {
                owner.setAutoStrategyType(section.getRows());
                owner.setRangeKey(params.section.getColumns(), params.section.getLevel());
            }
        }
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
    }

    public boolean isFlag2Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(2);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    public boolean isFlag32Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(32);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    public void addListener(AdListener2 adListener2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        this.pendingLoaders.add(adListener2);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public String getPositionId() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.requestId)) {
            String str = this.positionKey;
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727174L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return str;
        }
        String str2 = this.requestId;
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
        return str2;
    }

    public Double getBidLimitEcpm() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (this.highEcpmItem == null) {
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727174L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return null;
        }
        Double dValueOf = this.highEcpmItem.bidLimitEcpm;
        long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis3 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis3 + "");
        }
        return dValueOf;
    }

    public void flushLog() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        LogHelper.debug(this.logTag, this + CipherUtil2.decrypt(""));
        cancelPending();
        addStateFlag(1);
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public boolean isBlocked(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zIsRunning = getCounter(str).isRunning();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zIsRunning;
    }

    public boolean isInProgress() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean z = this.destroyed.get();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return z;
    }

    public void resetState() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        cancelPending();
        addStateFlag(512);
        addStateFlag(32);
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public AdErrorCallback getCloseListener() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        AdEventAdapter adEventAdapter = this.adListener;
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return adEventAdapter;
    }

    public void updateFlagsAfterShow() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        cancelPending();
        addStateFlag(2);
        addStateFlag(128);
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public AdLoader selectBestLoader(boolean z, boolean z2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        String str = getPositionId();
        String loadCountText = getLoadCountText();
        String str2 = getShowCountString();
        String stateFlagsString = getStateFlagsString();
        List arrayList = new ArrayList();
        if (z) {
            arrayList.add(AdPoolManager2.getCollector().getLoader(loadCountText, z2));
        }
        arrayList.add(AdPoolManager2.getMetrics().pickLoader(str2, getPositionId2(), getRequestId(), z2));
        arrayList.add(AdPoolManager2.defaultConfig().findDefaultLoader(str, z2));
        PositionConfigBean positionConfig = AdCacheManager3.findPositionConfig(this.positionKey);
        if (AdPoolManager.getInstance().isPoolAllowed(this.positionKey, positionConfig)) {
            arrayList.add(AdPoolManager2.getLogger().log(stateFlagsString));
        }
        Collections.sort(arrayList, new AdLoaderComparator());
        AdLoader adLoader = (AdLoader) arrayList.get(0);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return adLoader;
    }

    public void loadAd(Activity activity, AdContainer adContainer) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        loadAdInternal(activity, -1, adContainer);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public void loadAdInternal(final Activity activity, final int i, AdContainer adConfig2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (adConfig2 != null) {
            this.adConfig2 = adConfig2;
        }
        ThreadHelper.runOnMainThread(() -> runLoadAd(activity, i));
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public void setItemPriority(String str, int i) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        getCounter(str).setPriority(i);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public void setItemFlag(String str, boolean z) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        getCounter(str).getOwner().setFavorite(z);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public void logMessage(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        this.logTag = str;
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public boolean canShowCached() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        if (this.listener == null) {
            long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis2 > 1763548727175L) {
                System.out.println(appCurrentTimeMillis2 + "");
            }
            return false;
        }
        if (this.listener.canLoad()) {
            boolean z = !isEcpmBelowLimit(null, findLoader());
            long appCurrentTimeMillis3 = System.currentTimeMillis() - appCurrentTimeMillis;
            if (appCurrentTimeMillis3 > 1763548727175L) {
                System.out.println(appCurrentTimeMillis3 + "");
            }
            return z;
        }
        long appCurrentTimeMillis4 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis4 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis4 + "");
        }
        return false;
    }

    public boolean isFlag8Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(8);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmPositionConfigItem, long j, long j2) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        cancelPending();
        addStateFlag(64);
        this.highEcpmItem = highEcpmPositionConfigItem;
        this.bidStartTime = j;
        this.itemTimestamp = j2;
        notifyStateChanged();
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public boolean isFlag4Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(4);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    public String getStateFlagsString() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        String strValueOf = String.valueOf(this.retryCount);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return strValueOf;
    }

    public void putLoader(String str, AdLoader adLoader) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        getRequestParams().register(str, adLoader);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
    }

    public long getCacheTime(String str) {
        long appCurrentTimeMillis = System.currentTimeMillis();
        long timestamp = this.reporter.getTimestamp(str);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727175L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return timestamp;
    }

    public boolean isFlag256Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(256);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    public boolean isFlag1Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(1);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }

    public boolean isFlag64Set() {
        long appCurrentTimeMillis = System.currentTimeMillis();
        boolean zHasFlag = hasFlag(64);
        long appCurrentTimeMillis2 = System.currentTimeMillis() - appCurrentTimeMillis;
        if (appCurrentTimeMillis2 > 1763548727174L) {
            System.out.println(appCurrentTimeMillis2 + "");
        }
        return zHasFlag;
    }
}
