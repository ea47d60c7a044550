package com.bytedance.sdk.openadsdk.plugin.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.ValueSetBuilder;

/**
 * Read-only view over one value array. Each getter shares its integer key with the matching
 * Builder setter, so both must change together.
 */
public class AdMaterial {

    public final PluginValueSet values;

    public AdMaterial(SparseArray<Object> values) {
        this.values = ValueSetBuilder.create(values).build();
    }

    public boolean isRewarded() {
        return values.booleanValue(260010);
    }

    public String getAppName() {
        return values.objectValue(260022, String.class);
    }

    public String getAppPackage() {
        return values.objectValue(260021, String.class);
    }

    public boolean isClickable() {
        return values.booleanValue(260005);
    }

    public int getPriority() {
        return values.intValue(260015);
    }

    public float getRatio() {
        return values.floatValue(260008);
    }

    public boolean isDeepLink() {
        return values.booleanValue(260026);
    }

    public boolean isInteractive() {
        return values.booleanValue(260011);
    }

    public String getImageUrl() {
        return values.objectValue(260014, String.class);
    }

    public String getVendorName() {
        return values.objectValue(260024, String.class);
    }

    /**
     * Returned as a plain Object. Callers cast it to whatever type they stored.
     */
    public Object getExtraData() {
        return values.objectValue(260023, Object.class);
    }

    /**
     * Sizes are kept as a raw int array. No length or order is enforced here.
     */
    public int[] getSizes() {
        return values.objectValue(260017, int[].class);
    }

    public String getAdId() {
        return values.objectValue(260003, String.class);
    }

    /**
     * The getter and setMaxCount must keep using the same key, or a stored count is never read
     * back.
     */
    public int getMaxCount() {
        return values.intValue(2600012);
    }

    public String getDescription() {
        return values.objectValue(260013, String.class);
    }

    public int getLimit() {
        return values.intValue(260016);
    }

    public String getAdType() {
        return values.objectValue(260004, String.class);
    }

    public String getSlotId() {
        return values.objectValue(260002, String.class);
    }

    public int getOrder() {
        return values.intValue(260020);
    }

    public String getTemplateId() {
        return values.objectValue(260019, String.class);
    }

    public int getDelay() {
        return values.intValue(260007);
    }

    public float getScale() {
        return values.floatValue(260009);
    }

    public String getCode() {
        return values.objectValue(260001, String.class);
    }

    public int getType() {
        return values.intValue(260006);
    }

    public int getTimeout() {
        return values.intValue(260018);
    }

    public int getFlags() {
        return values.intValue(260025);
    }

    public static class Builder {
        private final ValueSetBuilder builder;

        public Builder() {
            builder = ValueSetBuilder.create();
        }

        /**
         * Seeds the builder with an existing material's value set. A null material throws
         * NullPointerException.
         */
        public Builder(AdMaterial material) {
            builder = ValueSetBuilder.create(material.values);
        }

        public Builder setVendorName(String vendorName) {
            builder.putString(260024, vendorName);
            return this;
        }

        public Builder setDescription(String description) {
            builder.putString(260013, description);
            return this;
        }

        public Builder setLimit(int limit) {
            builder.putInt(260016, limit);
            return this;
        }

        public Builder setAppPackage(String appPackage) {
            builder.putString(260021, appPackage);
            return this;
        }

        public Builder setFlags(int flags) {
            builder.putInt(260025, flags);
            return this;
        }

        public Builder setAdId(String adId) {
            builder.putString(260003, adId);
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            // Uses the same key as getMaxCount.
            builder.putInt(2600012, maxCount);
            return this;
        }

        public Builder setAdType(String adType) {
            builder.putString(260004, adType);
            return this;
        }

        public Builder setPriority(int priority) {
            builder.putInt(260015, priority);
            return this;
        }

        public Builder setSlotId(String slotId) {
            builder.putString(260002, slotId);
            return this;
        }

        public Builder setRewarded(boolean isRewarded) {
            builder.putBoolean(260010, isRewarded);
            return this;
        }

        public Builder setScale(float scale) {
            // Scale and ratio go in through putFloat, matching the floatValue reads in the
            // getters.
            builder.putFloat(260009, scale);
            return this;
        }

        public Builder setDelay(int delay) {
            builder.putInt(260007, delay);
            return this;
        }

        public Builder setTemplateId(String templateId) {
            builder.putString(260019, templateId);
            return this;
        }

        public Builder setOrder(int order) {
            builder.putInt(260020, order);
            return this;
        }

        public Builder setAppName(String appName) {
            builder.putString(260022, appName);
            return this;
        }

        public Builder setCode(String code) {
            builder.putString(260001, code);
            return this;
        }

        public Builder setClickable(boolean isClickable) {
            builder.putBoolean(260005, isClickable);
            return this;
        }

        public Builder setRatio(float ratio) {
            builder.putFloat(260008, ratio);
            return this;
        }

        public Builder setType(int type) {
            builder.putInt(260006, type);
            return this;
        }

        public Builder setSizes(int[] sizes) {
            // Stored with putObject, so getSizes must read it back with int[].class.
            builder.putObject(260017, sizes);
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            builder.putString(260014, imageUrl);
            return this;
        }

        public Builder setTimeout(int timeout) {
            builder.putInt(260018, timeout);
            return this;
        }

        /**
         * The value set is turned back into an array, and the AdMaterial constructor wraps it
         * again.
         */
        public AdMaterial build() {
            return new AdMaterial(builder.build().sparseArray());
        }
    }
}
