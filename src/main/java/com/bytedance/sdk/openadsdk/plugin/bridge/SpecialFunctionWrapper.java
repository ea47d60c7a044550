/*
 * A FunctionWrapper that also reports the constant -99999981 as a LongSupplier, so code holding it
 * can tell this wrapper kind by that number.
 */
package com.bytedance.sdk.openadsdk.plugin.bridge;

import android.util.SparseArray;

import java.util.function.Function;
import java.util.function.LongSupplier;

/** A FunctionWrapper that keeps the special mark (-99999981) its function carried, so unwrapping can tell it apart. */
public class SpecialFunctionWrapper extends FunctionWrapper implements LongSupplier {
    public SpecialFunctionWrapper(Function<SparseArray<Object>, Object> function) {
        super(function);
    }

    @Override
    public long getAsLong() {
        return -99999981L;
    }
}
