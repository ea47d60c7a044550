/*
 * Ten callbacks with no default bodies, so every implementer must supply all ten; only onAdFailed
 * carries data, a message string.
 */
package unnamed;

/** Callbacks of one ad (the base of the ad listener; AdErrorCallback adds those that carry an error or reward event). */
public interface AdListener2 {
    void onAdLoaded();
    void onAdFailed(String msg);
    void onAdRewarded();
    void onAdImpression();
    void onAdClicked();
    void onAdClosed();
    void onAdShown();
    void onSkippedVideo();
    void onVideoComplete();
    void onAdReady();
}
