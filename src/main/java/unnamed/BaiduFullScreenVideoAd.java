package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class BaiduFullScreenVideoAd extends BiddingAdLoader {

    private FullScreenVideoAd videoAd;

    public BaiduFullScreenVideoAd(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adCallback, AdContainer adContainer, String sdkParams) {
        super(context, adRequestParams, positionConfigItem, adCallback, adContainer, sdkParams);
    }

    @Override
    public void loadAd() {
        videoAd = new FullScreenVideoAd(context, slotId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                LogHelper.info(logTag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdRewarded();
                }
            }

            @Override
            public void onAdClick() {
                LogHelper.info(logTag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdClicked();
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                LogHelper.info(logTag, StringDecoder.decode(""));
                updatePrice((videoAd.getPECPM()), videoAd.getECPMLevel());
                if (adCallback != null) {
                    adCallback.onAdLoaded();
                }
            }

            @Override
            public void playCompletion() {
                LogHelper.info(logTag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdShown();
                }
            }

            @Override
            public void onAdClose(float v) {
                LogHelper.info(logTag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                LogHelper.error(logTag, StringDecoder.decode("") + s);
                handleFailure(s);
                moveToNextAd();
            }

            @Override
            public void onAdLoaded() {
                LogHelper.info(logTag, StringDecoder.decode(""));
            }

            @Override
            public void onAdSkip(float v) {
                LogHelper.info(logTag, StringDecoder.decode(""));
                if (adCallback != null) {
                    adCallback.onSkippedVideo();
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                LogHelper.error(logTag, StringDecoder.decode(""));
                handleFailure(StringDecoder.decode(""));
                moveToNextAd();
            }
        }, false);

        videoAd.setRequestParameters(buildRequestParameters().build());
        videoAd.setAppSid(MainSdk.getConfig().getDefaultValue());
        videoAd.load();
    }

    @Override
    public boolean isAvailable() {
        return super.isAvailable();
    }

    @Override
    public void showAd(Activity activity) {
        videoAd.show();
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public Object getRawAdObject() throws Throwable {
        // Reads a field of an inner object of the SDK ad through reflection.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(videoAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }

    @Override
    public Object getAdInstance() {
        return videoAd;
    }

}
