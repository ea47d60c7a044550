// Stand-in for the Sigmob SDK (not served): the bid's ad (its product id and materials).
package com.sigmob.sdk.base.models.rtb;

import java.util.List;

public class Ad {
    public String product_id;
    public List<MaterialMeta> materials;
}
