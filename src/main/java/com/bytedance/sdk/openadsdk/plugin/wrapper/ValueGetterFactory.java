package com.bytedance.sdk.openadsdk.plugin.wrapper;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.sdk.openadsdk.bridge.event.FunctionEventListener;

import java.util.function.Function;
import java.util.function.Supplier;

import unnamed.HostEnvironment;

public class ValueGetterFactory {

    /**
     * Hosts 6803 to 6999 get the supplier wrapped in a ValueSet.ValueGetter. Every other version
     * gets the supplier itself.
     */
    public static <T> Object toValueGetter(Supplier<T> value) {
        if (isVersionInRange(HostEnvironment.getInstance().getVersion())) {
            return new ValueSet.ValueGetter<Object>() {
                @Override
                public T get() {
                    return value.get();
                }
            };
        }
        return value;
    }

    public static boolean isVersionAtLeast(int version) {
        return version >= 7000;
    }

    public static boolean isVersionInRange(int version) {
        return version >= 6803 && version < 7000;
    }

    public static Object wrapFunction(Object function) {
        // This range stops at 6900, which is narrower than isVersionInRange. Objects that are not
        // a Function pass through unchanged.
        if (HostEnvironment.getInstance().getVersion() >= 6803
                && HostEnvironment.getInstance().getVersion() < 6900) {
            if (function instanceof Function) {
                return new FunctionEventListener((Function) function);
            }
        }
        return function;
    }
}
