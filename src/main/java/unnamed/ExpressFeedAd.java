/*
 * Loads one native express feed ad through the ad SDK, renders it and later places the rendered
 * view into the host container. onFinishCommitted builds an AdSlot and starts the load. The
 * anonymous listeners report back through the static accessors, which read or write this object's
 * fields. A load error, an empty result or a failed render records the error where there is one
 * and calls loadNext. A successful render stores the view and its pixel size and fires onAdLoaded,
 * after which showAd can attach the view; destroy releases the SDK ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Extends the bidding loader base class, which supplies adListener, tag, container, positionId,
 * adm, loadNext, recordError and the JSON helper used here.
 */
public class ExpressFeedAd extends BidAdLoader {

    /**
     * The single ad taken from the load result. It is written by onNativeExpressAdLoad, read by
     * showAd, toJsonObject and the dislike callback, and cleared by destroy, so every reader must
     * handle null.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Created when the ad loads and kept in a field so showAd can attach the same instance again
     * before displaying.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Rendered width in pixels, converted from the dp value the SDK reports on render success. It
     * stays 0 until then, which makes showAd fall back to default layout params.
     */
    private int expressWidth;
    /**
     * Rendered height in pixels. It is set alongside expressWidth, and both must be positive for
     * showAd to size the view explicitly.
     */
    private int expressHeight;
    /**
     * The rendered ad view. It is null until onRenderSuccess, so showAd adds nothing if it is
     * called before a successful render.
     */
    private View adView;

    public ExpressFeedAd(Context activity, BaseDownloadHelper requestParams,
                         PositionConfigBean.PositionConfigItem positionConfigItem,
                         AdListener2 callback, AdContainer container, String tag) {
        super(activity, requestParams, positionConfigItem, callback, container, tag);
    }

    // Static accessors used by the anonymous listeners below.

