/*
 * Keeps all KsInterstitialAdapter behaviour, passing every constructor argument straight to it and
 * only setting logTag after the superclass constructor has run.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class DefaultSplashAdAdapter extends KsInterstitialAdapter {

    public DefaultSplashAdAdapter(Context context, BaseDownloadHelper request, PositionConfigBean.PositionConfigItem config, AdListener2 callback, AdContainer container, String adCoreVersion) {
        super(context, request, config, callback, container, adCoreVersion);
        logTag = StringDecoder.decrypt("");
    }
}
