/*
 * Picks an ad loader for one ad position. When the helper's task name equals one encoded source
 * string, the position's ad type picks the loader class to build, and each class gets the same
 * context, params, config, callback, container and sid. Any other task name, or an ad type with no
 * case, yields null, so callers must handle a null loader. The selection is timed, and the elapsed
 * milliseconds are printed only when they exceed a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 {

    /**
     * Returns a loader only when both the source check and the ad type match; for example, the
     * matching source with ad type 6 builds the reward video loader, while type 5 falls through
     * the switch and returns null.
     */
    public static AdLoader createAdLoader(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adCallback, AdContainer adContainer, String sid) {
        long startTime = System.currentTimeMillis();

        // A null params maps to an empty task name, which fails the source comparison below, so no
        // loader is built.
        String sourceType = params != null ? params.getTaskName() : "";
        // -1 marks a missing position config; no case handles it, so the result is null.
        final int adType = (positionConfig != null ? positionConfig.getAdType() : -1);
        BiddingAdLoader loader = null;
        if (sourceType.equals(StringDecoder.decode("ACoz"))) {
            switch (adType) {
                case 3:
                    loader = new BaiduFeedAd(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 22:
                    loader = new BaiduExpressFeedAd(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 23:
                    loader = new BaiduFullScreenVideoAd(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 6:
                    loader = new RewardVideoAdLoader2(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 7:
                    loader = new BaiduFeedAd2(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 8:
                    loader = new BaiduFeedAd3(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 9:
                    loader = new SplashAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 10:
                    loader = new BaiduNativeFeedAd(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 11:
                    loader = new BaiduBiddingFeedAd(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 12:
                    loader = new BaiduInterstitialAdapter(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 13:
                    loader = new RewardVideoAdSource(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548712273L) {
            System.out.println(elapsed + "ms)");
        }
        return loader;
    }
}
