// Stand-in for the CSJ/Pangle SDK's TTAdNative (not served): every load ends, on the main thread, in the
// listener's "no ad" error (code 20001); no ad is ever handed back.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public interface TTAdNative {
    int NO_AD = 20001;
    String NO_AD_MSG = "no ad (stand-in: no ad network)";

    interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface NativeAdListener {
        void onError(int code, String message);
        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    interface FeedAdListener {
        void onError(int code, String message);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    /**
     * Loads ignore their slot and post one failure, so the listener runs only after the load call
     * returns.
     */
    static void noAd(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    /**
     * The timeout is ignored; the SDK fails a splash only once that many milliseconds pass without
     * one.
     */
    default void loadSplashAd(AdSlot slot, CSJSplashAdListener l, int timeout) { noAd(() -> l.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MSG))); }
    default void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
    default void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
    default void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
    default void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
    default void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
    default void loadNativeAd(AdSlot slot, NativeAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
    default void loadFeedAd(AdSlot slot, FeedAdListener l) { noAd(() -> l.onError(NO_AD, NO_AD_MSG)); }
}
