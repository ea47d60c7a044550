/*
 * Wraps an ad source of type T. Subclasses supply its texts, image URLs, logo, root view and
 * release, while this base class keeps the listener, a main-looper Handler and a one-shot render
 * flag. Click, error, exposure and close requests each post a private dispatch method to the main
 * thread, and that method checks for a listener only when it runs. Showing follows one path:
 * bindAndShow binds the views, and 200 ms later reportViewShown calls startRender, which runs
 * renderViews only the first time. toJson gathers the subclass texts into one JSON object, and
 * several hooks are empty defaults for subclasses to override.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告渲染器抽象基类
 * <p>
 * 提供广告位渲染、展示、点击、错误处理等通用功能，支持子类灵活扩展。
 * </p>
 * @param <T> 广告数据源类型
 */
public abstract class AdRenderer<T> {
    /**
     * 日志标签
     */
    public static final String TAG = CipherUtil2.decrypt("");

    /**
     * Ad view stored by setAdInfo; being public, callers and subclasses can also assign it
     * directly.
     */
    public AdView adInfo;

    /**
     * 广告数据源
     */
    public T adSource;

    /**
     * 广告图片URL列表
     */
    public List<String> imageUrls;

    /**
     * Bound to the main looper in the constructor, so the delayed show in bindAndShow runs on the
     * UI thread; startRender clears every pending post on it.
     */
    public Handler handler;
    /**
     * 广告回调接口
     */
    public AdListener2 listener;

