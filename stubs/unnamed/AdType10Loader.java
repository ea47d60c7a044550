package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Stand-in (see AdTypeLoader): the maker's own source's loader of ad type 10; every load ends in "no ad". */
public class AdType10Loader extends AdTypeLoader {
    public AdType10Loader(Context context, BaseDownloadHelper source, PositionConfigBean.PositionConfigItem item,
                         AdListener2 listener, AdContainer container, String sceneAdId) {
        super(context, source, item, listener, container, sceneAdId);
    }
}
