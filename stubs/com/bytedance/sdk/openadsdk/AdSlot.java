// Stand-in for the CSJ/Pangle SDK's AdSlot (not served): what one ad request asks for, built with AdSlot.Builder.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;

public class AdSlot {
    private String adId, creativeId, ext, codeId, mediaExtra, userId, primeRit, bidAdm, userData, rewardName;
    private boolean autoPlay, supportDeepLink, supportRenderControl, supportIconStyle;
    private int imgAcceptedWidth, imgAcceptedHeight, adCount = 1, orientation, nativeAdType, adloadSeq, adType, rewardAmount;
    private float expressViewAcceptedWidth, expressViewAcceptedHeight;
    private int[] externalABVid;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
    private IMediationAdSlot mediationAdSlot;

    public String getAdId() { return adId; }
    public String getCreativeId() { return creativeId; }
    public String getExt() { return ext; }
    public String getCodeId() { return codeId; }
    public boolean isAutoPlay() { return autoPlay; }
    public int getImgAcceptedWidth() { return imgAcceptedWidth; }
    public int getImgAcceptedHeight() { return imgAcceptedHeight; }
    public float getExpressViewAcceptedWidth() { return expressViewAcceptedWidth; }
    public float getExpressViewAcceptedHeight() { return expressViewAcceptedHeight; }
    public boolean isSupportDeepLink() { return supportDeepLink; }
    public boolean isSupportRenderConrol() { return supportRenderControl; }
    public int getAdCount() { return adCount; }
    public String getMediaExtra() { return mediaExtra; }
    public String getUserID() { return userId; }
    public int getOrientation() { return orientation; }
    public int getNativeAdType() { return nativeAdType; }
    public int[] getExternalABVid() { return externalABVid; }
    public int getAdloadSeq() { return adloadSeq; }
    public String getPrimeRit() { return primeRit; }
    public int getAdType() { return adType; }
    public String getBidAdm() { return bidAdm; }
    public String getUserData() { return userData; }
    public TTAdLoadType getAdLoadType() { return adLoadType; }
    public String getRewardName() { return rewardName; }
    public int getRewardAmount() { return rewardAmount; }
    public boolean isSupportIconStyle() { return supportIconStyle; }
    public IMediationAdSlot getMediationAdSlot() { return mediationAdSlot; }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setAdId(String v) { slot.adId = v; return this; }
        public Builder setCreativeId(String v) { slot.creativeId = v; return this; }
        public Builder setCodeId(String v) { slot.codeId = v; return this; }
        public Builder setExt(String v) { slot.ext = v; return this; }
        public Builder setIsAutoPlay(boolean v) { slot.autoPlay = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { slot.imgAcceptedWidth = w; slot.imgAcceptedHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { slot.expressViewAcceptedWidth = w; slot.expressViewAcceptedHeight = h; return this; }
        public Builder setSupportDeepLink(boolean v) { slot.supportDeepLink = v; return this; }
        public Builder setAdCount(int v) { slot.adCount = v; return this; }
        public Builder setMediaExtra(String v) { slot.mediaExtra = v; return this; }
        public Builder setUserID(String v) { slot.userId = v; return this; }
        public Builder setOrientation(int v) { slot.orientation = v; return this; }
        public Builder setExternalABVid(int... v) { slot.externalABVid = v; return this; }
        public Builder setAdloadSeq(int v) { slot.adloadSeq = v; return this; }
        public Builder setPrimeRit(String v) { slot.primeRit = v; return this; }
        public Builder setAdType(int v) { slot.adType = v; return this; }
        public Builder withBid(String v) { slot.bidAdm = v; return this; }
        public Builder setUserData(String v) { slot.userData = v; return this; }
        public Builder setAdLoadType(TTAdLoadType v) { slot.adLoadType = v; return this; }
        public Builder setMediationAdSlot(IMediationAdSlot v) { slot.mediationAdSlot = v; return this; }
        public Builder setRewardName(String v) { slot.rewardName = v; return this; }
        public Builder setRewardAmount(int v) { slot.rewardAmount = v; return this; }
        public Builder supportRenderControl() { slot.supportRenderControl = true; return this; }
        public Builder supportIconStyle() { slot.supportIconStyle = true; return this; }
        public Builder setNativeAdType(int v) { slot.nativeAdType = v; return this; }

        /**
         * Returns the builder's own slot, not a fresh copy as the SDK's builder makes, so setters
         * called after build() still change the slot already handed out.
         */
        public AdSlot build() { return slot; }
    }
}
