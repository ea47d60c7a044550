/*
 * Loads and shows a full-screen video ad through KsAdSDK and forwards load and playback events to
 * the inherited adListener. onFinishCommitted passes loadAd to runWhenSdkReady. A successful load
 * stores the first returned ad, while any failure calls loadNext and records the error. showAd
 * does nothing until that stored ad exists; it attaches the interaction listener and plays the ad
 * in portrait. getAdInfo digs the AdInfo out of the stored ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 全屏视频广告
 */
public class InterstitialAdLoader extends KsBidRewardAdapter {

    /**
     * Null until a load succeeds; showAd checks it before doing anything.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public InterstitialAdLoader(Context context, BaseDownloadHelper ksParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 externalAdListener, AdContainer adContainer, String formatTag) {
        super(context, ksParams, positionConfigItem, externalAdListener, adContainer, formatTag);
    }

    /**
     * Requests one full-screen ad for the scene from buildScene. Both the error callback and an
     * empty result end in loadNext plus recordError, so a failed request passes on to the next
     * load instead of stalling.
     */
    private void loadAd() {
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String msg) {
                LogHelper.error(tag, CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("")
                        + msg);
                loadNext();
                recordError(code + CipherUtil2.decrypt("") + msg);
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                LogHelper.error(tag, CipherUtil2.decrypt(""));
                // Only index 0 is checked and used; a list such as [null, ad] counts as a failure
                // because its first entry is null.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    // The reward extra is set before onAdLoaded fires, so listeners reacting to
                    // the load already see it.
                    setRewardExtra(fullScreenVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    recordError(CipherUtil2.decrypt(""));
                }
            }
        });
    }

    /**
     * 在类及其父类中查找声明的字段。
     */
    private Field findField(Class<?> clazz, String name) throws Throwable {
        Class<?> startClass = clazz;
        while (clazz != null) {
            try {
                return clazz.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                clazz = clazz.getSuperclass();
            }
        }
        throw new NoSuchFieldException(CipherUtil2.decrypt("") + name
                + CipherUtil2.decrypt("") + startClass.getName());
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // If any condition fails, the call returns silently and adListener gets no callback.
        // isAdEnable lets the SDK refuse an ad it will no longer show.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            LogHelper.debug(tag, CipherUtil2.decrypt("") + positionId);
            // The listener is attached just before showing. It maps SDK events onto adListener:
            // play start reports onAdRewarded, play end reports onAdShown, and dismissal reports
            // completion and then close.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onPageDismiss() {
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        // onVideoComplete is sent on every dismissal, before onAdClosed, whether
                        // or not the video reached its end.
                        adListener.onVideoComplete();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    // Playback errors are only logged; adListener is not told.
                    LogHelper.info(tag, CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("") + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdRewarded();
                    }
                }

                @Override
                public void onAdClicked() {
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
    }

    @Override
    public void onFinishCommitted() {
        runWhenSdkReady(this::loadAd);
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a non-public field of the SDK ad object by reflection. The field name comes from
        // CipherUtil2, and the value is cast to AdTemplate.
        AdTemplate adTemplate = (AdTemplate) ReflectUtils.reflect(fullScreenVideoAd).field(CipherUtil2.decrypt("")).get();
        // Yields the first AdInfo, or null when the template is null or its adInfoList is empty.
        AdInfo adInfo = adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null;
        return adInfo;
    }
}