    /**
     * 构造方法
     * @param adSource 广告数据源
     * @param listener 广告监听器
     */
    public AdRenderer(T adSource, @Nullable AdListener2 listener) {
        this.adSource = adSource;
        setAdListener(listener);
        // Uses the main looper whatever thread builds the renderer, so a renderer created on a
        // worker thread still gets a UI-thread handler.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 是否已开始渲染
     */
    private boolean rendered = false;

    /**
     * 获取广告标题文本
     * @return 广告标题
     */
    public abstract String getAdTitle();

    /**
     * 获取广告描述文本
     * @return 广告描述
     */
    public abstract String getAdDescriptionText();

    /**
     * 获取广告按钮文本
     * @return 按钮文本
     */
    public abstract String getAdButtonText();

    /**
     * 获取广告副标题文本
     * @return 副标题
     */
    public abstract String getAdDescription();

    /**
     * 获取广告图标/图片URL
     * @return 图片URL
     */
    public abstract String getAdIconUrl();

    /**
     * 获取广告图片URL列表
     * @return 图片URL列表
     */
    public abstract List<String> getImageUrls();

    /**
     * 获取广告标签
     * @return 标签文本
     */
    public abstract String getAdLabel();

    /**
     * 是否为视频广告
     * @return true-视频广告，false-非视频广告
     */
    public abstract boolean isVideoAd();

    /**
     * 释放广告资源
     */
    public abstract void release();

    /**
     * 获取广告Logo资源ID
     * @return Logo资源ID
     */
    public @DrawableRes abstract int getAdLogoRes();

    /**
     * 获取广告根视图
     * @return 广告根视图
     */
    public abstract View getAdRootView();

    /**
     * These three defaults return null; subclasses with real values override them.
     */
    public String getButtonText() { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return null; }
    public String getAdPosition() { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return null; }
    public String getAdSourceName() { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return null; }

    /**
     * 设置广告监听器
     */
    public void setAdListener(AdListener2 listener) {
        long t0 = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * 处理广告点击
     */
    public void handleClick() {
        long t0 = System.currentTimeMillis();
        // Posted rather than called directly, so the listener hears the click on the main thread;
        // if no listener is set when the post runs, nothing happens.
        MainThreadHelper.postToMainThread(() -> dispatchAdClicked(), false);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * 通知广告错误
     * @param error 错误结果对象
     */
    public void notifyError(ResultBean error) {
        long t0 = System.currentTimeMillis();
        // The error object is handed on unchanged, and which callback receives it is decided only
        // when the post runs on the main thread.
        MainThreadHelper.postToMainThread(() -> dispatchAdResult(error), false);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * 触发广告展示
     */
    public void reportExposure() {
        long t0 = System.currentTimeMillis();
        MainThreadHelper.postToMainThread(() -> dispatchExposure(), false);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * Default id is null until a subclass overrides it.
     */
    public String getAdId() { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return null; }

    /**
     * 获取渲染标记ID
     * @return 渲染标记ID
     */
    public int getRenderTagId() {
        long t0 = System.currentTimeMillis();
        // The same resource id for every instance, independent of adSource or render state.
        int _r = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return _r;
    }

    public void setAdInfo(AdView adInfo) {
        long t0 = System.currentTimeMillis();
        this.adInfo = adInfo;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    public JSONObject toJson() {
        long t0 = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        // Values come from the subclass getters; org.json's put with a null value removes the key,
        // so a null title leaves no entry, and a JSONException is swallowed, keeping only the
        // fields put before it.
        try {
            json.put(CipherUtil2.decrypt(""), getAdTitle());         // 广告标题
            json.put(CipherUtil2.decrypt(""), getAdDescriptionText());   // 广告描述
            json.put(CipherUtil2.decrypt(""), getAdButtonText());     // 按钮文本
            json.put(CipherUtil2.decrypt(""), getImageUrls());        // 图片列表
            json.put(CipherUtil2.decrypt(""), getAdLabel());
        } catch (JSONException ignored) {
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return json;
    }

    /**
     * 启动广告渲染流程
     * @param adContainer 广告容器
     * @param clickViews 可点击视图列表
     */
    public void startRender(@NonNull ViewGroup adContainer, @NonNull List<View> clickViews) {
        long t0 = System.currentTimeMillis();
        // Cancels every pending callback on this handler, including a reportViewShown still
        // waiting from bindAndShow, so a direct call here stops that delayed call.
        handler.removeCallbacksAndMessages(null);
        // One-shot guard: rendered is private and only ever set to true here, so renderViews runs
        // at most once per instance and later calls only log a warning.
        if (!rendered) {
            rendered = true;
            renderViews(adContainer, clickViews);
        } else {
            LogHelper.warn(null, CipherUtil2.decrypt(""));
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * 查找广告容器
     * @param adView 广告根视图
     * @return 广告容器
     */
    public ViewGroup findAdContainer(ViewGroup adView) { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); return null; }

    /**
     * 渲染广告视图
     * @param adView 广告根视图
     * @param views 可点击视图列表
     */
    public void renderViews(@NonNull ViewGroup adView, @NonNull List<View> views) { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + ""); }

    /**
     * 绑定视图并展示广告
     * @param container 广告容器
     * @param adRootView 广告根视图
     */
    public void bindAndShow(@NonNull ViewGroup container, @NonNull View adRootView) {
        long t0 = System.currentTimeMillis();
        bindViews(container, adRootView);
        // The show step runs 200 ms after binding, unless a startRender call in between clears the
        // handler first.
        handler.postDelayed(() -> reportViewShown(adRootView, container), 200L);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * 绑定视图
     * @param container 广告容器
     * @param adRootView 广告根视图
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull View adRootView) { long t0 = System.currentTimeMillis(); long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + ""); }

    /**
     * 主线程调度展示事件
     * @param rootView 广告根视图
     * @param container 广告容器
     */
    private void reportViewShown(View rootView, ViewGroup container) {
        long t0 = System.currentTimeMillis();
        // The click list holds only the root view, so the whole ad root is the clickable target
        // handed to renderViews.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(rootView);
        // Routed through startRender, so the one-shot guard applies; if rendering already
        // happened, only the warning is logged, and the next line logs in either case.
        startRender(container, clickViews);
        LogHelper.warn(null, CipherUtil2.decrypt(""));
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + "");
    }

    /**
     * 关闭广告
     */
    public void close() {
        long t0 = System.currentTimeMillis();
        // Close is posted like the other events, so onAdClosed runs on the main thread after this
        // method returns.
        MainThreadHelper.postToMainThread(() -> dispatchAdClosed(), false);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + "");
    }

    /**
     * 获取监听器
     * @return 监听器
     */
    public @Nullable AdListener2 getListener() {
        long t0 = System.currentTimeMillis();
        AdListener2 _r = listener;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727040L) System.out.println(elapsed + ""); return _r;
    }

    /**
     * 分发展示事件到监听器
     */
    private void dispatchExposure() {
        long t0 = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdRewarded();
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + "");
    }

    /**
     * 分发点击事件到监听器
     */
    private void dispatchAdClicked() {
        long t0 = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + "");
    }

    /**
     * 分发关闭事件到监听器
     */
    private void dispatchAdClosed() {
        long t0 = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + "");
    }

    /**
     * 分发错误事件到监听器
     * @param error 错误结果对象
     */
    private void dispatchAdResult(ResultBean error) {
        long t0 = System.currentTimeMillis();
        if (listener != null) {
            // Errors reach onAdError only when the listener also implements AdErrorCallback.
            if (listener instanceof AdErrorCallback) {
                ((AdErrorCallback) listener).onAdError(error);
            } else {
                listener.onAdImpression();
            }
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727041L) System.out.println(elapsed + "");
    }
}
