/*
 * A single-method predicate over one PositionConfigItem, so a lambda can supply it.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether an entry of a position's config is left out when its loaders are made. */
public interface AdFilter {
    boolean isAllowed(PositionConfigBean.PositionConfigItem item);
}
