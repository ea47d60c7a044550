/*
 * Loads one Kuaishou feed ad for a configured position and puts its view into the caller's
 * container when shown. onFinishCommitted builds a scene sized to the container, waits for the
 * SDK, then calls loadFeedAd. The load callback stores the first ad and an interaction listener in
 * instance fields, and showAd later reuses both. Load errors and empty results move on via
 * loadNext, while click, show, dislike and load events go to the adListener from the base class.
 * The static helpers are one-line accessors the anonymous callbacks use to reach those fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

/**
 * 信息流广告
 */
public class FeedAdController extends KsBidRewardAdapter {

    /**
     * Set only by a successful load and null until then, in which case showAd does nothing.
     */
    private KsFeedAd feedAd;

    /**
     * Kept on the controller so showAd can attach the same listener to the ad again just before
     * adding its view.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public FeedAdController(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem configBean, AdListener2 adListener, AdContainer adContainer, String posId) {
        super(context, baseDownloadHelper, configBean, adListener, adContainer, posId);
    }

    @Override
    public void onFinishCommitted() {
        KsScene.Builder sceneBuilder = buildScene();
        // Only one ad is requested, which matches loadFeedAd reading only index 0 of the result
        // list.
        sceneBuilder.adNum(1);
        if (container != null && container.getContainerView() != null) {
            // If the container view is missing or reports width 0, for example before layout, the
            // width set by buildScene stays as it is.
            int containerViewWidth = container.getContainerView().getWidth();
            // 获取传入的容器的宽度作为广告容器的宽度
            if (containerViewWidth != 0) {
                sceneBuilder.width(containerViewWidth);
            }
        }
        // The width is read now, at commit time, while the scene is built and the load request
        // sent only once the SDK is ready.
        runWhenSdkReady(() -> loadFeedAd(sceneBuilder));
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    /**
     * Builds the scene and requests config feed ads; every outcome arrives later through the
     * listener below.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                LogHelper.error(getLoadLogTag(FeedAdController.this), CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + s);
                // A failure moves the chain on through loadNext and records the error code and
                // message joined into one string.
                onLoadFailed(FeedAdController.this);
                reportError(FeedAdController.this,i + CipherUtil2.decrypt("") + s);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                LogHelper.error(getErrorLogTag(FeedAdController.this), CipherUtil2.decrypt(""));
                // A null list, an empty list or a null first element all count as an empty fill.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    // 加载失败
                    onLoadEmpty(FeedAdController.this);
                    reportEmpty(FeedAdController.this,CipherUtil2.decrypt(""));
                    return;
                }
                // 加载成功
                setFeedAd(FeedAdController.this,list.get(0));
                // The reward extra is taken from the ad's media extra info, and sound is turned
                // off before any listener is attached.
                setRewardExtra(getFeedAd(FeedAdController.this).getMediaExtraInfo());
                // 初始关闭声音
                getFeedAd(FeedAdController.this).setVideoSoundEnable(false);
                // The listener is stored on the controller as well as set on the ad, because
                // showAd sets it again before adding the view.
                setInteractionListener(FeedAdController.this, new KsFeedAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        LogHelper.info(getClickLogTag(FeedAdController.this), CipherUtil2.decrypt(""));
                        // Each callback drops the event without notice when no adListener was
                        // supplied.
                        if (getClickCallback(FeedAdController.this) == null) {
                            return;
                        }
                        getErrorCallback(FeedAdController.this).onAdClicked();
                    }

                    @Override
                    public void onAdShow() {
                        LogHelper.info(getPosId(FeedAdController.this), CipherUtil2.decrypt(""));
                        if (getAdShowCallback(FeedAdController.this) == null) {
                            return;
                        }
                        getShowCallback(FeedAdController.this).onAdRewarded();
                    }

                    @Override
                    public void onDislikeClicked() {
                        LogHelper.info(getDislikeLogTag(FeedAdController.this), CipherUtil2.decrypt(""));
                        if (getDislikeCallback(FeedAdController.this) == null) {
                            return;
                        }
                        getCloseCallback(FeedAdController.this).onAdClosed();
                    }

                    @Override
                    public void onDownloadTipsDialogDismiss() {

                    }

                    @Override
                    public void onDownloadTipsDialogShow() {

                    }
                });
                getFeedAd(FeedAdController.this).setAdInteractionListener(getInteractionListener(FeedAdController.this));
                // onAdLoaded fires only after the ad and its listener are fully set up, so a
                // caller that shows the ad at once finds both ready.
                if (getFeedCallback(FeedAdController.this) == null) {
                    return;
                }
                getLoadCallback(FeedAdController.this).onAdLoaded();
            }
        });
    }
    /**
     * Several helpers below read the same field, such as positionId or adListener, and are
     * interchangeable.
     */
    public static String getErrorLogTag(FeedAdController controller) {
        return controller.positionId;
    }

