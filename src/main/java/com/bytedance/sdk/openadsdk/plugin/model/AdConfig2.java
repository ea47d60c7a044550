package com.bytedance.sdk.openadsdk.plugin.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;

import unnamed.ValueSetBuilder;

/**
 * Read-only view over one value array, with a fixed integer key per property. A Builder setter and
 * its getter must use the same key, or set values read back as absent.
 */
public class AdConfig2 {

    public final PluginValueSet values;

    public AdConfig2(SparseArray<Object> values) {
        this.values = ValueSetBuilder.create(values).build();
    }

    /**
     * 获取广告的标题
     *
     * @return 广告的标题
     */
    public String getTitle() {
        return values.objectValue(262105, String.class);
    }

    /**
     * 判断广告是否已缓存
     *
     * @return 如果广告已缓存，返回 true，否则返回 false
     */
    public boolean isCached() {
        return values.booleanValue(262108);
    }

    /**
     * 获取广告的额外数据
     *
     * @return 额外的数据，以 Map 的形式返回
     */
    public Map<String, Object> getExtraMap() {
        // Map.class is an unchecked cast, so wrong key or value types only show up when the map is
        // used.
        return values.objectValue(262119, Map.class);
    }

    /**
     * 判断广告是否全屏显示
     *
     * @return 如果广告全屏显示，返回 true，否则返回 false
     */
    public boolean isFullscreen() {
        return values.booleanValue(262120);
    }

    /**
     * 获取广告的副标题
     *
     * @return 广告的副标题
     */
    public String getSubtitle() {
        return values.objectValue(262107, String.class);
    }

    /**
     * 获取广告封面的 URL
     *
     * @return 广告封面的 URL
     */
    public String getCoverUrl() {
        return values.objectValue(262112, String.class);
    }

    /**
     * 判断广告是否循环播放
     *
     * @return 如果广告循环播放，返回 true，否则返回 false
     */
    public boolean isLooping() {
        return values.booleanValue(262104);
    }

    /**
     * 获取广告点击后的 URL
     *
     * @return 广告点击后的 URL
     */
    public String getClickUrl() {
        return values.objectValue(262109, String.class);
    }

    /**
     * 判断广告是否可重播
     *
     * @return 如果广告可重播，返回 true，否则返回 false
     */
    public boolean isReplayable() {
        return values.booleanValue(262121);
    }

    /**
     * 判断广告是否可跳过
     *
     * @return 如果广告可跳过，返回 true，否则返回 false
     */
    public boolean isSkippable() {
        return values.booleanValue(262106);
    }

    /**
     * 判断广告是否静音
     *
     * @return 如果广告静音，返回 true，否则返回 false
     */
    public boolean isMuted() {
        return values.booleanValue(262103);
    }

    /**
     * 判断广告是否预加载
     *
     * @return 如果广告预加载，返回 true，否则返回 false
     */
    public boolean isPreloaded() {
        return values.booleanValue(262111);
    }

    /**
     * 获取广告视图的尺寸
     *
     * @return 广告视图的尺寸
     */
    public ViewSize getViewSize() {
        // The view size is stored as a nested array and wrapped in a new ViewSize on every call.
        SparseArray<Object> viewSize =
                values.objectValue(262102, SparseArray.class);
        if (viewSize != null) {
            return new ViewSize(viewSize);
        }
        // Returned when objectValue yields no array under 262102.
        return null;
    }

    /**
     * 判断广告是否自动播放
     *
     * @return 如果广告自动播放，返回 true，否则返回 false
     */
    public boolean isAutoPlay() {
        return values.booleanValue(262101);
    }

    /**
     * 判断广告是否可见
     *
     * @return 如果广告可见，返回 true，否则返回 false
     */
    public boolean isVisible() {
        return values.booleanValue(262110);
    }

    /**
     * Builder covers only some keys. The extra map, fullscreen and replayable values can only come
     * from an array passed to the constructor.
     */
    public static class Builder {
        private final ValueSetBuilder builder = ValueSetBuilder.create();

        public Builder setCached(boolean isCached) {
            builder.putBoolean(262108, isCached);
            return this;
        }

        public Builder setLooping(boolean isLooping) {
            builder.putBoolean(262104, isLooping);
            return this;
        }

        public Builder setSkippable(boolean isSkippable) {
            builder.putBoolean(262106, isSkippable);
            return this;
        }

        public Builder setMuted(boolean isMuted) {
            builder.putBoolean(262103, isMuted);
            return this;
        }

        public Builder setPreloaded(boolean isPreloaded) {
            builder.putBoolean(262111, isPreloaded);
            return this;
        }

        public Builder setAutoPlay(boolean isAutoPlay) {
            builder.putBoolean(262101, isAutoPlay);
            return this;
        }

        public Builder setVisible(boolean isVisible) {
            builder.putBoolean(262110, isVisible);
            return this;
        }

        public Builder setClickUrl(String clickUrl) {
            builder.putString(262109, clickUrl);
            return this;
        }

        public Builder setCoverUrl(String coverUrl) {
            builder.putString(262112, coverUrl);
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            builder.putString(262107, subtitle);
            return this;
        }

        public Builder setViewSize(ViewSize viewSize) {
            builder.putObject(262102, viewSize == null ? null : viewSize.values.sparseArray());
            return this;
        }

        public Builder setTitle(String title) {
            builder.putString(262105, title);
            return this;
        }

        public AdConfig2 build() {
            // The built value set is turned back into an array, and the constructor wraps it
            // again.
            return new AdConfig2(builder.build().sparseArray());
        }
    }
}
