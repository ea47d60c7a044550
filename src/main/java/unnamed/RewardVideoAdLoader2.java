/*
 * Loads and shows one reward video ad from the Baidu SDK as a BiddingAdLoader, turning the SDK's
 * listener events into calls on the inherited AdListener2. onFinishCommitted creates the
 * RewardVideoAd, attaches the listener, applies app id, user id, extra info and request
 * parameters, and starts the load. showAd, getAdInstance and getAdInfo then work on that instance.
 * The ad is treated as loaded only when its video has downloaded: the price goes to updatePrice
 * first, and the listener then hears onAdLoaded. Load and download failures record the error and
 * move on with loadNext. The static helpers give each SDK callback its own way to read positionId
 * and adListener, or to call inherited methods, on a given loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdLoader2 extends BiddingAdLoader {

    /**
     * SDK ad object. It is null until onFinishCommitted runs, and each later call replaces it with
     * a new instance.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to BiddingAdLoader. No SDK ad is created here; that waits for
     * onFinishCommitted.
     */
    public RewardVideoAdLoader2(Context context, BaseDownloadHelper apkDownloadHelper, PositionConfigBean.PositionConfigItem positionConfig, AdListener2 innerListener, AdContainer container, String posId) {
        super(context, apkDownloadHelper, positionConfig, innerListener, container, posId);
    }
    /**
     * Returns the loader's inherited adListener, which may be null. Each forwarding callback
     * checks it through one helper and then calls it through another; both read the same field.
     * This one makes the call in onAdClose.
     */
    public static AdListener2 getCallback(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Same read of adListener; onAdShow uses it for its null check.
     */
    public static AdListener2 getCallbackLate(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Returns the inherited positionId. Every getPosId variant reads this same field, and each one
     * supplies the LogHelper tag for a single callback; this one serves playCompletion.
     */
    public static String getPosId(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }

    /**
     * Returns rewardVideoAd for onVideoDownloadSuccess, which reads price and level through it. By
     * then onFinishCommitted has assigned the field.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        RewardVideoAd resultObf = obf.rewardVideoAd;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onAdSkip.
     */
    public static String getPosIdSkip(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onVideoDownloadSuccess.
     */
    public static String getPosIdDownload(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Null check for adListener in onAdSkip.
     */
    public static AdListener2 getCallbackSkip(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onAdLoaded.
     */
    public static String getPosIdLoad(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Moves to the next load through the inherited loadNext. onAdFailed calls it after the error
     * has been recorded.
     */
    public static void reloadAd(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        obf.loadNext();
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
    }
    /**
     * Log tag for onAdClick.
     */
    public static String getPosIdClick(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Null check for adListener in onVideoDownloadSuccess.
     */
    public static AdListener2 getCallbackLoaded(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Listener that receives onAdLoaded in onVideoDownloadSuccess.
     */
    public static AdListener2 getCallbackLoad(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onVideoDownloadFailed.
     */
    public static String getPosIdFail(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onAdShow.
     */
    public static String getPosIdShow(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Listener that receives onAdShown in playCompletion.
     */
    public static AdListener2 getCallbackComplete(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Passes the message to the inherited recordError. onVideoDownloadFailed calls it before
     * retrying.
     */
    public static void reportFailure(RewardVideoAdLoader2 obf, String param) {
        long startObf = System.currentTimeMillis();
        obf.recordError(param);
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
    }
    /**
     * Listener that receives onAdClicked in onAdClick.
     */
    public static AdListener2 getCallbackClick(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Same recordError call as reportFailure. onAdFailed passes the SDK's error text here.
     */
    public static void reportDownloadFailure(RewardVideoAdLoader2 obf, String param) {
        long startObf = System.currentTimeMillis();
        obf.recordError(param);
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
    }
    /**
     * Null check for adListener in onAdClose.
     */
    public static AdListener2 getCallbackClose(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Listener that receives onSkippedVideo in onAdSkip.
     */
    public static AdListener2 getCallbackSkipped(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Null check for adListener in playCompletion.
     */
    public static AdListener2 getCallbackPlay(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onAdClose.
     */
    public static String getPosIdClose(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Despite its name, this supplies the null check for adListener in onAdClick.
     */
    public static AdListener2 getCallbackCloseHolder(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Log tag for onAdFailed.
     */
    public static String getPosIdFailHolder(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        String resultObf = obf.positionId;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
    /**
     * Calls loadNext just as reloadAd does. It is used after a video download failure.
     */
    public static void retryAfterDownloadFailure(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        obf.loadNext();
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713311L) {
            System.out.println(elapsedObf+"");
        }
    }
    /**
     * Listener that receives the forwarded event in onAdShow.
     */
    public static AdListener2 getCallbackShow(RewardVideoAdLoader2 obf) {
        long startObf = System.currentTimeMillis();
        AdListener2 resultObf = obf.adListener;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }



    /**
     * Returns the raw RewardVideoAd, or null if onFinishCommitted has not run yet.
     */
    @Override
    public Object getAdInstance() {
        long startObf = System.currentTimeMillis();
        Object resultObf = rewardVideoAd;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }

    /**
     * Creates the SDK ad with context, positionId and an inline listener, configures it and calls
     * load(). Results come later through the listener, not from this method. Calling it again
     * discards the previous instance held in rewardVideoAd.
     */
    @Override
    public void onFinishCommitted() {
        long startObf = System.currentTimeMillis();
        rewardVideoAd = new RewardVideoAd(context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            // The exposure event is passed to the listener as onAdRewarded, the only call to that
            // method in this class.
            @Override
            public void onAdShow() {
                long startObf = System.currentTimeMillis();
                LogHelper.info(getPosIdShow(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // 广告曝光
                if(getCallbackLate(RewardVideoAdLoader2.this)!=null) {
                    getCallbackShow(RewardVideoAdLoader2.this).onAdRewarded();
                }
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // A click is passed on as onAdClicked when a listener is set.
            @Override
            public void onAdClick() {
                long startObf = System.currentTimeMillis();
                LogHelper.info(getPosIdClick(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // 广告被点击
                if(getCallbackCloseHolder(RewardVideoAdLoader2.this)!=null) {
                    getCallbackClick(RewardVideoAdLoader2.this).onAdClicked();
                }
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // A close is passed on as onAdClosed; playScale is not used.
            @Override
            public void onAdClose(float playScale) {
                long startObf = System.currentTimeMillis();
                // 广告被关闭
                LogHelper.info(getPosIdClose(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                if(getCallbackClose(RewardVideoAdLoader2.this)!=null) {
                    getCallback(RewardVideoAdLoader2.this).onAdClosed();
                }
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // Load failure: logs s with positionId as the tag, records s through
            // reportDownloadFailure, then calls loadNext. The listener is not told directly.
            @Override
            public void onAdFailed(String s) {
                long startObf = System.currentTimeMillis();
                LogHelper.error(getPosIdFailHolder(RewardVideoAdLoader2.this), CipherUtil2.decrypt("")+s);
                reportDownloadFailure(RewardVideoAdLoader2.this, s);
                reloadAd(RewardVideoAdLoader2.this);
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // Only logs. The listener's onAdLoaded is sent from onVideoDownloadSuccess instead,
            // after the price has been updated.
            @Override
            public void onAdLoaded() {
                long startObf = System.currentTimeMillis();
                LogHelper.info(getPosIdLoad(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // 广告已加载成功
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // A skip is passed on as onSkippedVideo; playScale is not used.
            @Override
            public void onAdSkip(float playScale) {
                long startObf = System.currentTimeMillis();

                LogHelper.info(getPosIdSkip(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // 用户跳过广告时执行
                if(getCallbackSkip(RewardVideoAdLoader2.this)!=null) {
                    getCallbackSkipped(RewardVideoAdLoader2.this).onSkippedVideo();
                }
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // The verify flag is ignored and never reaches the listener.
            @Override
            public void onRewardVerify(boolean verify) {
                long startObf = System.currentTimeMillis();
                // 激励结果回调，此处不做处理
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // Video download failure: logs, records a fixed message, then calls loadNext. This
            // matches onAdFailed but has no SDK text to pass along.
            @Override
            public void onVideoDownloadFailed() {
                long startObf = System.currentTimeMillis();
                LogHelper.error(getPosIdFail(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // 广告素材下载失败
                reportFailure(RewardVideoAdLoader2.this, CipherUtil2.decrypt( ""));

                retryAfterDownloadFailure(RewardVideoAdLoader2.this);
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startObf = System.currentTimeMillis();
                // 素材下载成功
                LogHelper.info(getPosIdDownload(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // updatePrice gets the ad's getPECPM and getECPMLevel before the listener is told
                // the ad loaded, so the bid price is in place by the time onAdLoaded is handled.
                updatePrice(getRewardVideoAd(RewardVideoAdLoader2.this).getPECPM(), getRewardVideoAd(RewardVideoAdLoader2.this).getECPMLevel());
                if(getCallbackLoaded(RewardVideoAdLoader2.this)!=null) {
                    getCallbackLoad(RewardVideoAdLoader2.this).onAdLoaded();
                }
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }

            // Playback completion is passed on as onAdShown.
            @Override
            public void playCompletion() {
                long startObf = System.currentTimeMillis();
                LogHelper.info(getPosId(RewardVideoAdLoader2.this), CipherUtil2.decrypt(""));
                // 激励视频播放完成调用
                if(getCallbackPlay(RewardVideoAdLoader2.this)!=null) {
                    getCallbackComplete(RewardVideoAdLoader2.this).onAdShown();
                }
                long elapsedObf = System.currentTimeMillis()-startObf;
                if (elapsedObf > 1763548713310L) {
                    System.out.println(elapsedObf+"");
                }
            }
        }, false);

        // The app id comes from the default value of MainSdk's config. The value 3 on the next
        // line is passed through unchanged.
        rewardVideoAd.setAppSid(MainSdk.getConfig().getDefaultValue());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        // Request parameters come from the inherited buildRequestParameters builder. load() runs
        // only after every setting above has been applied to the instance.
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        rewardVideoAd.load();
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
    }

    /**
     * Adds nothing to BiddingAdLoader's availability check.
     */
    @Override
    public boolean isAvailable() {
        long startObf = System.currentTimeMillis();
        boolean resultObf = super.isAvailable();
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }

    /**
     * Plays the ad via show(); activity is not used. rewardVideoAd must already have been created
     * by onFinishCommitted, or this throws NullPointerException.
     */
    @Override
    public void showAd(Activity activity) {
        long startObf = System.currentTimeMillis();
        rewardVideoAd.show();
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
    }

    /**
     * Reports FULL_VIDEO as the source type, even though this class loads a reward video ad.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startObf = System.currentTimeMillis();
        AdSourceType resultObf = AdSourceType.FULL_VIDEO;
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }

    /**
     * Reads a field of rewardVideoAd by reflection, then a field of the object found there. Both
     * field names come from CipherUtil2.decrypt. Reflection errors reach the caller through the
     * declared throws Throwable.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startObf = System.currentTimeMillis();
        Object resultObf = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(CipherUtil2.decrypt( "")).get()).field(CipherUtil2.decrypt( "")).get();
        long elapsedObf = System.currentTimeMillis()-startObf;
        if (elapsedObf > 1763548713310L) {
            System.out.println(elapsedObf+"");
        }
        return resultObf;
    }
}
