/*
 * Chooses and shows an ad loader for a manager chain, falling back to other loaders, to a parent
 * chain or to an error callback. loadAndShow takes the chain's current loader, or asks
 * AdLoaderSelector for one, and rejects it when it is show-limited or LoaderEntry.isLoadable
 * returns true. It then may swap in a replacement, found through findNextLoader or, when bidding
 * is on, through collectLoaders. Several branches cache a displaced loader under chainKey when it
 * is unused and destroy it when it is used. The loader finally chosen spawns a fresh loader via
 * createLoader that is bound to the chain and shown, unless the config's eCPM limit rejects it;
 * canLoad walks the same chain to say whether loading can proceed.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

public class AdDispatcher extends AbstractAdManager {

    /**
     * Builds the log tag from the decrypted separators, adType, the config label and level; adType
     * and level are read only after super(config) has run.
     */
    public AdDispatcher(ReaderConfig config) {
        super(config);
        this.tag = CipherUtil2.decrypt("") + adType + CipherUtil2.decrypt("") + config.getLabel() + CipherUtil2.decrypt("") + level + CipherUtil2.decrypt("");
    }

    /**
     * Inspects the loader returned by findNextLoader(true). One that is used, expired or reusable,
     * and also show-limited or flagged by LoaderEntry.isLoadable, is swapped for getLoader's
     * substitute and the check recurses, so it repeats until a loader passes or no substitute
     * exists. With no loader at all the parent chain decides, and without a parent the answer is
     * false.
     */
    @Override
    public boolean canLoad() {
        long start = System.currentTimeMillis();
        AdLoader loader = findNextLoader(true);
        if (loader != null) {
            if ((loader.isUsed() || loader.isExpired() || loader.isReusable()) && (loader.strictShowLimit || LoaderEntry.isLoadable(loader))) {
                AdLoader subLoader = getLoader(loader.isReusable());
                // A null substitute ends the search with false and leaves the rejected loader in
                // the chain.
                if (subLoader != null) {
                    LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + subLoader.getSourceName(), valid);
                    trace.append(CipherUtil2.decrypt(""));
                    // The rejected loader is removed before the recursive call, so the next
                    // findNextLoader call runs without it.
                    remove(loader);
                    insertLoader(subLoader);
                    boolean result = canLoad();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1763548727088L) {
                        System.out.println(cost + "");
                    }
                    return result;
                }
                long cost = System.currentTimeMillis() - start;

                if (cost > 1763548727088L) {
                    System.out.println(cost + "");
                }
                return false;
            }
            // A loader that needs no replacement makes the chain loadable.
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727088L) {
                System.out.println(cost + "");
            }
            return true;
        } else if (parent != null) {
            // With no local loader, the parent chain's answer is returned unchanged.
            boolean result = parent.canLoad();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727088L) {
                System.out.println(cost + "");
            }
            return result;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727088L) {
            System.out.println(cost + "");
        }
        return false;
    }

    /**
     * Delegates to loadAndShow with this manager as the chain; replacement paths there call show
     * again, so one request can pass through several loaders.
     */
    @Override
    public void show(Activity activity, int index) {
        long start = System.currentTimeMillis();
        loadAndShow(this, activity, index);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727088L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the loader with the highest priority, breaking ties by higher index and then by
     * higher weight; on a full tie the earlier loader is kept, and an empty list gives null.
     * Example: A(priority 2, index 0, weight 5), B(3, 1, 4), C(3, 1, 7) picks B over A on
     * priority, then C over B on weight.
     */
    private static AdLoader pickBestLoader2(List<AdLoader> list) {
        long start = System.currentTimeMillis();
        AdLoader loader = null;
        for (AdLoader l : list) {
            if (loader == null) {
                loader = l;
            } else {
                if (loader.getPriority() == l.getPriority()) {
                    if (loader.getIndex() == l.getIndex()) {
                        if (loader.getWeight() < l.getWeight()) {
                            loader = l;
                        }
                    } else {
                        if (loader.getIndex() < l.getIndex()) {
                            loader = l;
                        }
                    }
                } else {
                    if (loader.getPriority() < l.getPriority()) {
                        loader = l;
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727088L) {
            System.out.println(cost + "");
        }
        return loader;
    }

    public static void loadAndShow(AbstractAdManager chain, Activity activity, int index) {
        long start = System.currentTimeMillis();
        LogHelper.info(chain.logTag, chain.tag + CipherUtil2.decrypt(""));
        // bestLoader is chosen from chain.loaders after takeLoader has run, and is kept for the
        // rejection path below as the first replacement to try.
        AdLoader mainLoader = chain.takeLoader(true);
        AdLoader bestLoader = pickBestLoader2(chain.loaders); // 获取优先级最高的加载器
        // A non-empty loader list clears the shared AdLoaderCache entries for chainKey before the
        // attempt proceeds.
        if (chain.loaders.size() > 0) {
            AdLoaderCache.defaultConfig().removeLoaders(chain.chainKey);
        }

        if (mainLoader == null) {
            // With no loader in the chain, the first loader from AdLoaderSelector.pickLoaders is
            // adopted and the chain is marked ready; an empty result only logs and falls through
            // to the parent or error branch.
            AdLoader[] loaders = AdLoaderSelector.pickLoaders(chain.adType, chain.config, null, true, false);
            if (loaders.length > 0) {
                mainLoader = loaders[0];
            }
            if (mainLoader != null) {
                chain.ready = true;
                chain.insertLoader(mainLoader);
            } else {
                LogHelper.info(chain.logTag, chain.tag + CipherUtil2.decrypt(""));
            }
        }
        if (mainLoader != null) {
            mainLoader.setChain(chain);
            LogHelper.info(chain.logTag, chain.tag + CipherUtil2.decrypt(""));
            // A loader is rejected when strictShowLimit is set or LoaderEntry.isLoadable returns
            // true. When neither holds, limited is still forced to true if AdPreloader.isAdEnabled
            // allows it (passing whether its index is 0) and chain.canUseLoader accepts it.
            boolean limited = mainLoader.strictShowLimit;
            boolean expired = LoaderEntry.isLoadable(mainLoader);

            boolean canDisplay = !limited && !expired && AdPreloader.isAdEnabled(mainLoader.getPositionId(), mainLoader.getAdType(), mainLoader.getIndex() == 0) ;
            if (canDisplay && chain.canUseLoader(mainLoader)) {
                limited = true;
            }

            if (limited || expired) {
                ResultBean oriResult = chain.buildErrorResult(mainLoader, limited, expired);

                LogHelper.info(chain.logTag, chain.tag + oriResult.getMessage() + CipherUtil2.decrypt("") + mainLoader.getSourceName());
                // Replacement order: first the bestLoader picked earlier, removed from the list;
                // otherwise the rejected loader is removed and getLoaderFromConfig is asked for
                // another, which is discarded when it returns the rejected loader itself.
                if (bestLoader != null) {
                    chain.loaders.remove(bestLoader);
                    LogHelper.infoMaybeSave(chain.logTag, chain.tag + CipherUtil2.decrypt("") + bestLoader.getSourceName(), chain.valid);
                } else {
                    chain.remove(mainLoader);

                    bestLoader= chain.getLoaderFromConfig(mainLoader.isReusable(), true);
                    if (bestLoader == mainLoader) {
                        bestLoader = null;
                    }
                    if (bestLoader != null) {
                        LogHelper.infoMaybeSave(chain.logTag, chain.tag + CipherUtil2.decrypt("") + bestLoader.getSourceName(), chain.valid);
                    }
                }
                // The replacement takes the rejected loader's place, and chain.show restarts the
                // whole attempt so it passes through the same checks again.
                if (bestLoader != null) {
                    LogHelper.info(chain.logTag, chain.tag + CipherUtil2.decrypt("") + bestLoader.getSourceName());
                    chain.trace.append(CipherUtil2.decrypt(""));
                    chain.detachLoader(mainLoader, false);
                    chain.insertLoader(bestLoader);
                    chain.show(activity, index);
                } else {
                    // Without a replacement, the error from buildErrorResult is reported on the
                    // loader and passed to the callback, and the method returns.
                    LogHelper.info(chain.logTag, chain.tag + CipherUtil2.decrypt(""));
                    String msg = oriResult.getCode() + CipherUtil2.decrypt("") + oriResult.getMessage();
                    mainLoader.reportShowError(chain.getConfig(), msg);

                    if (chain.callback != null) {
                        chain.callback.onAdError(oriResult);
                    }
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548727088L) {
                    System.out.println(cost + "");
                }
                return;
            } else {
                LogHelper.debug(chain.logTag, chain.tag + CipherUtil2.decrypt("") + mainLoader.getSourceName());
            }

            // hasConfig is passed to the candidate search in both the plain and the bidding paths.
            boolean hasConfig = AdCacheManager.hasConfig(mainLoader);

            // Without bidding, a candidate from findNextLoader replaces the current loader, which
            // is cached under chainKey only if unused; the debug log records both priorities.
            if (!chain.biddingEnabled) {
                AdLoader next = chain.findNextLoader(mainLoader, hasConfig);
                if (next != null) {
                    chain.trace.append(CipherUtil2.decrypt(""));
                    chain.remove(mainLoader);
                    chain.insertLoader(next);
                    if (!mainLoader.isUsed()) {
                        chain.cacheLoader(chain.chainKey, mainLoader);
                        AdLoaderCache.defaultConfig().removeLoaders(chain.chainKey);
                    }
                    LogHelper.debug(chain.logTag, chain.tag + CipherUtil2.decrypt("") + next.getPriority() + CipherUtil2.decrypt("") + mainLoader.getPriority() + CipherUtil2.decrypt(""));
                    mainLoader = next;
                } else {
                    // No candidate but a valid cache ends the attempt with -500: status 1 is
                    // reported, the loader is cached if unused or destroyed if used, and ready is
                    // cleared. Without a valid cache the current loader goes on to be shown.
                    if (AdCacheManager.isCacheValid(mainLoader)) {
                        CipherUtil2.decrypt("");
                        LogHelper.warn(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
                        AdSessionManager.reportAdStatus(mainLoader.getStatistics(), 1);
                        if (!mainLoader.isUsed()) {
                            chain.trace.append(CipherUtil2.decrypt(""));
                            chain.remove(mainLoader);
                            chain.cacheLoader(chain.chainKey, mainLoader);
                            AdLoaderCache.defaultConfig().removeLoaders(chain.chainKey);
                        } else {
                            LogHelper.debug(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
                            mainLoader.destroy();
                        }
                        chain.ready = false;
                        if (chain.callback != null) {
                            chain.callback.onAdError(new ResultBean(-500, CipherUtil2.decrypt("")));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548727088L) {
                            System.out.println(cost + "");
                        }
                        return;
                    }
                    LogHelper.debug(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
                }
            } else {
                // With bidding, collectLoaders fills two slots: [0] is the loader to show and [1]
                // a fallback for showAdWithFallbacks, so the array needs at least two entries.
                AdLoader[] result = chain.collectLoaders(mainLoader, hasConfig);
                AdLoader taskMain = result[0], taskBest = result[1];
                if (taskMain != null) {
                    // A used current loader is destroyed before being replaced; an unused one is
                    // instead cached under chainKey after removal.
                    if (mainLoader.isUsed()) {
                        mainLoader.destroy();
                    }
                    chain.trace.append(CipherUtil2.decrypt(""));
                    chain.remove(mainLoader);
                    chain.insertLoader(taskMain);
                    if (!mainLoader.isUsed()) {
                        chain.cacheLoader(chain.chainKey, mainLoader);
                        AdLoaderCache.defaultConfig().removeLoaders(chain.chainKey);
                    }

                    // Here a valid cache only adds a status-1 report, and the attempt continues
                    // with taskMain.
                    if (AdCacheManager.isCacheValid(mainLoader)) {
                        AdSessionManager.reportAdStatus(mainLoader.getStatistics(), 1);
                    }
                    LogHelper.debug(chain.logTag, chain.tag + CipherUtil2.decrypt("") + taskMain.getPriority() + CipherUtil2.decrypt("") + mainLoader.getPriority() + CipherUtil2.decrypt(""));
                } else {
                    // No winner and a valid cache give the same -500 ending as the plain path;
                    // otherwise the current loader becomes taskMain.
                    if (AdCacheManager.isCacheValid(mainLoader)) {
                        CipherUtil2.decrypt("");
                        LogHelper.warn(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
                        AdSessionManager.reportAdStatus(mainLoader.getStatistics(), 1);
                        if (!mainLoader.isUsed()) {
                            chain.trace.append(CipherUtil2.decrypt(""));
                            chain.remove(mainLoader);
                            chain.cacheLoader(chain.chainKey, mainLoader);
                            AdLoaderCache.defaultConfig().removeLoaders(chain.chainKey);
                        } else {
                            LogHelper.debug(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
                            mainLoader.destroy();
                        }
                        chain.ready = false;
                        if (chain.callback != null) {
                            chain.callback.onAdError(new ResultBean(-500, CipherUtil2.decrypt("")));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548727088L) {
                            System.out.println(cost + "");
                        }
                        return;
                    } else {
                        LogHelper.debug(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
                        taskMain = mainLoader;
                    }
                }

                // showAdWithFallbacks runs only when a config exists and taskMain's eCPM is not
                // below its limit; the shared display step below then runs with taskMain as well.
                if (chain.getConfig() != null && !chain.getConfig().isEcpmBelowLimit(null, taskMain)) {
                    AdLoaderHelper.showAdWithFallbacks(taskMain, mainLoader, taskBest);
                }
                mainLoader = taskMain;
            }

            // 显示
            if (chain.getConfig() != null && !chain.getConfig().isEcpmBelowLimit(null, mainLoader)) {
                // The chosen loader is not shown directly: createLoader builds a new loader from
                // the chain's context, config, request builder, slot and callback, which is bound
                // to the chain and shown. A null config or an eCPM below the limit routes to
                // notifyLoadError instead.
                AdLoader nextLoader = mainLoader.createLoader(chain.context,  chain.getConfig(),
                        chain.requestBuilder, chain.slotId, chain.callback);
                nextLoader.setChain(chain);
                nextLoader.show(activity, index);
            } else {
                chain.notifyLoadError(mainLoader);
            }
        } else if (chain.parent != null) {
            // No loader was found locally, so the parent chain handles the show.
            LogHelper.info(chain.logTag,  chain.tag + CipherUtil2.decrypt(""));
            chain.parent.show(activity, index);
        } else {
            LogHelper.info(chain.logTag, chain.tag + CipherUtil2.decrypt(""));
            // As a last resort, ready is cleared and the callback receives 509 when the config
            // blocks this slot, otherwise 500.
            chain.ready = false;
            int code;
            String msg;
            if (chain.getConfig().isBlocked(chain.slotId)) {
                code = 509;
                msg = CipherUtil2.decrypt("");
            } else {
                code = 500;
                msg = CipherUtil2.decrypt("");
            }
            if (chain.callback != null) {
                chain.callback.onAdError(new ResultBean(code, msg));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727088L) {
            System.out.println(cost + "");
        }
    }
}
