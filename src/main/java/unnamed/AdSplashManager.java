/*
 * Manages a queue of ad loaders for one splash slot, built on the inherited AdChain state (head
 * and tail loaders, callback, trace, config, loading flag). create binds a first loader, and
 * prepare posts a load of the head loader to the main thread. Load results arrive through
 * onLoadAttempt or onLoaded and become onAdLoaded or onAdFailed callbacks, also posted to the main
 * thread. A successful load sets loading, which show and takeLoader require. show checks the
 * current loader, replaces stale ones and retries itself, may swap in a better loader, and then
 * creates and shows a display loader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSplashManager extends AdChain {

    /**
     * Builds the tag that starts every log line in this class, from adType, the config label,
     * slotId and a mode string.
     */
    public AdSplashManager(ReaderConfig config) {
        super(config);
        
        String mode = CipherUtil2.decrypt("");

        // When flag8 is set on the config, a different mode string goes into the tag.
        boolean flag8 = this.config.isFlag8Set();
        if (flag8) {
            mode = CipherUtil2.decrypt("");
        }

        tag = CipherUtil2.decrypt("") + adType
                + CipherUtil2.decrypt("") + config.getLabel()
                + CipherUtil2.decrypt("") + slotId + CipherUtil2.decrypt("") + mode + CipherUtil2.decrypt("");
    }

    /**
     * Construction comes before attachLoader because attachLoader writes the head and tail fields
     * that the constructor's AdChain setup provides.
     */
    public static AdSplashManager create(ReaderConfig config, AdLoader loader) {
        
        AdSplashManager splashManager = new AdSplashManager(config);
        splashManager.attachLoader(loader);
        
        return splashManager;
    }

    /**
     * Turns a loader's load outcome into a callback, and does nothing at all when the chain is
     * empty. Success sets loading to true, so that show and takeLoader will proceed. Failure
     * clears it, so a later show reports -500.
     */
    private void loadAd(AdLoader loader) {
        
        if (this.isEmpty()) {
            return;
        }
        
        if (loader.loadSucceeded) {
            this.loading = true;
            // The polled loader is used here only to build the log message, and it may be null.
            AdLoader nextLoader = this.pollLoader();
            String nextloaderMsg = "";
            if (nextLoader != null) {
                nextloaderMsg = CipherUtil2.decrypt("")
                        + nextLoader.getSource() + CipherUtil2.decrypt("")
                        + nextLoader.getPositionId() + CipherUtil2.decrypt("")
                        + nextLoader.getWeight() + CipherUtil2.decrypt("");
            }
            LogHelper.infoMaybeSave(logTag
                    , tag + CipherUtil2.decrypt("")
                            + loader.getSourceName()
                            + CipherUtil2.decrypt("") + loader.getPositionId()
                            + CipherUtil2.decrypt("") + loader.getPositionId()
                    , valid);
            LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("") + nextloaderMsg, valid);

            // The callbacks are posted to the main thread because load results may arrive on
            // another thread.
            ThreadHelper.runOnMainThread(new Runnable() {
                public void run() {
                    notifyLoaded();
                }
            });
            
        } else {
            this.loading = false;
            ThreadHelper.runOnMainThread(new Runnable() {
                public void run() {
                    notifyFailed();
                }
            });
        }
        
    }

    private void notifyLoaded() {
        
        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                , valid);
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    private void notifyFailed() {
        
        if (this.callback != null) {
            this.callback.onAdFailed(CipherUtil2.decrypt(""));
        }
    }

    /**
     * Makes the given loader both head and tail. If the loader is not already bound to an
     * AdSplashManager, its old binding is dropped through detachLoader and it is bound to this
     * chain. Head and tail are set again after detachLoader, so the chain ends up pointing at this
     * loader whatever detachLoader changed.
     */
    private void attachLoader(AdLoader loader) {
        
        this.headLoader = loader;
        this.tailLoader = loader;
        if (loader.getChain() == null || !(loader.getChain() instanceof AdSplashManager)) {
            this.trace.append(CipherUtil2.decrypt(""));
            this.detachLoader(loader, false);
            this.headLoader = loader;
            this.tailLoader = loader;
            
            loader.setChain(this);
        }
    }

    /**
     * Reports whether the current loader can be used. An empty queue gives false. A loader that is
     * neither cached nor bidding gives true, as does one that is cached or bidding but neither
     * expired nor flagged by LoaderEntry.isLoadable. Otherwise a replacement of the same bidding
     * kind is fetched, swapped in, and checked again by recursion. For example, a cached, expired
     * loader whose replacement is uncached yields true on the second pass. Without a replacement
     * the result is false.
     */
    @Override
    public boolean canLoad() {
        
        AdLoader loader = this.pollLoader();
        if (loader != null) {
            if (loader.isCached() || loader.isCached() || loader.isBidding()) {
                if (loader.isExpired() || LoaderEntry.isLoadable(loader)) {
                    AdLoader loader2 = this.getLoader(loader.isBidding());
                    if (loader2 != null) {
                        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                                + loader2.getPositionId(), valid);
                        this.trace.append(CipherUtil2.decrypt(""));
                        this.remove(loader);
                        this.insertLoader(loader2);
                        return this.canLoad();
                    }

                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * A null loader is ignored, so loadAd never dereferences one.
     */
    @Override
    public void onLoadAttempt(AdLoader loader) {
        
        if (loader == null) {
            return;
        }
        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId()
                + CipherUtil2.decrypt(""), this.valid);
        this.loadAd(loader);
        
    }

    /**
     * A completed load takes the same path through loadAd as a load attempt.
     */
    @Override
    public void onLoaded(AdLoader loader) {
        
        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt("")
                , this.valid);

        loadAd(loader);
        
    }

    /**
     * Returns before logging or posting anything when the chain is empty. Otherwise it schedules
     * reloadCurrent on the main thread.
     */
    @Override
    public void prepare() {
        

        if (this.isEmpty()) {
            return;
        }

        LogHelper.info(logTag, tag + CipherUtil2.decrypt("")
                + this.headLoader.getPositionId());
        MainThreadHelper.postToMainThread(new Runnable() {
            public void run() {
                reloadCurrent();
            }
        }, false);
        
    }

    /**
     * Runs the head loader through onLoadAttempt, so the result reaches loadAd and then the
     * callbacks.
     */
    private void reloadCurrent() {
        
        this.onLoadAttempt(this.headLoader);
        
    }

    /**
     * Shows the current loader, but only after a successful load has set loading; otherwise it
     * reports -500. Stale loaders are replaced and show calls itself again. Valid ones may be
     * swapped for a better loader before the display loader is created.
     */
    @Override
    public void show(Activity activity, int action) {
        
        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                , valid);
        if (this.loading) {
            AdLoader loader = this.pollLoader();
            // With no loader left, the result is a 506 error. That happens only when the config
            // blocks loading and a callback exists. All other cases give 509 through
            // notifyCallback.
            if (loader == null) {
                if (this.getConfig() != null && this.getConfig().isLoadBlocked() && this.callback != null) {

                    this.callback.onAdError(new ResultBean(506, CipherUtil2.decrypt("")));

                } else {

                    LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                            , valid);
                    this.notifyCallback(new ResultBean(509, CipherUtil2.decrypt("")));

                }
                
            } else {
                
                // The loader is bound to this chain before its checks, so its later reports reach
                // this manager.
                loader.setChain(this);
                LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                        , valid);
                
                boolean expired = loader.isExpired();
                boolean loadable = LoaderEntry.isLoadable(loader);
                // The extra verification runs only for a loader that is neither expired nor
                // flagged, and only when AdPreloader enables the position. The third argument
                // tells it whether the loader has never been used.
                if (!expired && !loadable) {
                    
                    // a loader that fails verification is handled like an expired one
                    if (AdPreloader.isAdEnabled(loader.getPositionId(), loader.getAdType(), loader.getUseCount() == 0)) {
                        
                        if (this.verifyLoader(loader)) {
                            expired = true;
                        }
                    }
                }
                
                // A stale loader is removed, and the config is asked for a candidate of the same
                // bidding kind. If a different candidate exists, it replaces the stale loader and
                // show starts over with it. If not, the error is reported on the loader as "code,
                // separator, message" and then passed to the callback.
                if (expired || loadable) {
                    AdLoader nextLoader = null;
                    ResultBean error = this.buildErrorResult(loader, expired, loadable);
                    LogHelper.infoMaybeSave(logTag, tag + error.getMessage() + CipherUtil2.decrypt("")
                            + loader.getPositionId(), valid);
                    this.remove(loader);
                    AdLoader candidate = this.getLoaderFromConfig(loader.isBidding(), true);
                    // A candidate identical to the removed loader counts as none, so show does not
                    // recurse on the loader it just dropped.
                    if (candidate != loader) {
                        nextLoader = candidate;
                    }
                    if (nextLoader != null) {
                        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                                + nextLoader.getPositionId(), valid);
                        this.trace.append(CipherUtil2.decrypt(""));
                        this.detachLoader(loader, false);
                        this.insertLoader(nextLoader);
                        this.show(activity, action);
                    } else {
                        LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                                , valid);
                        String errorMsg = error.getCode() + CipherUtil2.decrypt("") + error.getMessage();
                        loader.reportShowError(this.getConfig(), errorMsg);
                        this.notifyCallback(error);
                    }
                } else {
                    boolean hasCache = false;
                    LogHelper.debug(logTag, tag + CipherUtil2.decrypt("")
                            + loader.getPositionId());
                    hasCache = AdCacheManager.hasConfig(loader);
                    boolean multiLoad = this.exclusive;
                    
                    AdLoader adLoader = null;
                    // In non-exclusive mode, findNextLoader may offer a better loader, and the log
                    // compares the two eCPM values. The offered loader takes the original's place
                    // in the queue. The original is cached under chainKey unless it is already
                    // cached.
                    if (!exclusive) {
                        
                        adLoader = findNextLoader(loader, hasCache);
                        if (adLoader != null) {

                            this.trace.append(CipherUtil2.decrypt(""));
                            this.remove(loader);
                            this.insertLoader(adLoader);

                            if (!loader.isCached()) {
                                
                                this.cacheLoader(this.chainKey, loader);
                                AdRequestManager2.putCacheFlag(this.chainKey, true);
                            }

                            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + adLoader.getEcpm()
                                    + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("")
                            );
                            
                        } else {
                            
                            // With no alternative, the original loader is kept. If AdCacheManager
                            // considers its cache valid, though, it leaves the cache, status 1 is
                            // reported, loading is cleared and -500 is returned without showing
                            // anything.
                            adLoader = loader;

                            if (AdCacheManager.isCacheValid(loader)) {

                                CipherUtil2.decrypt("");

                                LogHelper.warn(logTag, tag + CipherUtil2.decrypt(""));
                                if (loader.isCached()) {
                                    LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
                                    loader.removeFromCache();
                                }
                                AdSessionManager.reportAdStatus(loader.getStatistics(), 1);
                                this.loading = false;
                                if (this.callback != null) {
                                    this.callback.onAdError(new ResultBean(-500, CipherUtil2.decrypt("")));
                                }
                                
                                return;
                            }
                            LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
                        }
                        
                    } else {
                        
                        // collectLoaders returns two slots. Slot 0 is the replacement, or null.
                        // Slot 1 goes to showAdWithFallbacks as the third argument.
                        AdLoader[] loaders = this.collectLoaders(loader, hasCache);
                        adLoader = loaders[0];
                        AdLoader successOrNull = loaders[1];

                        if (adLoader != null) {
                            
                            // The loader is removed from its cache first. As a result, the
                            // isCached check below is false for a loader that was cached, and it
                            // is cached again under chainKey.
                            if (loader.isCached()) {
                                loader.removeFromCache();
                            }
                            this.trace.append(CipherUtil2.decrypt(""));
                            this.remove(loader);
                            this.insertLoader(adLoader);

                            if (!loader.isCached()) {
                               
                                this.cacheLoader(this.chainKey, loader);
                                AdRequestManager2.putCacheFlag(this.chainKey, true);
                            }

                            if (AdCacheManager.isCacheValid(loader)) {
                                AdSessionManager.reportAdStatus(loader.getStatistics(), 1);
                            }

                            LogHelper.debug(logTag, tag + CipherUtil2.decrypt("") + adLoader.getEcpm()
                                    + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("")
                            );
                        } else {
                            
                            adLoader = loader;

                            if (AdCacheManager.isCacheValid(loader)) {

                                CipherUtil2.decrypt("");

                                LogHelper.warn(logTag,
                                        tag + CipherUtil2.decrypt(""));
                                if (loader.isCached()) {
                                    LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
                                    loader.removeFromCache();
                                }
                                AdSessionManager.reportAdStatus(loader.getStatistics(), 1);
                                this.loading = false;
                                if (this.callback != null) {
                                    this.callback.onAdError(new ResultBean(-500, CipherUtil2.decrypt("")));
                                }
                                
                                return;
                            }

                            LogHelper.debug(logTag, tag + CipherUtil2.decrypt(""));
                        }

                        // This happens only when a config exists and the chosen loader's eCPM is
                        // not below its limit, which is the same rule the shared display step
                        // below applies.
                        if (this.config != null && !this.config.isEcpmBelowLimit(null, adLoader)) {
                            AdLoaderHelper.showAdWithFallbacks(adLoader, loader, successOrNull);
                        }
                        
                    }
                    
                    // Both modes end here. If a config exists and the chosen loader's eCPM meets
                    // the limit, a display loader is created from the context, request, builder,
                    // slotId and callback, bound to this chain and shown. If the config is null or
                    // the eCPM is too low, notifyLoadError is called instead.
                    if (this.config != null && !this.config.isEcpmBelowLimit(null, adLoader)) {
                        AdRequestManager2 request = this.getConfig();
                        
                        AdLoader loader4 = adLoader.createLoader(this.context, request, this.requestBuilder, this.slotId, this.callback);
                        loader4.setChain(this);
                        loader4.show(activity, action);

                    } else {
                        this.notifyLoadError(adLoader);
                    }
                }
            }
            
        } else {
            LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                    , valid);
            this.notifyCallback(new ResultBean(-500, CipherUtil2.decrypt("")));
        }
    }

    @Override
    public void isReady() {
        
    }

    @Override
    public void release() {
        
    }

    /**
     * Returns null unless a load has succeeded. The head loader is returned as it is when present.
     * When the head is null and fallback is true, a non-bidding loader is fetched, inserted, and
     * returned through pollLoader. Without fallback, or when nothing is found, the result is null.
     */
    @Override
    public AdLoader takeLoader(boolean fallback) {
        
        if (this.loading) {
            AdLoader loader = this.headLoader;
            if (loader != null) {

                AdLoader loader2 = loader;
                
                return loader2;
                
            } else if (!fallback) {
                return null;
            } else {
                loader = this.getLoader(false);
                if (loader != null) {
                    LogHelper.infoMaybeSave(logTag, tag + CipherUtil2.decrypt("")
                            + loader.getPositionId(), valid);
                    this.insertLoader(loader);
                    
                    AdLoader loader2 = this.pollLoader();
                    
                    return loader2;
                }
            }
        }

        return null;
    }
}
