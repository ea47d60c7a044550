package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/** One entry of a position's ad list: its config item, the loader made for it and where it ranks. */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public AdSdkConfig.Params params;
    public Catalog.Metric metric;
    public int rank;
    public int priority;
    public final AtomicBoolean loaded = new AtomicBoolean();
}
