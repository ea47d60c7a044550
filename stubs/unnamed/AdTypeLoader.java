package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the loaders of the maker's own ad source that AdLoaderFactory makes (AdType2Loader ... AdType18Loader,
 * one per ad type); no file holds them. There is no ad network behind them: every load ends in "no ad".
 */
public class AdTypeLoader extends AdLoader {
    public AdTypeLoader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem item,
                        AdListener2 listener, AdContainer container, String sceneAdId) {
        super(context, source, item, listener, container, sceneAdId);
    }

    @Override
    public void onFinishCommitted() {
        recordError(CipherUtil2.decrypt(""));
        loadNext();
    }
}
