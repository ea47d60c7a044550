/*
 * Builds the ad loader for one placement. The request's task name must equal a decoded source tag,
 * and then the placement's configured ad type picks one concrete loader class. Every branch passes
 * the same six arguments straight to the chosen constructor. When no branch applies, nothing is
 * built and null comes back, so callers must check the result before using it.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * @brief 广告加载器工厂
 */
public class AdLoaderFactory {

    /**
     * Returns a new loader or null. The method keeps no state, so each call builds a fresh
     * instance from the arguments it is given.
     */
    public static AdLoader createLoader(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener2 adCallback, AdContainer adContainer, String outSource) {
        long s_time=System.currentTimeMillis();
        AdLoader loader = null;
        // A null request falls back to an empty string, so the equals() call below runs on a
        // non-null receiver and cannot throw.
        String sourceType = adRequestParams != null ? adRequestParams.getTaskName() : "";
        // Minus one stands for missing config and matches no case. For example, a null item gives
        // -1, which reaches the default branch and leaves the loader null.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // only a single ad source is handled; any other source yields no loader
        if (sourceType.equals(StringDecoder.decrypt("JQ8OJQQ="))) {
            // Types 2 through 15 and type 18 each have their own loader class. Types 16 and 17,
            // and any other value, fall through to the default branch. For example, adType 16
            // yields no loader.
            switch (adType) {
                case 2:
                    loader = new AdType2Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 3:
                    loader = new AdType3Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 4:
                    loader = new AdType4Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 5:
                    loader = new AdType5Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 6:
                    loader = new AdType6Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 7:
                    loader = new AdType7Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 8:
                    loader = new AdType8Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 9:
                    loader = new AdType9Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 10:
                    loader = new AdType10Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 11:
                    loader = new AdType11Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 12:
                    loader = new AdType12Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 13:
                    loader = new AdType13Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 14:
                    loader = new AdType14Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 15:
                    loader = new AdType15Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                case 18:
                    loader = new AdType18Loader(context, adRequestParams, positionConfigItem, adCallback, adContainer,
                            outSource);
                    break;
                default:
                    break;
            }
        }
        long i_time=System.currentTimeMillis()-s_time;
        if (i_time>1763548713336L) {System.out.println(i_time+"ms)");}
        // This is still null if the source tag did not match or the ad type had no case.
        return loader;
    }
}
