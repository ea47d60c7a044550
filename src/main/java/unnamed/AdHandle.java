/*
 * Holds one PositionConfigBean, set by setConfig and returned unchanged by getPresetConfig; its
 * users read and write both flags directly.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** A position's preset config as the store hands it out: whether it may be used, and whether it may be reloaded. */
public class AdHandle {
    /**
     * Starts true, while reloadable starts false as Java's boolean default.
     */
    public boolean available = true;
    public boolean reloadable;
    private PositionConfigBean config;

    public void setConfig(PositionConfigBean config) {
        this.config = config;
    }

    public PositionConfigBean getPresetConfig() {
        return config;
    }
}
