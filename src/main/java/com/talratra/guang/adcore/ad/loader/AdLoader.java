/*
 * Holds one network's ad attempt for a position as plain public state plus a small state machine.
 * load() runs only once: it timestamps the start and calls the subclass's onFinishCommitted(). The
 * adListener wrapper built in bindListener turns the SDK's result either into a hand-off to the
 * chain (or to the bound listener) or into a failure that walks on through loadNext(). After
 * loading, createLoader() can rebind the same loader to a new request and listener, and show()
 * marks it used. The readiness, expiry and sort-mode members describe the loader to whatever keeps
 * it.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdChain;
import unnamed.AdContainer;
import unnamed.AdErrorCallback;
import unnamed.AdRenderer;
import unnamed.AdSdkConfig;
import unnamed.AdSourceInfo;
import unnamed.Catalog;
import unnamed.AdEventAdapter;
import unnamed.AdListener2;
import unnamed.AdPositionConfig;
import unnamed.AdRequestManager2;
import unnamed.BaseDownloadHelper;
import unnamed.MainSdk;
import unnamed.ResultBean;

/**
 * Base of every ad loader of the mediation: one network's ad for one position, its eCPM and its place in the
 * waterfall chain. A loader is started by load(); the network loader asks for its ad in onFinishCommitted() and
 * then either calls adListener.onAdLoaded() or, when no ad came, recordError(message) and loadNext().
 */
public abstract class AdLoader {
    public final String tag = getClass().getSimpleName();
    public Context context;
    /** The ad network this loader asks. */
    public BaseDownloadHelper source;
    /** The network's entry in the position config. */
    public PositionConfigBean.PositionConfigItem positionConfig;
    /** Gets the ad's events; it notes the load's result in this loader before handing them on. */
    public AdListener2 adListener;
    /** The listener the loader was made with (or last bound to). */
    public AdListener2 loadListener;
    /** The loaded native ad, once rendered. */
    public AdRenderer<?> adContent;
    public AdSdkConfig.Params params;
    public Catalog.Metric metric;
    public AdContainer container;
    /** The app's ad position this loader serves. */
    public String sceneAdId;
    /** The network's code id of the ad. */
    public String positionId;
    /**
     * Starts as the entry's configured eCPM price. setEcpm can overwrite it later, and
     * getSourceInfo reports the current value.
     */
    public double ecpm;
    public Double fallbackPrice;
    public double biddingPrice;
    public int priority;
    public int weight;
    /** Set once the chain has been told of the load's result. */
    public boolean loaded;
    public boolean loading;
    public boolean finished;
    public boolean failed;
    public boolean loadSucceeded;
    public boolean used;
    public boolean released;
    public String errorMessage;
    public long loadStartTime;
    public long loadTime;
    public int flags;
    /** Place in the chain and rank among the position's loaders. */
    public int index;
    public int rank;
    public boolean ready;
    public boolean bidding;
    public boolean cached;
    public String cacheKey;
    /** When the ad came into the chain's results (elapsed realtime, as the pools count); it expires expireMinutes later. */
    public long entryTime;
    public int expireMinutes;
    public int useCount;
    public boolean reusable;
    public String loaderUnionId;
    public String darkhorseKey;
    /** 0 for a loader the position's waterfall made; other values for loaders kept for other uses. */
    public int loadType;
    public boolean exempt;
    /**
     * The only field here that doesn't start at its Java default; it stays true unless something
     * clears it.
     */
    public boolean trimmable = true;
    /** How the pool orders it: 1 fixed priority, 2 by price, 3 by time. */
    public int sortMode;
    /** Its price fell below the position's floor. */
    public boolean belowFloor;
    public int status;
    /** 0 the SDK's default, 1 muted, other values with sound. */
    public int soundMode;
    public boolean strictShowLimit;
    public long timeout;
    public unnamed.TextHolder trackInfo;
    public org.json.JSONObject serverEvent;
    /** The whole config of the position the loader belongs to. */
    public PositionConfigBean positionBean;
    /**
     * Created per loader. The constructor fills in its position id and source name when they are
     * known.
     */
    public AdPositionConfig statistics = new AdPositionConfig();
    public AdChain chain;
    public AdRequestManager2 requestConfig;
    /**
     * Sibling links that loadNext follows only when no chain is set. setNext and setPrev don't
     * update the other side of the link.
     */
    private AdLoader next;
    private AdLoader prev;

