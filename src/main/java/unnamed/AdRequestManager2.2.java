package unnamed;

import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager2 {
    private static final int BUFFER_BYTES = 1024;
    private boolean isLoading2;
    private String sessionTag;
    private boolean started = false;
    private Context context;
    private final String positionKey;
    private AdContainer adContainer;
    private String logTag;
    private final AtomicBoolean requestStarted;
    private String adPositionId;

    // Merges the selector's two loaders with the slot's loaders, keeping the two with the highest eCPM.
    private AdLoader[] getLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.pickLoaders(positionKey, this, null, true, false);
        if (loaders != null && loaders[0] != null) {
            LogHelper.info(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                            + loaders[0].getSourceType()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getPositionId()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getAdStyle()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getPriority()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getEcpm()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getWeight()
                            + CipherUtil2.decrypt("")
                            + loaders[0].getSessionId()
                            + CipherUtil2.decrypt("")
                            + adPositionId);
        }
        if (loaders != null && loaders[1] != null) {
            LogHelper.info(
                    CipherUtil2.decrypt(""),
                    CipherUtil2.decrypt("")
                            + loaders[1].getSourceType()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getPositionId()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getAdStyle()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getPriority()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getEcpm()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getWeight()
                            + CipherUtil2.decrypt("")
                            + loaders[1].getSessionId()
                            + CipherUtil2.decrypt("")
                            + adPositionId);
        }
        AdLoader loader1 = null;
        AdLoader loader2 = null;
        String slotKey = getSlotKey();
        if (slotKey != null) {
            loader1 = createLoader(slotKey, adPositionId, 0);
            if (loader1 != null) {
                LogHelper.info(
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                                + loader1.getSourceType()
                                + CipherUtil2.decrypt("")
                                + loader1.getPositionId()
                                + CipherUtil2.decrypt("")
                                + loader1.getAdStyle()
                                + CipherUtil2.decrypt("")
                                + loader1.getPriority()
                                + CipherUtil2.decrypt("")
                                + loader1.getEcpm()
                                + CipherUtil2.decrypt("")
                                + loader1.getWeight()
                                + CipherUtil2.decrypt("")
                                + loader1.getSessionId()
                                + CipherUtil2.decrypt("")
                                + adPositionId);
            }
            loader2 = createLoader(slotKey, adPositionId, 1);
            if (loader2 != null) {
                LogHelper.info(
                        CipherUtil2.decrypt(""),
                        CipherUtil2.decrypt("")
                                + loader2.getSourceType()
                                + CipherUtil2.decrypt("")
                                + loader2.getPositionId()
                                + CipherUtil2.decrypt("")
                                + loader2.getAdStyle()
                                + CipherUtil2.decrypt("")
                                + loader2.getPriority()
                                + CipherUtil2.decrypt("")
                                + loader2.getEcpm()
                                + CipherUtil2.decrypt("")
                                + loader2.getWeight()
                                + CipherUtil2.decrypt("")
                                + loader2.getSessionId()
                                + CipherUtil2.decrypt("")
                                + adPositionId);
            }
        }
        AdLoader top1 = null;
        AdLoader top2 = loaders[1];
        AdLoader local0 = loaders[0];
        if (local0 != null) {
            if (loader1 != null) {
                if (loader1.getEcpm() >= local0.getEcpm()) {
                    top2 = local0;
                    top1 = loader1;
                } else {
                    if (top2 == null || loader1.getEcpm() >= top2.getEcpm()) {
                        top2 = loader1;
                    }
                    top1 = local0;
                }
            } else {
                top1 = local0;
            }
        } else {
            top1 = loader1;
        }
        if (top1 != null) {
            if (loader2 != null) {
                if (loader2.getEcpm() >= top1.getEcpm()) {
                    top2 = top1;
                    top1 = loader2;
                } else {
                    if (top2 == null || loader2.getEcpm() >= top2.getEcpm()) {
                        top2 = loader2;
                    }
                }
            }
        } else {
            top1 = loader2;
        }
        AdLoader[] result = new AdLoader[]{top1, top2};
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return result;
    }
    private boolean isLoading;
    public String adType;

    public static boolean setPreloading(AdRequestManager2 manager, boolean code) {
        long startTime = System.currentTimeMillis();
        manager.isLoading2 = code;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return code;
    }
    private AdLoader findCachedLoader(PositionConfigBean config, boolean isPreload) {
        long startTime = System.currentTimeMillis();
        String SK1 = getPositionId();
        String SK2 = getLoadCountText();
        String SK3 = getShowCountString();
        boolean isActive = false;
        if (getListener() != null && getListener().isActive()) {
            isActive = true;
        }
        AdLoader loader0 = null;
        if (!isActive && PositionPreloader.getInstance().isBidAllowed(positionKey, config)) {
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
            loader0 = AdPoolManager2.getCollector().takeBidLoader(SK2, false);
            if (loader0 != null) {
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader0.getPositionId());
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader0.getEcpm());
            } else {
                LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
                PositionPreloader.getInstance().preloadPosition(SK2);
            }
        } else {
            if (isActive) {
                LogHelper.info(logTag, CipherUtil2.decrypt(""));
            } else {
                LogHelper.info(logTag, CipherUtil2.decrypt(""));
            }
        }
        AdLoader loader1 = AdPoolManager2.getMetrics().takePoolLoader(SK3, getPositionId2(), getRequestId(), false);
        boolean f1c = AdPoolManager2.getMetrics().hasPoolLoader(SK1, SK3);
        if (loader1 != null) {
            LogHelper.info(logTag, CipherUtil2.decrypt("") + loader1.getPositionId());
            LogHelper.info(logTag, CipherUtil2.decrypt("") + loader1.getEcpm());
        } else {
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
        }
        AdLoader loader2 = null;
        if (config.isEnableCache()) {
            LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
            loader2 = AdPoolManager2.defaultConfig().takeCachedLoader(SK1);
            if (loader2 != null) {
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader2.getPositionId());
                LogHelper.info(logTag, CipherUtil2.decrypt("") + loader2.getEcpm());
            } else {
                LogHelper.infoLevel(logTag, CipherUtil2.decrypt(""), 2);
            }
        } else {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
        }
        AdLoader top = pickHigherEcpm(loader0, loader1);
        AdLoader best = pickHigherEcpm(loader2, top);
        if (loader0 == null && loader2 == null && !f1c) {
            LogHelper.debug(logTag, CipherUtil2.decrypt(""));
            best = null;
        }
        if (best != null) {
            if (loader0 != null && best != loader0) {
                loader0.getStatistics().setOwnEcpm(loader0.getEcpm());
                double ecpm = best.getEcpm();
                loader0.getStatistics().setWinningEcpm(ecpm);
            }
            LogHelper.info(logTag, CipherUtil2.decrypt("") + best.getPositionId());
            if (!isPreload) {
                best.markUsed();
            }
            if (best.isBidCache()) {
                this.adType = SK2;
            }
            if (best.isHighEcpmCache()) {
                this.adType = SK3;
            }
            this.adType = SK1;
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1763548727174L) {
                System.out.println(endTime + "");
            }
            return best;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727174L) {
            System.out.println(endTime + "");
        }
        return null;
    }

    public static void setSource(AdRequestManager2 manager, String tag) {
        long startTime = System.currentTimeMillis();
        manager.reportChainResult(tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }
    private static final SettingsStore SYNC_LOCK = new SettingsStore();

    public static SettingsStore getSharedStore() {
        long startTime = System.currentTimeMillis();
        SettingsStore result = SYNC_LOCK;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return result;
    }

    public static void storeSharedKey(String tag) {
        long startTime = System.currentTimeMillis();
        SYNC_LOCK.remove(tag);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }


    public static Context getContext(AdRequestManager2 manager) {
        long startTime = System.currentTimeMillis();
        Context result = manager.context;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return result;
    }
    private void scheduleConfigUpdate() {
        long startTime = System.currentTimeMillis();
        PositionConfigBean config = AdCacheManager3.findPositionConfig(positionKey);
        String decryptedKey = AdEventReporter.getSessionKey();
        ThreadHelper.runOnMainThread(() -> loadAd(config, decryptedKey));
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }
    private void postTask(Runnable action, AdChain chain) {
        long startTime = System.currentTimeMillis();
        ThreadHelper.postToMainThread(() -> runInScene(chain, action), false);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
    }

    public static boolean setClosed(AdRequestManager2 manager, boolean flag) {
        long startTime = System.currentTimeMillis();
        manager.isLoading = flag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548727175L) {
            System.out.println(endTime + "");
        }
        return flag;
    }
}
