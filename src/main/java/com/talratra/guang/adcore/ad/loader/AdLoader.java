package com.talratra.guang.adcore.ad.loader;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Base of every ad loader of the mediation: one network's ad for one position, its price and its place in the chain. */
public abstract class AdLoader {
    public boolean failed;
    public boolean finished;
    public Double fallbackPrice;
    public int priority;
    public boolean loadSucceeded;
    public boolean loaded;
    public boolean valid;
    public boolean ready;
    public boolean belowFloor;
    public boolean loadCompleted;
    public String adConfig;
    public String timer;
    public boolean requested;
    public String label;
    public String rank;
    public boolean priceReady;
    public boolean bidPriceReady;
    public boolean loadSuccess;
    public double ecpm;
    public String positionId;
    public String loaderKey;
    public String name;
    public double price;
    public Object requestConfig;
    public AdLoader next;
    public boolean codeId;
    public String loaderUnionId;
    public boolean bidLoader;
    public String source;
    public String statistics;
    public Object adInfo;
    public String sourceConfig;
    public String platform;
    public AdLoader nextLoader;
    public boolean loaderName;
    public boolean sourceId;
    public String sourceName;
    public boolean order;
    public Object adRequest;
    public String cached;
    public double sortEcpm;
    public String darkhorseKey;
    public int loaderId;
    public String adId;
    public int positionType;
    public String adType;
    public Double weight;
    public String config;
    public Object chain;
    public String description;
    public String requestPosition;
    public AdLoader prev;
    public boolean subPriority;
    public Object owner;
    public PositionConfigBean positionConfig;
    public String sessionId;
    public String adSource;
    public boolean loadType;
    public String cacheKey;
    public String fromCache;
    public boolean expired;
    public boolean adStyle;
    public int level;
    public boolean useCount;
    public double bidding;
    public boolean used;
    public boolean displayName;
    public boolean darkhorse;
    public Object statInfo;
    public String type;
    public String sourceInfo;
    public String placementId;
    public String tagInfo;
    public AdLoader biddingType;
    public String sourceType;
    public String groupId;
    public int expireMinutes;
    public Object preferredRequest;
    public boolean adName;
    public boolean requestId;
    public Object requestManager;
    public Object downloadHelper;
    public int index;
    public boolean request;
    public boolean adPosId;
    public boolean invalid;
    public String preloaded;
    public boolean loading;
    public Object adPositionConfig;
    public boolean cacheMode;
    public String loadTag;
    public double biddingPrice;
    public AdLoader reusable;
    public boolean occupied;
    public String configBean;
    public boolean priceLocked;
    public AdLoader backup;
    public String statKey;
    public Object adChain;
    public String loadMode;
    public boolean released;
    public long loadTime;
    public boolean adObject;
    public boolean biddingValue;
    public boolean strictShowLimit;
    public boolean entryTime;
    public boolean fixedPrice;
    public boolean fallback;
    public boolean callbackOwner;
    public int status;
    public boolean limited;
    public int loaderType;
    public String errorCallback;
    public boolean retryAllowed;
    public boolean loadStarted;
    public String originalEcpm;
    public boolean originRequestConfig;
    public boolean preloadMode;
    public String validMinutes;
    public boolean adPosType;
    public String adUnitId;
    public boolean loadFailed;
    public String normalAd;
    public boolean rewardAd;
    public String uniqueKey;
    public boolean started;
    public String poolId;
    public String requestInfo;
    public double score;
    public String slotKey;
    public boolean usable;
    public boolean retries;
    public boolean verified;
    public String sdkConfig;
    public String subIndex;
    public boolean disabled;
    public String statusValue;
    public boolean bidCache;
    public boolean highEcpmCache;
    public String title;
    public Object adapter;
    public String platformName;
    public String strategyName;
    public boolean loadFinished;
    public boolean requestParams;
    public String adDetail;
    public String slotIndex;
    public boolean readyToShow;
    public boolean available;
    public String errorCode;
    public boolean poolMode;
    public Object trackInfo;
    public long timeout;
    public String positionKey;
    public int expireTime;
    public long entryTimeValue;
    public String loadState;
    public boolean winNotifyEnabled;
    public AdLoader fallbackLoader;
    public String logTagSuffix;
    public String adPosition;
    public String adPlatform;
    public String adPrice;
    public String stateText;
    public String adSourceId;
    public String requestExtra;
    public boolean loaderPrice;
    public boolean primaryLoader;
    public boolean trimmable;
    public boolean referenceCount;
    public boolean exempt;
    public String callback;
    public String tag;
    public String statusInfo;
    public boolean typeOne;
    public boolean typeTwo;
    public boolean typeThree;
    public boolean cacheShared;
    public String adLoader;
    public boolean slotConfig;
    public boolean preloadedValue;
    public int loadStateValue;
    public boolean biddingLoader;
    public boolean selected;
    public boolean disposed;
    public String mediationId;
    public String typeCode;
    public String showCount;
    public AdLoader showableLoader;
    public boolean loadSucceed;
    public boolean showable;
    public String logInfo;
    public boolean timedOut;
    public String cacheTime;
    public int targetSource;
    public double getEcpm() { return ecpm; }
    public String getPositionId() { return positionId; }
    public String getLoaderKey() { return loaderKey; }
    public String getName() { return name; }
    public int getPriority() { return priority; }
    public double getPrice() { return price; }
    public Object getRequestConfig() { return requestConfig; }
    public AdLoader getNext() { return next; }
    public boolean getCodeId() { return codeId; }
    public String getLoaderUnionId() { return loaderUnionId; }
    public boolean canLoadAgain() { return false; }
    public boolean isBidLoader() { return bidLoader; }
    public String getSource() { return source; }
    public String getStatistics() { return statistics; }
    public Object getAdInfo() { return adInfo; }
    public String getSourceConfig() { return sourceConfig; }
    public String getPlatform() { return platform; }
    public boolean hasFlag(int a0) { return false; }
    public AdLoader getNextLoader() { return nextLoader; }
    public boolean getLoaderName() { return loaderName; }
    public boolean getSourceId() { return sourceId; }
    public String getSourceName() { return sourceName; }
    public boolean getOrder() { return order; }
    public Object getAdRequest() { return adRequest; }
    public String isCached() { return cached; }
    public double getSortEcpm() { return sortEcpm; }
    public String getDarkhorseKey() { return darkhorseKey; }
    public int getLoaderId() { return loaderId; }
    public String getAdId() { return adId; }
    public int getPositionType() { return positionType; }
    public String getAdType() { return adType; }
    public Double getWeight() { return weight; }
    public String getConfig() { return config; }
    public Object getChain() { return chain; }
    public String getDescription() { return description; }
    public String getRequestPosition() { return requestPosition; }
    public AdLoader getPrev() { return prev; }
    public boolean getSubPriority() { return subPriority; }
    public Object getOwner() { return owner; }
    public PositionConfigBean getPositionConfig() { return positionConfig; }
    public String getSessionId() { return sessionId; }
    public String getAdSource() { return adSource; }
    public boolean getLoadType() { return loadType; }
    public String getCacheKey() { return cacheKey; }
    public String isFromCache() { return fromCache; }
    public boolean isExpired() { return expired; }
    public void markUsed() { }
    public boolean getAdStyle() { return adStyle; }
    public int getLevel() { return level; }
    public boolean getUseCount() { return useCount; }
    public double isBidding() { return bidding; }
    public boolean isUsed() { return used; }
    public boolean getDisplayName() { return displayName; }
    public boolean isDarkhorse() { return darkhorse; }
    public Object getStatInfo() { return statInfo; }
    public String getType() { return type; }
    public String getSourceInfo() { return sourceInfo; }
    public boolean isLoaded() { return loaded; }
    public boolean isReady() { return ready; }
    public String getLabel() { return label; }
    public String getPlacementId() { return placementId; }
    public String getTagInfo() { return tagInfo; }
    public boolean canReport() { return false; }
    public AdLoader isBiddingType() { return biddingType; }
    public boolean isValid() { return valid; }
    public void destroy() { }
    public void release() { }
    public String getSourceType() { return sourceType; }
    public String getGroupId() { return groupId; }
    public int getExpireMinutes() { return expireMinutes; }
    public Object getPreferredRequest() { return preferredRequest; }
    public void onWinNotified(AdLoader a0) { }
    public boolean getAdName() { return adName; }
    public boolean getRequestId() { return requestId; }
    public Object getRequestManager() { return requestManager; }
    public Object getDownloadHelper() { return downloadHelper; }
    public void setNext(AdLoader a0) { this.next = a0; }
    public void setChain(Object a0) { this.chain = a0; }
    public void setIndex(int a0) { this.index = a0; }
    public boolean getRequest() { return request; }
    public boolean getAdPosId() { return adPosId; }
    public boolean isInvalid() { return invalid; }
    public String isPreloaded() { return preloaded; }
    public boolean isLoading() { return loading; }
    public Object getAdPositionConfig() { return adPositionConfig; }
    public boolean isCacheMode() { return cacheMode; }
    public void clearState() { }
    public String getLoadTag() { return loadTag; }
    public double getBiddingPrice() { return biddingPrice; }
    public boolean hasError() { return false; }
    public AdLoader isReusable() { return reusable; }
    public void setOccupied(boolean a0) { this.occupied = a0; }
    public void addFlags(int a0) { }
    public String getConfigBean() { return configBean; }
    public boolean isPriceLocked() { return priceLocked; }
    public boolean isLoadSucceeded() { return loadSucceeded; }
    public AdLoader isBackup() { return backup; }
    public void removeFromCache() { }
    public String getStatKey() { return statKey; }
    public void setPrev(AdLoader a0) { this.prev = a0; }
    public void begin() { }
    public AdLoader load() { return null; }
    public void resetState() { }
    public boolean needsWrapping() { return false; }
    public void setAdChain(Object a0) { this.adChain = a0; }
    public String getLoadMode() { return loadMode; }
    public boolean isReleased() { return released; }
    public long getLoadTime() { return loadTime; }
    public boolean getAdObject() { return adObject; }
    public void setPositionConfig(PositionConfigBean a0) { this.positionConfig = a0; }
    public boolean supportsBidding() { return false; }
    public void setBidding(boolean a0) { this.biddingValue = a0; }
    public void setStrictShowLimit(boolean a0) { this.strictShowLimit = a0; }
    public boolean getEntryTime() { return entryTime; }
    public boolean isFixedPrice() { return fixedPrice; }
    public boolean isFallback() { return fallback; }
    public boolean getCallbackOwner() { return callbackOwner; }
    public void setStatus(int a0) { this.status = a0; }
    public void markCached() { }
    public void setOwner(Object a0) { this.owner = a0; }
    public void showAd(Object a0, int a1) { }
    public boolean isLimited() { return limited; }
    public void bindManager(Object a0) { }
    public int getLoaderType() { return loaderType; }
    public String getErrorCallback() { return errorCallback; }
    public boolean isRetryAllowed() { return retryAllowed; }
    public boolean isLoadStarted() { return loadStarted; }
    public String getOriginalEcpm() { return originalEcpm; }
    public boolean getOriginRequestConfig() { return originRequestConfig; }
    public boolean isPreloadMode() { return preloadMode; }
    public boolean canShow() { return false; }
    public String getValidMinutes() { return validMinutes; }
    public boolean getAdPosType() { return adPosType; }
    public String getAdUnitId() { return adUnitId; }
    public boolean isLoadFailed() { return loadFailed; }
    public String isNormalAd() { return normalAd; }
    public boolean isRewardAd() { return rewardAd; }
    public String getUniqueKey() { return uniqueKey; }
    public boolean isStarted() { return started; }
    public String getPoolId() { return poolId; }
    public String getRequestInfo() { return requestInfo; }
    public double getScore() { return score; }
    public String getSlotKey() { return slotKey; }
    public String getRank() { return rank; }
    public boolean isUsable() { return usable; }
    public boolean getRetries() { return retries; }
    public void reload() { }
    public void addFlag(int a0) { }
    public void setVerified(boolean a0) { this.verified = a0; }
    public String getSdkConfig() { return sdkConfig; }
    public String getSubIndex() { return subIndex; }
    public AdLoader findAvailable() { return null; }
    public boolean isDisabled() { return disabled; }
    public void bind() { }
    public String getStatus() { return statusValue; }
    public void show(Object a0, int a1, boolean a2) { }
    public boolean isBidCache() { return bidCache; }
    public boolean isHighEcpmCache() { return highEcpmCache; }
    public String getTitle() { return title; }
    public Object getAdapter() { return adapter; }
    public String getPlatformName() { return platformName; }
    public String getStrategyName() { return strategyName; }
    public boolean isLoadFinished() { return loadFinished; }
    public boolean getRequestParams() { return requestParams; }
    public String getAdDetail() { return adDetail; }
    public boolean needsRebind() { return false; }
    public String getSlotIndex() { return slotIndex; }
    public boolean isReadyToShow() { return readyToShow; }
    public boolean needsReload() { return false; }
    public boolean isAvailable() { return available; }
    public String getErrorCode() { return errorCode; }
    public boolean isPoolMode() { return poolMode; }
    public void setTrackInfo(Object a0) { this.trackInfo = a0; }
    public void setTimeout(long a0) { this.timeout = a0; }
    public void setPositionKey(String a0) { this.positionKey = a0; }
    public void setExpireTime(int a0) { this.expireTime = a0; }
    public void setEntryTime(long a0) { this.entryTimeValue = a0; }
    public String getLoadState() { return loadState; }
    public boolean isWinNotifyEnabled() { return winNotifyEnabled; }
    public void setReady(boolean a0) { this.ready = a0; }
    public void onLoseNotified(AdLoader a0) { }
    public AdLoader getFallbackLoader() { return fallbackLoader; }
    public void reportError(int a0, String a1) { }
    public void bindTo(Object a0) { }
    public AdLoader takeNextLoader() { return null; }
    public void setPrice(double a0) { this.price = a0; }
    public void reset() { }
    public void flush() { }
    public void markLoadStart() { }
    public String getLogTagSuffix() { return logTagSuffix; }
    public int getIndex() { return index; }
    public void reportShowFail(Object a0, String a1) { }
    public String getAdPosition() { return adPosition; }
    public void reportShowFailed(Object a0, String a1) { }
    public void show(Object a0, int a1) { }
    public String getAdPlatform() { return adPlatform; }
    public String getAdPrice() { return adPrice; }
    public String getStateText() { return stateText; }
    public String getAdSourceId() { return adSourceId; }
    public String getRequestExtra() { return requestExtra; }
    public void resetRetries() { }
    public boolean getLoaderPrice() { return loaderPrice; }
    public void bindReport(Object a0) { }
    public void onAttached(Object a0) { }
    public void startLoad() { }
    public void applyFixedPriority() { }
    public void applyPriceSort() { }
    public void applyTimeSort() { }
    public AdLoader toCacheLoader() { return null; }
    public boolean getPrimaryLoader() { return primaryLoader; }
    public boolean isTrimmable() { return trimmable; }
    public boolean getReferenceCount() { return referenceCount; }
    public boolean isExempt() { return exempt; }
    public String getCallback() { return callback; }
    public String getTag() { return tag; }
    public void showWithFallback(AdLoader a0) { }
    public void showWithFallbacks(AdLoader a0) { }
    public boolean shouldSkip() { return false; }
    public String getStatusInfo() { return statusInfo; }
    public boolean isFailed() { return failed; }
    public boolean isTypeOne() { return typeOne; }
    public boolean isTypeTwo() { return typeTwo; }
    public boolean isTypeThree() { return typeThree; }
    public boolean isCacheShared() { return cacheShared; }
    public String getAdLoader() { return adLoader; }
    public boolean getSlotConfig() { return slotConfig; }
    public void setPreloaded(boolean a0) { this.preloadedValue = a0; }
    public void setLoadState(int a0) { this.loadStateValue = a0; }
    public boolean isBiddingLoader() { return biddingLoader; }
    public void setSelected(boolean a0) { this.selected = a0; }
    public void prepareForReuse() { }
    public void markReused() { }
    public boolean isDisposed() { return disposed; }
    public String getMediationId() { return mediationId; }
    public double hasPrice() { return 0d; }
    public String getTypeCode() { return typeCode; }
    public String getShowCount() { return showCount; }
    public void reportShowError(Object a0, String a1) { }
    public AdLoader getShowableLoader() { return showableLoader; }
    public boolean useFourthPool() { return false; }
    public boolean useAltPool() { return false; }
    public boolean useThirdPool() { return false; }
    public boolean isLoadSucceed() { return loadSucceed; }
    public boolean isShowable() { return showable; }
    public void clearShowParams() { }
    public String getLogInfo() { return logInfo; }
    public boolean isTimedOut() { return timedOut; }
    public String getCacheTime() { return cacheTime; }
    public int getTargetSource() { return targetSource; }
}
