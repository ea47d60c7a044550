package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSplashManager extends AdChain {

    public AdSplashManager(ReaderConfig config) {
        super(config);
        
        String tag = CipherUtil2.decrypt("");

        boolean flag8 = interceptor.isFlag8Set();
        if (flag8) {
            tag = CipherUtil2.decrypt("");
        }

        mLogPrefix = CipherUtil2.decrypt("") + mUnitId
                + CipherUtil2.decrypt("") + config.getLabel()
                + CipherUtil2.decrypt("") + mRequestKey + CipherUtil2.decrypt("") + tag + CipherUtil2.decrypt("");
    }

    public static AdSplashManager create(ReaderConfig config, AdLoader loader) {
        
        AdSplashManager splashManager = new AdSplashManager(config);
        splashManager.attachLoader(loader);
        
        return splashManager;
    }

    private void loadAd(AdLoader loader) {
        
        if (this.isEmpty()) {
            return;
        }
        
        if (loader.loadSucceeded) {
            this.loading2 = true;
            AdLoader nextLoader = this.pollLoader();
            String nextloaderMsg = "";
            if (nextLoader != null) {
                nextloaderMsg = CipherUtil2.decrypt("")
                        + nextLoader.getSource() + CipherUtil2.decrypt("")
                        + nextLoader.getPositionId() + CipherUtil2.decrypt("")
                        + nextLoader.getWeight() + CipherUtil2.decrypt("");
            }
            LogHelper.infoMaybeSave(mLogTag
                    , mLogPrefix + CipherUtil2.decrypt("")
                            + loader.getSourceName()
                            + CipherUtil2.decrypt("") + loader.getPositionId()
                            + CipherUtil2.decrypt("") + loader.getPositionId()
                    , mLogLevel);
            LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("") + nextloaderMsg, mLogLevel);

            ThreadHelper.runOnMainThread(new Runnable() {
                public void run() {
                    notifyLoaded();
                }
            });
            
        } else {
            this.loading2 = false;
            ThreadHelper.runOnMainThread(new Runnable() {
                public void run() {
                    notifyFailed();
                }
            });
        }
        
    }

    private void notifyLoaded() {
        
        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                , mLogLevel);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void notifyFailed() {
        
        if (this.listener != null) {
            this.listener.onAdFailed(CipherUtil2.decrypt(""));
        }
    }

    private void attachLoader(AdLoader loader) {
        
        this.mCurrentLoader = loader;
        this.mLastLoader = loader;
        if (loader.getChain() == null || !(loader.getChain() instanceof AdSplashManager)) {
            this.trace.append(CipherUtil2.decrypt(""));
            this.detachLoader(loader, false);
            this.mCurrentLoader = loader;
            this.mLastLoader = loader;
            
            loader.setChain(this);
        }
    }

    @Override
    public boolean canLoad() {
        
        AdLoader loader = this.pollLoader();
        if (loader != null) {
            if (loader.isCached() || loader.isPreloaded() || loader.isBackup()) {
                if (loader.isExpired() || LoaderEntry.isLoadable(loader)) {
                    AdLoader loader2 = this.getLoader(loader.isBackup());
                    if (loader2 != null) {
                        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                                + loader2.getPositionId(), mLogLevel);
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

    @Override
    public void onLoadAttempt(AdLoader loader) {
        
        if (loader == null) {
            return;
        }
        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId()
                + CipherUtil2.decrypt(""), this.mLogLevel);
        this.loadAd(loader);
        
    }

    @Override
    public void onLoaded(AdLoader loader) {
        
        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                + loader.getSourceName() + CipherUtil2.decrypt("") + loader.getPositionId() + CipherUtil2.decrypt("")
                , this.mLogLevel);

        loadAd(loader);
        
    }

    @Override
    public void prepare() {
        

        if (this.isEmpty()) {
            return;
        }

        LogHelper.info(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                + this.mCurrentLoader.getPositionId());
        ThreadHelper.postToMainThread(new Runnable() {
            public void run() {
                reloadCurrent();
            }
        }, false);
        
    }

    private void reloadCurrent() {
        
        this.onLoadAttempt(this.mCurrentLoader);
        
    }

    @Override
    public void show(Activity activity, int action) {
        
        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                , mLogLevel);
        if (this.loading2) {
            AdLoader loader = this.pollLoader();
            if (loader == null) {
                if (this.getConfig() != null && this.getConfig().isFailFast() && this.listener != null) {

                    this.listener.onAdShowFailed(new ResultBean(506, CipherUtil2.decrypt("")));

                } else {

                    LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                            , mLogLevel);
                    this.notifyCallback(new ResultBean(509, CipherUtil2.decrypt("")));

                }
                
            } else {
                
                loader.setChain(this);
                LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                        , mLogLevel);
                
                boolean expired = loader.isExpired();
                boolean loadable = LoaderEntry.isLoadable(loader);
                if (!expired && !loadable) {
                    
                    // a loader that fails verification is handled like an expired one
                    if (AdPreloader.isAdEnabled(loader.getPositionConfig().getAdType(), loader.getAdStyle(), loader.getUseCount() == 0)) {
                        
                        if (this.verifyLoader(loader)) {
                            expired = true;
                        }
                    }
                }
                
                if (expired || loadable) {
                    AdLoader nextLoader = null;
                    ResultBean error = this.createShowError(loader, expired, loadable);
                    LogHelper.infoMaybeSave(mLogTag, mLogPrefix + error.getMessage() + CipherUtil2.decrypt("")
                            + loader.getPositionId(), mLogLevel);
                    this.remove(loader);
                    AdLoader candidate = this.pickLoader(loader.isBackup(), true);
                    if (candidate != loader) {
                        nextLoader = candidate;
                    }
                    if (nextLoader != null) {
                        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                                + nextLoader.getPositionId(), mLogLevel);
                        this.trace.append(CipherUtil2.decrypt(""));
                        this.detachLoader(loader, false);
                        this.insertLoader(nextLoader);
                        this.show(activity, action);
                    } else {
                        LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                                , mLogLevel);
                        String errorMsg = error.getCode() + CipherUtil2.decrypt("") + error.getMessage();
                        loader.reportShowError(this.getConfig(), errorMsg);
                        this.notifyCallback(error);
                    }
                } else {
                    boolean hasCache = false;
                    LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                            + loader.getPositionId());
                    hasCache = AdCacheManager.hasConfig(loader);
                    boolean multiLoad = this.multiLoad;
                    
                    AdLoader adLoader = null;
                    if (!multiLoad) {
                        
                        adLoader = findNextLoader(loader, hasCache);
                        if (adLoader != null) {

                            this.trace.append(CipherUtil2.decrypt(""));
                            this.remove(loader);
                            this.insertLoader(adLoader);

                            if (!loader.isCached()) {
                                
                                this.cacheLoader(this.cacheKey, loader);
                                this.getConfig().addCacheKey(this.cacheKey);
                            }

                            LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt("") + adLoader.getEcpm()
                                    + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("")
                            );
                            
                        } else {
                            
                            adLoader = loader;

                            if (AdCacheManager.isCacheValid(loader)) {

                                CipherUtil2.decrypt("");

                                LogHelper.warn(mLogTag, mLogPrefix + CipherUtil2.decrypt(""));
                                if (loader.isCached()) {
                                    LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt(""));
                                    loader.removeFromCache();
                                }
                                AdSessionManager.reportAdStatus(loader.getStatKey(), 1);
                                this.loading2 = false;
                                if (this.listener != null) {
                                    this.listener.onAdShowFailed(new ResultBean(-500, CipherUtil2.decrypt("")));
                                }
                                
                                return;
                            }
                            LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt(""));
                        }
                        
                    } else {
                        
                        AdLoader[] loaders = this.collectLoaders(loader, hasCache);
                        adLoader = loaders[0];
                        AdLoader successOrNull = loaders[1];

                        if (adLoader != null) {
                            
                            if (loader.isCached()) {
                                loader.removeFromCache();
                            }
                            this.trace.append(CipherUtil2.decrypt(""));
                            this.remove(loader);
                            this.insertLoader(adLoader);

                            if (!loader.isCached()) {
                               
                                this.cacheLoader(this.cacheKey, loader);
                                this.getConfig().addCacheKey(this.cacheKey);
                            }

                            if (AdCacheManager.isCacheValid(loader)) {
                                AdSessionManager.reportAdStatus(loader.getStatKey(), 1);
                            }

                            LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt("") + adLoader.getEcpm()
                                    + CipherUtil2.decrypt("") + loader.getEcpm() + CipherUtil2.decrypt("")
                            );
                        } else {
                            
                            adLoader = loader;

                            if (AdCacheManager.isCacheValid(loader)) {

                                CipherUtil2.decrypt("");

                                LogHelper.warn(mLogTag,
                                        mLogPrefix + CipherUtil2.decrypt(""));
                                if (loader.isCached()) {
                                    LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt(""));
                                    loader.removeFromCache();
                                }
                                AdSessionManager.reportAdStatus(loader.getStatKey(), 1);
                                this.loading2 = false;
                                if (this.listener != null) {
                                    this.listener.onAdShowFailed(new ResultBean(-500, CipherUtil2.decrypt("")));
                                }
                                
                                return;
                            }

                            LogHelper.debug(mLogTag, mLogPrefix + CipherUtil2.decrypt(""));
                        }

                        if (this.interceptor != null && !this.interceptor.isEcpmBelowLimit(null, adLoader)) {
                            AdLoaderHelper.showAdWithFallbacks(adLoader, loader, successOrNull);
                        }
                        
                    }
                    
                    if (this.interceptor != null && !this.interceptor.isEcpmBelowLimit(null, adLoader)) {
                        ReaderConfig config = this.getConfig();
                        
                        AdLoader loader4 = adLoader.duplicate(this.context, config, this.timeout, this.extra, this.listener);
                        loader4.setChain(this);
                        loader4.showAd(activity, action);

                    } else {
                        this.notifyLoadError(adLoader);
                    }
                }
            }
            
        } else {
            LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                    , mLogLevel);
            this.notifyCallback(new ResultBean(-500, CipherUtil2.decrypt("")));
        }
    }

    @Override
    public void isReady() {
        
    }

    @Override
    public void release() {
        
    }

    @Override
    public AdLoader takeLoader(boolean fallback) {
        
        if (this.loading2) {
            AdLoader loader = this.mCurrentLoader;
            if (loader != null) {

                AdLoader loader2 = loader.getShowableLoader();
                
                return loader2;
                
            } else if (!fallback) {
                return null;
            } else {
                loader = this.getLoader(false);
                if (loader != null) {
                    LogHelper.infoMaybeSave(mLogTag, mLogPrefix + CipherUtil2.decrypt("")
                            + loader.getPositionId(), mLogLevel);
                    this.insertLoader(loader);
                    
                    AdLoader loader2 = this.pollLoader();
                    
                    return loader2;
                }
            }
        }

        return null;
    }
}
