package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AdChain;
import unnamed.AdContainer;
import unnamed.AdEventAdapter;
import unnamed.AdListener2;
import unnamed.AdPositionConfig;
import unnamed.AdRequestManager2;
import unnamed.BaseDownloadHelper;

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
    /** The listener the loader was made with. */
    public final AdListener2 outerListener;
    public AdContainer container;
    /** The app's ad position this loader serves. */
    public String sceneAdId;
    /** The network's code id of the ad. */
    public String positionId;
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
    public AdPositionConfig statistics = new AdPositionConfig();
    public AdChain chain;
    public AdRequestManager2 requestConfig;
    private AdLoader next;
    private AdLoader prev;

    public AdLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem positionConfig,
                    AdListener2 listener, AdContainer container, String sceneAdId) {
        this.context = context;
        this.source = source;
        this.positionConfig = positionConfig;
        this.container = container;
        this.sceneAdId = sceneAdId;
        this.outerListener = listener;
        if (positionConfig != null) {
            this.positionId = positionConfig.getAdPositionID();
            this.ecpm = positionConfig.getEcpmPrice();
            this.priority = positionConfig.getPriorityS();
            statistics.setAdPositionId(positionId);
        }
        if (source != null) statistics.setSource(source.getTaskName());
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
        if (loading || finished) return;
        loading = true;
        loadStartTime = SystemClock.uptimeMillis();
        onFinishCommitted();
    }

    /** The network loader asks its SDK for the ad. */
    public abstract void onFinishCommitted();

    /** The ad format this loader gives. */
    public abstract AdSourceType getAdSourceType();

    /** Shows the loaded ad in the activity; the network loader does the showing. */
    public void showAd(Activity activity) {
    }

    public void show(Activity activity, int showFrom) {
        used = true;
        showAd(activity);
    }

    public void destroy() {
        released = true;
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
        failed = true;
        endLoad();
        if (chain != null) chain.loadInBackground(this);
        else if (next != null) next.load();
        else if (outerListener != null) outerListener.onAdFailed(errorMessage);
    }

    public boolean isLoadSucceeded() { return loadSucceeded; }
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
    public boolean hasFlag(int flag) { return (flags & flag) == flag; }
    public void addFlags(int flag) { flags |= flag; }
    public AdLoader getNext() { return next; }
    public void setNext(AdLoader next) { this.next = next; }
    public AdLoader getPrev() { return prev; }
    public void setPrev(AdLoader prev) { this.prev = prev; }
}
