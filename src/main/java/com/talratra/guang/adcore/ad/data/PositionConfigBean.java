package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;

/** Server config of one ad position: its waterfall items, bidding items and strategy. */
public class PositionConfigBean {
    public int adPositionType;
    public ArrayList<PositionConfigItem> adConfig;
    public String vAdPosId;
    public String stgId;
    public String adPositionTypeName;
    public boolean configFromCache;
    public boolean adPosName;
    public int autoStrategyType;
    public ArrayList<PositionConfigItem> bidConfigs;
    public boolean cpAdPosId;
    public String vadPosName;
    public boolean stgName;
    public boolean crowdId;
    public boolean moduleId;
    public boolean moduleName;
    public int ecpmLimit;
    public boolean enableCache;
    public boolean bidStrategy;
    public boolean usePresetCache;
    public String useLocalStgReason;
    public String autoStrategyId;
    public boolean limitStg;
    public boolean limitAdId;
    public boolean limitPlatform;
    public String adPoolId;
    public int fillAdTargetNum;
    public String bidStrategyType;
    public boolean autoStrategy;
    public String showLimit;
    public boolean algStrategy;
    public boolean localCacheConfig;
    public boolean usePreStg;
    public boolean ip;
    public String bidEcpmLimit;
    public String predictEcpmMap;
    public String predictId;
    public String adPosId;
    public int intervalTime;
    public boolean cacheNotEmptyAutoBidding;
    public boolean cacheEmptyAutoPush;
    public String adPoolName;
    public String ipValue;
    public String muted;
    public int getAdPositionType() { return adPositionType; }
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public String getVAdPosId() { return vAdPosId; }
    public String getStgId() { return stgId; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public boolean isConfigFromCache() { return configFromCache; }
    public boolean getAdPosName() { return adPosName; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public boolean getCpAdPosId() { return cpAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public boolean getStgName() { return stgName; }
    public boolean getCrowdId() { return crowdId; }
    public boolean getModuleId() { return moduleId; }
    public boolean getModuleName() { return moduleName; }
    public int getEcpmLimit() { return ecpmLimit; }
    public boolean isEnableCache() { return enableCache; }
    public boolean isBidStrategy() { return bidStrategy; }
    public boolean isUsePresetCache() { return usePresetCache; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public boolean getLimitStg() { return limitStg; }
    public boolean getLimitAdId() { return limitAdId; }
    public boolean getLimitPlatform() { return limitPlatform; }
    public String getAdPoolId() { return adPoolId; }
    public boolean isEmpty() { return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty()); }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setUseLocalStgReason(String a0) { this.useLocalStgReason = a0; }
    public String getBidStrategyType() { return bidStrategyType; }
    public boolean isAutoStrategy() { return autoStrategy; }
    public String getShowLimit() { return showLimit; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setLocalCacheConfig(boolean a0) { this.localCacheConfig = a0; }
    public boolean isUsePreStg() { return usePreStg; }
    public boolean getIp() { return ip; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public String getBidEcpmLimit() { return bidEcpmLimit; }
    public String getPredictEcpmMap() { return predictEcpmMap; }
    public String getPredictId() { return predictId; }
    public void setConfigFromCache(boolean a0) { this.configFromCache = a0; }
    public void setAdPosId(String a0) { this.adPosId = a0; }
    public void setAdConfig(ArrayList<PositionConfigItem> a0) { this.adConfig = a0; }
    public void setBidConfigs(ArrayList<PositionConfigItem> a0) { this.bidConfigs = a0; }
    public void setIntervalTime(int a0) { this.intervalTime = a0; }
    public void setFillAdTargetNum(int a0) { this.fillAdTargetNum = a0; }
    public void setAdPositionType(int a0) { this.adPositionType = a0; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public String getAdPoolName() { return adPoolName; }
    public void setUsePresetCache(boolean a0) { this.usePresetCache = a0; }
    public void setIp(String a0) { this.ipValue = a0; }
    public String getMuted() { return muted; }

    /** One network ad id of the position's waterfall, with its price and priority. */
    public static class PositionConfigItem {
    }

    /** One high-eCPM ad id kept for the cache. */
    public static class HighEcpmPositionConfigItem {
    }
}
