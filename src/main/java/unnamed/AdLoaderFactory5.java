/*
 * Picks and constructs the AdLoader for one ad slot from two inputs: the helper's task name and
 * the plan's ad type. The task name must equal the StringCodec.decode result checked below before
 * any loader is created. The ad type then selects the loader class, and all constructors get the
 * same six arguments. When either check fails, the result is null rather than an exception.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {

    public static AdLoader createAdLoader(Context context, BaseDownloadHelper factory, PositionConfigBean.PositionConfigItem plan, AdListener2 listener, AdContainer container, String slotId) {
        long startTime = System.currentTimeMillis();
        String provider;
        // A null helper becomes an empty provider, so the equals call below cannot throw and
        // simply fails to match.
        if (factory != null) {
            provider = factory.getTaskName();
        } else {
            provider = "";
        }
        // A null plan maps to -1, which no case handles, so the loader stays null.
        int adType = plan != null ? plan.getAdType() : -1;
        AdLoader loader = null;
        // Any other provider skips the switch entirely and returns null.
        if (provider.equals(StringCodec.decode(""))) {
            switch (adType) {
                case 1:
                    loader = new KsNativeAdLoader(context, factory, plan, listener, container, slotId);
                    break;
                case 2:
                    loader = new KsSplashAdWrapper(context, factory, plan, listener, container, slotId);
                    break;
                // Types 3 and 11 both build KsInterstitialAdapter, and types 5 and 12 both build
                // FeedAdController; types 6, 8 and anything above 13 fall to default.
                case 3:
                    loader = new KsInterstitialAdapter(context, factory, plan, listener, container, slotId);
                    break;
                case 4:
                    loader = new KsRewardVideoAdWrapper(context, factory, plan, listener, container, slotId);
                    break;
                case 5:
                    loader = new FeedAdController(context, factory, plan, listener, container, slotId);
                    break;
                case 7:
                    loader = new BackupNativeAd(context, factory, plan, listener, container, slotId);
                    break;
                case 9:
                    loader = new DefaultSplashAdAdapter(context, factory, plan, listener, container, slotId);
                    break;
                case 10:
                    loader = new InterstitialAdLoader(context, factory, plan, listener, container, slotId);
                    break;
                case 11:
                    loader = new KsInterstitialAdapter(context, factory, plan, listener, container, slotId);
                    break;
                case 12:
                    loader = new FeedAdController(context, factory, plan, listener, container, slotId);
                    break;
                case 13:
                    loader = new KsDrawAdController(context, factory, plan, listener, container, slotId);
                    break;
                default:
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only past a very large threshold
        if (elapsed > 1763548706752L) {
            System.out.println(elapsed + "");
        }
        // Callers must handle null, which comes from an unmatched provider, a null plan or an
        // unlisted ad type.
        return loader;
    }
}
