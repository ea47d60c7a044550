package unnamed;

/** Callbacks of one ad: loaded, failed, shown, clicked, closed, rewarded. Each defaults to doing nothing. */
public interface AdListener2 {
    default void onAdLoaded() {}
    default void onAdClicked() {}
    default void onAdClosed() {}
    default void onSkippedVideo() {}
    default void onAdShow() {}
    default void onAdShowFailed() {}
    default void onAdShowed() {}
    default void onVideoFinish() {}
    default void onRewarded() {}
    default void onAdExposure() {}
    default void onAdError() {}
    default void onShowComplete() {}
    default void onCloseComplete() {}
    default void onVideoCompleted() {}
    default void onRewardVerified() {}
    default void onAdCloseCleanup() {}
    default void onAdShown() {}
    default void onAdExposed() {}
    default void onShowFailed() {}
    default void onBeforeAdClose() {}
    default void onBeforeAdShow() {}
    default void onBeforeVideoComplete() {}
    default void onShow() {}
    default void onClose() {}
    default void onVideoComplete() {}
    default void notifyComplete() {}
    default void notifyExposure() {}
    default void notifyClose() {}
    default void onExposure() {}
    default void onRewardFinish() {}
    default void onVideoClosed() {}
    default void markClosed() {}
    default void onShown() {}
    default void onComplete() {}
    default void onFailed() {}
}
