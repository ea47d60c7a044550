/*
 * Holds no state: every argument of createLoader goes unchanged to
 * AdLoaderFactory4.createAdLoader, and its result is returned as it is, so this class adds nothing
 * beyond the AdLoaderProvider type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The Baidu source's loader provider (BaiduSourceInitializer's providerClass): the Baidu loader factory makes the loader. */
public class BaiduAdLoader implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem item,
                                 AdListener2 listener, AdContainer container, String sceneAdId) {
        return AdLoaderFactory4.createAdLoader(context, source, item, listener, container, sceneAdId);
    }
}
