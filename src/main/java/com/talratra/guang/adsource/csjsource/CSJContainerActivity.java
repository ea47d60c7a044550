/*
 * Shows an ad container in a full-screen, immersive Activity and hands its FrameLayout to callers
 * through listeners kept in static maps keyed by tag. Every public launch helper ends in
 * launchInternal, which stores the listeners and starts the Activity with the tag, a transparency
 * flag and a close-allowed flag as extras. onCreate reads those extras, claims its listeners,
 * registers a weak self-reference in activeContainers and calls loadAd to deliver the container.
 * Back presses are dropped until allowClose, allowCloseById, setCloseAllowed or the 10-second
 * timer sets closeAllowed. onDestroy fires the destroy listener at most once and removes only the
 * map entries that still belong to this instance.
 */
package com.talratra.guang.adsource.csjsource;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.CipherUtil2;
import unnamed.LogHelper;

/**
 * CSJ广告容器Activity，用于展示CSJ广告并支持容器销毁回调
 * 安全增强：
 * - 透明Activity支持
 * - 默认10s内禁止关闭（除非调用allowClose()）
 * - 外部可通过 allowCloseById() 快速解除关闭限制
 *
 */
public class CSJContainerActivity extends Activity {
    /** 容器就绪监听器 */
    public interface OnContainerReadyListener {
        /**
         * 当容器就绪时回调
         *
         * @param container 广告容器，用于加载广告；启动失败时为 null
         */
        void onContainerReady(android.widget.FrameLayout container);
    }

    /** 容器销毁监听器 */
    public interface OnContainerDestroyListener {
        /**
         * 当容器销毁时回调
         *
         * @param containerId 容器标识ID，用于区分不同的广告容器
         */
        void onContainerDestroyed(String containerId);
    }