    /**
     * The id, eCPM and priority come from positionConfig only when it is non-null; otherwise they
     * stay null or zero. The listener is wrapped last, so adListener is never null after
     * construction.
     */
    public AdLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem positionConfig,
                    AdListener2 listener, AdContainer container, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.positionConfig = positionConfig;
        this.container = container;
        this.sceneAdId = sceneAdId;
        this.loadListener = listener;
        if (positionConfig != null) {
            this.positionId = positionConfig.getAdPositionID();
            this.ecpm = positionConfig.getEcpmPrice();
            this.priority = positionConfig.getPriorityS();
            statistics.setAdPositionId(positionId);
        }
        if (source != null) statistics.setSource(source.getTaskName());
        bindListener(listener);
    }

    /**
     * Replaces adListener on every call. A load reported through the wrapper marks success and
     * stops the clock, then goes to the chain via loadAsync when one is set; otherwise the
     * adapter's own onAdLoaded runs. A failure records its message and continues with loadNext, so
     * the bound listener hears of it only when no chain and no next loader remain.
     */
    private void bindListener(AdListener2 listener) {
        this.adListener = new AdEventAdapter(listener, null) {
            @Override
            public void onAdLoaded() {
                loadSucceeded = true;
                endLoad();
                if (chain != null) chain.loadAsync(AdLoader.this);
                else super.onAdLoaded();
            }

            @Override
            public void onAdFailed(String msg) {
                recordError(msg);
                loadNext();
            }
        };
    }

    /** Starts the load once; the network loader's onFinishCommitted() asks for the ad. */
    public void load() {
        // finished is never cleared in this class, so after one result a second load() does
        // nothing, even after resetState. A load already in flight is not restarted either.
        if (loading || finished) return;
        loading = true;
        // Load time is measured on uptimeMillis, while entryTime and isExpired use
        // elapsedRealtime, which keeps counting while the device sleeps.
        loadStartTime = SystemClock.uptimeMillis();
        onFinishCommitted();
    }

    /** The network loader asks its SDK for the ad. */
    public abstract void onFinishCommitted();

    /** The ad format this loader gives. */
    public AdSourceType getAdSourceType() {
        return unnamed.AdSourceResolver.resolveSourceType(this);
    }

    /** Shows the loaded ad in the activity; the network loader does the showing. */
    public void showAd(Activity activity) {
    }

    public void show(Activity activity, int showFrom) {
        // used is set before showing, so isReady turns false and shouldSkip turns true even when
        // showAd does nothing.
        used = true;
        showAd(activity);
        reportTrackUrls();
    }

    /** Sends the shown ad's tracking (win notice) URLs; a bid loader does it. */
    public void reportTrackUrls() {
    }

    public void destroy() {
        released = true;
    }

    /** Binds the loaded loader to the request that shows it: its context, container, position and listener. */
    public AdLoader createLoader(Context context, AdRequestManager2 request, AdContainer container, String sceneAdId,
                                 AdErrorCallback listener) {
        // Overwrites the request-side fields in place and returns this same loader, not a copy,
        // keeping the loaded ad, its prices and its flags. Because the listener is rebound, later
        // events reach the new request's listener.
        this.context = context;
        this.requestConfig = request;
        this.container = container;
        this.sceneAdId = sceneAdId;
        this.loadListener = listener;
        bindListener(listener);
        return this;
    }

    /** Shows the rendered native ad over the whole activity. */
    public void showFullScreen(Activity activity) {
        // android.R.id.content is the activity's content root, so the ad is bound over the whole
        // window. With no rendered content, nothing happens.
        if (adContent != null) adContent.bindAndShow(activity.findViewById(android.R.id.content), adContent.getAdRootView());
    }

    /** Shows the rendered native ad in the request's container. */
    public void showSplitScreen(Activity activity) {
        // Does nothing when the container, its view or the rendered content is missing.
        ViewGroup view = container != null ? container.getContainerView() : null;
        if (adContent != null && view != null) adContent.bindAndShow(view, adContent.getAdRootView());
    }

    /** Takes the price params the bidding set for this loader's platform. */
    public void applyParams(AdSdkConfig.Params params, Catalog.Metric metric) {
        this.params = params;
        this.metric = metric;
    }

    public AdSourceInfo getSourceInfo() {
        // Builds a fresh snapshot on each call with the current ecpm and priority, so later
        // changes to the loader don't reach an earlier info object.
        AdSourceInfo info = new AdSourceInfo();
        info.setAdUnitId(positionId);
        info.setSlotKey(sceneAdId);
        info.setSourceName(getSourceName());
        info.setSourceType(getAdSourceType());
        info.setPriority(priority);
        info.setEcpm(ecpm);
        return info;
    }

    public boolean canRetry() {
        return false;
    }

    public boolean canLoadAgain() {
        return false;
    }

    public boolean isBidLoader() {
        return false;
    }

    /** The ad's own data, read from the network's ad object. */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public void onWinNotified(AdLoader loser) {
    }

    public void onLoseNotified(AdLoader winner) {
    }

    /**
     * loadTime is the span since loadStartTime, which markLoadStart can move. For example, a start
     * at 1,000 ms and an end at 3,500 ms give 2,500 ms.
     */
    private void endLoad() {
        loading = false;
        finished = true;
        loadTime = SystemClock.uptimeMillis() - loadStartTime;
    }

    /** Notes why the load failed. */
    public void recordError(String message) {
        errorMessage = message;
        statistics.setErrorMessage(message);
    }

    /** The load failed: the chain (or the next loader) goes on; with neither, the listener hears of the failure. */
    public void loadNext() {
        // failed and the end time are set first, so the chain sees the final state. The chain
        // takes precedence over the next sibling, and the listener comes last; the errorMessage it
        // receives is null unless recordError ran.
        failed = true;
        endLoad();
        if (chain != null) chain.loadInBackground(this);
        else if (next != null) next.load();
        else if (loadListener != null) loadListener.onAdFailed(errorMessage);
    }

    /** The chain takes the loader's result in. */
    public void begin() { entryTime = SystemClock.elapsedRealtime(); }

    public boolean isExpired() {
        // Both conditions guard against unset values: expireMinutes 0 means no expiry, and
        // entryTime 0 means the loader is not yet in the results. With 30 minutes the limit is
        // 1,800,000 ms, so an entry made at 1,000,000 expires once elapsed realtime passes
        // 2,800,000. The L suffix keeps the product in long arithmetic.
        return expireMinutes > 0 && entryTime > 0 && SystemClock.elapsedRealtime() - entryTime > expireMinutes * 60_000L;
    }

    /** Whether the network's ad can still be shown. */
    public boolean isAvailable() { return true; }

    /**
     * A subclass that overrides isAvailable changes canShow too.
     */
    public boolean canShow() { return isAvailable(); }

    /** The view the ad is rendered into; a loader may wrap or replace it. */
    public unnamed.AdView wrapLoadCallback(unnamed.AdView view) {
        return view;
    }

    /** The countdown view of the ad; a loader may wrap it. */
    public unnamed.CounterView wrapNativeCallback(unnamed.CounterView view) {
        return view;
    }

    public boolean isPreloadable() { return false; }

    public boolean isRewardVideo() { return false; }

    /** Keeps the server's paired-ad event (request and answer) this loader was made for; false: the loader can't take it. */
    public boolean bindReport(org.json.JSONObject event) {
        // This base version always keeps the event and returns true.
        serverEvent = event;
        return true;
    }

    /** Hook: the loader was attached to the waiting requests' pools. */
    public void onAttached(org.json.JSONObject event) {
    }

    public void pause() {
    }

    public void resume() {
    }

    /** Fills the stat record from the loaded ad's data. */
    public void fillAdInfo() {
    }

    /** Shows the loaded native ad in the request's container and tells the listener it is shown. */
    public void renderAd() {
        ViewGroup view = container != null ? container.getContainerView() : null;
        if (adContent != null && view != null) adContent.bindAndShow(view, adContent.getAdRootView());
        adListener.onAdRewarded();
    }

    /** The app user the reward callbacks name. */
    public String getUserId() {
        // Null when MainSdk has no config.
        return MainSdk.getConfig() != null ? MainSdk.getConfig().getUserId() : null;
    }

    /** The extra the network hands back with the reward: the app's ad position. */
    public String getExtraInfo(boolean rewarded) {
        return sceneAdId;
    }

    /** The network request options of the position's entry. */
    public String getExtraConfig() {
        return positionConfig != null ? positionConfig.getProperty() : null;
    }

    public String getAdId() { return positionConfig != null ? positionConfig.getAdId() : null; }
    public String getPlatform() { return getSourceName(); }
    public void markLoadStart() { loadStartTime = SystemClock.uptimeMillis(); }

    /** The loader can serve (a new one too; the chain and the pools take only these): not yet used or released. */
    public boolean isReady() { return !used && !released; }

    /** The loaded ad could not be shown for the request: its listener hears of it. */
    public void reportShowError(AdRequestManager2 request, String message) {
        recordError(message);
        // Only a listener that is also an AdErrorCallback hears of the error, with code -1 and the
        // same message. Other listeners get nothing beyond the recorded message.
        if (loadListener instanceof AdErrorCallback) ((AdErrorCallback) loadListener).onAdError(new ResultBean(-1, message));
    }

    public void removeFromCache() {
        cached = false;
    }

    /** Ready to serve another request: not used, not yet handed to a chain. */
    public void resetState() {
        // finished, loadSucceeded and released stay as they are, so the loaded ad remains and
        // load() still won't run again.
        used = false;
        loaded = false;
    }

    public boolean isLoadSucceeded() { return loadSucceeded; }
    public long getLoadTime() { return loadTime; }
    public boolean isFailed() { return failed; }
    /**
     * True from the first load() onward, including after a failure.
     */
    public boolean isStarted() { return loading || finished; }
    public void setReady(boolean ready) { this.ready = ready; }
    public void setStatus(int status) { this.status = status; }
    public void setStrictShowLimit(boolean strictShowLimit) { this.strictShowLimit = strictShowLimit; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
    public void setTrackInfo(unnamed.TextHolder trackInfo) { this.trackInfo = trackInfo; }
    public void setPositionConfig(PositionConfigBean positionBean) { this.positionBean = positionBean; }
    /**
     * These three config getters return 0 when there is no position entry.
     */
    public int getPositionType() { return positionConfig != null ? positionConfig.getAdPositionType() : 0; }
    public int getAdType() { return positionConfig != null ? positionConfig.getAdType() : 0; }
    public int getAdStyle() { return positionConfig != null ? positionConfig.getAdStyle() : 0; }
    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getRank() { return rank; }
    public boolean isBidding() { return bidding; }
    public void setBidding(boolean bidding) { this.bidding = bidding; }
    public boolean isCached() { return cached; }
    public void markCached() { cached = true; }
    public String getCacheKey() { return cacheKey; }
    public long getEntryTime() { return entryTime; }
    public void setEntryTime(long entryTime) { this.entryTime = entryTime; }
    public int getExpireMinutes() { return expireMinutes; }
    public void setExpireTime(int expireMinutes) { this.expireMinutes = expireMinutes; }
    public int getUseCount() { return useCount; }
    /**
     * Counts one more use; nothing here limits the count.
     */
    public void markReused() { useCount++; }
    public boolean isReusable() { return reusable; }
    public void prepareForReuse() { reusable = true; }
    public int getLoadType() { return loadType; }
    public boolean isExempt() { return exempt; }
    public boolean isTrimmable() { return trimmable; }
    /** A used or released loader leaves the pool. */
    public boolean shouldSkip() { return used || released; }
    public void applyFixedPriority() { sortMode = 1; }
    /**
     * Price sorting also marks the loader as bidding, while the other modes leave bidding as it
     * was.
     */
    public void applyPriceSort() { sortMode = 2; bidding = true; }
    public void applyTimeSort() { sortMode = 3; }
    public boolean isFixedPrice() { return sortMode == 1; }
    public boolean isFallback() { return sortMode == 3; }
    /**
     * Without a request, the app's position id is returned instead.
     */
    public String getRequestId() { return requestConfig != null ? requestConfig.getRequestId() : sceneAdId; }
    public String getLoaderUnionId() { return loaderUnionId; }
    public String getPoolId() { return positionBean != null ? positionBean.getAdPoolId() : null; }
    public String getDarkhorseKey() { return darkhorseKey; }
    /**
     * An empty key counts as no key.
     */
    public boolean isDarkhorse() { return darkhorseKey != null && !darkhorseKey.isEmpty(); }
    public boolean isLoading() { return loading; }
    public boolean isUsed() { return used; }
    public boolean isReleased() { return released; }
    public void markUsed() { used = true; }
    public Context getContext() { return context; }
    public BaseDownloadHelper getSource() { return source; }
    public String getSourceName() { return source != null ? source.getTaskName() : null; }
    public PositionConfigBean.PositionConfigItem getPositionConfig() { return positionConfig; }
    public AdListener2 getAdListener() { return adListener; }
    public AdContainer getContainer() { return container; }
    public String getSceneAdId() { return sceneAdId; }
    public String getPositionId() { return positionId; }
    public double getEcpm() { return ecpm; }
    public void setEcpm(double ecpm) { this.ecpm = ecpm; }
    public double getBiddingPrice() { return biddingPrice; }
    public void setBiddingPrice(double biddingPrice) { this.biddingPrice = biddingPrice; }
    public int getPriority() { return priority; }
    public int getWeight() { return weight; }
    public String getErrorMessage() { return errorMessage; }
    public AdPositionConfig getStatistics() { return statistics; }
    public AdChain getChain() { return chain; }
    public void setChain(AdChain chain) { this.chain = chain; }
    public AdRequestManager2 getRequestConfig() { return requestConfig; }
    public void setRequestConfig(AdRequestManager2 requestConfig) { this.requestConfig = requestConfig; }
    /**
     * All bits of flag must be set. With flags 0b101, hasFlag(0b100) is true and hasFlag(0b110) is
     * false, and hasFlag(0) is always true.
     */
    public boolean hasFlag(int flag) { return (flags & flag) == flag; }
    public void addFlags(int flag) { flags |= flag; }
    /**
     * Clears only the given bits and leaves the others.
     */
    public void removeFlags(int flag) { flags &= ~flag; }
    public AdLoader getNext() { return next; }
    public void setNext(AdLoader next) { this.next = next; }
    public AdLoader getPrev() { return prev; }
    public void setPrev(AdLoader prev) { this.prev = prev; }
}
