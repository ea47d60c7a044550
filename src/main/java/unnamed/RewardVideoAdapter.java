/*
 * Adapts one reward-video ad from the bytedance openadsdk library to this program's bidding
 * loader. A bid token is built from the same ad slot that onFinishCommitted later loads with, and
 * the load result is stored in this adapter. The interaction listener built on load forwards show,
 * click, reward, skip, complete, close and error events to the shared AdListener2 and to the
 * statistics object. showAd only works after a load has stored the ad. The many static accessors
 * let the anonymous callbacks read and write the adapter's fields through the outer instance.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * One instance covers one load-then-show cycle. The reward flag is never reset in this class, so a
 * second reward in the same instance is never forwarded.
 */
public class RewardVideoAdapter extends BidAdLoader {
    /**
     * Null until onRewardVideoAdLoad stores the loaded ad. While it is null, showAd does nothing
     * and onVideoError skips its expiry check.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Passed to saveTags just before showing, and to checkCache in onAdShow and onVideoError, so
     * the same string must reach all three calls.
     */
    private String trackingId;
    /**
     * Holds the single key added in the constructor. It is passed alongside trackingId to
     * saveTags.
     */
    private ArrayList<String> extraKeys;
    /**
     * Set to true only in onAdShow. onVideoError reads it and sends the -500 error to the listener
     * only while it is still false.
     */
    private boolean adShown;
    // ensures the reward callback is delivered only once
    private final AtomicBoolean rewardFlag = new AtomicBoolean(false);
    /**
     * Built fresh on each successful load. It is attached right after the load, and showAd
     * attaches it again before showing.
     */
    private TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Everything except the fields declared here goes to BidAdLoader. The two decrypted pieces are
     * computed once, at construction.
     */
    public RewardVideoAdapter(Context context, BaseDownloadHelper baseDownloadHelper,
                              PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdListener2 adListener2, AdContainer adContainer, String str) {
        super(context, baseDownloadHelper, positionConfigItem, adListener2, adContainer, str);
        this.adShown = false;
        // Joins a decrypted prefix, the position type and this instance's hashCode. Two adapters
        // for the same position type therefore usually get different ids.
        this.trackingId = CipherUtil2.decrypt("") + positionConfigItem.getAdPositionType() + hashCode();
        ArrayList<String> arrayList = new ArrayList<>();
        this.extraKeys = arrayList;
        arrayList.add(CipherUtil2.decrypt(""));
    }

