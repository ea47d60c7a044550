/*
 * Adds nothing to PositionAdTask: the constructor passes both arguments through unchanged, and no
 * method is overridden.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The chain of a position on the bid strategy when its loaders bid. */
public class BidAdPositionHandler extends PositionAdTask {
    public BidAdPositionHandler(ReaderConfig source, PositionConfigBean positionConfig) {
        super(source, positionConfig);
    }
}
