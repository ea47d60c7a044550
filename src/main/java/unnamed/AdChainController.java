/*
 * Runs a waterfall of ad loaders for one chain, deciding whether it can load and which loader to
 * show. canLoad and show both start from pollLoader, move through the queue with remove and
 * insertLoader, and record each swap in trace. show checks the head loader, retries on error or
 * expiry, picks a higher or next loader by eCPM or bidding, caches the loader it leaves behind,
 * and shows a new loader made by createLoader. replaceLoader lets a loader move between chains.
 * Each method times itself in a finally block and prints the elapsed milliseconds only when they
 * pass a fixed constant.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class AdChainController extends WaterfallAdManager {

    public AdChainController(ReaderConfig params) {
        super(params);
        // Built after super so that adType, the params label and level are read once the
        // superclass constructor has run; every later log line starts with this tag.
        tag = StringDecoder.decrypt("") + adType + StringDecoder.decrypt("") + params.getLabel() + StringDecoder.decrypt("") + level + StringDecoder.decrypt("");
    }

    /**
     * Drops loaders that have an error or fail the cache check and returns the first remaining one
     */
    private AdLoader pollValidLoader() {
        // The timing in the finally block runs on every exit, including the early null returns and
        // the exception path.
        long startTime = System.currentTimeMillis();
        long duration = 0;
        try{
            if (loaders == null || loaders.size() == 0) {
                return null;
            }

            Iterator<AdLoader> iterator = loaders.iterator();
            while (iterator.hasNext()) {
                AdLoader loader = iterator.next();
                // A loader counts as unusable when isFailed() or LoaderEntry.isLoadable(loader) is
                // true; show treats the second test as "expired". Removing through the iterator
                // changes the shared loaders list, so later reads of it no longer see these
                // loaders.
                if (loader.isFailed() || LoaderEntry.isLoadable(loader)) {
                    iterator.remove();
                    continue;
                }
                else{
                    return loader;
                }
            }
            return null;
        }catch (Exception e){
            // Any exception while walking the list, such as a concurrent change, is reported as
            // having no valid loader.
            return null;
        }
        finally {
            duration = System.currentTimeMillis() - startTime;
            if(duration>1763548727083L){
                System.out.println(duration+"");
            }
        }
    }

    @Override
    public boolean canLoad() {
        long startTime = System.currentTimeMillis();
        long duration = 0;
        try{
            AdLoader loader = pollLoader();
            if (loader == null) {
                return false;
            }
            // True either when the head loader is idle (not cached, not loading and not a bid
            // loader) or when it is neither failed nor flagged by isLoadable. Otherwise it is
            // swapped for another loader and the check runs again.
            if ((!loader.isCached() && !loader.isLoading() && !loader.isBidLoader()) ||
                    (!loader.isFailed() && !LoaderEntry.isLoadable(loader))) {
                return true;
            }
            // The replacement is drawn from the same kind as the head loader, bid or non-bid; if
            // none is left, the chain cannot load.
            AdLoader nextLoader = getLoader(loader.isBidLoader());
            if (nextLoader != null) {
                LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt("") + nextLoader.getSourceName(), valid);

                trace.append(StringDecoder.decrypt(""));
                remove(loader);
                insertLoader(nextLoader);

                // Recursion repeats the whole check on the newly inserted loader and stops once a
                // loader passes or getLoader returns null.
                return canLoad();
            }
            return false;
        }finally {
            duration = System.currentTimeMillis() - startTime;
            if(duration>1763548727083L){
                System.out.println(duration+"");
            }
        }
    }

    @Override
    public void show(Activity activity,int type) {
        long startTime = System.currentTimeMillis();
        long duration = 0;
        try{
            LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt(""), valid);
            AdLoader loader = pollLoader();
            if (loader == null) {
                // nothing queued: take a loader straight from the config
                AdLoader[] fillLoaders = AdLoaderSelector.pickLoaders(adType, config, null, true, false);
                if (fillLoaders.length > 0) {
                    loader = fillLoaders[0];
                }

                if (loader != null) {
                    ready = true;
                    insertLoader(loader);
                } else {
                    LogHelper.info(logTag, tag + StringDecoder.decrypt(""));
                }
            }
            // Called after the fill step so that failed or flagged loaders, the fallback included,
            // are dropped from the queue before a retry candidate is chosen.
            AdLoader validLoader = pollValidLoader();
            if (loader != null) {
                loader.setChain(this);
                LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt(""), valid);
                boolean error = loader.isFailed();
                boolean expired = LoaderEntry.isLoadable(loader);

                // verifyLoader is run only on a loader that is not yet failed or expired and whose
                // ad position is enabled; the last argument is true only for the loader at index
                // 0. A true result from verifyLoader is treated as an error.
                if (!error && !expired && AdPreloader.isAdEnabled(loader.getPositionId(), loader.getAdType(), loader.getIndex() == 0
                )) {
                    if (verifyLoader(loader)) {
                        error = true;
                    }
                }

                if (error || expired) {
                    ResultBean adResult = buildErrorResult(loader, error, expired);
                    LogHelper.infoMaybeSave(logTag, tag + adResult.getMessage() + StringDecoder.decrypt("") + loader.getSourceName(), valid);
                    //Try to retry immediately
                    if (validLoader != null) {//There is still a readable valid loader, so the current loader is no longer retried
                        LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt("") + validLoader.getSourceName(), valid);
                    } else {
                        remove(loader);
                        // With no queued valid loader, the failed one is removed and a loader of
                        // the same kind is fetched from config.
                        validLoader = getLoaderFromConfig(loader.isBidLoader(), true);
                        // If config returns the same failed loader, it is dropped; showing it
                        // again would repeat the same failure in the recursive show call.
                        if (validLoader == loader) validLoader = null;
                        if (validLoader != null) {
                            LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt("") + validLoader.getSourceName(), valid);
                        }
                    }
                    if (validLoader != null) {
                        trace.append(StringDecoder.decrypt(""));
                        detachLoader(loader, false);
                        insertLoader(validLoader);

                        // show is called again with the replacement at the head of the queue, so
                        // the whole check runs on it.
                        show(activity,type);
                    } else {
                        LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt(""), valid);
                        String reason = adResult.getCode() + StringDecoder.decrypt("") + adResult.getMessage();
                        loader.reportShowError(getConfig(), reason);
                        // Reached only when no retry candidate exists: the error is reported
                        // against this loader and the callback gets code 503 with the original
                        // message.
                        notifyCallback(new ResultBean(503, adResult.getMessage()));
                    }
                    return;
                }

                LogHelper.debug(logTag, tag + StringDecoder.decrypt("") + loader.getSourceName());
                // hasConfig tells findNextLoader and collectLoaders whether the current loader
                // carries its own position config.
                boolean hasConfig = (loader.getPositionConfig() != null);

                if (!biddingEnabled) {
                    // A negative result means validLoader should be shown instead of loader, so it
                    // is moved into the queue and becomes the current loader.
                    int result = compareLoaders(loader, validLoader);
                    if (result < 0) {
                        trace.append(StringDecoder.decrypt(""));
                        remove(validLoader);
                        insertLoader(validLoader);
                        loader = validLoader;
                    }
                    // findNextLoader looks for a loader to show in place of the current one. When
                    // it finds one, the current loader is taken out of the chain and parked in the
                    // cache under chainKey unless it is already cached.
                    validLoader = findNextLoader(loader, hasConfig);
                    if (validLoader != null) {
                        trace.append(StringDecoder.decrypt(""));
                        remove(loader);
                        insertLoader(validLoader);

                        if (!loader.isCached()) {
                            cacheLoader(chainKey, loader);
                            AdRequestManager2.putCacheFlag(chainKey, true);
                        }

                        LogHelper.debug(logTag, tag + StringDecoder.decrypt("") + validLoader.getEcpm() + StringDecoder.decrypt("") + loader.getEcpm() + StringDecoder.decrypt(""));
                    } else {
                        // With no next loader, a still-valid cached loader ends the show with
                        // error -500 and ready set to false. A loader not yet cached is stored; an
                        // already cached one is destroyed.
                        if (AdCacheManager.isCacheValid(loader)) {
                            String info = StringDecoder.decrypt("");
                            LogHelper.warn(logTag, tag + info);
                            ready = false;

                            AdSessionManager.reportAdStatus(loader.getStatistics(), 1);

                            if (!loader.isCached()) {
                                cacheLoader(chainKey, loader);
                                AdRequestManager2.putCacheFlag(chainKey, true);
                            } else {
                                LogHelper.debug(logTag, tag + StringDecoder.decrypt(""));
                                loader.destroy();
                            }

                            if (callback != null) {
                                callback.onAdError(new ResultBean(-500, StringDecoder.decrypt("")));
                            }
                            return;
                        } else {
                            //Otherwise, display it first
                            validLoader = loader;
                            LogHelper.debug(logTag, tag + StringDecoder.decrypt(""));
                        }
                    }
                } else {
                    // collectLoaders returns a pair: index 0 is the loader to show and index 1 is
                    // a second loader passed on as a fallback.
                    AdLoader[] chosenLoaders = collectLoaders(loader, hasConfig);
                    validLoader = chosenLoaders[0];
                    AdLoader secondLoader = chosenLoaders[1];
                    if (validLoader != null) {
                        // When the chosen loader replaces a cached loader, that cached loader is
                        // destroyed; a loader not yet cached is stored under chainKey instead.
                        if (loader.isCached()) {
                            loader.destroy();
                        }

                        trace.append(StringDecoder.decrypt(""));
                        remove(loader);
                        insertLoader(validLoader);

                        if (!loader.isCached()) {
                            cacheLoader(chainKey, loader);
                            AdRequestManager2.putCacheFlag(chainKey, true);
                        }

                        if (AdCacheManager.isCacheValid(loader)) {
                            AdSessionManager.reportAdStatus(loader.getStatistics(), 1);
                        }

                        LogHelper.debug(logTag, tag + StringDecoder.decrypt("") + validLoader.getEcpm() + StringDecoder.decrypt("") + loader.getEcpm() + StringDecoder.decrypt(""));
                    } else {
                        if (AdCacheManager.isCacheValid(loader)) {
                            String info = StringDecoder.decrypt("");
                            LogHelper.warn(logTag, tag + info);
                            ready = false;

                            AdSessionManager.reportAdStatus(loader.getStatistics(), 1);

                            if (!loader.isCached()) {
                                cacheLoader(chainKey, loader);
                                AdRequestManager2.putCacheFlag(chainKey, true);
                            } else {
                                LogHelper.debug(logTag, tag + StringDecoder.decrypt(""));
                                loader.destroy();
                            }

                            if (callback != null) {
                                callback.onAdError(new ResultBean(-500, StringDecoder.decrypt("")));
                            }
                            return;
                        } else {
                            //Otherwise, display it first
                            validLoader = loader;
                            LogHelper.debug(logTag, tag + StringDecoder.decrypt(""));
                        }
                    }

                    if (config != null && !config.isEcpmBelowLimit(null, validLoader)) {
                        // Both the chosen loader and the one it replaced go to
                        // showAdWithFallbacks, with secondLoader as a further fallback, but only
                        // when the chosen loader's eCPM is not below the config limit.
                        AdLoaderHelper.showAdWithFallbacks(validLoader, loader, secondLoader);
                    }
                }
                // The same eCPM limit gates the final show; below it, notifyLoadError is called
                // and nothing is shown.
                if (config != null && !config.isEcpmBelowLimit(null, validLoader)) {
                    //Finally, formally display it
                    AdLoader tempLoader = validLoader.createLoader(context, getConfig(), requestBuilder, slotId, callback);
                    tempLoader.setChain(this);
                    tempLoader.show(activity,type);
                } else {
                    notifyLoadError(validLoader);
                }

            } else {
                LogHelper.infoMaybeSave(logTag, tag + StringDecoder.decrypt(""), valid);
                ready = false;
                ResultBean adResult;
                // With no loader at all, a blocked slot is reported as 509 and any other case as
                // 500, and ready is cleared first.
                if (getConfig().isBlocked(slotId)) {
                    adResult = new ResultBean(509, StringDecoder.decrypt(""));
                } else {
                    adResult = new ResultBean(500, StringDecoder.decrypt(""));
                }
                notifyCallback(adResult);
            }
        }finally {
            duration = System.currentTimeMillis() - startTime;
            if(duration>1763548727083L){
                System.out.println(duration+"");
            }
        }
    }

    @Override
    public void replaceLoader(AdLoader oldLoader, AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        long duration = 0;
        try{
            if (newLoader != null) {
                // A newLoader still held by another chain is removed from that chain first, so one
                // loader does not sit in two queues.
                if (newLoader.getChain() != null) {
                    trace.append(StringDecoder.decrypt(""));
                    newLoader.getChain().remove(newLoader);
                }

                //dump to cache
                if (!newLoader.isCached()) {
                    cacheLoader(chainKey, newLoader);
                }
            }
            // oldLoader is read without a null check, so callers must pass a non-null loader. An
            // uncached oldLoader is removed, stored under chainKey and inserted again.
            if (!oldLoader.isCached()) {
                trace.append(StringDecoder.decrypt(""));

                remove(oldLoader);
                cacheLoader(chainKey, oldLoader);
                insertLoader(oldLoader);
            }
        }finally {
            duration = System.currentTimeMillis() - startTime;
            if(duration>1763548727083L){
                System.out.println(duration+"");
            }
        }
    }
}
