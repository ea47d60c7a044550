/*
 * Copies a ValueSet into a value array, unwrapping each entry on the way in.
 */
package com.bytedance.sdk.openadsdk.plugin.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;

/** A ValueSet seen as a value array: its entries are copied in, bridges and nested sets turned back into their array forms. */
public class ValueSetWrapper<E> extends SparseArray<Object> {
    public ValueSetWrapper(ValueSet values) {
        // A null set, or one with no array, leaves the wrapper empty.
        SparseArray<Object> source = values == null ? null : values.sparseArray();
        if (source != null) {
            for (int i = 0; i < source.size(); i++) {
                // Keys are kept as they are; SparseArray keeps its entries sorted by key.
                put(source.keyAt(i), ValueConverter.unwrapValue(source.valueAt(i)));
            }
        }
    }
}
