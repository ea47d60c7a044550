/*
 * Keeps the parent adapter's loading and display behaviour unchanged; the constructor forwards
 * every argument to the superclass and then replaces the log tag.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BackupNativeAd extends KsInterstitialAdapter {

    public BackupNativeAd(Context context, BaseDownloadHelper helper, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 adListener, AdContainer container, String sourceId) {
        super(context, helper, positionConfig, adListener, container, sourceId);
        this.logTag = CipherUtil2.decrypt("");
    }
}
