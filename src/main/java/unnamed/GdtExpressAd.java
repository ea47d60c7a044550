/*
 * Loads one native express ad sized to the host container, shows it, and reports bidding outcomes
 * to the SDK. onFinishCommitted builds a listener and requests the ad. On success the listener
 * stores the first returned view in expressView, records its price and extra info, sets loaded and
 * notifies adListener. showAd, handleBidResult and notifyWin act on that stored view only when it
 * exists, while buildJson passes it to getAdJson as it is. When the shown view's wrapper is
 * removed, destroyExpressView releases it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * @Description : 广点通模板广告加载
 */
public class GdtExpressAd extends GdtRewardVideoAd {
    /**
     * Assigned only in onADLoaded and stays null after a failed or empty load, which the other
     * methods check for.
     */
    private NativeExpressADView expressView;

    public GdtExpressAd(Context activity, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem adInfo,
                        AdListener2 listener, AdContainer container, String sourceId) {
        super(activity, params, adInfo, listener, container, sourceId);
    }

    @Override
    public void onFinishCommitted() {

        // The SDK invokes these callbacks after loadAD below. Each one logs under tag and forwards
        // some events to adListener, which may be null.
        NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogHelper.info(tag, StringDecoder.decode(""));
                // A failed load sends a bid report, then calls loadNext, and records the error
                // code and message last.
                sendBidReport("", 0, 3);
                loadNext();
                recordError(adError.getErrorCode() + StringDecoder.decode("") + adError.getErrorMsg());
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                LogHelper.info(tag, StringDecoder.decode(""));
                // An empty or null result is handled like no fill: loadNext is called and nothing
                // is stored.
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                // Only one ad is requested (loadAD(1)), so only the first view is kept.
                expressView = list.get(0);
                AdData data = expressView.getBoundData();
                // The price is reported only when the view carries bound data. Without it the load
                // still counts as a success.
                if (data != null) {
                    onPriceResult(data.getECPM(), data.getECPMLevel());
                }
                setCustomParam(expressView.getExtraInfo());

                //成功加载
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }

            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                LogHelper.info(tag, StringDecoder.decode(""));
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                LogHelper.info(tag, StringDecoder.decode(""));
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                LogHelper.info(tag, StringDecoder.decode(""));
                // Exposure is passed on as onAdRewarded. Render and left-application events are
                // only logged.
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }

            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                LogHelper.info(tag, StringDecoder.decode(""));
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        };

        // An activity from getActivity is preferred as the SDK context, and the stored context is
        // the fallback.
        ContextWrapper activity = getActivity();
        Context context = activity != null ? activity : this.context;
        // The width is in dp. It stays 320 unless the container has a positive inner width, which
        // is converted from px. For example, 1080 px with 24 px padding on each side at density 3
        // gives 1032 px, or 344 dp. A container not yet laid out has width 0 and keeps 320.
        int width = 320;
        if (container != null && container.getContainerView() != null) {
            ViewGroup group = container.getContainerView();
            int adContainerWidth = group.getWidth() - group.getPaddingLeft() - group.getPaddingRight();
            if (adContainerWidth > 0) {
                width = SizeUtils.px2dp(adContainerWidth);
            }
        }
        NativeExpressAD expressAD;
        // sourceId is passed to the SDK only when it is non-empty, which selects the longer
        // constructor.
        if (TextUtils.isEmpty(sourceId)) {
            expressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT),
                    positionId, expressListener);
        } else {
            expressAD = new NativeExpressAD(context, new ADSize(width, ADSize.AUTO_HEIGHT),
                    positionId, expressListener, sourceId);
        }
        // Video creatives autoplay muted.
        expressAD
                .setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(0)
                        .setAutoPlayMuted(true).build());
        expressAD.loadAD(1);
    }

    @Override
    public void handleBidResult(String winnerPlatform, int winnerPrice) {
        // A loss is reported only when an ad was loaded, passing the winning price and platform to
        // the SDK.
        if (expressView != null) {
            LogHelper.debug(tag, StringDecoder.decode("") + getRequestId()
                    + StringDecoder.decode("") + positionId
                    + StringDecoder.decode("") + winnerPlatform
                    + StringDecoder.decode("") + winnerPrice);
            //上报竞价失败信息
            expressView.sendLossNotification(winnerPrice, 1, winnerPlatform);
        }
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Checking for a null parent stops the same view from being added twice when showAd runs
        // again.
        if (expressView != null && expressView.getParent() == null) {
            if (container != null) {
                ViewGroup adContainer = container.getContainerView();
                if (adContainer != null) {
                    final NativeExpressADView adView = expressView;
                    // Rendering starts before the view enters the hierarchy. Its result comes back
                    // through the listener and is only logged.
                    adView.render();

                    FrameLayout.LayoutParams adFrame = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A centered, full-width wrapper holds the ad, so the ad itself can stay
                    // wrap-content and centered inside it.
                    FrameLayout backgroundView = new FrameLayout(activity);
                    adFrame.gravity = Gravity.CENTER;
                    adContainer.addView(backgroundView, adFrame);

                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    backgroundView.addView(expressView, params);
                    // Removing the wrapper triggers destroyExpressView, which releases the SDK
                    // view.
                    ViewRemoveHelper.attachRemoveListener(backgroundView, expressView, this::destroyExpressView);
                }
            }

        }

    }


    public JSONObject buildJson() throws Throwable {
        return getAdJson(expressView);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return buildJson();
    }

    @Override
    public void notifyWin() {
        // The view also serves as the SDK bidding interface. The win notice carries the inherited
        // runnerUpPriceCents.
        IBidding iBidding = expressView;
        if (iBidding != null) {
            iBidding.sendWinNotification(runnerUpPriceCents);
        }
    }

    private void destroyExpressView() {
        if (expressView != null) {
            expressView.destroy();
        }
    }


}
