package unnamed;
import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdRequestManager2 {

    private static final int FLAG_1 = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_8 = 8;
    private static final int CHUNK_SIZE = 64;
    private static final int FLAG_128 = 128;
    private static final int BUFFER_CAPACITY = 32;
    private static final int MAX_CACHE_SIZE = 256;
    private static final int BUFFER_BYTES = 1024;
    private static final int STATE_LOADING = 2;
    private static final int MAX_PENDING_COUNT = 16;
    private static final int FLAG_2048 = 2048;

    @Deprecated
    public static final String LEGACY_TAG = CipherUtil2.decrypt("");

    public static long TIMEOUT_MS = 5000;


    private static final SettingsStore sharedStore = new SettingsStore();

    private long startTimeMillis;
    private boolean loadFinished;
    private AdChain adChain;
    private String currentSource;
    public String adSceneId;
    private String lastError;
    private long lastLoadTimeMillis;
    private int stateFlags;
    private List<LoaderEntry> loaderEntries = new CopyOnWriteArrayList<>();
    private final AtomicBoolean loadStarted = new AtomicBoolean();
    private Context context;
    private final String positionId;
    private final String logTag;

    public static final class ControllerFacade {
        private final AdRequestManager2 controller;

        public ControllerFacade(AdRequestManager2 controller) {
            this.controller = controller;
        }

        public static Map<String, String> getConfigMap() {
            long startTime = System.currentTimeMillis();
            Map<String, String> result = getSharedStore().getAll();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static boolean isReady() {
            long startTime = System.currentTimeMillis();
            boolean result = getSharedStore().hasEntries();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public static void applyConfig(JSONObject json) {
            long startTime = System.currentTimeMillis();
            getSharedStore().writeToJson(json);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

        
        public void startLoad() {
            long startTime = System.currentTimeMillis();
            getReporter(controller).setStatusAuto();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727171L) {
                System.out.println(duration + "");
            }
        }

        public void cancelLoad() {
            long startTime = System.currentTimeMillis();
            getReporter(controller).setStatusManual();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727171L) {
                System.out.println(duration + "");
            }
        }

        public boolean isLoadingInProgress() {
            long startTime = System.currentTimeMillis();
            boolean result = isAdPositionEnabled(controller);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
            return result;
        }

        public void addListener(AdSdkConfig.Params strategyId) {
            long startTime = System.currentTimeMillis();
            getReporter(controller).updateStrategyId(strategyId);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727171L) {
                System.out.println(duration + "");
            }
        }

        public void reportPrice(double price, String currency, String adNetworkId) {
            long startTime = System.currentTimeMillis();
            AdPositionConfig config = controller.getCounter(adNetworkId).getOwner();
            if (config != null) {
                config.setWeight(price);
                config.setRatio(price);
                config.setHost(currency);
                config.setOrigin(currency);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }
    }

    public static class AdLoadCallback implements ProgressListener4 {
        private final AdRequestManager2 controller;
        private final String source;

        public AdLoadCallback(AdRequestManager2 controller, String source) {
            this.source = source;
            this.controller = controller;
        }

        private void scheduleRetry() {
            long startTime = System.currentTimeMillis();
            if (getSceneOf(controller) == null) {
                LogHelper.error(getLogTag(controller),
                        CipherUtil2.decrypt("") + getPositionId(controller) +
                                CipherUtil2.decrypt("") + getAdSlotId(controller) + CipherUtil2.decrypt(""));
                ThreadHelper.runOnMainThread(() -> notifyFailure());
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548727172L) {
                    System.out.println(duration + "");
                }
                return;
            }

            setSource(controller, source);
            LogHelper.debug(getLogTag(controller),
                    CipherUtil2.decrypt("") + getAdSlotId(controller));
            setPreloading(controller, false);
            getSceneOf(controller).prepare();

            int nodeCount = controller.countNodes();
            getHandler(controller).removeCallbacksAndMessages(null);
            getHandler(controller).postDelayed(() -> {
                long methodStartTime = System.currentTimeMillis();
                resetAdState(controller);
                long methodDuration = System.currentTimeMillis() - methodStartTime;
                if (methodDuration > 1763548727172L) {
                    System.out.println(methodDuration + "");
                }
            }, getSceneOf(controller).getLoadTimeout() * nodeCount);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

        private void notifyFailure() {
            long startTime = System.currentTimeMillis();
            if (controller.isFlag4Set()) {
                LogHelper.info(getLogTag(controller), CipherUtil2.decrypt(""));
                controller.handleLoadResult(source);
            }
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(CipherUtil2.decrypt("") + getPositionId(controller) +
                        CipherUtil2.decrypt("") + getAdSlotId(controller) + CipherUtil2.decrypt(""));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

        private void notifyFailureMessage(String errorMessage) {
            long startTime = System.currentTimeMillis();
            controller.appendLog(errorMessage);
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(errorMessage);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

        private void notifyFailureBean(PositionConfigBean adResponse) {
            long startTime = System.currentTimeMillis();
            controller.appendLog(adResponse.getAdPosName());
            if (getAdListener(controller) != null) {
                getAdListener(controller).onAdFailed(adResponse.getAdPosName() + CipherUtil2.decrypt(""));
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            long startTime = System.currentTimeMillis();
            if (this.controller == null || this.controller.isInProgress()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1763548727172L) {
                    System.out.println(duration + "");
                }
                return;
            }
            if (getResultCallback(controller) != null) {
                getResultCallback(controller).onError(errorCode, errorMessage);
            }
            long startTimeMillis = controller.getCounter(source).getDuration();

            if (errorCode == -2) {
                LogHelper.error(null, CipherUtil2.decrypt(""));
                LogHelper.error(null, CipherUtil2.decrypt("") + getAdSlotId(controller) + CipherUtil2.decrypt("")
                        + errorCode + " " + errorMessage + CipherUtil2.decrypt(""));
                LogHelper.error(null, CipherUtil2.decrypt(""));
                LogHelper.error(null, CipherUtil2.decrypt(""));
                LogHelper.error(null, CipherUtil2.decrypt(""));
                LogHelper.error(null, CipherUtil2.decrypt(""));
            } else {
                LogHelper.error(null, getAdSlotId(controller) + CipherUtil2.decrypt("") + errorCode + " " + errorMessage);
            }
            long elapsed = SystemClock.uptimeMillis() - startTimeMillis;
            LogHelper.info(null, CipherUtil2.decrypt("") + getAdSlotId(controller) +
                    CipherUtil2.decrypt("") + elapsed);

            AdPositionConfig adDetail = new AdPositionConfig();
            adDetail.setRank(this.controller.hashCode());
            adDetail.setPositionKey(source);
            adDetail.setSlotId(getAdSlotId(controller));
            adDetail.setBytesOffset(startTimeMillis);

            if (this.controller.isFlag64Set()) {
                adDetail.setUpdatedTime(getStartTime(controller));
            } else {
                adDetail.setUpdatedTime(SystemClock.uptimeMillis());
            }

            if (this.controller.isFlag4Set()) {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            } else if (this.controller.isFlag64Set()) {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            } else if (this.controller.hasStateBit1024()) {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            } else if (this.controller.isFlag256Set()) {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            } else if (this.controller.isBusy()) {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            } else if (this.controller.isRetrying()) {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            } else {
                adDetail.setSceneId(CipherUtil2.decrypt(""));
            }

            adDetail.setRevisionNumber(errorCode);
            adDetail.setPath(errorMessage);
            adDetail.setStateBinary(this.controller.getStateBinary());

            if (getAdConfig(controller) != null) {
                adDetail.setExtraJson(getAdConfig(controller).toJson());
            }
            AdEventReporter.reportAdDetailSimple(adDetail);
            StatsReporter.getInstance(getContext(controller)).reportAdResult(3, getAdSlotId(controller), "", "", errorMessage);
            ThreadHelper.runOnMainThread(() -> notifyFailureMessage(errorMessage));

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1763548727172L) {
                System.out.println(duration + "");
            }
        }

    }
}
