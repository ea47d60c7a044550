// Stand-in for the CSJ/Pangle SDK's internal sparse array over a value set (not served).
package com.bytedance.sdk.openadsdk.kk.s;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;

public class vf_2<E> extends SparseArray<E> {
    private final ValueSet source;

    public vf_2(ValueSet source) { this.source = source; }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int key) {
        E own = super.get(key);
        return own != null || source == null ? own : (E) source.objectValue(key, Object.class);
    }
}