    /**
     * Only used when the Activity starts with close blocked; after this delay scheduleAutoClose's
     * task sets closeAllowed to true.
     */
    private static final long AUTO_CLOSE_DELAY_MS = 10000L; // 10 seconds
    // 存储容器准备就绪的监听器
    private static final Map<String, OnContainerReadyListener> readyCallbacks = new ConcurrentHashMap<>();
    // 存储容器销毁的监听器
    private static final Map<String, OnContainerDestroyListener> destroyCallbacks = new ConcurrentHashMap<>();
    /**
     * Tag-to-instance registry read by finishById, allowCloseById, getStatus and both counters.
     * Weak references let a destroyed Activity be collected even while its entry remains, and a
     * later instance with the same tag replaces the entry.
     */
    private static final Map<String, WeakReference<CSJContainerActivity>> activeContainers = new ConcurrentHashMap<>();
    /**
     * Weak references made in onCreate are registered with this queue, so once the garbage
     * collector clears one it can be polled by cleanupStaleReferences.
     */
    private static final ReferenceQueue<CSJContainerActivity> referenceQueue = new ReferenceQueue<>();
    // 当前实例的容器标识
    private String containerId;
    /**
     * Read from the intent extra in onCreate; when true, makeTranslucent adds a coloured
     * background and a window alpha of 0.8.
     */
    private boolean transparent = false;
    /**
     * Ensures the destroy listener fires no more than once for this instance.
     */
    private boolean destroyCallbackInvoked = false;
    // 本实例启动时取走的销毁回调、登记的就绪回调和引用；销毁时只动这些，不动同一标识下新启动的实例
    private OnContainerReadyListener readyListener;
    private OnContainerDestroyListener destroyListener;
    /**
     * Kept as the exact object put into activeContainers, because onDestroy's two-argument remove
     * compares values with equals, which for WeakReference is identity.
     */
    private WeakReference<CSJContainerActivity> selfRef;
    // 控制是否允许关闭Activity
    private boolean closeAllowed = false;
    /**
     * Bound to the main looper, so the auto-close task runs on the UI thread; cancelAutoClose
     * clears every pending message on this handler.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /** Allow external code to enable/disable closing for a running activity instance. */
    public static boolean setCloseAllowed(CSJContainerActivity activity, boolean allowed) {
        long startTime = System.currentTimeMillis();
        // Writes the field directly without cancelling the timer, so a false set here is turned
        // back to true when the 10-second task fires on an Activity that is not finishing. A null
        // activity throws NullPointerException.
        activity.closeAllowed = allowed;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
        // Echoes the argument instead of reading the field back.
        return allowed;
    }

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // 获取用于加载广告的容器布局
        android.widget.FrameLayout container = findViewById(R.id.ad_container);
        // If the layout has no R.id.ad_container or containerId is null, nothing is delivered and
        // the ready listener is never called.
        if (container != null && containerId != null) {
            // 根据当前实例的标识ID获取对应的回调函数并执行容器就绪回调
            OnContainerReadyListener listener = readyCallbacks.get(containerId);
            if (listener != null) {
                listener.onContainerReady(container);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    private void makeTranslucent() {
        long startTime = System.currentTimeMillis();
        // 设置窗口背景颜色
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(CipherUtil2.decrypt(""))));
        // 降低窗口整体透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.8f; // 窗口不透明度 0.8
        // The attribute change only takes effect once written back to the window with
        // setAttributes.
        getWindow().setAttributes(layoutParams);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    private void applyImmersiveMode() {
        long startTime = System.currentTimeMillis();
        // 隐藏状态栏和导航栏（沉浸式模式）
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decor = getWindow().getDecorView();
        // Sticky immersive mode lets the bars reappear briefly on a swipe and then hide again; the
        // LAYOUT_ flags lay content out as if the bars were hidden, so it does not shift when they
        // show.
        decor.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        // 确保窗口背景透明（使底层Activity可见）
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /** Start CSJContainerActivity with both ready and destroy callbacks and transparency control. */
    public static void launchWithOptions(Context context, String tag,
                                        OnContainerReadyListener readyListener,
                                        OnContainerDestroyListener destroyListener,
                                        boolean transparent) {
        long startTime = System.currentTimeMillis();
        // allowCloseFromStart is false here, so instances started this way block back presses and
        // run the 10-second timer.
        launchInternal(
            context, tag, readyListener, destroyListener, transparent, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * Every public launcher ends here, from any Context. Listeners are stored before startActivity
     * so that onCreate can find them by tag. With a null tag nothing is stored, and the new
     * instance uses a default id under which this call's listeners cannot be found.
     */
    public static void launchInternal(Context context, String tag,
                                       OnContainerReadyListener readyListener,
                                       OnContainerDestroyListener destroyListener,
                                       boolean transparent,
                                       boolean allowCloseFromStart) {
        long startTime = System.currentTimeMillis();
        // 注册容器就绪回调
        if (tag != null && readyListener != null) {
            // put overwrites an earlier listener for the same tag, so two launches with one tag
            // before the first instance is created leave only the second listener.
            readyCallbacks.put(tag, readyListener);
        }
        // 注册容器销毁回调
        if (tag != null && destroyListener != null) {
            // The instance's onCreate removes this entry when it claims the listener, so each
            // stored destroy listener goes to at most one instance.
            destroyCallbacks.put(tag, destroyListener);
        }

        // 创建并配置启动意图
        Intent intent = new Intent(context, CSJContainerActivity.class);
        // The three extra keys come from CipherUtil2.decrypt and must match the keys onCreate
        // decrypts to read them back.
        intent.putExtra(CipherUtil2.decrypt(""), tag);
        intent.putExtra(CipherUtil2.decrypt(""), transparent);
        intent.putExtra(CipherUtil2.decrypt(""), allowCloseFromStart);
        // 如果不是从Activity调用，添加FLAG_ACTIVITY_NEW_TASK标志
        if (!(context instanceof Activity)) {
            // Starting an Activity from a non-Activity context such as an Application requires
            // NEW_TASK; from an Activity, the container joins the caller's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Only a failure thrown synchronously by startActivity is caught; if the Activity
            // starts but is never created, the listeners stay in the maps.
            context.startActivity(intent);
        } catch (Exception e) {
            LogHelper.error(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + e.getMessage());
            // 启动失败时清理已注册的监听器
            if (tag != null) {
                // Removal is by key alone, so a listener another launch stored under the same tag
                // is dropped as well.
                readyCallbacks.remove(tag);
                destroyCallbacks.remove(tag);
            }
            // 通知调用者容器启动失败
            if (readyListener != null) {
                // On failure the ready listener is called with null, so callers must handle a null
                // container.
                readyListener.onContainerReady(null);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /** Start CSJContainerActivity (initially disallow close for 10s). */
    public static void launch(Context context, String tag, OnContainerReadyListener readyListener) {
        long startTime = System.currentTimeMillis();
        // Defaults: no destroy listener, opaque window, and close blocked until the timer fires or
        // allowClose runs.
        launchWithOptions(context, tag, readyListener, null, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /** Start CSJContainerActivity with both ready and destroy callbacks. */
    public static void launchWithDestroyCallback(Context context, String tag,
                                                 OnContainerReadyListener readyListener,
                                                 OnContainerDestroyListener destroyListener) {
        long startTime = System.currentTimeMillis();
        // Same as launchWithOptions with transparent set to false.
        launchInternal(context, tag, readyListener, destroyListener, false, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 延迟放开关闭限制：到时后若Activity仍在运行，则允许关闭
     */
    private void scheduleAutoClose() {
        long startTime = System.currentTimeMillis();
        // The runnable holds this Activity; allowClose and onDestroy cancel it through
        // cancelAutoClose.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Once finish() has been called the flag is left alone; an Activity still running
                // after 10 s gets closeAllowed true even if setCloseAllowed(false) was called
                // earlier.
                if (!CSJContainerActivity.this.isFinishing()) {
                    CSJContainerActivity.setCloseAllowed(CSJContainerActivity.this, true);
                    LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
                }
                long elapsedTime = System.currentTimeMillis() - startTime;
                if (elapsedTime > 1763548723116L) {
                    System.out.println(elapsedTime + "");
                }
            }
        }, AUTO_CLOSE_DELAY_MS);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取引用的实例仍未被回收的容器数量
     *
     * @return 仍存活的CSJContainerActivity实例数量
     */
    public static int getAliveCount() {
        long startTime = System.currentTimeMillis();
        int count = 0;
        // An entry counts only while its referent is uncleared. Example: three entries, one whose
        // instance was collected, gives 2, while getActiveCount still gives 3.
        for (WeakReference<CSJContainerActivity> weakRef : activeContainers.values()) {
            if (weakRef.get() != null) {
                count++;
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
        return count;
    }

    /** Launch CSJContainerActivity in transparent mode (no dark background overlay). */
    public static void launchTransparent(Context context, String tag, OnContainerReadyListener readyListener) {
        long startTime = System.currentTimeMillis();
        // Goes straight to launchInternal with transparent true and no destroy listener, which
        // matches launchWithTransparency with true.
        launchInternal(context, tag, readyListener, null, true, false);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /** Launch with transparency control. */
    public static void launchWithTransparency(Context context, String tag,
                                              OnContainerReadyListener readyListener,
                                              boolean transparent) {
        long startTime = System.currentTimeMillis();
        launchWithOptions(context, tag, readyListener, null, transparent);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /** Launch CSJContainerActivity with close allowed from start. */
    public static void launchWithCloseAllowed(Context context, String tag,
                                               OnContainerReadyListener readyListener,
                                               OnContainerDestroyListener destroyListener) {
        long startTime = System.currentTimeMillis();
        // With allowCloseFromStart true, onCreate reads closeAllowed as true and skips the timer.
        launchInternal(context, tag, readyListener, destroyListener, false, true);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    private static void cleanupStaleReferences() {
        long startTime = System.currentTimeMillis();
        Reference<? extends CSJContainerActivity> ref;
        // First pass drains references the collector has enqueued and removes the entry holding
        // that same reference object; the == check leaves alone an entry a newer instance put
        // under the same tag.
        while ((ref = referenceQueue.poll()) != null) {
            for (Map.Entry<String, WeakReference<CSJContainerActivity>> entry : activeContainers.entrySet()) {
                if (entry.getValue() == ref) {
                    activeContainers.remove(entry.getKey());
                    break;
                }
            }
        }

        // Second pass removes cleared references that have not been enqueued yet.
        // ConcurrentHashMap iterators allow removal during iteration, so no
        // ConcurrentModificationException is thrown.
        for (Map.Entry<String, WeakReference<CSJContainerActivity>> entry : activeContainers.entrySet()) {
            WeakReference<CSJContainerActivity> weakRef = entry.getValue();
            if (weakRef.get() == null) {
                activeContainers.remove(entry.getKey());
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 允许关闭指定标识ID的广告容器
     *
     * @param tag 待允许关闭的容器标识ID
     */
    public static void allowCloseById(String tag) {
        long startTime = System.currentTimeMillis();
        // Unknown tags, cleared references and finishing instances are ignored without any signal
        // to the caller.
        WeakReference<CSJContainerActivity> weakRef = activeContainers.get(tag);
        if (weakRef != null) {
            CSJContainerActivity activity = weakRef.get();
            if (activity != null && !activity.isFinishing()) {
                // allowClose also cancels the pending timer, unlike setCloseAllowed.
                activity.allowClose();
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 取消延迟放开关闭限制的定时任务
     *
     * 该方法通过移除所有待执行的回调和消息来取消定时任务
     */
    private void cancelAutoClose() {
        long startTime = System.currentTimeMillis();
        // 移除所有待执行的延迟任务
        handler.removeCallbacksAndMessages(null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 根据标签ID关闭对应的CSJContainerActivity
     *
     * @param tag 要关闭的Activity的标签ID
     */
    public static void finishById(String tag) {
        long startTime = System.currentTimeMillis();
        WeakReference<CSJContainerActivity> weakRef = activeContainers.get(tag);
        if (weakRef != null) {
            CSJContainerActivity activity = weakRef.get();
            if (activity != null && !activity.isFinishing()) {
                // 安全关闭Activity，无论closeAllowed设置如何
                activity.finish();
            } else {
                // A cleared or finishing entry is dropped here so later lookups by this tag find
                // nothing; a live instance removes its own entry in onDestroy.
                activeContainers.remove(tag);
            }
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 关闭所有正在运行的CSJContainerActivity
     */
    public static void finishAll() {
        long startTime = System.currentTimeMillis();
        // finish() only requests destruction, so live entries are removed later by each instance's
        // onDestroy; the sweep below only clears entries that are already dead.
        for (Map.Entry<String, WeakReference<CSJContainerActivity>> entry : activeContainers.entrySet()) {
            WeakReference<CSJContainerActivity> weakRef = entry.getValue();
            if (weakRef != null) {
                CSJContainerActivity activity = weakRef.get();
                if (activity != null && !activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
        cleanupStaleReferences();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 获取当前已登记的CSJContainerActivity实例数量
     *
     * @return 已登记的容器实例数量
     */
    public static int getActiveCount() {
        long startTime = System.currentTimeMillis();
        // Counts every map entry, including those whose referent has been cleared; getAliveCount
        // leaves those out.
        int result = activeContainers.size();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /**
     * 获取指定标签ID的容器状态信息
     *
     * @param tag 容器标签ID
     * @return 包含容器状态信息的字符串
     */
    public static String getStatus(String tag) {
        long startTime = System.currentTimeMillis();
        // Three outcomes: no entry, an entry whose reference is cleared, or a live instance with
        // its isFinishing value appended; the message text comes from CipherUtil2.
        WeakReference<CSJContainerActivity> weakRef = activeContainers.get(tag);
        if (weakRef == null) {
            String result = CipherUtil2.decrypt("") + tag + CipherUtil2.decrypt("");
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1763548723117L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }

        CSJContainerActivity activity = weakRef.get();
        if (activity == null) {
            String result = CipherUtil2.decrypt("") + tag + CipherUtil2.decrypt("");
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1763548723117L) {
                System.out.println(elapsedTime + "");
            }
            return result;
        }

        String result = CipherUtil2.decrypt("") + tag + CipherUtil2.decrypt("") + activity.isFinishing();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    /** 允许当前实例关闭Activity */
    public void allowClose() {
        long startTime = System.currentTimeMillis();
        closeAllowed = true;
        // Cancelling loses nothing, because the timer would only set the flag that is already
        // true; removeCallbacksAndMessages(null) clears every message on this handler, not only
        // the timer.
        cancelAutoClose();
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void onBackPressed() {
        long startTime = System.currentTimeMillis();
        // While closeAllowed is false the press is logged and dropped; finish() calls such as
        // those in finishById and finishAll still close the Activity.
        if (closeAllowed) {
            super.onBackPressed();
        } else {
            LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // 应用沉浸式全屏模式
        applyImmersiveMode();

        // Both extras default to false when missing, so an Intent without them gives an opaque
        // container with close blocked.
        transparent = getIntent().getBooleanExtra(CipherUtil2.decrypt(""), false);
        closeAllowed = getIntent().getBooleanExtra(CipherUtil2.decrypt(""), false);

        // makeTranslucent runs after applyImmersiveMode, so its background replaces the
        // transparent one set there.
        if (transparent) {
            makeTranslucent();
        }

        // The timer is only needed while close is blocked.
        if (!closeAllowed) {
            scheduleAutoClose();
        }

        // The layout must be set before loadAd, whose findViewById would otherwise return null.
        setContentView(R.layout.activity_csjcontainer);

        // Get the container tag to identify this instance
        containerId = getIntent().getStringExtra(CipherUtil2.decrypt(""));
        // A missing tag falls back to a fixed default id, so untagged instances share one key and
        // the newest replaces the older entry in activeContainers.
        if (containerId == null) {
            containerId = CipherUtil2.decrypt("");
        }

        // Register this activity instance
        readyListener = readyCallbacks.get(containerId);
        destroyListener = destroyCallbacks.remove(containerId);
        // Registered with referenceQueue so cleanupStaleReferences can locate this entry once the
        // instance is collected.
        selfRef = new WeakReference<>(this, referenceQueue);
        // Overwrites any earlier instance under the same tag; that instance keeps its own selfRef,
        // so its onDestroy will not remove this entry.
        activeContainers.put(containerId, selfRef);

        // Runs synchronously inside onCreate, so the ready listener receives the container before
        // the first onResume.
        loadAd();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        super.onDestroy();
        // 取消定时任务
        cancelAutoClose();
        // 当容器被销毁时执行销毁回调并清理资源（防止重复触发）
        if (containerId != null && !destroyCallbackInvoked) {
            if (destroyListener != null) {
                destroyCallbackInvoked = true;
                destroyListener.onContainerDestroyed(containerId);
            }
        }
        if (containerId != null) {
            // The two-argument remove deletes an entry only if it still maps to this instance's
            // listener or reference, so entries from a later launch with the same tag survive.
            // With a null readyListener it removes nothing, because ConcurrentHashMap.remove(key,
            // null) returns false.
            readyCallbacks.remove(containerId, readyListener);
            activeContainers.remove(containerId, selfRef);
        }

        // Also sweeps entries left by other instances whose references have been cleared.
        cleanupStaleReferences();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // 重新应用沉浸式模式以确保持续性
        applyImmersiveMode();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }

    /**
     * 检查当前容器是否允许关闭
     *
     * @return 是否允许关闭容器
     */
    public boolean isCloseAllowed() {
        long startTime = System.currentTimeMillis();
        // A snapshot; allowClose or the timer may still set the flag to true later.
        boolean result = closeAllowed;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onNewIntent(Intent intent) {
        long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);
        // Only forwards the intent to the analytics push helper; the new intent's extras are not
        // read, so the tag and flags from the first launch remain in effect.
        PushAutoTrackHelper.onNewIntent(this, intent);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1763548723117L) {
            System.out.println(elapsedTime + "");
        }
    }
}
