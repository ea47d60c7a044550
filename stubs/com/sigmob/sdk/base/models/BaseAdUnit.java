// Stand-in for the Sigmob SDK (not served): a loaded ad unit, holding the bid's ad.
package com.sigmob.sdk.base.models;

import com.sigmob.sdk.base.models.rtb.Ad;

public class BaseAdUnit {
    private Ad ad;

    public Ad getAd() {
        return ad;
    }
}
