// Stand-in for the CSJ mediation SDK's internal app info over a call handler (not served): keeps the handler.
package com.bytedance.sdk.openadsdk.mediation.ad.vf.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeAdAppInfo;

import java.util.function.Function;

public class m implements MediationNativeAdAppInfo {
    public final Function<SparseArray<Object>, Object> handler;

    public m(Function<SparseArray<Object>, Object> handler) { this.handler = handler; }
}
