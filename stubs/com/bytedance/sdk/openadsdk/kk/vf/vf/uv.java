// Stand-in for the CSJ SDK's internal TTAdDislike over a call handler (not served): keeps the handler; the SDK's calls go through it.
package com.bytedance.sdk.openadsdk.kk.vf.vf;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;

import java.util.function.Function;

public class uv implements TTAdDislike {
    public final Function<SparseArray<Object>, Object> handler;

    public uv(Function<SparseArray<Object>, Object> handler) { this.handler = handler; }
}
