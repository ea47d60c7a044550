package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

import unnamed.HostEnvironment;

public class SparseArrayBuilder {
    /**
     * getValues returns this array itself, so later puts show up in arrays already handed out.
     */
    private final SparseArray<Object> values;

    private SparseArrayBuilder() {
        // create() uses this constructor and skips the host version check made by the public one.
        this.values = new SparseArray<>();
    }

    public static SparseArrayBuilder create() {
        return new SparseArrayBuilder();
    }

    public SparseArray<Object> getValues() {
        return values;
    }

    public static SparseArrayBuilder wrap(SparseArray<Object> values) {
        return new SparseArrayBuilder(values == null ? new SparseArray<>() : values);
    }

    /**
     * 宿主版本低于 6803 时包装传入的数组
     */
    public SparseArrayBuilder(SparseArray<Object> values) {
        // For hosts below 6803, the given array is passed to ExtendedSparseArray and that object
        // is stored. From 6803 on, writes go to the caller's array.
        this.values = HostEnvironment.getInstance().getVersion() < 6803 ? new ExtendedSparseArray<>(values) : values;
    }

    public SparseArrayBuilder setType(int type) {
        values.put(-99999987, type);
        return this;
    }

    public SparseArrayBuilder setReturnType(Class<?> returnType) {
        values.put(-99999985, returnType);
        return this;
    }

    public SparseArrayBuilder put(int key, Object value) {
        values.put(key, value);
        return this;
    }
}
