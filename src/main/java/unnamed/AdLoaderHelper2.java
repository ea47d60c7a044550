/*
 * Builds ad loaders from position configuration items and assembles them into a controller and a
 * linked chain of nodes for one ad position. loadAds drives the work in two passes. Bid items go
 * through createLoaderForItem into a single controller. Waterfall items go through loadSingleItem
 * into chain nodes grouped by priority. createLoaderForItem finds the platform adapter and
 * delegates to createAdLoader, which tries three factories before falling back to a placeholder.
 * LoadRequest carries the shared inputs, and LoadResult returns per-item outcomes. Each method
 * measures its own elapsed time before returning.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Holds only static helpers; no state is kept between calls.
 */
public class AdLoaderHelper2 {

    // Asks each loader factory in turn; falls back to a placeholder loader when none matches.
    public static AdLoader createAdLoader(
            Context com1,
            BaseDownloadHelper ads2,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdListener2 adListener,
            AdContainer adContainer,
            String positionId) {
        // Start time for the elapsed-time check repeated before every return; that check only
        // prints and never changes what is returned.
        long d2 = System.currentTimeMillis();
        // The first non-null result wins, so a loader from AdLoaderFactory means AdLoaderFactory2
        // and AdLoaderFactory3 are never consulted.
        AdLoader newLoader = AdLoaderFactory.createLoader(com1, ads2, positionConfigItem, adListener, adContainer, positionId);
        if (newLoader != null) {
            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727086L) {
                System.out.println("" + time1);
            }
            return newLoader;
        }
        AdLoader newLoader2 = AdLoaderFactory2.createLoader(com1, ads2, positionConfigItem, adListener, adContainer, positionId);
        if (newLoader2 != null) {
            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727086L) {
                System.out.println("" + time1);
            }
            return newLoader2;
        }
        // The third source is called through loadAd rather than createLoader, but its result is
        // handled the same way.
        AdLoader loadAd = AdLoaderFactory3.loadAd(com1, ads2, positionConfigItem, adListener, adContainer, positionId);
        if (loadAd != null) {
            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727086L) {
                System.out.println("" + time1);
            }
            return loadAd;
        }
        // This fallback is a fresh object, so createAdLoader never returns null;
        // createLoaderForItem relies on that when it uses the loader without a check and
        // recognises the fallback by its type.
        PositionAdController2 positionLoader = new PositionAdController2(com1, ads2, positionConfigItem, adListener, adContainer, positionId);
        long time1 = System.currentTimeMillis() - d2;
        if (time1 > 1763548727086L) {
            System.out.println("" + time1);
        }
        return positionLoader;
    }

    /**
     * Outcome of loadSingleItem: loader is non-null only on success, skipped is set only when the
     * filter rejects the item, and message holds the reason on every failure path while staying
     * null on success.
     */
    public static final class LoadResult {
        public boolean skipped;
        public String message;
        public AdLoader loader;
    }

    /**
     * Inputs shared by loadSingleItem and loadAds; manager is dereferenced unconditionally by
     * both, and loadAds also reads config unconditionally.
     */
    public static final class LoadRequest {
        public String positionKey;
        public boolean biddingMode;
        public Context context;
        public PositionConfigBean config;
        public AdRequestManager2 manager;
        public TextHolder trackInfo;
        public long timeout;
        public String scene;
    }

    /**
     * Turns one waterfall item into a configured loader or a reason to drop it. Checks run in a
     * fixed order: filter, eCPM against the manager, loader creation, bidding capability, then the
     * per-scene show-count cap. The first check that fails returns early with loader left null.
     */
    public static LoadResult loadSingleItem(
           LoadRequest request,
           PositionConfigBean.PositionConfigItem item,
           AdConfig3.ExpireConfig eC,
           @Nullable AdFilter filter
    ) {
        long d2 = System.currentTimeMillis();
        LoadResult lw = new LoadResult();

        String positionKey = request.positionKey;
        boolean biddingMode = request.biddingMode;
        Context context = request.context;

        PositionConfigBean config = request.config;
        AdRequestManager2 manager = request.manager;
        String positionId = manager.getPositionId2();
        AdErrorCallback errorCallback = manager.getCloseListener();
        AdContainer adContainer = manager.getListener();
        TextHolder trackInfo = request.trackInfo;
        long timeout = request.timeout;

        // expireTime reaches the loader through createLoaderForItem; overTime becomes the
        // statistics timeout only on success.
        int expireTime = eC.expireTime;
        int overTime = eC.overTime;

        // An item for which isAllowed returns true is the one skipped. Only this path sets
        // skipped, which loadAds uses to decide whether to show its toast.
        if (filter != null && filter.isAllowed(item)) {
            lw.skipped = true;
            lw.message = CipherUtil2.decrypt("");

            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return lw;
        }

        Double ecpm = item.getThirdEcpm();
        // When the manager has flag 4 set and holds an eCPM, an item whose eCPM is not above it is
        // dropped. For example, with the manager at 12.0, items at 10.0 or 12.0 are dropped and an
        // item at 15.0 continues. An item with a null eCPM passes this check.
        if (manager.isFlag4Set() && manager.getEcpm() != null) {
            if (ecpm != null && manager.getEcpm() >= ecpm) {
                lw.message = CipherUtil2.decrypt("") + item.getAdId() + CipherUtil2.decrypt("") + ecpm + CipherUtil2.decrypt("") + manager.getEcpm() + CipherUtil2.decrypt("");

                long time1 = System.currentTimeMillis() - d2;
                if (time1 > 1763548727087L) {
                    System.out.println("" + time1);
                }
                return lw;
            }
        }

        // A null loader covers both a platform without an adapter and a placeholder fallback; both
        // are already reported inside createLoaderForItem with code 501 or 502.
        AdLoader loader = createLoaderForItem(positionKey, context, item, errorCallback, adContainer, trackInfo, timeout, positionId, manager, expireTime);
        if (loader == null) {
            lw.message = CipherUtil2.decrypt("") + item.getAdPlatform();
            LogHelper.error(null, lw.message);

            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return lw;
        }
        loader.setPositionConfig(config);
        // In bidding mode a loader that cannot bid is rejected with detail code 508 after
        // setBidding(false), the same handling loadAds gives this case.
        if (biddingMode && !loader.isBidLoader()) {
            loader.setBidding(false);
            AdSessionManager.reportAdDetailWithCode(loader.getStatistics(), 508, CipherUtil2.decrypt(""));
            lw.message = CipherUtil2.decrypt("") + item.getAdPlatform();
            LogHelper.error(null, lw.message);

            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return lw;
        }
        // Strict show limiting starts off and is switched on below only when the item's eCPM
        // reaches the scene limit.
        loader.setStrictShowLimit(false);
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        // The show-count cap applies only when the item has a record key, the scene's eCPM limit
        // is not Integer.MAX_VALUE, and the item's eCPM is non-null and at least that limit.
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey != null) {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + recordShowCountKey);
            int ecpmLimitFromScene = config.getEcpmLimit();
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + ecpmLimitFromScene);
            if (ecpmLimitFromScene != Integer.MAX_VALUE) {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + ecpm);
                if (ecpm != null) {
                    if (ecpm >= ecpmLimitFromScene) {
                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                        int maxShowCountFromScene = item.getMaxShowCount();
                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + maxShowCountFromScene);
                        // Example: with maxShowCount 3, a recorded count of 3 rejects the item
                        // with result code 4, while a count of 2 keeps it with strict show
                        // limiting on.
                        int currentShowCountOfScene = LoadStatistics.getInstance().getKeyCount(recordShowCountKey);
                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + currentShowCountOfScene);
                        loader.setStrictShowLimit(true);
                        if (currentShowCountOfScene >= maxShowCountFromScene) {
                            AdSessionManager.reportAdResultCode(loader.getStatistics(), 4);
                            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                            lw.message = CipherUtil2.decrypt("");

                            long time1 = System.currentTimeMillis() - d2;
                            if (time1 > 1763548727087L) {
                                System.out.println("" + time1);
                            }
                            return lw;
                        }
                    } else {
                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

                        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                    }
                } else {
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                }
            } else {
                LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            }
        } else {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));

        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        // Reached only after every check passed; the loader is returned ready to be added to a
        // chain node.
        loader.getStatistics().setTimeout(overTime);
        lw.loader = loader;

        long time1 = System.currentTimeMillis() - d2;
        if (time1 > 1763548727087L) {
            System.out.println("" + time1);
        }
        return lw;
    }

    // Builds the bidding controller and the priority chain for a position, then hands the head to the callback.
    @WorkerThread
    public static void loadAds(
            LoadRequest request,
            ResultCallback11<AdChain> callback) {
        long d2 = System.currentTimeMillis();
        String positionKey = request.positionKey;
        boolean biddingMode = request.biddingMode;
        Context context = request.context;
        PositionConfigBean config = request.config;
        AdRequestManager2 manager = request.manager;
        String positionId = manager.getPositionId2();
        String scene = request.scene;
        AdErrorCallback errorCallback = manager.getCloseListener();
        AdContainer adContainer = manager.getListener();
        TextHolder trackInfo = request.trackInfo;
        long timeout = request.timeout;

        // Strategy flags read here decide which controllers, reporters and node types are built
        // below.
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoStrategy = config.isAutoStrategy();
        boolean bidStrategy = config.isBidStrategy();
        // Bid strategy is used only when the config asks for it, lists at least one bid config and
        // was not loaded from cache. When logging is on, the two warnings separate the cached case
        // from the missing-bid-config case.
        boolean isBidStrategy = bidStrategy && config.getBidConfigs() != null
                && config.getBidConfigs().size() > 0;
        isBidStrategy = isBidStrategy && !config.isConfigFromCache();
        if (LogHelper.isEnabled() && bidStrategy && !isBidStrategy) {
            if (config.isConfigFromCache()) {
                LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt(""));
            } else {
                LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt(""));
            }
        }
        String autoStrategyId = config.getAutoStrategyId();
        AdReportCollector collector = new AdReportCollector(positionId);

        int adPositionType = config.getAdPositionType();
        // The expire and over times come from the strategy for this position type and are shared
        // by every loader and node built here.
        AdConfig3.ExpireConfig eC = AdPositionManager.getInstance().getStrategy(adPositionType);

        int expireTime = eC.expireTime;
        int overTime = eC.overTime;

        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigItems = config.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigItems = config.getAdConfig();
        // With bid strategy the waterfall list is replaced by one empty item, so the second pass
        // builds exactly one node and loads no waterfall loaders.
        if (isBidStrategy) {
            adConfigItems = new ArrayList<>();
            adConfigItems.add(new PositionConfigBean.PositionConfigItem());
        }
        boolean filtered = false;
        AdFilter filter = null;
        // The platform block filter exists only in debuggable builds; otherwise filter stays null
        // and no item is skipped.
        if (MainSdk.isDebuggable()) {
            PlatformBlockFilter platformBlockFilter = new PlatformBlockFilter();
            filter = platformBlockFilter;
        }
        AdChainController apc2 = null;
        BiddingChainController bpc2 = null;
        AdChain ac2 = null;
        AdChain ac3 = null;
        int lastPriority = -1;
        // One sync token carrying trackInfo and the timeout is shared by every ReaderConfig built
        // in both passes.
        ReaderConfig.SyncToken syncToken = new ReaderConfig.SyncToken();
        syncToken.setLease(trackInfo);
        syncToken.setTimestamp(timeout);
        // First pass over bid items: each usable loader joins one lazily created controller. That
        // is an AdChainController when not in bidding mode, or a BiddingChainController for
        // bid-capable loaders in bidding mode.
        for (PositionConfigBean.PositionConfigItem positionConfigItem : bidConfigItems) {
            if (filter != null && filter.isAllowed(positionConfigItem)) {
                filtered = true;
            } else {
                String positionKey2 = positionKey;
                AdErrorCallback errorCallback2 = errorCallback;
                Context context2 = context;
                AdRequestManager2 itemManager = manager;
                AdLoader loader = createLoaderForItem(positionKey2, context2, positionConfigItem, errorCallback2, adContainer, trackInfo, timeout, positionId, itemManager, expireTime);
                if (loader != null) {
                    loader.setPositionConfig(config);
                    // Loaders that are not ready are dropped without any report.
                    boolean initSucceed = loader.isReady();
                    if (initSucceed) {
                        // A ReaderConfig is built for every ready loader, but only the first one
                        // used to create a controller takes effect; later ones are discarded.
                        ReaderConfig readerConfig = new ReaderConfig();
                        readerConfig.setSettings(itemManager);
                        readerConfig.setPages(0);
                        readerConfig.setPath(positionId);
                        readerConfig.setName(scene);
                        readerConfig.setTemplate(errorCallback2);
                        readerConfig.setContext(context2);
                        readerConfig.setHandler(adContainer);
                        readerConfig.setLabel(config.getStgId());
                        readerConfig.setHeight(adPositionType);
                        readerConfig.setTitle(positionKey2);
                        readerConfig.setRevision(config.getFillAdTargetNum());
                        readerConfig.setToken(syncToken);
                        readerConfig.setEnabled(autoStrategy);
                        readerConfig.setVersion(autoStrategyType);
                        readerConfig.setUrl(autoStrategyId);
                        readerConfig.setVisible(bidStrategy);

                        if (!biddingMode) {
                            if (apc2 == null) {
                                apc2 = new AdChainController(readerConfig);
                                apc2.setLoadTimeout(overTime);
                                // createStrategy picks the reporter from autoStrategy first, then
                                // from the bid-strategy flag.
                                apc2.setReporter(createStrategy(apc2, autoStrategy, isBidStrategy));
                            }
                            apc2.addLoader(loader);
                            loader.getStatistics().setTimeout(apc2.hashCode());
                        } else if (loader.isBidLoader()) {
                            if (bpc2 == null) {
                                bpc2 = new BiddingChainController(readerConfig);
                                bpc2.setLoadTimeout(overTime);
                                bpc2.setReporter(createStrategy(bpc2, autoStrategy, isBidStrategy));
                            }
                            bpc2.addLoader(loader);
                            loader.getStatistics().setTimeout(bpc2.hashCode());
                        } else {
                            // Same rejection as in loadSingleItem: a non-bidding loader in bidding
                            // mode is reported with code 508 and left out.
                            loader.setBidding(false);
                            AdSessionManager.reportAdDetailWithCode(loader.getStatistics(), 508, CipherUtil2.decrypt(""));
                            LogHelper.error(null, CipherUtil2.decrypt("") + positionConfigItem.getAdPlatform());
                        }
                    } else {
                        continue;
                    }
                } else {
                    String adPlatform = positionConfigItem.getAdPlatform();
                    LogHelper.error(null, CipherUtil2.decrypt("") + adPlatform);
                    LogHelper.error(null, adPlatform + CipherUtil2.decrypt(""));
                }
            }
        }
        // Second pass over waterfall items: consecutive items with equal priority share one node,
        // and a change of priority starts a new node appended to the chain. The list order
        // therefore shapes the chain; priorities 1,1,2,1 give three nodes, not two.
        for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfigItems) {
            boolean bianmo;
            // Under auto or bid strategy no per-item loaders are created and every item is treated
            // as priority 1, so only one node is built.
            if (!autoStrategy && !isBidStrategy) {
                bianmo = false;
            } else {
                bianmo = true;
            }

            AdLoader loader = null;

            if (!bianmo) {
                LoadResult lw = loadSingleItem(request, positionConfigItem, eC, filter);
                // Filter skips accumulate into filtered, other failures just drop the item, and
                // each loaded item is recorded in the collector for the report after the loop.
                filtered = filtered || lw.skipped;
                loader = lw.loader;
                if (loader == null) {
                    continue;
                }
                collector.add(loader);
            }

            int priority = positionConfigItem.getPriorityS();
            priority = bianmo ? 1 : priority;

            if (lastPriority != priority) {
                lastPriority = priority;
                ReaderConfig readerConfig = new ReaderConfig();
                readerConfig.setSettings(manager);
                readerConfig.setPages(priority);
                readerConfig.setPath(positionId);
                readerConfig.setName(scene);
                readerConfig.setTemplate(errorCallback);
                readerConfig.setContext(context);
                readerConfig.setHandler(adContainer);
                readerConfig.setLabel(config.getStgId());
                readerConfig.setTitle(positionKey);
                readerConfig.setToken(syncToken);
                readerConfig.setHeight(adPositionType);
                readerConfig.setRevision(config.getFillAdTargetNum());
                readerConfig.setToken(syncToken);
                readerConfig.setEnabled(autoStrategy);
                readerConfig.setVersion(autoStrategyType);
                readerConfig.setUrl(autoStrategyId);
                readerConfig.setVisible(bidStrategy);

                // The node class depends on the strategy (auto, bid or plain) combined with
                // biddingMode, giving six possible types.
                AdChain ac0 = null;
                if (autoStrategy) {
                    if (biddingMode) {
                        ac0 = new AdPositionHandler(readerConfig, config);
                    } else {
                        ac0 = new AutoAdPositionHandler(readerConfig, config);
                    }
                } else if (isBidStrategy) {
                    if (biddingMode) {
                        ac0 = new BidAdPositionHandler(readerConfig, config);
                    } else {
                        ac0 = new AdWaterfallNode(readerConfig, config);
                    }
                } else {
                    if (biddingMode) {
                        ac0 = new CachedAdLoader(readerConfig);
                    } else {
                        ac0 = new AdDispatcher(readerConfig);
                    }
                }
                // Each node observes the first-pass controller that matches the mode, when one was
                // built.
                WaterfallAdManager manager2 = null;
                if (biddingMode) {
                    manager2 = bpc2;
                } else {
                    manager2 = apc2;
                }
                if (manager2 != null) {
                    ac0.addObserver(manager2);
                }
                ac0.setLoadTimeout(overTime);
                // ac2 keeps the head and ac3 the tail; setParent on the old tail links the new
                // node after it.
                if (ac2 == null) {
                    ac3 = ac2 = ac0;
                } else {
                    ac3.setParent(ac0);
                    ac3 = ac0;
                }
            }
            // The loader goes to the current tail, which is the node for this item's priority.
            if (!bianmo && loader != null) {
                ac3.addLoader(loader);
            }
        }
        // One toast after both passes if the filter skipped any item in either pass.
        if (filtered) {
            ToastUtils.showShort(CipherUtil2.decrypt(""));
        }
        WaterfallAdManager manager2 = null;
        if (biddingMode) {
            manager2 = bpc2;
        } else {
            manager2 = apc2;
        }
        // The collector reports only when autoStrategy is off, and manager2 may be null at this
        // point.
        if (!autoStrategy) {
            collector.report(manager2, positionId);
        }
        // When a controller exists it is the result, with the chain head attached to it.
        if (manager2 != null) {
            if (ac2 != null) {
                manager2.setParent2(ac2);
            }
            callback.onResult(manager2);
            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return;
        }
        // Without a controller, the chain head is the result.
        if (ac2 != null) {
            callback.onResult(ac2);
            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return;
        }

        // Reached only when neither a controller nor a chain was built, so the callback receives
        // null.
        callback.onResult(ac2);

        long time1 = System.currentTimeMillis() - d2;
        if (time1 > 1763548727087L) {
            System.out.println("" + time1);
        }
        return;
    }

    /**
     * The third argument is the bid-strategy flag from loadAds, not the request's biddingMode. The
     * strategy flag takes precedence and yields AdRequestController2; otherwise the bid flag
     * yields AdRequestController, and AdLoadTask is the default.
     */
    private static Lifecycle3 createStrategy(WaterfallAdManager manage, boolean strategy, boolean biddingMode) {
        long d2 = System.currentTimeMillis();
        Lifecycle3 som;
        if (strategy) {
            AdRequestController2 adLoaderCenter = new AdRequestController2(manage);
            som = adLoaderCenter;
        } else if (biddingMode) {
            AdRequestController adLoadingManager = new AdRequestController(manage);
            som = adLoadingManager;
        } else {
            AdLoadTask adRequestGroup = new AdLoadTask(manage);
            som = adRequestGroup;
        }
        long time1 = System.currentTimeMillis() - d2;
        if (time1 > 1763548727087L) {
            System.out.println("" + time1);
        }
        return som;
    }


    /**
     * Finds the platform adapter, builds a loader through createAdLoader and configures it with
     * tracking, timeout, request manager, scene key and expiry. Returns null when no adapter
     * exists (code 501) or only the placeholder comes back (code 502). In the no-adapter case, a
     * placeholder is built solely so its statistics can carry the report.
     */
    public static AdLoader createLoaderForItem(
            String positionKey,
            Context com1,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdErrorCallback errorCallback22,
            AdContainer adContainer,
            TextHolder trackInfo,
            long timeout,
            String positionId,
            AdRequestManager2 manager,
            int expireTime) {
        long d2 = System.currentTimeMillis();
        TextHolder trackInfo2 = trackInfo;

        String adPlatform = positionConfigItem.getAdPlatform();

        BaseDownloadHelper ads2 = AdSourceManager.getInstance().getAdapter(adPlatform);
        if (ads2 == null) {
            LogHelper.error(null, CipherUtil2.decrypt("") + adPlatform);

            NamedOption namedOption = new NamedOption(adPlatform);
            PositionAdController2 positionLoader = new PositionAdController2(com1, namedOption, positionConfigItem, errorCallback22, adContainer, positionId);
            AdSessionManager.reportAdDetailWithCode(positionLoader.getStatistics(), 501, CipherUtil2.decrypt(""));

            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return null;
        }

        AdLoader loader = createAdLoader(com1, ads2, positionConfigItem, errorCallback22, adContainer, positionId);
        // Configuration happens before the placeholder check, so the 502 report's statistics
        // already carry the loader key.
        loader.setTrackInfo(trackInfo2);
        loader.setTimeout(timeout);

        loader.setRequestConfig(manager);
        loader.sceneAdId = positionKey;
        loader.setExpireTime(expireTime);

        loader.getStatistics().setLoaderKey(positionKey);

        // A placeholder loader means no real loader is available for this platform.
        if (loader instanceof PositionAdController2) {
            AdSessionManager.reportAdDetailWithCode(loader.getStatistics(), 502, CipherUtil2.decrypt(""));

            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return null;
        } else {
            long time1 = System.currentTimeMillis() - d2;
            if (time1 > 1763548727087L) {
                System.out.println("" + time1);
            }
            return loader;
        }
    }

}
