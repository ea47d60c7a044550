package com.bytedance.sdk.openadsdk.plugin;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.ValueSetBuilder;

public class ValueSetReader {
    private PluginValueSet extras;
    private boolean enabled;
    private String name;
    private int level;

    public ValueSetReader(SparseArray<Object> values) {
        // With a null array every field keeps its Java default: false, 0 and null, extras
        // included.
        if (values == null) return;
        PluginValueSet valueSet = ValueSetBuilder.create(values).build();
        this.enabled = valueSet.booleanValue(-999903);
        this.level = valueSet.intValue(-999900);
        this.name = valueSet.stringValue(-999901);

        // Nested values under -999902 are read as their own array and wrapped as a separate value
        // set.
        SparseArray<Object> extras =
                valueSet.objectValue(-999902, SparseArray.class);
        this.extras = ValueSetBuilder.create(extras).build();
    }


    public String getName() {
        return name;
    }

    public PluginValueSet getExtras() {
        return extras;
    }

    public int getLevel() {
        return level;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
