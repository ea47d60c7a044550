/*
 * Plain data with public fields and no logic: a load-queue size and a list of ad position id
 * pairs.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/** The preload config: the positions to load ahead, in order, and how many may load at once. */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
