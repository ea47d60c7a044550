/*
 * Adapts a function that takes an array to the EventListener interface: each event is packed into
 * a request array, and an array answer from the function is returned as a ValueSet.
 */
package com.bytedance.sdk.openadsdk.bridge.event;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.bykv.vk.openvk.api.proto.ValueSet;

import java.util.function.Function;

import unnamed.MediationValueBuilder;

public class FunctionEventListener implements EventListener {

    private final Function<SparseArray<Object>, Object> function;

    public FunctionEventListener(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public ValueSet onEvent(int type, Result result) {
        // The event type goes under -99999987. A result adds its code, success flag and message
        // under the keys toSparseArray uses, with its values as a raw array, or an empty one when
        // it has none; a null result sends only the type. An answer that is not a SparseArray
        // yields null.
        SparseArray<Object> sa = new SparseArray<>();
        sa.put(-99999987, type);
        if (result != null) {
            sa.put(-999900, result.code());
            sa.put(-999903, result.isSuccess());
            sa.put(-999901, result.message());
            sa.put(-999902, result.values() != null ? result.values().sparseArray() : new SparseArray<>());
        }
        Object yield = function.apply(sa);
        if (yield instanceof SparseArray) {
            return MediationValueBuilder.from((SparseArray<Object>) yield).build();
        }
        return null;
    }

}
