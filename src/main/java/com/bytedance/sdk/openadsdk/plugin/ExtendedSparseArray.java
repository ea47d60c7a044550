/*
 * A value array that carries a second array next to its own entries; the two are never merged, and
 * extraValues answers the very array passed in.
 */
package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

/** A value array for older plugin hosts: new entries go to it, the array it was made from travels along as its extra values. */
public class ExtendedSparseArray<E> extends SparseArray<E> {
    private final SparseArray<Object> extra;

    public ExtendedSparseArray(SparseArray<Object> extra) { this.extra = extra; }

    public SparseArray<Object> extraValues() { return extra; }
}
