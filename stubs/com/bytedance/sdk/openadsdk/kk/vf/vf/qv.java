// Stand-in for the CSJ SDK's internal DislikeInfo over a call handler (not served): keeps the handler; the SDK's calls go through it.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.DislikeInfo;

import java.util.function.Function;

public class qv implements DislikeInfo {
    public final Function<SparseArray<Object>, Object> handler;

    public qv(Function<SparseArray<Object>, Object> handler) { this.handler = handler; }
}
