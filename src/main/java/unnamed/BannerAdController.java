/*
 * Loads, shows and tracks a single banner ad and reports its events to the inherited adListener.
 * onFinishCommitted builds the banner view with a callback listener and starts the request; the
 * listener reaches the controller's private state through the static accessors at the end of the
 * class. A receive callback reports price and extra info, then onAdLoaded. A no-ad callback hands
 * off to loadNext and records the error. showAd attaches the view to the container, and
 * destruction follows its removal. handleBidResult and notifyWin report the bidding outcome to the
 * banner, and getAdInfo returns JSON read by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class BannerAdController extends GdtRewardVideoAd {
    /**
     * Counts exposure callbacks; only the first one forwards onAdRewarded, and later ones are just
     * logged with their count.
     */
    private final AtomicInteger exposureCount;
    /**
     * Counts receive callbacks so that price, custom param and onAdLoaded are delivered once, even
     * if the banner reports receiving again.
     */
    private final AtomicInteger receiveCount;
    /**
     * Null until onFinishCommitted creates it; the bid, show, win and destroy methods skip their
     * banner work while it is null.
     */
    private UnifiedBannerView bannerView;
    /**
     * Set by the first onNoAD so a repeated no-ad callback does not report, call loadNext or
     * record the error a second time.
     */
    private boolean adFailed;

    public BannerAdController(Context ctx, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdContainer container, String tag) {
        super(ctx, params, item, listener, container, tag);
        // Both counters start at zero per controller, so the "first callback" checks apply once
        // per instance.
        exposureCount = new AtomicInteger(0);
        receiveCount = new AtomicInteger(0);
    }

    // Reads the loaded ad's raw JSON out of the banner's internal fields by reflection.
    public JSONObject extractReflectedJson() throws Throwable {
        // Follows a chain of four reflected field reads: an array of views on the banner, its
        // first view, an object held by that view, a data object inside it, and finally a
        // JSONObject. It returns null as soon as the array is null or empty or any link is null.
        // The field names are produced by StringDecoder at run time.
        View[] views = ReflectUtils.reflect(bannerView)
                .field(StringDecoder.decode(""))
                .get();
        if (views == null || views.length == 0) return null;
        View childView = views[0];
        if (childView == null) return null;
        
        Object adView = ReflectUtils.reflect(childView)
                .field(StringDecoder.decode(""))
                .get();
        if (adView == null) return null;

        Object adData = ReflectUtils.reflect(adView)
                .field(StringDecoder.decode(""))
                .get();
        if (adData == null) return null;

        JSONObject rawJson = ReflectUtils.reflect(adData)
                .field(StringDecoder.decode(""))
                .get();
        return rawJson;
    }

    @Override
    public void onFinishCommitted() {
        // Without an activity the banner cannot be built, so the load is abandoned: the message is
        // logged, loadNext is called, the error recorded, and in debug mode a toast shows the
        // source name with the message.
        if (getActivity() == null) {
            String errorMsg = StringDecoder.decode("");
            LogHelper.info(tag, errorMsg);
            loadNext();
            recordError(errorMsg);
            if (MainSdk.getConfig().isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode("") + getSourceName() + " " + errorMsg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The anonymous listener reads the controller's fields through the static accessors below,
        // taking the controller as an explicit argument.
        UnifiedBannerADListener adListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                int count = getReceiveCounter(BannerAdController.this).incrementAndGet();
                LogHelper.info(getPositionKey(BannerAdController.this), StringDecoder.decode("") + count
                        + StringDecoder.decode("") + getBannerView(BannerAdController.this).getECPM()
                        + StringDecoder.decode("") + getBannerView(BannerAdController.this).getECPMLevel());

                // Only the first receive continues; for example a second receive logs count 2 with
                // its price and returns before any listener call.
                if (count > 1) return;

                // Price and extra info are passed on before the listener is told the ad loaded, so
                // both are already set when onAdLoaded runs.
                BannerAdController.this.onPriceResult(
                        getBannerView(BannerAdController.this).getECPM(),
                        getBannerView(BannerAdController.this).getECPMLevel()
                );
                BannerAdController.this.setCustomParam(getBannerView(BannerAdController.this).getExtraInfo());

                AdListener2 listener = getCallbackForLoad(BannerAdController.this);
                // The checked reference and the one called come from two accessors that both
                // return adListener, so the null check covers the call.
                if (listener != null) {
                    getReceiveCallback(BannerAdController.this).onAdLoaded();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                LogHelper.info(getReceiveKey(BannerAdController.this), StringDecoder.decode("") + error.getErrorCode());
                // On the first failure: send a bid report with the literal arguments shown, call
                // loadNext, record "code + message" as the error, then set the flag that blocks
                // repeats.
                if (!isAdFailed(BannerAdController.this)) {
                    sendBidReport("", (0), 3);
                    closeBanner(BannerAdController.this);
                    reportErrorMessage(BannerAdController.this, error.getErrorCode()
                            + StringDecoder.decode("") + error.getErrorMsg());
                    setAdFailed(BannerAdController.this, true);
                }
            }

            @Override
            public void onADExposure() {
                int count = getExposureCounter(BannerAdController.this).incrementAndGet();
                LogHelper.info(getExposureKey(BannerAdController.this), StringDecoder.decode("") + count);

                // As with receive, only exposure number 1 reaches the listener.
                if (count > 1) return;

                AdListener2 listener = getExposureCallbackRef(BannerAdController.this);
                if (listener != null) {
                    getCallbackForExposure(BannerAdController.this).onAdRewarded();
                }
            }

            @Override
            public void onADClosed() {
                LogHelper.info(getCloseKey(BannerAdController.this), StringDecoder.decode(""));
                // Close and click callbacks have no counter, so each one is forwarded to the
                // listener.
                AdListener2 listener = getCloseCallbackRef(BannerAdController.this);
                if (listener != null) {
                    getCallbackForClose(BannerAdController.this).onAdClosed();
                }
            }

            @Override
            public void onADLeftApplication() {
                // Empty implementation
            }

            @Override
            public void onADClicked() {
                LogHelper.info(getClickKey(BannerAdController.this), StringDecoder.decode(""));
                AdListener2 listener = getCallbackForClick(BannerAdController.this);
                if (listener != null) {
                    getCallbackForClickAction(BannerAdController.this).onAdClicked();
                }
            }
        };

        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike; either selects the three-argument
        // constructor, otherwise sourceId is passed with null in the fourth slot.
        if (TextUtils.isEmpty(sourceId)) {
            bannerView = new UnifiedBannerView(activity, positionId, adListener);
        } else {
            bannerView = new UnifiedBannerView(activity, positionId, adListener, null, sourceId);
        }

        if (MainSdk.getConfig() != null) {
            int interval = MainSdk.getConfig().getRefreshInterval();
            LogHelper.info(tag, StringDecoder.decode("") + interval);
            // A negative interval is clamped to zero, e.g. -5 gives 0 and 30 stays 30; with no
            // config the refresh is set to 0.
            bannerView.setRefresh(Math.max(interval, (0)));
        } else {
            bannerView.setRefresh((0));
        }

        // The request is sent here; every result comes back later through the listener built
        // above.
        bannerView.loadAD();
    }

    @Override
    public void handleBidResult(String result, int value) {
        if (bannerView != null) {
            LogHelper.debug(tag, StringDecoder.decode("") + getRequestId() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + result + StringDecoder.decode("") + value);
            bannerView.sendLossNotification(value, 1, result);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the banner view if one exists.
        super.destroy();
        LogHelper.info(null, StringDecoder.decode(""));
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public boolean canRetry() {
        // Always allows a retry for this ad type.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (bannerView != null) {
            AdContainer adContainer = container;
            // The view is added only when the container and its view exist and the banner has no
            // parent yet, so a second showAd call does not add it twice.
            if (adContainer != null && adContainer.getContainerView() != null && bannerView.getParent() == null) {
                container.getContainerView().addView(bannerView);
                // Registers this controller's destroy with ViewRemoveHelper for the banner inside
                // the container view.
                ViewRemoveHelper.attachRemoveListener(container.getContainerView(), bannerView, this::destroy);
            }
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // May return null when any link in the reflected chain is missing.
        return extractReflectedJson();
    }

    @Override
    public void notifyWin() {
        if (bannerView != null) {
            // Passes the inherited runnerUpPriceCents as the price on a win.
            bannerView.sendWinNotification(runnerUpPriceCents);
        }
    }

    /**
     * Used by onNoAD; it only calls loadNext. This accessor and the ones after it exist so the
     * anonymous listener can reach controller members, and several of them return the same field.
     */
    public static void closeBanner(BannerAdController controller) {
        controller.loadNext();
    }

    public static UnifiedBannerView getBannerView(BannerAdController controller) {
        return controller.bannerView;
    }

    public static AtomicInteger getReceiveCounter(BannerAdController controller) {
        return controller.receiveCount;
    }

    public static AdListener2 getCallbackForClick(BannerAdController controller) {
        return controller.adListener;
    }

    public static String getPositionKey(BannerAdController controller) {
        return controller.tag;
    }

    public static AdListener2 getCallbackForClickAction(BannerAdController controller) {
        return controller.adListener;
    }

    public static AdListener2 getCallbackForLoad(BannerAdController controller) {
        return controller.adListener;
    }

    public static AdListener2 getReceiveCallback(BannerAdController controller) {
        return controller.adListener;
    }

    public static AtomicInteger getExposureCounter(BannerAdController controller) {
        return controller.exposureCount;
    }

    public static String getExposureKey(BannerAdController controller) {
        return controller.tag;
    }

    public static AdListener2 getCallbackForExposure(BannerAdController controller) {
        return controller.adListener;
    }

    public static AdListener2 getExposureCallbackRef(BannerAdController controller) {
        return controller.adListener;
    }

    public static String getReceiveKey(BannerAdController controller) {
        return controller.tag;
    }

    /**
     * Returns the value just assigned, which the listener ignores.
     */
    public static boolean setAdFailed(BannerAdController controller, boolean failed) {
        return controller.adFailed = failed;
    }

    public static boolean isAdFailed(BannerAdController controller) {
        return controller.adFailed;
    }

    public static void reportErrorMessage(BannerAdController controller, String errorMsg) {
        controller.recordError(errorMsg);
    }

    public static String getCloseKey(BannerAdController controller) {
        return controller.tag;
    }

    public static AdListener2 getCallbackForClose(BannerAdController controller) {
        return controller.adListener;
    }

    public static AdListener2 getCloseCallbackRef(BannerAdController controller) {
        return controller.adListener;
    }

    public static String getClickKey(BannerAdController controller) {
        return controller.tag;
    }
}
