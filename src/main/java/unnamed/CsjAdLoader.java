package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The CSJ source's loader provider (CsjSourceInitializer's providerClass): the CSJ loader factory makes the loader. */
public class CsjAdLoader implements AdLoaderProvider {
    @Override
    public AdLoader createLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem item,
                                 AdListener2 listener, AdContainer container, String sceneAdId) {
        return AdLoaderFactory.createLoader(context, source, item, listener, container, sceneAdId);
    }
}
