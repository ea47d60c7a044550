/*
 * Loads one KsAdSDK draw ad and shows it inside the ad container given to the constructor.
 * onFinishCommitted hands requestDrawAd to runWhenSdkReady. A successful load keeps the first ad,
 * builds an interaction listener that forwards show and click events to adListener, then reports
 * onAdLoaded. An empty or failed load moves on with loadNext and records the error. showAd, called
 * after a load, attaches the ad's view to the container, and getAdInfo reads the ad's template
 * through reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * KsDrawAd 的加载与展示
 */
public class KsDrawAdController extends KsBidRewardAdapter {


    /**
     * Holds the first ad of the last successful load; it stays null until then, which makes showAd
     * do nothing before a load.
     */
    private KsDrawAd drawAd;

    /**
     * Kept beyond the load callback so showAd can set it on the ad again right before the view is
     * attached.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdController(Context context,
                              BaseDownloadHelper downLoadListener,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener2 callback,
                              AdContainer adContainer,
                              String adId) {
        super(context, downLoadListener, positionConfigItem, callback, adContainer, adId);
    }

    @Override
    public void onFinishCommitted() {
        // The load is handed to the inherited runWhenSdkReady helper rather than started here, so
        // when it runs depends on that helper.
        runWhenSdkReady(() -> {
            requestDrawAd();
        });
    }

    @Override
    public boolean canRetry() {
        // Every instance reports that it may be retried, whatever made the last attempt fail.
        return true;
    }

    private void requestDrawAd() {
        KsAdSDK.getLoadManager().loadDrawAd(
                buildScene().build(),
                new KsLoadManager.DrawAdListener() {
                    @Override
                    public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {
                        LogHelper.error(positionId, StringDecoder.decode(""));
                        // Only the first ad is used; a null list, an empty list or a null first
                        // entry all count as a failed load and go to the else branch.
                        if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                            drawAd = adList.get(0);
                            // The ad's media extra info is handed to setRewardExtra before any
                            // interaction event can fire.
                            setRewardExtra(drawAd.getMediaExtraInfo());
                            interactionListener = new KsDrawAd.AdInteractionListener() {
                                @Override
                                public void onAdShow() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                    // A show is reported to the caller as onAdRewarded; each
                                    // callback checks adListener for null because it may be unset.
                                    if (adListener != null) {
                                        adListener.onAdRewarded();
                                    }
                                }

                                @Override
                                public void onAdClicked() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                    if (adListener != null) {
                                        adListener.onAdClicked();
                                    }
                                }

                                @Override
                                public void onVideoPlayStart() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                }

                                @Override
                                public void onVideoPlayPause() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                }

                                @Override
                                public void onVideoPlayResume() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                }

                                @Override
                                public void onVideoPlayEnd() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                }

                                @Override
                                public void onVideoPlayError() {
                                    LogHelper.info(positionId, StringDecoder.decode(""));
                                }
                            };
                            drawAd.setAdInteractionListener(interactionListener);
                            if (adListener != null){
                                adListener.onAdLoaded();
                            }
                        } else {
                            // loadNext runs before recordError, so the next source is requested
                            // before the failure is recorded.
                            loadNext();
                            recordError(StringDecoder.decode(""));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        LogHelper.error(positionId, StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                        // SDK errors take the same path as an empty result: move to the next
                        // source, then record the code and message together.
                        loadNext();
                        recordError(code + StringDecoder.decode("") + message);
                    }
                }
        );
    }

    @Override
    public void showAd(Activity activity) {
        // Android's addView throws if the view already has a parent, so a draw view that is
        // already in a hierarchy is left alone rather than added twice.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            // Without a container view there is nowhere to attach the ad, so the call returns
            // without showing anything.
            if (container == null || container.getContainerView() == null) {
                return;
            }
            LogHelper.debug(positionId, StringDecoder.decode("") + runnerUpPriceCents);
            drawAd.setAdInteractionListener(interactionListener);
            container.getContainerView().addView(drawAd.getDrawView(activity));
        }

    }

    @Override
    public Object getAdInfo() throws Throwable {
        // The template is read from a field by name through ReflectUtils rather than a public
        // getter; any reflection failure propagates through the declared Throwable.
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(drawAd).field(StringDecoder.decode("")).get();
        // Returns the template's first ad info, or null when the template is null or its list is
        // empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            return adTemplate.adInfoList.get(0);
        } else {
            return null;
        }
    }

}
