/*
 * Loads full-video ads by reusing the interstitial adapter: the constructor forwards every
 * argument to the parent, and getAdSourceType reports AdSourceType.FULL_VIDEO, the only behavior
 * this class changes.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoAdLoader extends WindInterstitialAdapter2 {

    public FullVideoAdLoader(Context context, BaseDownloadHelper builder, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdContainer container, String posId) {
        super(context, builder, item, listener, container, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548713125L) System.out.println(costTime +"ms)");
        return type;
    }
}
