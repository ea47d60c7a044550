/*
 * Loads one express banner from the open ad SDK (TTAdSdk) through the bid-capable BidAdLoader
 * base, renders it, and later attaches its view to the host container. buildAdSlot sizes the
 * request from the container. getBidToken and onFinishCommitted both send that slot to the SDK.
 * The load callback keeps only the first ad of the first non-empty batch, sets refresh, download
 * and interaction listeners, and calls render; a successful render reports loaded through
 * adListener. showAd then adds the view once, with a dislike callback. The static accessors let
 * the anonymous listeners read and write the instance's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 穿山甲平台横幅ad
 */
public class PangleBannerAd extends BidAdLoader {

    /**
     * The single ad this loader owns. It is assigned from the first ad of the first accepted load
     * batch and is null before that and after destroy. showAd, the listeners and buildBidJson all
     * read it.
     */
    private TTNativeExpressAd expressAd;

    /**
     * Built inside the load callback just before render and kept here so showAd can install the
     * same instance again before attaching the view. It stays null until a load succeeds.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * Together with renderFlag, cleared only on the first impression in onAdShow. setPendingShow
     * and setRenderFlag give static write access for code holding the instance.
     */
    public boolean pendingShow;
    public boolean renderFlag;

    /**
     * Passed unchanged as the accepted express height in buildAdSlot. Nothing in this class writes
     * it, so it stays 0 unless a caller assigns it before the slot is built.
     */
    public int expressHeight = 0;

    /**
     * Hands every argument to BidAdLoader and sets nothing itself. The two counters start at 0
     * through their field initializers.
     */
    public PangleBannerAd(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 loadedCallback, AdContainer container, String tag) {
        super(context, baseDownloadHelper, positionConfig, loadedCallback, container, tag);
    }


    /**
     * Counts non-empty load callbacks. Only the call that raises it to 1 goes on to keep and
     * render an ad. It is never reset, so one instance accepts at most one loaded batch in its
     * lifetime.
     */
    private final AtomicInteger loadCounter = new AtomicInteger(0);

    /**
     * Counts onAdShow callbacks the same way. Only the first impression clears the flags and
     * notifies adListener. Later impressions, such as those after a slide refresh, are only
     * logged.
     */
    private final AtomicInteger showCounter = new AtomicInteger(0);

