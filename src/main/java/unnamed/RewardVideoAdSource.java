/*
 * Wraps a Baidu rewarded-video ad as a biddable ad source. onFinishCommitted builds and configures
 * the RewardVideoAd, registers an anonymous listener and calls load; showAd later calls show on
 * that same instance. Each SDK callback logs under the inherited tag, and most of them forward to
 * the inherited adListener when it is non-null. A successful load sets the bid price from the ad's
 * eCPM values, while a failed load or a failed video download records an error and calls loadNext.
 * The many static getters let the listener read the inherited tag, the inherited adListener and
 * the private rewardVideoAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class RewardVideoAdSource extends BiddingAdLoader {
    public RewardVideoAdSource(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdContainer adContainer, String str) {
        super(context, baseDownloadHelper, positionConfigItem, adListener2, adContainer, str);
    }

    /**
     * Returns the inherited adListener at call time, so a listener replaced after loading is still
     * seen. onRewardVerify calls onAdReady through it. Every static getter here whose name ends in
     * Listener, Callback, CallbackRef or Target returns this same field.
     */
    public static AdListener2 getRewardListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * Returns the inherited tag; onAdClose logs under it. Every getter named with Tag returns this
     * same field, so all the listener's log lines share one tag.
     */
    public static String getTagName(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onAdShow uses this for its null check, while the call itself goes through
     * getShowCallbackRef; both read adListener, so the check covers the call.
     */
    public static AdListener2 getPlayListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdClose uses this for its null check before calling getCloseCallback and
     * getClosedCallback, which read the same field.
     */
    public static AdListener2 getCloseListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * playCompletion calls onAdShown through this, after getCompleteCallback found the listener
     * non-null.
     */
    public static AdListener2 getCompleteListener(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdClose calls onVideoComplete through this, before the onAdClosed call made through
     * getClosedCallback.
     */
    public static AdListener2 getCloseCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdClose calls onAdClosed through this, as the second of its two notifications.
     */
    public static AdListener2 getClosedCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onVideoDownloadSuccess logs under this tag and does nothing else.
     */
    public static String getVideoDownloadTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onAdLoaded forwards onAdLoaded through this, after updatePrice has run.
     */
    public static AdListener2 getLoadCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdFailed calls this after forwardError has recorded the message, so the error is stored
     * before loadNext runs.
     */
    public static void notifyAdFailed(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * onAdSkip logs under this tag.
     */
    public static String getSkipTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onAdLoaded uses this for its null check.
     */
    public static AdListener2 getLoadedCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * Passes the SDK's error text to the inherited recordError; onAdFailed calls this before
     * notifyAdFailed.
     */
    public static void forwardError(RewardVideoAdSource rewardVideoAdSource, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * onAdSkip calls onSkippedVideo through this.
     */
    public static AdListener2 getSkipCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onVideoDownloadFailed logs its error under this tag.
     */
    public static String getDownloadFailTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Same body as forwardError, but onVideoDownloadFailed passes it a fixed message, since that
     * callback gets no error text from the SDK.
     */
    public static void forwardDownloadError(RewardVideoAdSource rewardVideoAdSource, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.recordError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * Same body as notifyAdFailed; onVideoDownloadFailed calls it last, so a failed download also
     * moves on to the next load.
     */
    public static void notifyVideoFailed(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        rewardVideoAdSource.loadNext();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    /**
     * onAdShow logs under this tag.
     */
    public static String getShowTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * Returns the private rewardVideoAd so that onAdLoaded can read its eCPM values; this is null
     * until onFinishCommitted has assigned it.
     */
    public static RewardVideoAd getRewardVideoAd(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = rewardVideoAdSource.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return rewardVideoAd;
    }

    /**
     * playCompletion logs under this tag.
     */
    public static String getCompleteTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onRewardVerify uses this for its null check; with no listener, the verify result is only
     * logged.
     */
    public static AdListener2 getRewardCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdFailed logs the SDK's error text under this tag.
     */
    public static String getFailTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onAdClick logs under this tag.
     */
    public static String getClickTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onAdSkip uses this for its null check before calling through getSkipCallback.
     */
    public static AdListener2 getSkipCallbackRef(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdLoaded logs under this tag before updating the price.
     */
    public static String getLoadTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onRewardVerify logs under this tag a second time when verification passes.
     */
    public static String getRewardTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onAdClick calls onAdClicked through this.
     */
    public static AdListener2 getClickCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onRewardVerify logs every result under this tag first, whether or not a listener is set.
     */
    public static String getRewardVerifyTag(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = rewardVideoAdSource.tag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return str;
    }

    /**
     * onRewardVerify casts this to AdErrorCallback when verification fails, so adListener must
     * also implement that interface or the cast throws ClassCastException.
     */
    public static AdListener2 getRewardErrorTarget(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * playCompletion uses this for its null check.
     */
    public static AdListener2 getCompleteCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdClick uses this for its null check, while the call goes through getClickCallback on the
     * same field.
     */
    public static AdListener2 getShowCallback(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * onAdShow calls onAdRewarded through this.
     */
    public static AdListener2 getShowCallbackRef(RewardVideoAdSource rewardVideoAdSource) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdSource.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adListener2;
    }

    /**
     * Created in onFinishCommitted and null before then; getAdInstance returns it, showAd calls
     * show on it, and getAdInfo reads its fields.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Returns the SDK ad object itself, or null if onFinishCommitted has not run yet.
     */
    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = this.rewardVideoAd;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return rewardVideoAd;
    }

    /**
     * Creates a new RewardVideoAd for positionId on each call and replaces any earlier instance,
     * then configures it and starts loading it.
     */
    @Override
    public void onFinishCommitted() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is an anonymous inner class, so it reads this source's state only through
        // the static getters above.
        rewardVideoAd = new RewardVideoAd(this.context, positionId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onRewardVerify(boolean z) {
                long currentTimeMillis = System.currentTimeMillis();
                // Appends the SDK's verify flag to the log message.
                LogHelper.info(RewardVideoAdSource.getRewardVerifyTag(RewardVideoAdSource.this), CipherUtil2.decrypt("") + z);
                if (RewardVideoAdSource.getRewardCallback(RewardVideoAdSource.this) != null) {
                    // A passed verification is reported as onAdReady. A failed one is reported as
                    // onAdError with result code -500.
                    if (z) {
                        LogHelper.info(RewardVideoAdSource.getRewardTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                        RewardVideoAdSource.getRewardListener(RewardVideoAdSource.this).onAdReady();
                    } else {
                        ((AdErrorCallback)RewardVideoAdSource.getRewardErrorTarget(RewardVideoAdSource.this)).onAdError(new ResultBean(-500, CipherUtil2.decrypt("")));
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getVideoDownloadTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getClickTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // The null check and the onAdClicked call use different getters, but both return
                // adListener.
                if (RewardVideoAdSource.getShowCallback(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getClickCallback(RewardVideoAdSource.this).onAdClicked();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdClose(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getTagName(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // On close, the listener first hears onVideoComplete and then onAdClosed; the
                // float argument is not used.
                if (RewardVideoAdSource.getCloseListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getCloseCallback(RewardVideoAdSource.this).onVideoComplete();
                    RewardVideoAdSource.getClosedCallback(RewardVideoAdSource.this).onAdClosed();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getCompleteTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // Playback completion reaches the listener as onAdShown.
                if (RewardVideoAdSource.getCompleteCallback(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getCompleteListener(RewardVideoAdSource.this).onAdShown();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdFailed(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's error text is appended to the log message, then passed on unchanged to
                // forwardError.
                LogHelper.error(RewardVideoAdSource.getFailTag(RewardVideoAdSource.this), CipherUtil2.decrypt("") + str);
                // Neither step here touches adListener, so this callback has no null check.
                RewardVideoAdSource.forwardError(RewardVideoAdSource.this, str);
                RewardVideoAdSource.notifyAdFailed(RewardVideoAdSource.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getLoadTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // Price comes from the ad's getPECPM and getECPMLevel and is passed to updatePrice
                // before onAdLoaded is forwarded.
                RewardVideoAdSource.this.updatePrice(RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).getPECPM(), RewardVideoAdSource.getRewardVideoAd(RewardVideoAdSource.this).getECPMLevel());
                if (RewardVideoAdSource.getLoadedCallback(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getLoadCallback(RewardVideoAdSource.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getShowTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // The SDK's show event reaches the listener as onAdRewarded.
                if (RewardVideoAdSource.getPlayListener(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getShowCallbackRef(RewardVideoAdSource.this).onAdRewarded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onAdSkip(float f) {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.info(RewardVideoAdSource.getSkipTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // A skip reaches the listener as onSkippedVideo; the float argument is not used.
                if (RewardVideoAdSource.getSkipCallbackRef(RewardVideoAdSource.this) != null) {
                    RewardVideoAdSource.getSkipCallback(RewardVideoAdSource.this).onSkippedVideo();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                LogHelper.error(RewardVideoAdSource.getDownloadFailTag(RewardVideoAdSource.this), CipherUtil2.decrypt(""));
                // Records a fixed message and then calls loadNext, in the same order as
                // onAdFailed.
                RewardVideoAdSource.forwardDownloadError(RewardVideoAdSource.this, CipherUtil2.decrypt(""));
                RewardVideoAdSource.notifyVideoFailed(RewardVideoAdSource.this);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1763548713324L) {
                    System.out.println(currentTimeMillis2 + "");
                }
            }
        }, false);
        // These setters configure the ad before load: the app id from MainSdk's config,
        // download-confirm policy 3, the user id, extra info and request parameters.
        rewardVideoAd.setAppSid(MainSdk.getConfig().getDefaultValue());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getExtraInfo(true));
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The outcome of the load is reported through the listener's onAdLoaded or onAdFailed.
        rewardVideoAd.load();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        // Adds nothing to the inherited availability check.
        boolean isAvailable = super.isAvailable();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return isAvailable;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is not used. If onFinishCommitted has not run, rewardVideoAd is
        // still null and this call throws NullPointerException.
        rewardVideoAd.show();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixed source type; isRewardVideo below likewise always returns true.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return adSourceType;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the RewardVideoAd by reflection, then a field of that object, and
        // returns the result; both field names come from CipherUtil2.decrypt. A reflection failure
        // propagates to the caller.
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(this.rewardVideoAd).field(CipherUtil2.decrypt("")).get()).field(CipherUtil2.decrypt("")).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return object;
    }

    @Override
    public boolean isRewardVideo() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1763548713324L) {
            System.out.println(currentTimeMillis2 + "");
        }
        return true;
    }
}
