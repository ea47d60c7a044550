/*
 * One factory call per ad network: it gets the context, download helper, config entry, listener,
 * container and scene ad id, and returns that network's adcore loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Makes the loader of one ad network for a position's entry (AdConfig2.providerClass names the class). */
public interface AdLoaderProvider {
    AdLoader createLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem item,
                          AdListener2 listener, AdContainer container, String sceneAdId);
}
