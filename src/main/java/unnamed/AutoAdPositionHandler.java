/*
 * Adds nothing to AbstractAdLoader: the constructor passes both configs through unchanged, and no
 * method is overridden.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The chain of a position on the auto strategy when its loaders don't bid. */
public class AutoAdPositionHandler extends AbstractAdLoader {
    public AutoAdPositionHandler(ReaderConfig config, PositionConfigBean positionConfig) {
        super(config, positionConfig);
    }
}
