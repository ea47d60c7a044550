// Stand-in for the CSJ mediation SDK's internal wrapper that hands a view binder to the SDK (not served): keeps it.
package com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.s;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationViewBinder;

public class cy {
    public final IMediationViewBinder binder;

    public cy(IMediationViewBinder binder) { this.binder = binder; }
}
