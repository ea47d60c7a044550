package com.bytedance.sdk.openadsdk.plugin.model;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;

import unnamed.ValueSetBuilder;

/**
 * Read-only view of player settings under keys 261001 to 261017. There is no Builder here, so all
 * values come from the array given to the constructor.
 */
public class PlayerConfig {

    public final PluginValueSet values;

    public PlayerConfig(SparseArray<Object> values) {
        this.values = ValueSetBuilder.create(values).build();
    }

    /**
     * 获取播放器是否静音的状态
     *
     * @return 如果播放器静音，返回 true，否则返回 false
     */
    public boolean isMuted() {
        return values.booleanValue(261011);
    }

    /**
     * 获取视频封面的 URL
     *
     * @return 视频封面的 URL
     */
    public String getCoverUrl() {
        // This reads key 261005, while getPosterUrl reads 261002. The two URLs are stored
        // separately and can differ.
        return values.objectValue(261005, String.class);
    }

    /**
     * 获取视频是否预加载的状态
     *
     * @return 如果视频预加载，返回 true，否则返回 false
     */
    public boolean isPreload() {
        return values.booleanValue(261017);
    }

    /**
     * 获取视频是否允许跳过的状态
     *
     * @return 如果视频允许跳过，返回 true，否则返回 false
     */
    public boolean isSkipAllowed() {
        return values.booleanValue(261008);
    }

    /**
     * 获取广告配置
     *
     * @return 广告配置
     */
    public AdConfig2 getAdConfig() {
        // The ad config is a nested array under 261012 and is wrapped in a new AdConfig2 on every
        // call.
        SparseArray<Object> config =
                values.objectValue(261012, SparseArray.class);
        if (config != null) {
            return new AdConfig2(config);
        }
        // Returned when objectValue yields no array under 261012.
        return null;
    }

    /**
     * 获取视频的缓冲大小
     *
     * @return 视频的缓冲大小
     */
    public int getBufferSize() {
        return values.intValue(261015);
    }

    /**
     * 获取视频是否自动播放的状态
     *
     * @return 如果视频自动播放，返回 true，否则返回 false
     */
    public boolean isAutoPlay() {
        return values.booleanValue(261003);
    }

    /**
     * 获取视频的最大长度
     *
     * @return 视频的最大长度
     */
    public int getMaxDuration() {
        // The maximum and minimum durations are stored under separate keys. Nothing here checks
        // that the minimum is not above the maximum.
        return values.intValue(261013);
    }

    /**
     * 获取视频的最小长度
     *
     * @return 视频的最小长度
     */
    public int getMinDuration() {
        return values.intValue(261014);
    }

    /**
     * 获取视频的标题
     *
     * @return 视频的标题
     */
    public String getTitle() {
        return values.objectValue(261004, String.class);
    }

    /**
     * 获取视频的封面 URL
     *
     * @return 视频的封面 URL
     */
    public String getPosterUrl() {
        return values.objectValue(261002, String.class);
    }

    /**
     * 获取视频是否循环播放的状态
     *
     * @return 如果视频循环播放，返回 true，否则返回 false
     */
    public boolean isLoopPlayback() {
        return values.booleanValue(261007);
    }

    /**
     * 获取视频的分辨率
     *
     * @return 视频的分辨率
     */
    public int[] getResolutions() {
        return values.objectValue(261009, int[].class);
    }

    /**
     * 获取视频的 URL
     *
     * @return 视频的 URL
     */
    public String getVideoUrl() {
        return values.objectValue(261001, String.class);
    }

    /**
     * 获取视频的质量
     *
     * @return 视频的质量
     */
    public int getQuality() {
        return values.intValue(261006);
    }
}
