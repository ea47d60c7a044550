// Stand-in for the CSJ SDK's internal bridge converter (not served): hands the SDK's call handler back as an
// invoker when it is one (else null), and list view ids through unchanged.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

import android.util.SparseArray;

import java.util.function.Function;

public final class d {
    private d() {}

    @SuppressWarnings("unchecked")
    public static Function<SparseArray<Object>, Object> vf(Object handler) {
        return handler instanceof Function ? (Function<SparseArray<Object>, Object>) handler : null;
    }

    public static Object vf(int[] ids) { return ids; }
}
