/*
 * Wraps a KsAdSDK rewarded video ad for the surrounding ad framework. onFinishCommitted defers
 * loading until the SDK is ready. The load callback either keeps the first returned ad and reports
 * success to adListener, or falls back to loadNext and recordError. showAd then attaches an
 * interaction listener that turns SDK playback events into adListener and statistics calls, saves
 * tagList under cacheKey with AdManager3, and plays the ad in portrait. The rewardVideoAd field is
 * the shared state: it stays null until a successful load, and showAd and getAdInfo rely on it
 * being set first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KsRewardVideoAdWrapper extends KsBidRewardAdapter {

    /**
     * Null until onRewardVideoAdLoad receives a non-empty list with a non-null first element;
     * until then showAd does nothing.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Built once per instance from a decrypted prefix, the position type and hashCode(), so
     * wrappers for the same position type usually get different keys; saveTags in showAd and
     * checkCache in the playback callbacks both use this key.
     */
    private String cacheKey;
    /**
     * Holds one decrypted tag, which is saved under cacheKey just before the ad is shown.
     */
    private ArrayList<String> tagList;

    public KsRewardVideoAdWrapper(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer adContainer, String positionId) {
        super(context, downloadHelper, positionConfigItem, adListener, adContainer, positionId);
        cacheKey = CipherUtil2.decrypt("");
        cacheKey += positionConfigItem.getAdPositionType();
        cacheKey += hashCode();
        tagList = new ArrayList<>();
        tagList.add(CipherUtil2.decrypt(""));
    }

    @Override
    public void onFinishCommitted() {
        long currentTimeMillis = System.currentTimeMillis();
        // The load is passed as a callback to runWhenSdkReady rather than called directly, so that
        // method decides when it runs.
        runWhenSdkReady(this::loadRewardVideoAd2);
        // Measures the wall-clock milliseconds this method took and prints them only if they
        // exceed the fixed threshold; the same pattern wraps every method below.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706685L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 快手
     * 激励视频加载
     * **/
    private void loadRewardVideoAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests ads for the scene built by buildScene; results arrive later in the listener
        // below, not as a return value.
        KsAdSDK.getLoadManager().loadRewardVideoAd(
                buildScene().build(),
                new KsLoadManager.RewardVideoAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        long currentTimeMillis = System.currentTimeMillis();
                        /**
                         * 激励视频加载失败
                         * 记录日志
                         * **/
                        LogHelper.error(tag, CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("") + message);
                        // On a load error the next source is tried through loadNext, then the code
                        // and message are recorded as one string.
                        loadNext();
                        recordError(code + CipherUtil2.decrypt("") + message);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548706682L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        /**
                         * 激励视频加载成功
                         * 记录日志
                         * **/
                        LogHelper.error(tag, CipherUtil2.decrypt(""));

                        /**
                         * 确保列表不为空以及列表中的第一个元素不为null
                         * **/
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            // 保存加载到的激励视频广告实例以便后续使用
                            rewardVideoAd = list.get(0);
                            // The ad's media extra info is handed to setRewardExtra before the
                            // listener is told the ad has loaded.
                            setRewardExtra(rewardVideoAd.getMediaExtraInfo());
                            // 如果已注册广告监听器，则通知广告加载成功
                            if (adListener != null) {
                                adListener.onAdLoaded();
                            }
                        } else {
                            /**
                             * 激励视频拿到的列表为空
                             * **/
                            loadNext();
                            // A null list, an empty list or a null first element all take this
                            // path; when the list is usable only its first element is kept and any
                            // others are ignored.
                            recordError(CipherUtil2.decrypt(""));
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548706682L) {
                            System.out.println(elapsed + "");
                        }
                    }

                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The list passed to this callback is not read; only the timing pattern
                        // runs.
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548706682L) {
                            System.out.println(elapsed + "");
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706709L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports a playback failure. A listener that also implements AdErrorCallback gets onAdError
     * with a ResultBean of the code and message, any other listener gets onAdImpression, and a
     * null listener gets nothing.
     */
    public void reportPlayError(int code, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads adListener once into a local, so the null check, the type check and the call all
        // use the same reference.
        AdListener2 listener = adListener;
        if (listener != null) {
            if (listener instanceof AdErrorCallback) {
                ((AdErrorCallback) listener).onAdError(new ResultBean(code, message));
            } else {
                listener.onAdImpression();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706685L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public boolean canRetry() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706685L) {
            System.out.println(elapsed + "");
        }
        // Always allows a retry, whatever the state of the loaded ad.
        return true;
    }

    /**
     * 快手
     * 展示激励广告
     * **/
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // All three conditions must hold, or nothing is shown and no listener fires; an ad that
        // loaded but is no longer enabled is skipped without any callback.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            /**
             * 设置广告交互监听器
             * **/
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                /**
                 * 广告点击
                 * **/
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        // Refreshes a statistics flag from AdManager3's tracking state before the
                        // click is forwarded.
                        statistics.setEnabled2(AdManager3.getInstance().isTracked());
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt("") + rewardType);
                    // Only reward type 1 produces a RewardEvent, and only when the listener
                    // implements AdErrorCallback; every other type is logged as a warning instead.
                    if (rewardType == 1) {
                        if (adListener != null && adListener instanceof AdErrorCallback) {
                            ((AdErrorCallback) adListener).onAdInfo(new RewardEvent());
                        }
                    } else {
                        /**
                         * 否则记录日志
                         * **/
                        LogHelper.warn(tag, CipherUtil2.decrypt("") + rewardType + CipherUtil2.decrypt(""));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706684L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        // On dismissal the listener gets onVideoComplete and then onAdClosed, in
                        // that order, whether or not the video played to the end.
                        statistics.setEnabled2(AdManager3.getInstance().isTracked());
                        adListener.onVideoComplete();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                    // Step verification values are received but not used.
                    long currentTimeMillis = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706684L) {
                        System.out.println(elapsed + "");
                    }
                }

                /**
                 * 激励视频被验证
                 * **/
                @Override
                public void onRewardVerify() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        // Reward verification is forwarded to the listener as onAdReady.
                        adListener.onAdReady();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        // The end of playback is forwarded to the listener as onAdShown.
                        adListener.onAdShown();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                /**
                 * @param i  错误码
                 **/
                @Override
                public void onVideoPlayError(int i, int i1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    /**
                     * 检查缓存
                     * **/
                    AdManager3.getInstance().checkCache(cacheKey);
                    LogHelper.info(tag, CipherUtil2.decrypt("") + i + CipherUtil2.decrypt("") + i1);
                    recordError(i + CipherUtil2.decrypt("") + i1);
                    // i becomes the ResultBean code and i1 is appended to a decrypted prefix as
                    // the message; for example i=3, i1=7 gives code 3 and a message ending in 7.
                    reportPlayError(i, CipherUtil2.decrypt("") + i1);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt(""));

                    /**
                     * 检查缓存
                     * **/
                    boolean hasCache = AdManager3.getInstance().checkCache(cacheKey);
                    // Whether checkCache finds an entry for cacheKey is stored on statistics as
                    // the pinned flag.
                    statistics.setPinned(hasCache);

                    // Compares a decrypted resource name with the folder recorded in statistics;
                    // the result becomes the enabled flag.
                    boolean r = AdManager3.getInstance().isSameResource(
                            CipherUtil2.decrypt(""),
                            statistics.getFolder());
                    statistics.setEnabled(r);

                    if (adListener != null) {
                        // The start of playback is forwarded as onAdRewarded, and only after both
                        // statistics flags are set.
                        adListener.onAdRewarded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    long currentTimeMillis = System.currentTimeMillis();
                    LogHelper.info(tag, CipherUtil2.decrypt(""));
                    if (adListener != null) {
                        // A skip to the end is forwarded as onSkippedVideo; the skip position l is
                        // not used.
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706683L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onRewardVerify(Map<String, Object> map) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Builds a log line from two map values; a missing key appears as the text
                    // null in the string, but a null map throws NullPointerException.
                    String message = CipherUtil2.decrypt("")
                            + map.get(CipherUtil2.decrypt(""))
                            + CipherUtil2.decrypt("")
                            + map.get(CipherUtil2.decrypt(""))
                            + CipherUtil2.decrypt("");
                    LogHelper.info(tag, CipherUtil2.decrypt("") + message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548706684L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Gives code inside the listener direct access to the enclosing statistics object.
                private Object getPlayStateHolder() {
                    return statistics;
                }
            });

            // Logs the price known at show time, before the play config is built.
            LogHelper.debug(tag, CipherUtil2.decrypt("") + price);

            // Always requests portrait playback.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(false) // 竖屏显示
                    .build();
            /**
             * soundMode 为 0 时不修改声音设置，为 1 时静音
             * **/
            if (soundMode != 0) {
                // Any soundMode other than 0 or 1, such as 2, makes soundMode != 1 true and so
                // turns sound on explicitly; soundMode 1 passes false.
                config.setVideoSoundEnable(soundMode != 1);
            }
            // Tags are saved under cacheKey before playback starts, so the checkCache calls in the
            // play callbacks use the key written here.
            AdManager3.getInstance().saveTags(cacheKey, tagList);
            // The interaction listener is attached before this call, so the callbacks above
            // receive this playback's events.
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706685L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a non-public AdInfo field from the SDK ad object by reflection; if the lookup
        // fails or the value is not an AdInfo, the error passes to the caller through throws
        // Throwable.
        AdInfo info = (AdInfo) ReflectUtils.reflect(rewardVideoAd).field(CipherUtil2.decrypt("")).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706708L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548706685L) {
            System.out.println(elapsed + "");
        }
        // Always reports that the ad can be shown; showAd does its own check that an ad is loaded
        // and enabled.
        return true;
    }
}
