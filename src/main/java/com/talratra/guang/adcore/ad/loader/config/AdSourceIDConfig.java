/*
 * The fields hold the values as received; bidType is a boxed Integer, so a missing value stays
 * null rather than 0.
 */
package com.talratra.guang.adcore.ad.loader.config;

/** The ids of one ad network as the server sends them: its platform name and its app id, key and secret. */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /** How the aggregation bids for this source. */
    public Integer bidType;
}
