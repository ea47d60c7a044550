/*
 * Adapts a function to the Bridge interface, the reverse of BridgeWrapper.
 */
package com.bytedance.sdk.openadsdk.plugin.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;

import java.util.function.Function;

/** A Function seen as a Bridge: each call goes to the function as one request array (type, return class, values). */
public class FunctionWrapper implements Bridge {
    protected final Function<SparseArray<Object>, Object> function;

    public FunctionWrapper(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T call(int type, ValueSet values, Class<T> returnType) {
        // The ValueSet's entries are copied into a fresh array, so the two puts below leave values
        // untouched but overwrite any copied entries under those keys.
        SparseArray<Object> request = new ValueSetWrapper<>(values);
        request.put(-99999987, type);
        request.put(-99999985, returnType);
        // The unchecked cast trusts the wrapped answer to be of returnType; if it isn't, a
        // ClassCastException surfaces at the caller.
        return (T) ValueConverter.wrapValue(function.apply(request));
    }

    @Override
    public ValueSet values() {
        // Asks the function for its values through ValueConverter and converts the answer to a
        // ValueSet.
        return ValueConverter.toValueSet(ValueConverter.invokeFunction(function));
    }
}
