package com.bytedance.sdk.openadsdk.plugin.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bytedance.sdk.openadsdk.plugin.SparseArrayBuilder;

import unnamed.ValueSetBuilder;

/**
 * ViewSize类用于表示视图的尺寸
 */
public class ViewSize {
    /**
     * Width is stored under 262001 and height under 262002. Builder writes the same keys the
     * getters read.
     */
    public PluginValueSet values;

    public ViewSize(SparseArray<Object> values) {
        this.values = ValueSetBuilder.create(values).build();
    }

    /**
     * 获取视图的宽度
     *
     * @return 视图的宽度
     */
    public double getWidth() {
        return values.doubleValue(262001);
    }

    /**
     * 获取视图的高度
     *
     * @return 视图的高度
     */
    public double getHeight() {
        return values.doubleValue(262002);
    }

    public static class Builder {
        /**
         * create() keeps the entries in a plain array, whatever the host version.
         */
        private final SparseArrayBuilder builder = SparseArrayBuilder.create();

        public Builder setHeight(double height) {
            builder.put(262002, height);
            return this;
        }

        public Builder setWidth(double width) {
            builder.put(262001, width);
            return this;
        }

        public ViewSize build() {
            return new ViewSize(builder.getValues());
        }
    }
}
