/*
 * Loads a Baidu splash ad for one position, reports its price and lifecycle events to the shared
 * listener, and shows it in the container view. onFinishCommitted builds screen-sized request
 * parameters, creates the SplashAd with a listener, sets the app id and starts loading. The
 * splashAd field it fills is what showAd and getAdInfo use, so they rely on that call having run
 * first. A load failure is recorded and passed to loadNext. A cached ad updates the bid price
 * before onAdLoaded is sent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdLoader extends BiddingAdLoader {
    /**
     * Null until onFinishCommitted creates it; getAdInstance returns it as is, and destroy checks
     * it for null.
     */
    private SplashAd splashAd;

    public SplashAdLoader(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdContainer adContainer, String str) {
        super(context, baseDownloadHelper, positionConfigItem, adListener2, adContainer, str);
    }

    @Override
    public Object getAdInstance() {
        return splashAd;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Read once into a local so the null check and the destroy call act on the same reference.
        SplashAd splashAd = this.splashAd;
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void onFinishCommitted() {
        // Width and height are the screen size in dp from the current configuration; for example,
        // a 411 by 891 dp screen sends those two numbers. Three extra key/value pairs follow.
        RequestParameters.Builder addExtra = buildRequestParameters().setHeight(this.context.getResources().getConfiguration().screenHeightDp).setWidth(this.context.getResources().getConfiguration().screenWidthDp).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode("")).addExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        this.splashAd = new SplashAd(this.context.getApplicationContext(), this.positionId, addExtra.build(), new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
            }

            @Override
            public void onAdPresent() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdRewarded();
                }
            }

            @Override
            public void onAdDismissed() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdClosed();
                }
            }

            @Override
            public void onLpClosed() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
            }

            @Override
            public void onAdClick() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdClicked();
                }
            }

            @Override
            public void onAdFailed(String str) {
                LogHelper.error(SplashAdLoader.this.tag, StringDecoder.decode("") + str);
                // The SDK message is recorded first, then control goes to loadNext instead of any
                // listener callback.
                SplashAdLoader.this.recordError(str);
                SplashAdLoader.this.loadNext();
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdExposed() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
            }

            @Override
            public void onAdCacheSuccess() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
                // The price is read only once the ad is cached, from getPECPM and getECPMLevel. It
                // is stored before onAdLoaded fires, so listeners reacting to the load already see
                // the bid value.
                SplashAdLoader.this.updatePrice(SplashAdLoader.this.splashAd.getPECPM(), SplashAdLoader.this.splashAd.getECPMLevel());
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdSkip() {
                LogHelper.info(SplashAdLoader.this.tag, StringDecoder.decode(""));
                if (SplashAdLoader.this.adListener != null) {
                    SplashAdLoader.this.adListener.onSkippedVideo();
                }
            }
        });
        // The app id comes from the global config's default value and is set after construction
        // but before load starts.
        this.splashAd.setAppSid(MainSdk.getConfig().getDefaultValue());
        this.splashAd.load();
    }

    @Override
    public boolean isAvailable() {
        // Adds no splash-specific condition; availability is whatever the base loader decides.
        return super.isAvailable();
    }

    @Override
    public void showAd(Activity activity) {
        // With no container view there is nowhere to place the ad, so this reports error -100 with
        // the message and returns without calling show.
        if (this.container.getContainerView() == null) {
            String message = StringDecoder.decode("");
            LogHelper.error(this.tag, message);
            reportLoadError(-100, message);
            return;
        }
        this.splashAd.show(this.container.getContainerView());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    // Reaches the SDK's inner ad object through two nested private fields.
    @Override
    public Object getAdInfo() throws Throwable {
        // Field names are decoded at runtime, and any failure in either lookup is thrown to the
        // caller as the declared Throwable.
        return ReflectUtils.reflect((Object) ReflectUtils.reflect(this.splashAd).field(StringDecoder.decode("")).get()).field(StringDecoder.decode("")).get();
    }
}
