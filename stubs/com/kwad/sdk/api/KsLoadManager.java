// Stand-in for the Kuaishou ad SDK (not served): the ad loader. There is no ad network here: the load manager that
// KsAdSDK hands out gives no bid token and ends every load in the listener's onError, on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public interface KsLoadManager {
    int NO_AD_CODE = 40003;
    String NO_AD_MSG = "no ad";

    String getBidRequestToken(KsScene scene);

    void loadConfigFeedAd(KsScene scene, FeedAdListener listener);

    void loadDrawAd(KsScene scene, DrawAdListener listener);

    void loadNativeAd(KsScene scene, NativeAdListener listener);

    void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener);

    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    interface ErrorListener {
        void onError(int code, String msg);
    }

    interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    interface DrawAdListener extends ErrorListener {
        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    interface NativeAdListener extends ErrorListener {
        void onNativeAdLoad(List<KsNativeAd> ads);
    }

    interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoResult(List<KsFullScreenVideoAd> ads);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads);
    }

    interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    class NoAdLoadManager implements KsLoadManager {
        /**
         * Loads ignore their scene and never succeed, unlike the Kuaishou SDK, which fetches ads
         * from its network. post queues onError even when called on the main thread, so onError
         * runs only after the load call returns.
         */
        private static void noAd(ErrorListener listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        public String getBidRequestToken(KsScene scene) {
            return null;
        }

        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            noAd(listener);
        }

        public void loadDrawAd(KsScene scene, DrawAdListener listener) {
            noAd(listener);
        }

        public void loadNativeAd(KsScene scene, NativeAdListener listener) {
            noAd(listener);
        }

        public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
            noAd(listener);
        }

        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            noAd(listener);
        }

        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            noAd(listener);
        }

        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            noAd(listener);
        }
    }
}
