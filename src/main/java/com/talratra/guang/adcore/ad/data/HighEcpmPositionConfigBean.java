package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** Server config of the high-eCPM positions; read from and cached as JSON. */
public class HighEcpmPositionConfigBean {
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** One high-eCPM position entry. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public Double bidLimitEcpm;
        public int minCacheCount;
        /** Retry delays (seconds) grow from minDuration to maxDuration over stepCount retries. */
        public int minDuration;
        public int maxDuration;
        public int stepCount;
    }
}
