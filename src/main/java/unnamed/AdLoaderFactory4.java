package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Picks a loader class from the request's source type and the position's ad type.
 */
public class AdLoaderFactory4 {

    /**
     * May return null. Callers must handle a missing loader.
     */
    public static AdLoader createAdLoader(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 adCallback, AdContainer adContainer, String sid) {
        long startTime = System.currentTimeMillis();

        // Null params become "" so the equals call below cannot throw.
        String sourceType = params != null ? params.getTaskName() : "";
        // -1 matches no case, so a null position config never produces a loader.
        final int adType = (positionConfig != null ? positionConfig.getAdType() : -1);
        AdLoaderBase loader = null;
        if (sourceType.equals(StringDecoder.decode("ACoz"))) {
            // Ad types not listed here leave the loader null.
            switch (adType) {
                case 3:
                    loader = new FeedAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 22:
                    loader = new ExpressAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 23:
                    loader = new VideoAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 6:
                    loader = new PreloadAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 7:
                    loader = new DrawAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 8:
                    loader = new TemplateAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 9:
                    loader = new SplashAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 10:
                    loader = new NativeAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 11:
                    loader = new BannerAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 12:
                    loader = new InterstitialAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
                    break;
                case 13:
                    loader = new RewardAdLoader(context, params, positionConfig, adCallback, adContainer, sid);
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
