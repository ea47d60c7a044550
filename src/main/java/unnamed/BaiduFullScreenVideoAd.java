/*
 * Wraps a full-screen video ad from the Baidu ad SDK as a bidding ad loader. onFinishCommitted
 * builds the SDK ad with a listener that forwards SDK events to adListener, sets the request
 * parameters and app sid, then starts loading. showAd, getAdInfo and getAdInstance rely on
 * videoAd, which stays null until onFinishCommitted has run. The price is updated only when the
 * video download succeeds, and both failure callbacks record the error and call loadNext.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BaiduFullScreenVideoAd extends BiddingAdLoader {

    /**
     * Set in onFinishCommitted, so it is null before that call, and getAdInstance then returns
     * null.
     */
    private FullScreenVideoAd videoAd;

    public BaiduFullScreenVideoAd(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adCallback, AdContainer adContainer, String sdkParams) {
        super(context, adRequestParams, positionConfigItem, adCallback, adContainer, sdkParams);
    }

    @Override
    public void onFinishCommitted() {
        videoAd = new FullScreenVideoAd(context, positionId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdRewarded();
                }
            }

            @Override
            public void onAdClick() {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(tag, StringDecoder.decode(""));
                // The price comes from the SDK's eCPM values once the video has downloaded, and it
                // is updated before adListener hears onAdLoaded, so listeners already see the new
                // price.
                updatePrice((videoAd.getPECPM()), videoAd.getECPMLevel());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                // The SDK's failure text is added to the log line and recorded before loadNext
                // runs.
                LogHelper.error(tag, StringDecoder.decode("") + s);
                recordError(s);
                // After the error is recorded, loading continues through loadNext.
                loadNext();
            }

            @Override
            public void onAdLoaded() {
                // Only logs; readiness is reported to adListener from onVideoDownloadSuccess
                // instead, after the video is on the device.
                LogHelper.info(tag, StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip(float v) {
                LogHelper.info(tag, StringDecoder.decode(""));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.error(tag, StringDecoder.decode(""));
                // This callback gets no message from the SDK, so a fixed decoded string is
                // recorded as the error.
                recordError(StringDecoder.decode(""));
                loadNext();
            }
        }, false);

        // Request parameters and app sid must be set before load so that the request carries them.
        videoAd.setRequestParameters(buildRequestParameters().build());
        videoAd.setAppSid(MainSdk.getConfig().getDefaultValue());
        videoAd.load();
    }

    @Override
    public boolean isAvailable() {
        // Defers entirely to the base class; no SDK state is checked here.
        return super.isAvailable();
    }

    @Override
    public void showAd(Activity activity) {
        // Needs a prior onFinishCommitted; the activity argument is not used, since the SDK ad was
        // built with the loader's context.
        videoAd.show();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a field of an inner object of the SDK ad through reflection.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdInstance() {
        return videoAd;
    }

}
