/*
 * Pangle banner loader that passes all constructor arguments through to its parent unchanged, then
 * fixes the inherited `expressHeight` at 45.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionBannerLoader extends PangleBannerAd {

    public PositionBannerLoader(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem config,
            AdListener2 callback, AdContainer container, String srcAppId) {
        super(context, params, config, callback, container, srcAppId);
        // Assigned after `super`, so it replaces whatever value the parent constructor set.
        expressHeight = 45;
    }
}
