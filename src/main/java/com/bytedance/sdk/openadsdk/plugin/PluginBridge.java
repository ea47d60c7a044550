package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.HostEnvironment;
import unnamed.ValueSetBuilder;

public class PluginBridge {

    /**
     * Asks the function for its value array and wraps it in a value set. A null function or a
     * non-array result gives an empty value set.
     */
    public static PluginValueSet toValueSet(Function<SparseArray<Object>, Object> apply) {
        if (apply == null) return ValueSetBuilder.create().build();
        Object result;
        // For host versions 6803 to 6999, a function that also implements Supplier is read
        // directly instead of being sent a request.
        if (apply instanceof Supplier &&
                isVersionInRange(HostEnvironment.getInstance().getVersion())) {
            result = ((Supplier<?>) apply).get();
        } else {
            SparseArray<Object> reqData = SparseArrayBuilder.create()
                    .setType(-99999986)
                    .setReturnType(SparseArray.class)
                    .getValues();
            result = apply.apply(reqData);
        }
        if (result instanceof SparseArray) {
            return ValueSetBuilder.create((SparseArray) result).build();
        }
        return ValueSetBuilder.create().build();
    }

    /**
     * Sends the same request as toValueSet, but always through apply. It returns the raw array, or
     * an empty one.
     */
    public static SparseArray<Object> extractArray(Function<SparseArray<Object>, Object> apply) {
        if (apply == null) return new SparseArray<>();
        SparseArray<Object> reqData = SparseArrayBuilder.create()
                .setType(-99999986)
                .setReturnType(SparseArray.class)
                .getValues();

        Object result = apply.apply(reqData);
        if (result instanceof SparseArray) {
            return ((SparseArray<Object>) result);
        }

        return new SparseArray<>();
    }

    public static boolean isVersionInRange(int version) {
        return version >= 6803 && version < 7000;
    }
}
