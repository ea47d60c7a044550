// Stand-in for the maker's SDK bid-record bean (com.talratra.guang.pack.bean.BidRecordBean), which no registry
// serves: one bid result as BidRecordCache keeps it (and fastjson stores it).
package com.talratra.guang.pack.bean;

public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceType;
    public String posId;
    public int platformId;
    public double ecpm;
    public String sourceId;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String bidRequestId, String adSource, String posId, int platformId, double ecpm,
            String sourceId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = bidRequestId;
        this.sourceType = adSource;
        this.posId = posId;
        this.platformId = platformId;
        this.ecpm = ecpm;
        this.sourceId = sourceId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
