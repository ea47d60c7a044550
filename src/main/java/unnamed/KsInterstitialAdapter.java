/*
 * Loads and shows one interstitial ad through the KsAdSDK load manager and relays its events to
 * the adListener inherited from KsBidRewardAdapter. onFinishCommitted waits for the SDK, then
 * loadAd sends the request built by buildScene. A failed or empty load moves to the next source
 * through loadNext and records the error. A successful load keeps the first ad, passes its media
 * extra to setRewardExtra, attaches an interaction listener and signals onAdLoaded. showAd does
 * nothing until that load has set ksInterstitialAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class KsInterstitialAdapter extends KsBidRewardAdapter {


    /**
     * Prefix placed before the base class tag's message in every log call of this adapter; its
     * text is decrypted at construction.
     */
    public String logTag = CipherUtil2.decrypt("");

    /**
     * Null until a load succeeds; showAd and getAdInfo both read it.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Kept in a field so showAd can attach the same listener again just before showing.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context context,
                                 BaseDownloadHelper baseDownloadHelper,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 listener,
                                 AdContainer container,
                                 String positionId) {
        super(context, baseDownloadHelper, positionConfigItem, listener, container, positionId);
    }

    @Override
    public void onFinishCommitted() {
        // loadAd has no readiness check of its own, so it only runs once the SDK reports ready.
        runWhenSdkReady(this::loadAd);
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    private void loadAd() {
        // The callbacks below arrive asynchronously, after this method has returned.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {

            @Override
            public void onError(int i, String s) {
                LogHelper.error(tag, logTag + CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + s);
                // onError never reaches adListener; the waterfall moves on via loadNext, and the
                // code joined with the message is recorded.
                loadNext();
                recordError(i + CipherUtil2.decrypt("") + s);
            }

            @Override
            public void onRequestResult(int i) {
                LogHelper.info(tag, logTag + CipherUtil2.decrypt("") + i);
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                LogHelper.info(tag, logTag + CipherUtil2.decrypt("") + list);
                // A null or empty result is handled exactly like onError, just without an SDK
                // code.
                if (list == null || list.size() == 0) {
                    loadNext();
                    recordError(CipherUtil2.decrypt(""));
                } else {
                    // Only the first ad is used; any further ads in the list are ignored.
                    ksInterstitialAd = list.get(0);
                    setRewardExtra(ksInterstitialAd.getMediaExtraInfo());

                    interactionListener = new KsInterstitialAd.AdInteractionListener() {


                        @Override
                        public void onAdClicked() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                        }

                        @Override
                        public void onAdShow() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                            if(adListener != null) {
                                // The reward is reported as soon as the ad is shown, not when its
                                // video ends.
                                adListener.onAdRewarded();
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                            if(adListener != null) {
                                // Page dismissal, not onAdClosed, is the event that reports the
                                // close to adListener.
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                            if (adListener != null) {
                                adListener.onSkippedVideo();
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + i1);
                        }

                        @Override
                        public void onVideoPlayStart() {
                            LogHelper.info(tag, logTag + CipherUtil2.decrypt(""));
                        }
                    };
                    // Attached before onAdLoaded fires, so a show started from that callback
                    // already has its listener.
                    ksInterstitialAd.setAdInteractionListener(interactionListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity the call returns silently, and no callback reaches
        // adListener.
        if (ksInterstitialAd != null && activity != null) {
            LogHelper.debug(tag, CipherUtil2.decrypt("") + price);
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().build();
            // Re-attaches the listener kept at load time before the SDK shows the ad.
            ksInterstitialAd.setAdInteractionListener(interactionListener);
            int mode = soundMode;
            // 0 keeps the SDK default, 1 mutes, any other mode enables sound
            if (mode != 0) {
                videoPlayConfig.setVideoSoundEnable(mode != 1);
            }
            ksInterstitialAd.showInterstitialAd(activity, videoPlayConfig);
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Classifies this adapter as an interaction (interstitial) source, although it extends the
        // reward adapter.
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the ad template from a field of the SDK ad object by reflection, using a field
        // name decrypted at runtime; any reflection failure goes to the caller through the throws
        // clause.
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(ksInterstitialAd).field(CipherUtil2.decrypt("")).get();
        AdInfo adInfo = null;
        // The result is null when the template is missing or its info list is empty, and otherwise
        // the list's first entry.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        return adInfo;
    }
}