    /**
     * Builds a one-ad slot whose accepted express width is the container's inner width in dp. For
     * example, a 1080px container with 24px padding on each side gives 1032px, and at density 3
     * pxToDp gives 344. The width falls back to 320 when there is no container or no usable width.
     * The image size is fixed at 640x320.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        int width = 320;
        if (container != null && container.getContainerView() != null) {
            ViewGroup vg = container.getContainerView();
            int pixel = vg.getWidth() - vg.getPaddingStart() - vg.getPaddingEnd();
            // getWidth is 0 before layout, and padding can exceed the width. Either case makes
            // pixel 0 or less, so the 320 default is kept instead of sending a zero or negative
            // width.
            if (pixel > 0) {
                width = DensityUtils.pxToDp(pixel);
            }
        }

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, expressHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty adm is the bid response held by the base class. Attaching it makes the load
        // use that bid. When adm is null or empty, the slot requests an ordinary load.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // The base class adds its own parameters after all the fixed settings, just before build,
        // so they go into this same slot.
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    /**
     * Builds a fresh slot on each call, so the token request uses the container width as laid out
     * at that moment. The arguments true and 1 are passed to getBiddingToken as given.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager()
            .getBiddingToken(buildAdSlot(), true, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    /**
     * Starts the asynchronous banner load with the current slot. Results arrive only through the
     * listener below, so this method returns before any ad exists. Errors and render failures both
     * end in invokeRetry, which calls the base class's loadNext.
     */
    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // 请求广告
        TTAdNative adNativeLoader = createAdNative2();
        adNativeLoader.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getLoadTag(PangleBannerAd.this), CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("") + message);
                // The recorded error joins the numeric code and the SDK message into one string,
                // so both survive for later reporting.
                recordError(code + CipherUtil2.decrypt("") + message);
                // Control passes to the base class after every load error, with no retry count
                // kept here.
                invokeRetry(PangleBannerAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548723129L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadStart = System.currentTimeMillis();
                // A null or empty list returns quietly: no retry, no error recorded and no
                // listener call. The caller hears nothing from this attempt.
                if (ads == null || ads.size() == 0) {
                    long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1763548723129L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The counter rises before any other work. A second batch on the same instance
                // gets 2 and returns at the check below, leaving the first ad and its listeners
                // untouched.
                int loadCount = getLoadCounter(PangleBannerAd.this).incrementAndGet();
                LogHelper.info(getLoadCountTag(PangleBannerAd.this), CipherUtil2.decrypt("") + loadCount);
                if (loadCount > 1) {
                    long elapsed = System.currentTimeMillis() - loadStart;
                    if (elapsed > 1763548723129L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }
                // The slot asks for one ad, and only index 0 is used even if the list holds more.
                expressAd = ads.get(0);
                // The SDK's media extra info goes to the base class through applyExtras before any
                // listener is set.
                applyExtras(getExpressAd(PangleBannerAd.this).getMediaExtraInfo());
                // The refresh interval from MainSdk's config is in seconds, and the SDK receives
                // milliseconds. For example, 30 becomes 30000. A missing config, or a value of 0
                // or less, leaves the ad's own slide setting unchanged.
                if (MainSdk.getConfig() != null && MainSdk.getConfig().getRefreshInterval() > 0) {
                    int interval = MainSdk.getConfig().getRefreshInterval();
                    LogHelper.info(getSlideTag(PangleBannerAd.this), CipherUtil2.decrypt("") + interval);
                    if (interval > 0) {
                        getExpressAd(PangleBannerAd.this).setSlideIntervalTime(interval * 1000);
                    }
                }

                // Download events go to an AppDownloadListener bound to this loader. showAd
                // installs a new one again before attaching.
                getExpressAd(PangleBannerAd.this).setDownloadListener(new AppDownloadListener(PangleBannerAd.this));
                // Stored in the field, not only passed to the ad, so showAd can install the same
                // listener again.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // getClickedListener and getClickCallbackListener both return adListener,
                        // so the null check guards the very object that is called.
                        if (getClickedListener(PangleBannerAd.this) != null) {
                            getClickCallbackListener(PangleBannerAd.this).onAdClicked();
                        }
                        LogHelper.info(getClickTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723129L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime = System.currentTimeMillis();
                        // The first impression gives 1 and proceeds. Any later onAdShow gives 2 or
                        // more and returns after logging.
                        int showCount = getShowCounter(PangleBannerAd.this).incrementAndGet();
                        LogHelper.info(getShowTag(PangleBannerAd.this), CipherUtil2.decrypt("") + showCount);
                        if (showCount > 1) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723129L) {
                                System.out.println(elapsed + "");
                            }
                            return;
                        }
                        // These flags are cleared before the listener is told, so code reacting to
                        // the notification already sees them false.
                        pendingShow = false;
                        renderFlag = false;
                        // The impression is reported through onAdRewarded, the AdListener2 method
                        // this class uses for a show.
                        if (getShowListener(PangleBannerAd.this) != null) {
                            getShowCallbackListener(PangleBannerAd.this).onAdRewarded();
                        }
                        LogHelper.info(getShowCountTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723129L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime = System.currentTimeMillis();
                        // A render failure moves on through loadNext, the same as a load error,
                        // but unlike onError it records no error string.
                        invokeRetry(PangleBannerAd.this);
                        LogHelper.error(getRenderFailTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723129L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime = System.currentTimeMillis();
                        // Loaded is reported only here, after render succeeds, not when the ad
                        // data arrives. There is no counter gate, so each render success calls
                        // onAdLoaded again.
                        if (getRenderListener(PangleBannerAd.this) != null) {
                            getLoadedListener(PangleBannerAd.this).onAdLoaded();
                        }
                        LogHelper.info(getLoadedTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1763548723129L) {
                            System.out.println(elapsed + "");
                        }
                    }

                };
                //设置广告互动监听回调
                getExpressAd(PangleBannerAd.this).setExpressInteractionListener(getInteractionListener(PangleBannerAd.this));
                // Render is started only after the interaction listener is in place; otherwise
                // onRenderSuccess or onRenderFail could not reach this loader.
                getExpressAd(PangleBannerAd.this).render();
                long elapsed = System.currentTimeMillis() - loadStart;
                if (elapsed > 1763548723129L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Calls the base destroy first, then destroys the SDK ad and clears the field, so a later
     * showAd or bid JSON build finds no ad. The counters are not reset, so this instance still
     * ignores any further load batches.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        LogHelper.info(tag, CipherUtil2.decrypt(""));
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Attaches the rendered view only when an ad exists, its view has no parent, and the container
     * and its view exist. The parent check stops a second call from adding the same view twice. If
     * any condition fails, nothing happens and nothing is reported. The activity is used only for
     * the dislike callback.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null) {
            if (expressAd.getExpressAdView().getParent() == null) {
                if (container != null && container.getContainerView() != null) {
                    // The download and interaction listeners are installed again right before
                    // attaching. The interaction listener is the same instance built in the load
                    // callback.
                    expressAd.setDownloadListener(new AppDownloadListener(PangleBannerAd.this));
                    expressAd.setExpressInteractionListener(interactionListener);
                    expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onCancel() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.info(getDislikeCancelTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723130L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // When the user picks a dislike reason, the ad view is hidden through
                        // ViewUtils rather than removed, so it stays in the container. The close
                        // is then reported to adListener.
                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            long startTime = System.currentTimeMillis();
                            LogHelper.info(getDislikeSelectTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                            if (getExpressAd(PangleBannerAd.this) != null) {
                                ViewUtils.hide(getExpressAd(PangleBannerAd.this).getExpressAdView());
                            }

                            // Both getSelectedListener and getClosedListener return adListener, so
                            // the check and the call use the same object.
                            if (getSelectedListener(PangleBannerAd.this) != null) {
                                getClosedListener(PangleBannerAd.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723130L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onShow() {
                            long startTime = System.currentTimeMillis();
                            LogHelper.info(getDislikeShowTag(PangleBannerAd.this), CipherUtil2.decrypt(""));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723130L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
                    // The view is added last, after every callback is set, so events from the
                    // attached view already have handlers.
                    container.getContainerView().addView(expressAd.getExpressAdView());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the same JSON that buildBidJson produces from the current ad. Any Throwable from the
     * conversion goes straight to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = buildBidJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    /**
     * Converts the held ad with the base class's toJsonObject. Before a load and after destroy,
     * expressAd is null, and that is what gets passed.
     */
    public JSONObject buildBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = toJsonObject(expressAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    /**
     * The static helpers from here down each read or write a single field of the given instance,
     * for the anonymous listeners above. Each getter returns the field's value as it is, and each
     * setter returns the value it wrote.
     */
    public static AtomicInteger getLoadCounter(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = banner.loadCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return counter;
    }

    /**
     * Forwards the error string to the instance's recordError, the same call onError makes
     * directly.
     */
    public static void setError(PangleBannerAd banner, String error) {
        long startTime = System.currentTimeMillis();
        banner.recordError(error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Every listener getter in this class, whatever its name, returns the one adListener field.
     */
    public static AdListener2 getClosedListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Writes expressAd and returns the same ad, so a call can be used as an expression.
     */
    public static TTNativeExpressAd setExpressAd(PangleBannerAd banner, TTNativeExpressAd ad) {
        long startTime = System.currentTimeMillis();
        banner.expressAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Exposes the impression counter that onAdShow increments, so its first-impression gate can be
     * read from the same instance.
     */
    public static AtomicInteger getShowCounter(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AtomicInteger counter = banner.showCounter;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return counter;
    }

    /**
     * May return null before a load or after destroy. The dislike handler checks for this, while
     * the load callback calls it only after assigning the field.
     */
    public static TTNativeExpressAd getExpressAd(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd ad = banner.expressAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Returns the listener built in the load callback, or null if no batch has been accepted yet.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener getInteractionListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        TTNativeExpressAd.ExpressAdInteractionListener listener = banner.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the value it wrote, so it can be used as an expression.
     */
    public static boolean setPendingShow(PangleBannerAd banner, boolean value) {
        long startTime = System.currentTimeMillis();
        banner.pendingShow = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Replaces the listener that showAd installs again. A new value only affects views attached
     * after the change.
     */
    public static TTNativeExpressAd.ExpressAdInteractionListener setInteractionListener(PangleBannerAd banner, TTNativeExpressAd.ExpressAdInteractionListener listener) {
        long startTime = System.currentTimeMillis();
        banner.interactionListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener, the same object onRenderSuccess then calls through getLoadedListener.
     */
    public static AdListener2 getRenderListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Every tag getter in this class returns the one tag field, so all log lines from this loader
     * share one tag whatever getter is used.
     */
    public static String getShowTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getDislikeSelectTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getDislikeShowTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getDislikeCancelTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Like setPendingShow, this writes the public flag directly and returns the value written.
     */
    public static boolean setRenderFlag(PangleBannerAd banner, boolean value) {
        long startTime = System.currentTimeMillis();
        banner.renderFlag = value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return value;
    }

    /**
     * Does the same as invokeRetry: it calls the instance's loadNext and returns nothing.
     */
    public static void invokeRetryOnError(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        banner.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
    }

    public static String getShowCountTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getLoadCountTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns adListener, the object onAdShow calls onAdRewarded on.
     */
    public static AdListener2 getShowCallbackListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLoadTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns adListener, the object that receives onAdLoaded after a successful render.
     */
    public static AdListener2 getLoadedListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getLoadedTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns adListener, the object that receives onAdClicked.
     */
    public static AdListener2 getClickCallbackListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getSlideTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static AdListener2 getShowListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    public static String getRenderFailTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    public static String getClickTag(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        String tag = banner.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Used by both onError and onRenderFail. Moving to another load is left entirely to the base
     * class's loadNext.
     */
    public static void invokeRetry(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        banner.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adListener, the object the dislike handler checks for null before reporting the
     * close.
     */
    public static AdListener2 getSelectedListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns adListener, the object the click handler checks for null before calling it.
     */
    public static AdListener2 getClickedListener(PangleBannerAd banner) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = banner.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723130L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

}
