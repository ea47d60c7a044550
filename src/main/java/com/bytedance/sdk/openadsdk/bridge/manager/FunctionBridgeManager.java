/*
 * Presents a function that takes an array as a Bridge and a Manager. Each method builds a request
 * array with the call type under -99999987 and the expected answer kind under -99999985, then
 * applies the function. createLoader, getBridge and values wrap the answer only when its type
 * matches, and otherwise return null. All four methods return null when the function is null.
 */
package com.bytedance.sdk.openadsdk.bridge.manager;

import android.content.Context;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.Loader;
import com.bykv.vk.openvk.api.proto.Manager;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.plugin.bridge.FunctionWrapper;
import com.bytedance.sdk.openadsdk.plugin.bridge.ValueSetWrapper;
import com.bytedance.sdk.openadsdk.bridge.convert.ValueConverter;

import java.util.function.Function;

import unnamed.MediationValueBuilder;

public class FunctionBridgeManager implements Bridge, Manager {

    private final Function<SparseArray<Object>, Object> function;

    public FunctionBridgeManager(Function<SparseArray<Object>, Object> function) {
        this.function = function;
    }

    @Override
    public Loader createLoader(Context appContext) {
        if (function != null) {
            SparseArray<Object> sa = new SparseArray<>();
            // The application context travels under -998000; only a Function answer becomes a
            // LoaderWrapper.
            sa.put(-99999987, -999800);
            sa.put(-99999985, Function.class);
            sa.put(-998000, appContext);
            Object result = function.apply(sa);
            if (result instanceof Function) {
                return new LoaderWrapper((Function<SparseArray<Object>, Object>) result);
            }
        }
        return null;
    }

    @Override
    public Bridge getBridge(int type) {
        if (function != null) {
            SparseArray<Object> sa = new SparseArray<>();
            // Type 1 is sent as 999801 and any other type as given, so getBridge(1) asks for
            // 999801 while getBridge(5) asks for 5.
            sa.put(-99999987, type == 1 ? 999801 : type);
            sa.put(-99999985, Function.class);
            Object result = function.apply(sa);
            if (result instanceof Function) {
                return new FunctionWrapper((Function<SparseArray<Object>, Object>) result);
            }
        }
        return null;
    }

    @Override
    public ValueSet values() {
        if (function != null) {
            SparseArray<Object> sa = new SparseArray<>();
            // This is the same request as ValueConverter.invokeFunction; an array answer is
            // converted with toValueSet.
            sa.put(-99999987, -99999986);
            sa.put(-99999985, SparseArray.class);
            Object result = function.apply(sa);
            if (result instanceof SparseArray) {
                return ValueConverter.toValueSet((SparseArray<Object>) result);
            }
        }
        return null;
    }

    @Override
    public <T> T call(int type, ValueSet valueSet, Class<T> returnType) {
        if (function != null) {
            // The caller's ValueSet is viewed as an array, and the type and return type are added
            // to it before the call. The answer passes through wrapValue, and a null result is
            // replaced by MediationValueBuilder.FALLBACK applied to the same request.
            SparseArray<Object> sa = new ValueSetWrapper<>(valueSet);
            sa.put(-99999987, type);
            sa.put(-99999985, returnType);
            Object result = ValueConverter.wrapValue(function.apply(sa));
            return result != null ? (T) result : (T) MediationValueBuilder.FALLBACK.apply(sa);
        }
        return null;
    }

}