    public static KsFeedAd setFeedAd(FeedAdController controller, KsFeedAd feedAd) {
        controller.feedAd = feedAd;
        return feedAd;
    }

    public static KsFeedAd.AdInteractionListener setInteractionListener(FeedAdController controller, KsFeedAd.AdInteractionListener adListener) {
        controller.adInteractionListener = adListener;
        return adListener;
    }

    /**
     * Empty and failed loads take the same path through loadNext.
     */
    public static void onLoadEmpty(FeedAdController controller) {
        controller.loadNext();
    }

    public static AdListener2 getLoadCallback(FeedAdController controller) {
        return controller.adListener;
    }

    public static KsFeedAd.AdInteractionListener getInteractionListener(FeedAdController controller) {
        return controller.adInteractionListener;
    }

    public static AdListener2 getShowCallback(FeedAdController controller) {
        return controller.adListener;
    }

    public static void reportEmpty(FeedAdController controller, String message) {
        controller.recordError(message);
    }

    public static String getClickLogTag(FeedAdController controller) {
        return controller.positionId;
    }

    public static AdListener2 getFeedCallback(FeedAdController controller) {
        return controller.adListener;
    }

    public static String getPosId(FeedAdController controller) {
        return controller.positionId;
    }

    public static AdListener2 getClickCallback(FeedAdController controller) {
        return controller.adListener;
    }

    public static String getLoadLogTag(FeedAdController controller) {
        return controller.positionId;
    }

    public static KsFeedAd getFeedAd(FeedAdController controller) {
        return controller.feedAd;
    }

    public static AdListener2 getDislikeCallback(FeedAdController feedAdController) {
        return feedAdController.adListener;
    }

    public static void reportError(FeedAdController controller, String message) {
        controller.recordError(message);
    }

    public static AdListener2 getCloseCallback(FeedAdController controller) {
        return controller.adListener;
    }

    public static String getDislikeLogTag(FeedAdController controller) {
        return controller.positionId;
    }

    public static AdListener2 getErrorCallback(FeedAdController controller) {
        return controller.adListener;
    }

    public static void onLoadFailed(FeedAdController controller) {
        controller.loadNext();
    }

    public static AdListener2 getAdShowCallback(FeedAdController controller) {
        return controller.adListener;
    }

    @Override
    public void showAd(Activity activity) {
        // The view is added only when the ad has loaded, the activity and container exist, and the
        // ad's view has no parent yet, so a repeated call does not add it a second time.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null && container != null && container.getContainerView() != null) {
            LogHelper.debug(positionId, CipherUtil2.decrypt("") + price);
            feedAd.setAdInteractionListener(adInteractionListener);
            container.getContainerView().addView(feedAd.getFeedView(activity));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads a field of the ad object by reflection and casts it to AdInfo; any reflection
        // error reaches the caller as a Throwable.
        return (AdInfo) ReflectUtils.reflect(feedAd).field(CipherUtil2.decrypt("")).get();
    }
}
