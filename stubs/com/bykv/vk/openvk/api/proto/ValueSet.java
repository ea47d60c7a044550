// Stand-in for the CSJ/Pangle SDK's ValueSet (not served): a read-only set of values by int key.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    <T> T objectValue(int key, Class<T> type);
    int intValue(int key);
    boolean booleanValue(int key);
    double doubleValue(int key);
    float floatValue(int key);
    String stringValue(int key);
    SparseArray<Object> sparseArray();

    /** A value the SDK reads lazily. */
    interface ValueGetter<T> {
        T get();
    }
}