    /**
     * Asks the ad SDK for a bidding token synchronously on the calling thread. It uses the slot
     * from buildAdSlot, the same builder the later load uses, so the token and the load describe
     * the same request.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return token;
    }

    /**
     * Starts an asynchronous load and returns at once. The outcome arrives later through exactly
     * one of onError or onRewardVideoAdLoad in the listener below.
     */
    @Override
    public void onFinishCommitted() {
        long start = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMessage) {
                long start = System.currentTimeMillis();
                LogHelper.error(getAdTagForSkip(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.getClass().getSimpleName() + CipherUtil2.decrypt("")
                                + getAdSourceForError(RewardVideoAdapter.this) + CipherUtil2.decrypt("")
                                + getSlotForError(RewardVideoAdapter.this) + CipherUtil2.decrypt("")
                                + errorCode + CipherUtil2.decrypt("") + errorMessage);
                dismissAd(RewardVideoAdapter.this);
                reportFailure(RewardVideoAdapter.this, errorCode + CipherUtil2.decrypt("")+ errorMessage);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548723127L){
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                long start = System.currentTimeMillis();
                LogHelper.info(getAdTag(RewardVideoAdapter.this),
                        RewardVideoAdapter.this.getClass().getSimpleName() + CipherUtil2.decrypt("")
                                + getAdSourceForReward(RewardVideoAdapter.this) +
                                CipherUtil2.decrypt("") + getSlotForLoad(RewardVideoAdapter.this));
                setRewardVideoAd(RewardVideoAdapter.this, ttRewardVideoAd);
                // Hands the ad's media extra info to the inherited applyExtras before any show can
                // happen.
                applyExtras(getRewardVideoAd(RewardVideoAdapter.this).getMediaExtraInfo());
                getRewardVideoAd(RewardVideoAdapter.this).setDownloadListener(new AppDownloadListener(RewardVideoAdapter.this));
                // The listener object is stored on the adapter as well as attached to the ad, so
                // showAd can attach the same instance again.
                setInteractionListener(RewardVideoAdapter.this, new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getAdTagForReward(RewardVideoAdapter.this),
                                RewardVideoAdapter.this.getClass().getSimpleName() + CipherUtil2.decrypt(""));
                        if (getShowTarget(RewardVideoAdapter.this) != null) {
                            getCloseTarget(RewardVideoAdapter.this).onVideoComplete();
                            getStatsForClose(RewardVideoAdapter.this).setEnabled2(AdManager3.getInstance().isTracked());
                            getCloseCallback(RewardVideoAdapter.this).onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getAdTagForShow(RewardVideoAdapter.this),
                                CipherUtil2.decrypt("") + getAdSourceForShow(RewardVideoAdapter.this) + CipherUtil2.decrypt("")
                                        + getSlotForShow(RewardVideoAdapter.this));
                        boolean consumeTrackingId = AdManager3.getInstance().checkCache(getTrackingId(RewardVideoAdapter.this));
                        getStats(RewardVideoAdapter.this).setPinned(consumeTrackingId);
                        boolean checkPermission = AdManager3.getInstance().isSameResource(CipherUtil2.decrypt(""),
                                getStatsForSkip(RewardVideoAdapter.this).getLegacyId());
                        getStatsForReward(RewardVideoAdapter.this).setEnabled(checkPermission);
                        // Must be set here so that a later onVideoError treats the failure as
                        // happening after display and does not send the -500 error.
                        setAdShown(RewardVideoAdapter.this, true);
                        if (getPlayCallback(RewardVideoAdapter.this) != null) {
                            getShowCallback(RewardVideoAdapter.this).onAdRewarded();
                        }
                        // getAdParams and getAdParamsAlt both read the same container field, so
                        // the ternary protects getContainerId. A null container logs an empty id
                        // instead.
                        ContextSingleton.getInstance(getApplication(RewardVideoAdapter.this)).logEvent(getAdParams(RewardVideoAdapter.this) != null ?
                                getAdParamsAlt(RewardVideoAdapter.this).getContainerId() : "");
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getAdTagForClick(RewardVideoAdapter.this),
                                CipherUtil2.decrypt(""));
                        if (getClickCallback(RewardVideoAdapter.this) != null) {
                            getStatsForClick(RewardVideoAdapter.this).setEnabled2(AdManager3.getInstance().isTracked());
                            getClickCallbackAlt(RewardVideoAdapter.this).onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle bundle) {
                        long start = System.currentTimeMillis();
                        // Wraps the SDK bundle so the name, amount, extra and error fields can be
                        // read by getter for the logs and the failure result.
                        RewardInfo rewardInfo = new RewardInfo(bundle);
                        LogHelper.info(getAdTagForLog(RewardVideoAdapter.this),
                                CipherUtil2.decrypt("")
                                        + isRewardValid + CipherUtil2.decrypt("")
                                        + rewardType + CipherUtil2.decrypt("")
                                        + rewardInfo.getRewardName() + CipherUtil2.decrypt("")
                                        + rewardInfo.getRewardAmount() + CipherUtil2.decrypt("")
                                        + rewardInfo.getExtra());
                        if (!isRewardValid) {
                            LogHelper.warn(getAdTagForError(RewardVideoAdapter.this),
                                    CipherUtil2.decrypt("")
                                            + rewardInfo.getErrorCode() + CipherUtil2.decrypt("")
                                            + rewardInfo.getErrorMessage());
                            // Here the listener is cast to AdErrorCallback without an instanceof
                            // check, so any listener reaching this branch must implement that
                            // interface. notifyError, by contrast, checks the type first.
                            if (getRewardTarget(RewardVideoAdapter.this) != null) {
                                ((AdErrorCallback) getRewardCallbackNonNull(RewardVideoAdapter.this))
                                        .onRenderFailed(new ResultBean(
                                                rewardInfo.getErrorCode(),
                                                rewardInfo.getErrorMessage()));
                            }
                        } else {
                            // Type 0 gets its own debug log and returns before the common timing
                            // block below.
                            if (rewardType == 0) {
                                LogHelper.debug(getAdTagForRewardArrived(RewardVideoAdapter.this),
                                        CipherUtil2.decrypt("") + rewardInfo.getRewardName() + CipherUtil2.decrypt("")
                                                + rewardInfo.getRewardAmount());
                                // compareAndSet(false, true) succeeds only for the first caller,
                                // which makes delivery idempotent even if the SDK reports the
                                // reward again or from another thread.
                                if (getRewardCheckTarget(RewardVideoAdapter.this) != null && getRewardFlag(RewardVideoAdapter.this).compareAndSet(false, true)) {
                                    getRewardListenerTarget(RewardVideoAdapter.this).onAdReady();
                                }
                                long cost = System.currentTimeMillis() - start;
                                if (cost > 1763548723126L){
                                    System.out.println(cost + "");
                                }
                                return;
                            }
                            // Same once-only guard as the type 0 branch, using the same flag, so
                            // rewards of mixed types still give one onAdReady.
                            if (getRewardCallback(RewardVideoAdapter.this) != null && getRewardFlag(RewardVideoAdapter.this).compareAndSet(false, true)) {
                                getRewardCallbackAlt(RewardVideoAdapter.this).onAdReady();
                            }
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723126L){
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount,
                                               String rewardName, int errorCode, String errorMessage) {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(getAdTagForVerify(RewardVideoAdapter.this),
                                CipherUtil2.decrypt("") + isRewardValid);
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        if (getSkipCallback(RewardVideoAdapter.this) != null) {
                            getSkipNotifyTarget(RewardVideoAdapter.this).onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogHelper.info(getAdTagForComplete(RewardVideoAdapter.this),
                                RewardVideoAdapter.this.getClass().getSimpleName() +
                                        CipherUtil2.decrypt(""));
                        if (getCompleteCallback(RewardVideoAdapter.this) != null) {
                            getCompleteTarget(RewardVideoAdapter.this).onAdShown();
                        }
                        ContextSingleton.getInstance(getApplicationForShow(
                                RewardVideoAdapter.this)).logStart();
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }
                    @Override
                    public void onVideoError() {
                        long start = System.currentTimeMillis();
                        AdManager3.getInstance().checkCache(getTrackingId(RewardVideoAdapter.this));
                        LogHelper.info(getAdTagForVideoError(RewardVideoAdapter.this),
                                RewardVideoAdapter.this.getClass().getSimpleName() +
                                        CipherUtil2.decrypt("") +
                                        getAdSourceForVideoError(RewardVideoAdapter.this) + CipherUtil2.decrypt("") +
                                        getSlotForVideoError(RewardVideoAdapter.this));
                        ContextSingleton.getInstance(getApplicationForLoad(
                                RewardVideoAdapter.this)).logStart();
                        // Becomes true only when an ad is stored and the current time is past its
                        // expiration timestamp. For example, expiration 1000 and now 1500 gives
                        // true, and the decrypted suffix is appended. With expiration 2000 the
                        // suffix is empty.
                        boolean z = false;
                        if (getRewardVideoAd(RewardVideoAdapter.this) != null
                                && System.currentTimeMillis() > getRewardVideoAd(RewardVideoAdapter.this).getExpirationTimestamp()) {
                            z = true;
                        }
                        recordResult(RewardVideoAdapter.this, CipherUtil2.decrypt("")
                                + (z ? CipherUtil2.decrypt("") : ""));
                        // After a show has started, playback errors are only recorded, not
                        // reported, so the listener never gets an error after a successful show.
                        if (!isAdShown(RewardVideoAdapter.this)) {
                            notifyErrorCallback(RewardVideoAdapter.this, -500, CipherUtil2.decrypt(""));
                        }
                        long cost = System.currentTimeMillis() - start;
                        if (cost > 1763548723127L){
                            System.out.println(cost + "");
                        }
                    }
                });
                // Attaches the listener that setInteractionListener just stored. The listener must
                // be built before this line, or a null listener would be attached.
                getRewardVideoAd(RewardVideoAdapter.this).setRewardAdInteractionListener(getInteractionListener(RewardVideoAdapter.this));
                // The null check and the call both read adListener, so onAdLoaded is skipped when
                // no listener was supplied.
                if (getLoadCallbackAlt(RewardVideoAdapter.this) != null) {
                    getLoadCallback(RewardVideoAdapter.this).onAdLoaded();
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548723127L){
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onRewardVideoCached() {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548723127L){
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                long start = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - start;
                if (cost > 1763548723127L){
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }

    /**
     * Converts the current ad with the inherited toJsonObject. Before a load the field is null, so
     * the result depends on how toJsonObject handles null.
     */
    public JSONObject buildExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject jsonObject = toJsonObject(this.rewardVideoAd);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return jsonObject;
    }

    /**
     * Does nothing unless a loaded ad and an activity are both present. The listener is attached
     * again and the tags are saved before the show starts, so the onAdShow cache check with the
     * same trackingId runs after this instance's tags are stored.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd tTRewardVideoAd = this.rewardVideoAd;
        if (tTRewardVideoAd != null && activity != null) {
            tTRewardVideoAd.setRewardAdInteractionListener(this.interactionListener);
            AdManager3.getInstance().saveTags(this.trackingId, this.extraKeys);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }

    /**
     * Same result as buildExtraInfo, exposed through the base-class hook. Any Throwable from the
     * conversion passes through to the caller.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject buildExtraInfo = buildExtraInfo();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return buildExtraInfo;
    }

    /**
     * Reports ready unconditionally, even before any ad has loaded. Callers that need a loaded ad
     * must rely on onAdLoaded instead.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return true;
    }


    /**
     * Static read of the inherited tag, used as the log tag in the load-success callback. Every
     * getAdTagFor accessor below returns this same field.
     */
    public static String getAdTag(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Reads the inherited adListener. Every AdListener2 accessor in this class returns that one
     * field, so a null check through one accessor covers a call made through another.
     */
    public static AdListener2 getRewardCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Returns getSourceName for the show log. The ForReward, ForError and ForVideoError variants
     * make the same call.
     */
    public static String getAdSourceForShow(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.getSourceName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Source name for the load-success log line. Identical in effect to the other source
     * accessors.
     */
    public static String getAdSourceForReward(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.getSourceName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Lets the load callback pass the listener it just stored to setRewardAdInteractionListener.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener getInteractionListener(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = rewardVideoAdapter.interactionListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return rewardAdInteractionListener;
    }


    /**
     * Reads the inherited positionId for the show log. getSlotForLoad, getSlotForError and
     * getSlotForVideoError read the same field.
     */
    public static String getSlotForShow(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Read by onVideoError to choose between recording only and also notifying the listener.
     */
    public static boolean isAdShown(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        boolean z = rewardVideoAdapter.adShown;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return z;
    }


    /**
     * Guards the onAdRewarded call made from onAdShow. It is the same field as getShowCallback.
     */
    public static AdListener2 getPlayCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Gives the callbacks the id built in the constructor for the AdManager3 cache checks.
     */
    public static String getTrackingId(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.trackingId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Despite its name, this only runs the inherited loadNext. The load-error path calls it before
     * recording the failure.
     */
    public static void dismissAd(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.loadNext();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }


    /**
     * Returns the inherited statistics object that onAdShow marks as pinned. The other getStats
     * accessors return the same object.
     */
    public static AdPositionConfig getStats(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter.statistics;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adPositionConfig;
    }


    /**
     * Records a load failure through the inherited recordError. recordResult does the same for
     * playback errors.
     */
    public static void reportFailure(RewardVideoAdapter rewardVideoAdapter, String str) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.recordError(str);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }


    /**
     * Stores the listener and returns it unchanged, so the load callback could chain the value,
     * though it ignores it.
     */
    public static TTRewardVideoAd.RewardAdInteractionListener setInteractionListener(RewardVideoAdapter rewardVideoAdapter, TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.interactionListener = rewardAdInteractionListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return rewardAdInteractionListener;
    }


    /**
     * The statistics object whose second enabled flag is updated on each click that has a
     * listener.
     */
    public static AdPositionConfig getStatsForClick(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter.statistics;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adPositionConfig;
    }


    /**
     * The statistics object whose enabled flag gets the isSameResource result during onAdShow.
     */
    public static AdPositionConfig getStatsForReward(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter.statistics;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adPositionConfig;
    }


    /**
     * Guards the onAdShown call inside onVideoComplete.
     */
    public static AdListener2 getCompleteCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Static bridge so the anonymous listener can reach the private notifyError with a code and
     * message.
     */
    public static void notifyErrorCallback(RewardVideoAdapter rewardVideoAdapter, int i, String str) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.notifyError(i, str);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }


    /**
     * Supplies the listener for onAdClosed at the end of the close handler.
     */
    public static AdListener2 getCloseCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Tag for the reward-arrival log that records validity, type, name, amount and extra.
     */
    public static String getAdTagForLog(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Tag for the warning logged when a reward arrives invalid.
     */
    public static String getAdTagForError(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Tag for the ad-close log.
     */
    public static String getAdTagForReward(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Source name included in the load-error log line.
     */
    public static String getAdSourceForError(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.getSourceName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Ignores its argument and returns MainSdk.getApp(). getApplicationForShow and
     * getApplicationForLoad behave the same.
     */
    public static Application getApplication(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        Application application = MainSdk.getApp();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return application;
    }


    /**
     * Listener that receives onAdRewarded when the ad is shown.
     */
    public static AdListener2 getShowCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Writes adShown and echoes the value back. onAdShow is the only caller here, and it always
     * passes true.
     */
    public static boolean setAdShown(RewardVideoAdapter rewardVideoAdapter, boolean z) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.adShown = z;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return z;
    }


    /**
     * Statistics object updated from isTracked when the ad closes.
     */
    public static AdPositionConfig getStatsForClose(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter.statistics;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adPositionConfig;
    }


    /**
     * Listener that receives onAdLoaded after the interaction listener is attached.
     */
    public static AdListener2 getLoadCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Reads the stored ad. It can be null outside the load-success path, which is why onVideoError
     * checks it before reading the expiration.
     */
    public static TTRewardVideoAd getRewardVideoAd(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        TTRewardVideoAd tTRewardVideoAd = rewardVideoAdapter.rewardVideoAd;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return tTRewardVideoAd;
    }


    /**
     * Tag for the click log.
     */
    public static String getAdTagForClick(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Guards the invalid-reward branch before the cast to AdErrorCallback.
     */
    public static AdListener2 getRewardTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Null check for the click handler. The call itself goes through getClickCallbackAlt on the
     * same field.
     */
    public static AdListener2 getClickCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Receives onVideoComplete from the close handler, which runs before onAdClosed.
     */
    public static AdListener2 getCloseTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Despite its name, this supplies the tag for the load-error log.
     */
    public static String getAdTagForSkip(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Application passed to ContextSingleton when video completion calls logStart.
     */
    public static Application getApplicationForShow(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        Application application = MainSdk.getApp();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return application;
    }


    /**
     * Statistics object whose legacy id is compared in the isSameResource check during onAdShow.
     */
    public static AdPositionConfig getStatsForSkip(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdPositionConfig adPositionConfig = rewardVideoAdapter.statistics;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adPositionConfig;
    }


    /**
     * Null check for the skip handler before getSkipNotifyTarget forwards the event.
     */
    public static AdListener2 getSkipCallback(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Stores the freshly loaded ad and returns it. Later getRewardVideoAd calls in the same
     * callback depend on this write happening first.
     */
    public static TTRewardVideoAd setRewardVideoAd(RewardVideoAdapter rewardVideoAdapter, TTRewardVideoAd tTRewardVideoAd) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.rewardVideoAd = tTRewardVideoAd;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return tTRewardVideoAd;
    }


    /**
     * Sends an error to the listener. An AdErrorCallback gets onAdError with a ResultBean of the
     * code and message. Any other listener gets onAdImpression and nothing about the error. A null
     * listener gets nothing. For example, onVideoError before display passes code -500 here.
     */
    private void notifyError(int i, String str) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = this.adListener;
        if (adListener2 != null) {
            if (adListener2 instanceof AdErrorCallback) {
                ((AdErrorCallback) adListener2).onAdError(new ResultBean(i, str));
            } else {
                adListener2.onAdImpression();
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }


    /**
     * Container used for the null check before the show log reads its container id.
     */
    public static AdContainer getAdParams(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdContainer adContainer = rewardVideoAdapter.container;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adContainer;
    }


    /**
     * Records the playback-error text built in onVideoError, including the expiry suffix when it
     * applies.
     */
    public static void recordResult(RewardVideoAdapter rewardVideoAdapter, String str) {
        long start = System.currentTimeMillis();
        rewardVideoAdapter.recordError(str);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
    }


    /**
     * Null check for the type 0 reward branch, combined with the once-only flag.
     */
    public static AdListener2 getRewardCheckTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Receives onSkippedVideo after getSkipCallback confirms a listener exists.
     */
    public static AdListener2 getSkipNotifyTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Receives onAdReady for a valid type 0 reward when the flag flips.
     */
    public static AdListener2 getRewardListenerTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Listener that the invalid-reward branch casts to AdErrorCallback for onRenderFailed.
     */
    public static AdListener2 getRewardCallbackNonNull(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Tag for the debug log of the deprecated verify callback.
     */
    public static String getAdTagForVerify(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Exposes the final flag shared by both valid-reward branches. Because it is the same object
     * every time, compareAndSet in either branch blocks the other.
     */
    public static AtomicBoolean getRewardFlag(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AtomicBoolean atomicBoolean = rewardVideoAdapter.rewardFlag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return atomicBoolean;
    }


    /**
     * Tag for the video-complete log.
     */
    public static String getAdTagForComplete(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Slot id included in the load-success log.
     */
    public static String getSlotForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Tag for the onAdShow log.
     */
    public static String getAdTagForShow(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Receives onAdShown when the video completes.
     */
    public static AdListener2 getCompleteTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Tag for the debug log in the type 0 reward branch.
     */
    public static String getAdTagForRewardArrived(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Receives onAdReady for a valid reward of any type other than 0.
     */
    public static AdListener2 getRewardCallbackAlt(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Application passed to ContextSingleton for logStart in the video-error handler.
     */
    public static Application getApplicationForLoad(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        Application application = MainSdk.getApp();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return application;
    }


    /**
     * Receives onAdClicked after the statistics update in the click handler.
     */
    public static AdListener2 getClickCallbackAlt(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Tag for the video-error log.
     */
    public static String getAdTagForVideoError(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.tag;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Null check before onAdLoaded at the end of the load-success callback.
     */
    public static AdListener2 getLoadCallbackAlt(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Null check for the close handler. It covers onVideoComplete, the statistics update and
     * onAdClosed.
     */
    public static AdListener2 getShowTarget(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 adListener2 = rewardVideoAdapter.adListener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adListener2;
    }


    /**
     * Slot id included in the load-error log.
     */
    public static String getSlotForError(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Reads the container again for getContainerId, once getAdParams has confirmed it is not null.
     */
    public static AdContainer getAdParamsAlt(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        AdContainer adContainer = rewardVideoAdapter.container;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return adContainer;
    }


    /**
     * Source name included in the video-error log.
     */
    public static String getAdSourceForVideoError(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.getSourceName();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


    /**
     * Slot id included in the video-error log.
     */
    public static String getSlotForVideoError(RewardVideoAdapter rewardVideoAdapter) {
        long start = System.currentTimeMillis();
        String str = rewardVideoAdapter.positionId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548723128L){
            System.out.println(cost + "");
        }
        return str;
    }


}
