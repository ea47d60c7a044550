package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {


    private static final int BUFFER_CAPACITY = 32;
    private static final SettingsStore SYNC_LOCK = new SettingsStore();
    private int requestCount = 0;

    @Deprecated
    public static final String LEGACY_VALUE = CipherUtil2.decrypt(
            "");

    /**
     * 供加载使用
     * 当前的加载链
     */
    private AdChain listener;
    public volatile boolean released;

    private Context context;
    private final Handler mainHandler;

    public String adType;
    private final String adPosition;

    private AdContainer adConfig2;

    private AdListener adCallback;

    private ProgressListener4 fallbackConfig;

    private final String positionKey;
    private AdLoader currentLoader;


    private String adPositionId;

    private long bidStartTime;

    private LoadResult loadResult;

    private boolean autoLoad = false;


    private TextHolder adConfig;

    private AdLoaderRegistry loaderFactory;


    private String logTag;
    private int retryCount;

    private final AdPositionManager3 reporter;

    private final AtomicBoolean isRunning;


    public Double getEcpm() {
        long startMemory = System.currentTimeMillis();
        if (loadResult == null) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
            return null;
        }
        Double ecpm =  loadResult.getEcpmValue();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return ecpm;
    }


    public String getStateBinary() {
        long startMemory = System.currentTimeMillis();
        String binary = Integer.toBinaryString(this.requestCount);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return binary;
    }

    public String getLoaderName(String positionId) {
        long startMemory = System.currentTimeMillis();
        String name = this.getCounter(positionId).getLabel();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return name;
    }

    public void resetFlags() {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(256);
        this.addStateFlag(32);
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public AdLoader findLoader() {
        long startMemory = System.currentTimeMillis();
        AdLoader loader = null;
        if (listener != null) {
            loader = listener.pollLoader();
        }

        if (autoLoad) {
            if (loader == null || loader.needsReload()) {
                loader = getPendingLoader();
            }
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return loader;
    }

    public boolean areAllLoadersReady() {
        long startMemory = System.currentTimeMillis();
        if (listener == null) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return true;
        }

        AdChain current = listener;
        while (current != null) {
            if (!current.isChainComplete()) {
                long memoryPro = System.currentTimeMillis() - startMemory;
                if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
                return false;
            }
            current = current.getParent();
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return true;
    }

    public void applyLoaderData(String positionId, AdLoader loader) {
        long startMemory = System.currentTimeMillis();
        TaskRecord state = getCounter(positionId);
        AdPositionConfig source = loader.getAdPositionConfig();
        AdPositionConfig target = state.getOwner();
        if (target != null) {
            target.setLegacyId(source.getLegacyId());
            target.setPageTitle(source.getFolder());
            target.setName(source.getTitle());
            target.setName2(source.getReferer());
            target.setRatio3(source.getEcpmLimitValue());
            target.setWeight2(source.getEffectiveValue());
            target.setShowLimitFlag(source.isEnabled());
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }

    public int getSlotCount(String positionId) {
        long startMemory = System.currentTimeMillis();
        int i = this.getCounter(positionId).getIndex();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return i;
    }

    public boolean tryAddLoader(AdLoader loader) {
        long startMemory = System.currentTimeMillis();
        if (listener != null) {
            boolean firstLoader = listener.isFirstLoader(loader);
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return firstLoader;
        } else {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return false;
        }
    }

    @Deprecated
    public void showDebugToast() {
        long startMemory = System.currentTimeMillis();
        if (MainSdk.isDebuggable()) {
            String message = CipherUtil2.decrypt("");
            Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
        }
        this.reporter.recordFailure(this.adConfig2 != null ? this.adConfig2.getContainerId() : null);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }

    public void markFailed() {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(256);
        this.addStateFlag(2);
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public void incrementSlotCount(String positionId) {
        long startMemory = System.currentTimeMillis();
        TaskRecord state = this.getCounter(positionId);
        state.setIndex(state.getIndex() + 1);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }


    public String getSlotKey() {
        long startMemory = System.currentTimeMillis();
        String a = adType;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return a ;
    }

    public boolean hasStateBit1024() {
        long startMemory = System.currentTimeMillis();
        boolean b = hasFlag(1024);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return b;
    }

    public void showAd(Activity activity, int timeout) {
        long startMemory = System.currentTimeMillis();
        loadAdInternal(activity, timeout, null);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }


    public AdLoaderRegistry getRequestParams() {
        long startMemory = System.currentTimeMillis();
        if (loaderFactory != null) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return loaderFactory;
        }
        if (isFlag64Set()) {
            loaderFactory = AdPoolManager2.createCollector(adType);
        } else {
            if (hasStateBit1024()) {
                loaderFactory = AdPoolManager2.createLogger(adType);
            } else {
                loaderFactory = AdPoolManager2.createConfig(adType);
            }
        }
        AdLoaderRegistry created = loaderFactory;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return created;
    }

    public String getLogTag() {
        long startMemory = System.currentTimeMillis();
        String a = logTag;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return a;
    }

    public AdContainer getListener() {
        long startMemory = System.currentTimeMillis();
        AdContainer a = adConfig2;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public AdChain getAdScene() {
        long startMemory = System.currentTimeMillis();
        AdChain a = listener;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public void markInitialized() {
        long startMemory = System.currentTimeMillis();
        this.addStateFlag(16);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public int getAdState() {
        long startMemory = System.currentTimeMillis();
        if (this.getLoaderPrice()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 2;
        }
        if (this.isFlag4Set()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 3;
        }
        if (this.isFlag256Set()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 4;
        }
        if (this.isBusy()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 5;
        }
        if (this.hasStateBit1024()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 6;
        }
        if (this.isRetrying()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return 7;
        }
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return -1;
    }

    public boolean isEcpmBelowLimit(PositionConfigBean adConfigBean, AdLoader adLoader) {
        long startMemory = System.currentTimeMillis();
        if (adLoader == null || !adLoader.isAvailable()) {
            long memoryPro = System.currentTimeMillis() - startMemory;
            if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
            return false;
        }
        if (adConfigBean == null) {
            adConfigBean = AdCacheManager3.findPositionConfig(positionKey);
        }
        double ecpmLimit = -1.0D;
        if (adConfigBean != null) {
            ecpmLimit = adConfigBean.getBidEcpmLimit();
        }
        LogHelper.info(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
                        + positionKey
                        + CipherUtil2.decrypt("") + adLoader.getName()
                        + CipherUtil2.decrypt("")
                        + adLoader.getEcpm()
                        + CipherUtil2.decrypt("") + ecpmLimit
        );
        boolean below = adLoader.getEcpm() < ecpmLimit;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return below;
    }

    public String getPositionId2() {
        long startMemory = System.currentTimeMillis();
        String a = positionKey;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public boolean getLoaderPrice() {
        long startMemory = System.currentTimeMillis();
        boolean b = hasFlag(4);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return b;
    }

    public void setErrorState() {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(2);
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public String getRequestId2() {
        long startMemory = System.currentTimeMillis();
        String a = adPositionId;
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
        return a;
    }

    public void showAdDefault(Activity act) {
        long startMemory = System.currentTimeMillis();
        this.loadAdInternal(act, -1, null);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727175L) System.out.println(memoryPro + "");
    }

    public String getShowCountString() {
        long startMemory = System.currentTimeMillis();
        String s = String.valueOf(retryCount);
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
        return s;
    }

    public void setCurrentLoader(AdLoader loader) {
        long startMemory = System.currentTimeMillis();
        this.cancelPending();
        this.addStateFlag(8);
        this.currentLoader = loader;
        this.notifyStateChanged();
        long memoryPro = System.currentTimeMillis() - startMemory;
        if (memoryPro > 1763548727174L) System.out.println(memoryPro + "");
    }

    public AdRequestManager2(Context context, @NonNull TextHolder adPositionId, AdContainer adContainer) {
        this(context, adPositionId, adContainer, null);
    }

    public AdRequestManager2(Context context, @NonNull TextHolder adPositionId, AdContainer adContainer, AdListener2 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // 判断传入的是页面名称还是广告位ID
        if (AdPositionManager.getInstance().containsPosition(adPositionId.getValue())) {
            this.adPosition = adPositionId.getValue();
            this.positionKey = AdPositionManager.getInstance().getPositionId(adPosition);
        } else {
            this.adPosition = null;
            this.positionKey = adPositionId.getValue();
        }
        this.adConfig2 = adContainer;
        this.attachListener(listener);
        this.adConfig = adPositionId;
        this.logTag = CipherUtil2.decrypt("") + this.positionKey;
        this.isRunning = new AtomicBoolean(false);
        this.reporter = new AdPositionManager3(positionKey);
        this.released = false;

    }
}