    public static AdListener2 getLoadCallback(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener2 getCloseCallback(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Used when the SDK answers with a null or empty list. It hands control to the base class's
     * loadNext without calling recordError first.
     */
    public static void handleEmptyLoad(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Stores the listener in the field and returns it, so the load callback can create and keep it
     * in one call.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(ExpressFeedAd ad,
            TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long mark = System.currentTimeMillis();
        ad.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static AdListener2 getClickCallback(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getPositionTag(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        String result = ad.tag;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Builds the request slot used both for loading and for the bid token. The width is the
     * container's inner width converted to dp. For example, a 1080 px container with 24 px padding
     * on each side gives 1032 px, which pxToDp converts. The height is passed as 0, and the real
     * height only becomes known in onRenderSuccess.
     */
    public AdSlot buildAdSlot() {
        long mark = System.currentTimeMillis();
        // The 320 dp default applies when there is no container, when the view has not been laid
        // out yet, or when padding leaves no width.
        int width = 320;
        if (this.container != null && this.container.getContainerView() != null) {
            ViewGroup adContainer = this.container.getContainerView();
            int containerWidth = adContainer.getWidth()
                    - adContainer.getPaddingLeft()
                    - adContainer.getPaddingRight();
            // The inner width is 0 before layout and can be negative when padding exceeds the
            // width, so only a positive value replaces the default.
            if (containerWidth > 0) {
                width = DensityUtils.pxToDp(containerWidth);
            }
        }

        // An ad count of 1 matches onNativeExpressAdLoad, which uses only the first entry of the
        // result list.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0)
                .setImageAcceptedSize(640, 320);
        // A non-empty adm means a bid response is available. withBid ties the load to that
        // response; otherwise the slot is a plain request by positionId.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }
        // Runs after the fixed settings above, so settings from the base class can add to or
        // override them before build.
        applyBuilderParams(builder);
        AdSlot result = builder.build();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static TTNativeExpressAd getExpressAd(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        TTNativeExpressAd result = ad.expressAd;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener result = ad.interactionListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener2 getShowCallback(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getRenderFailTag(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        String result = ad.tag;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static String getErrorTag(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        String result = ad.tag;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener2 getShowCallbackOrNull(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener2 getClickCallbackOrNull(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Render failures take the same loadNext path as load errors, so a rendered-but-broken ad is
     * never reported as loaded.
     */
    public static void handleRenderFailure(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes the combined code and message to the base class's recordError. It is called before
     * loadNext in onError.
     */
    public static void reportLoadError(ExpressFeedAd ad, String message) {
        long mark = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Keeps the first returned ad. It is called before any listener is attached, because the lines
     * that follow read the field back through getExpressAd.
     */
    public static TTNativeExpressAd setExpressAd(ExpressFeedAd ad, TTNativeExpressAd expressAd) {
        long mark = System.currentTimeMillis();
        ad.expressAd = expressAd;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return expressAd;
    }

    /**
     * Stores the width in pixels. showAd uses it together with expressHeight to size the view.
     */
    public static int setExpressWidth(ExpressFeedAd ad, int width) {
        long mark = System.currentTimeMillis();
        ad.expressWidth = width;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return width;
    }

    public static String getRenderSuccessTag(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        String result = ad.tag;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Records render failures the same way reportLoadError records load failures, with the code
     * placed ahead of the message.
     */
    public static void reportRenderError(ExpressFeedAd ad, String message) {
        long mark = System.currentTimeMillis();
        ad.recordError(message);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    public static int setExpressHeight(ExpressFeedAd ad, int height) {
        long mark = System.currentTimeMillis();
        ad.expressHeight = height;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return height;
    }

    public static AdListener2 getAdCallback(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Stores the view from onRenderSuccess. Its presence is what lets showAd attach anything.
     */
    public static View setAdView(ExpressFeedAd ad, View view) {
        long mark = System.currentTimeMillis();
        ad.adView = view;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return view;
    }

    public static AdListener2 getLoadedCallback(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        AdListener2 result = ad.adListener;
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Called by onError after the error has been recorded and logged, so the next attempt starts
     * with the failure already noted.
     */
    public static void handleLoadError(ExpressFeedAd ad) {
        long mark = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void onFinishCommitted() {
        long mark = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // The native loader comes from the base class's createAdNative2. The slot is built first
        // so it reflects the container's current width.
        TTAdNative adNative = this.createAdNative2();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long innerMark = System.currentTimeMillis();
                reportLoadError(ExpressFeedAd.this, code + StringDecoder.decrypt("") + message);
                LogHelper.error(getErrorTag(ExpressFeedAd.this), StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + message);
                handleLoadError(ExpressFeedAd.this);
                long elapsed = System.currentTimeMillis() - innerMark;
                if (elapsed > 1763548723123L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long innerMark = System.currentTimeMillis();
                // A null or empty list is treated as a failure and passed to loadNext, but no
                // error is recorded for it.
                if (ads == null || ads.isEmpty()) {
                    handleEmptyLoad(ExpressFeedAd.this);
                    long emptyElapsed = System.currentTimeMillis() - innerMark;
                    if (emptyElapsed > 1763548723123L) {
                        System.out.println(emptyElapsed + "");
                    }
                    return;
                }

                LogHelper.info(getPositionTag(ExpressFeedAd.this), StringDecoder.decrypt(""));
                // Only element 0 is used, which fits the ad count of 1 requested in buildAdSlot.
                setExpressAd(ExpressFeedAd.this, ads.get(0));
                // The ad's media extra info is handed to the base class's applyExtras before any
                // listeners are attached.
                applyExtras(getExpressAd(ExpressFeedAd.this).getMediaExtraInfo());
                getExpressAd(ExpressFeedAd.this).setDownloadListener(new AppDownloadListener(ExpressFeedAd.this));
                // The listener is saved in the field before it is attached, so showAd can later
                // attach the very same instance.
                setInteractionListener(ExpressFeedAd.this, new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long clickMark = System.currentTimeMillis();
                        // adListener may be null, so every callback into it is guarded.
                        if (getClickCallbackOrNull(ExpressFeedAd.this) != null) {
                            getClickCallback(ExpressFeedAd.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - clickMark;
                        if (elapsed > 1763548723123L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long showMark = System.currentTimeMillis();
                        if (getShowCallbackOrNull(ExpressFeedAd.this) != null) {
                            getShowCallback(ExpressFeedAd.this).onAdRewarded();
                        }
                        long elapsed = System.currentTimeMillis() - showMark;
                        if (elapsed > 1763548723123L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long renderMark = System.currentTimeMillis();
                        LogHelper.error(getRenderFailTag(ExpressFeedAd.this), StringDecoder.decrypt("") + message);
                        reportRenderError(ExpressFeedAd.this, code + StringDecoder.decrypt("") + message);
                        handleRenderFailure(ExpressFeedAd.this);
                        long elapsed = System.currentTimeMillis() - renderMark;
                        if (elapsed > 1763548723123L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long renderMark = System.currentTimeMillis();
                        setAdView(ExpressFeedAd.this, view);
                        setExpressWidth(ExpressFeedAd.this, DensityUtils.dpToPx(width));
                        setExpressHeight(ExpressFeedAd.this, DensityUtils.dpToPx(height));
                        LogHelper.info(getRenderSuccessTag(ExpressFeedAd.this), StringDecoder.decrypt(""));
                        // onAdLoaded fires only here, after rendering, so a caller reacting to it
                        // will find adView and the size fields already set.
                        if (getLoadCallback(ExpressFeedAd.this) != null) {
                            getLoadedCallback(ExpressFeedAd.this).onAdLoaded();
                        }
                        long elapsed = System.currentTimeMillis() - renderMark;
                        if (elapsed > 1763548723123L) {
                            System.out.println(elapsed + "");
                        }
                    }
                });
                // The listener must be attached before render(), because render reports success or
                // failure through this listener.
                getExpressAd(ExpressFeedAd.this).setExpressInteractionListener(getInteractionListener(ExpressFeedAd.this));
                // Rendering ends in onRenderSuccess or onRenderFail on the listener above, not in
                // a return value.
                getExpressAd(ExpressFeedAd.this).render();
                long elapsed = System.currentTimeMillis() - innerMark;
                if (elapsed > 1763548723123L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long mark = System.currentTimeMillis();
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long mark = System.currentTimeMillis();
        Object result = toJsonObject();
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Delegates to the base overload with the current ad. That value is null before a load
     * completes or after destroy.
     */
    public JSONObject toJsonObject() throws Throwable {
        long mark = System.currentTimeMillis();
        JSONObject result = toJsonObject(this.expressAd);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long mark = System.currentTimeMillis();
        if (activity == null) {
            LogHelper.error(this.tag, StringDecoder.decrypt(""));
            long elapsed = System.currentTimeMillis() - mark;
            if (elapsed > 1763548723124L) {
                System.out.println(elapsed + "");
            }
            return;
        }

        // Download and interaction listeners are attached again on every show. This uses the
        // stored interactionListener, so the click and show callbacks keep pointing at this
        // object.
        if (this.expressAd != null) {
            this.expressAd.setDownloadListener(new AppDownloadListener(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            // The dislike dialog is bound to the given activity. Only onSelected acts; onShow and
            // onCancel do nothing.
            this.expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onShow() {
                    long innerMark = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - innerMark;
                    if (elapsed > 1763548723124L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    long innerMark = System.currentTimeMillis();
                    if (getExpressAd(ExpressFeedAd.this) != null) {
                        ViewUtils.removeFromParent(getExpressAd(ExpressFeedAd.this).getExpressAdView());
                    }

                    if (getAdCallback(ExpressFeedAd.this) != null) {
                        getCloseCallback(ExpressFeedAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - innerMark;
                    if (elapsed > 1763548723124L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onCancel() {
                    long innerMark = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - innerMark;
                    if (elapsed > 1763548723124L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        }

        // The getParent() check stops a second showAd from adding a view that is already attached;
        // Android's addView throws when a child already has a parent.
        if (this.adView != null && this.adView.getParent() == null) {
            // Without a container nothing is added, and nothing is logged or reported.
            if (this.container != null && this.container.getContainerView() != null) {
                ViewGroup adContainer = this.container.getContainerView();
                // The wrapper spans the container's width, takes the ad's height and is centered
                // in the container.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

                FrameLayout frameLayout = new FrameLayout(activity);
                layoutParams.gravity = Gravity.CENTER;
                adContainer.addView(frameLayout, layoutParams);
                // When both rendered sizes are known, the ad gets exactly that pixel size,
                // centered in the wrapper. For example, a 960 by 540 result becomes
                // LayoutParams(960, 540). Otherwise it is added with the wrapper's default params.
                if (this.expressWidth > 0 && this.expressHeight > 0) {
                    FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(this.expressWidth, this.expressHeight);
                    adLayoutParams.gravity = Gravity.CENTER;
                    frameLayout.addView(this.adView, adLayoutParams);
                } else {
                    frameLayout.addView(this.adView);
                }
            }

        }
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getBidToken() {
        long mark = System.currentTimeMillis();
        String result = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 5);
        long elapsed = System.currentTimeMillis() - mark;
        if (elapsed > 1763548723124L) {
            System.out.println(elapsed + "");
        }
        return result;
    }
}
