package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * The CSJ source's loader provider (CsjSourceInitializer's providerClass). A position entry's ad type is read as
 * CSJ's own ad type, the one each CSJ loader names its bid token with: 1 banner, 2 interaction, 3 splash, 5 feed,
 * 7 rewarded video, 8 full-screen video, 9 draw feed; other types have no CSJ loader.
 */
public class CsjAdLoader implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem item,
                                 AdListener2 listener, AdContainer container, String sceneAdId) {
        switch (item != null ? item.getAdType() : -1) {
            case 1: return new PangleBannerAd(context, source, item, listener, container, sceneAdId);
            case 2: return new TTNativeAdLoader(context, source, item, listener, container, sceneAdId);
            case 3: return new CsjSplashLoader(context, source, item, listener, container, sceneAdId);
            case 5: return new ExpressFeedAd(context, source, item, listener, container, sceneAdId);
            case 7: return new RewardVideoAdapter(context, source, item, listener, container, sceneAdId);
            case 8: return new FullScreenVideoAdapter(context, source, item, listener, container, sceneAdId);
            case 9: return new ExpressDrawAd(context, source, item, listener, container, sceneAdId);
            default: return null;
        }
    }
}
