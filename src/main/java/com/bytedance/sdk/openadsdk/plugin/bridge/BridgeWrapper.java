/*
 * Adapts a Bridge to function form: a request array becomes either a bridge call or a request for
 * the bridge's values. The request must be non-null.
 */
package com.bytedance.sdk.openadsdk.plugin.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;

import java.util.function.Function;

/** A Bridge seen as a Function: the request array's type and return class pick the call, the rest travels as its values. */
public class BridgeWrapper implements Function<SparseArray<Object>, Object> {
    private final Bridge bridge;

    public BridgeWrapper(Bridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object apply(SparseArray<Object> request) {
        Object type = request.get(-99999987);
        Object returnType = request.get(-99999985);
        // Type -99999986 asks for the bridge's values, answered as a value array instead of a
        // call.
        if (type instanceof Integer && (Integer) type == -99999986) {
            return new ValueSetWrapper<>(bridge.values());
        }
        // A missing or non-Class return class falls back to Object; a missing type becomes call
        // type 0.
        Class<?> cls = returnType instanceof Class ? (Class<?>) returnType : Object.class;
        // The whole request, type and return-class keys included, is converted to a ValueSet, and
        // the answer is unwrapped back to array form.
        return ValueConverter.unwrapValue(bridge.call(type instanceof Integer ? (Integer) type : 0,
                ValueConverter.toValueSet(request), cls));
    }
}
