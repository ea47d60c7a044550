package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 广告承载视图抽象<br/>
 */
public interface AdHostView {

    /**
     * 获取页面上下文
     */
    Activity getActivity();

    /**
     * 重新加载广告
     */
    void reload();

    /**
     * 获取广告容器
     *
     * @return 广告容器
     */
    ViewGroup getBannerContainer();

    /**
     * 获取原生广告容器
     *
     * @return 原生广告容器
     */
    ViewGroup getNativeAdGroup();

    /**
     * 开始加载广告
     */
    void onAdLoadStart();

    /**
     * 广告已加载
     */
    void onAdPreloaded();

    /**
     * 开始展示广告
     */
    void onAdShowStart();

    /**
     * 广告已展示
     */
    void onAdShow();

    /**
     * 广告发生错误
     *
     * @param errorCode 错误码
     */
    void onError(int errorCode);

    /**
     * 释放资源
     */
    void release();

    /**
     * 是否设置为静音
     *
     * @param mute true，静音；false，非静音
     */
    void setMuted(boolean mute);

    /**
     * 设置是否允许加载广告
     *
     * @param loadEnable true，允许加载；false，不允许加载
     */
    void setLoadEnabled(boolean loadEnable);

    /**
     * 设置加载完成后是否自动展示广告
     *
     * @param autoShow true，自动展示；false，不自动展示
     */
    void setAutoShow(boolean autoShow);

    /**
     * 设置关闭广告按钮是否可见
     *
     * @param enable true，可见；false，不可见
     */
    void setCloseEnabled(boolean enable);

    /**
     * 关闭广告页面
     */
    void close();

    void onInterstitialClosed();
}
