/*
 * Wraps the TTAdSdk full-screen video API as a BidAdLoader. getBidToken asks the SDK for a bidding
 * token, onFinishCommitted starts the load, and showAd plays the loaded ad on an Activity. The
 * load callback stores the returned ad and a newly built interaction listener in the two fields,
 * and showAd reads both later, so showAd has nothing to show until a load has succeeded. SDK
 * events for load, error, show, click, skip, completion and close are logged and passed to the
 * inherited adListener, and a load error goes to loadNext and recordError. The public static
 * helpers read or write inherited state (positionId, adListener, container) or the two fields for
 * the anonymous listeners.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Holds no load state beyond the two fields below. isAvailable reports true whether or not an ad
 * has loaded, so callers that need a playable ad must wait for the onAdLoaded callback.
 */
@Deprecated
public class FullScreenVideoAdapter extends BidAdLoader {
    /**
     * Set only in onFullScreenVideoAdLoad. It is null until the first successful load and each
     * later successful load replaces it, so showAd and buildJsonResult see a real ad only after a
     * load callback has run.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built again in each successful load callback and stored here so that showAd can attach the
     * same listener to the ad just before showing it, matching the one attached at load time.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BidAdLoader. No SDK call happens until getBidToken or
     * onFinishCommitted runs.
     */
    public FullScreenVideoAdapter(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem position, AdListener2 adListener, AdContainer adContainer, String posId) {
        super(context, params, position, adListener, adContainer, posId);
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Uses the same buildAdSlot builder as the load request in onFinishCommitted, so the token
        // is requested for a slot built the same way as the one later loaded. The other two
        // arguments go to the SDK as written.
        String res = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723143L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        // createAdNative2 supplies the SDK loader. Results reach this adapter only through the
        // FullScreenVideoAdListener passed below, not through a return value.
        TTAdNative adNative = createAdNative2();
        // 注意：此处调用的是：loadFullScreenVideoAd接口
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The error log names the listener object, the source name and the positionId,
                // then the SDK error code and message, so failures can be matched to a position.
                LogHelper.error(getPosIdForVideoBar(FullScreenVideoAdapter.this), this.toString() + StringDecoder.decode("") + FullScreenVideoAdapter.getAdTypeForLoad(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.getAdNameForCache(FullScreenVideoAdapter.this) + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // releaseAd only calls the inherited loadNext, so a failed load starts that step
                // before the error is recorded on the next line.
                releaseAd(FullScreenVideoAdapter.this);
                // recordError gets the numeric code and the SDK message joined into one string.
                // For code 40000 and message "timeout", the string begins with "40000" and ends
                // with "timeout".
                reportError(FullScreenVideoAdapter.this, code + StringDecoder.decode("") + message);
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1763548723143L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getPosIdForLoad(FullScreenVideoAdapter.this), this.toString() + StringDecoder.decode("") + FullScreenVideoAdapter.getAdTypeForCache(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.getAdNameForLoad(FullScreenVideoAdapter.this));
                // The ad must be stored first because the following lines read it back through
                // getFullScreenVideoAd rather than from the parameter.
                FullScreenVideoAdapter.setFullScreenVideoAd(FullScreenVideoAdapter.this, ttFullScreenVideoAd);
                // Hands the ad's media extra info to the inherited applyExtras before any listener
                // is notified, so that data is in place when onAdLoaded fires.
                FullScreenVideoAdapter.this.applyExtras(FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).getMediaExtraInfo());
                // Download events from the ad go to an AppDownloadListener bound to this adapter.
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter.this));
                // The listener is kept in the interactionListener field as well as being attached,
                // because showAd attaches it again from that field.
                FullScreenVideoAdapter.setInteractionListener(FullScreenVideoAdapter.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(FullScreenVideoAdapter.getPosIdForClose(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        // The null check and the two calls use different helpers, but all three
                        // return the same adListener field, so the check guards both calls.
                        if (FullScreenVideoAdapter.getCallbackForClose(FullScreenVideoAdapter.this) != null) {
                            // A close is reported to the listener as onVideoComplete followed by
                            // onAdClosed, in that order.
                            FullScreenVideoAdapter.getCallbackForAdClose(FullScreenVideoAdapter.this).onVideoComplete();
                            FullScreenVideoAdapter.getCallbackForAdClosed(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1763548723143L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(FullScreenVideoAdapter.getPosIdForShow(FullScreenVideoAdapter.this), StringDecoder.decode("") + FullScreenVideoAdapter.getAdTypeForShow(FullScreenVideoAdapter.this) + StringDecoder.decode("") + FullScreenVideoAdapter.getAdNameForShow(FullScreenVideoAdapter.this));
                        // Same field as the call below, so the null check covers it.
                        if (FullScreenVideoAdapter.getCallbackForBidding(FullScreenVideoAdapter.this) != null) {
                            // The show event is passed on as onAdRewarded.
                            FullScreenVideoAdapter.getCallbackForShow(FullScreenVideoAdapter.this).onAdRewarded();
                        }
                        // Logs an event under the container id, or under an empty string when the
                        // adapter has no container. It runs whether or not a listener is set.
                        ContextSingleton.getInstance(FullScreenVideoAdapter.getAppContext(FullScreenVideoAdapter.this)).logEvent(FullScreenVideoAdapter.getAdInfo(FullScreenVideoAdapter.this) != null ? FullScreenVideoAdapter.getAdInfoForShow(FullScreenVideoAdapter.this).getContainerId() : "");
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1763548723143L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(getPosIdForVideoClick(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        // Both helpers return adListener. A tap on the bar is passed on as
                        // onAdClicked.
                        if (FullScreenVideoAdapter.getCallbackForVideoBarClick(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCallbackForClick(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1763548723143L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(getPosIdForSkip(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        // Both helpers return adListener. The skip is passed on under the same
                        // name, onSkippedVideo.
                        if (FullScreenVideoAdapter.getCallbackForSkip(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCallbackForSkipped(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1763548723143L) {
                            System.out.println(costTime + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogHelper.info(getPosIdForComplete(FullScreenVideoAdapter.this), StringDecoder.decode(""));
                        // Both helpers return adListener. Completion is passed on as onAdShown.
                        if (FullScreenVideoAdapter.getCallbackForVideoComplete(FullScreenVideoAdapter.this) != null) {
                            FullScreenVideoAdapter.getCallbackForComplete(FullScreenVideoAdapter.this).onAdShown();
                        }
                        // Runs whether or not a listener is set. It uses the application from
                        // MainSdk, not the adapter's own context.
                        ContextSingleton.getInstance(FullScreenVideoAdapter.getApplication(FullScreenVideoAdapter.this)).logStart();
                        long endTime = System.currentTimeMillis();
                        long costTime = endTime - startTime;
                        if (costTime > 1763548723143L) {
                            System.out.println(costTime + "");
                        }
                    }
                });
                // Attaches the listener now as well as in showAd, so SDK events are routed even if
                // the ad is shown by a path other than showAd.
                FullScreenVideoAdapter.getFullScreenVideoAd(FullScreenVideoAdapter.this).setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter.getInteractionListener(FullScreenVideoAdapter.this));
                // onAdLoaded fires only after the ad, its extras and both listeners are in place,
                // so a caller that calls showAd from inside onAdLoaded finds a ready ad.
                if (FullScreenVideoAdapter.getCallbackForLoad(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.getCallbackForLoaded(FullScreenVideoAdapter.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1763548723143L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                LogHelper.info(getPosIdForCached(FullScreenVideoAdapter.this), this.toString() + StringDecoder.decode(""));
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1763548723143L) {
                    System.out.println(costTime + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1763548723143L) {
                    System.out.println(costTime + "");
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Serialises whatever ad is stored at call time. Before a successful load that is null, and
     * any Throwable from toJsonObject is passed to the caller.
     */
    public JSONObject buildJsonResult() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject res = toJsonObject(fullScreenVideoAd);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject res = buildJsonResult();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity ctx) {
        long startTime = System.currentTimeMillis();
        if (fullScreenVideoAd != null && ctx != null) {
            // Attaches the stored listener again right before showing, so the ad carries the
            // listener built in its own load callback.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // 该方法直接展示广告
            fullScreenVideoAd.showFullScreenVideoAd(ctx);
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Used by the bar-click handler for its log tag. Like every getPosIdFor helper, it returns the
     * inherited positionId.
     */
    public static String getPosIdForVideoClick(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Log tag for the close handler, read from positionId.
     */
    public static String getPosIdForClose(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The close handler uses it only as the null check before calling its
     * listeners.
     */
    public static AdListener2 getCallbackForClose(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The completion handler calls onAdShown on it after a null check through
     * getCallbackForVideoComplete.
     */
    public static AdListener2 getCallbackForComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Log tag for the skip handler, read from positionId.
     */
    public static String getPosIdForSkip(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The close handler calls onVideoComplete on it first.
     */
    public static AdListener2 getCallbackForAdClose(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The skip handler uses it as the null check.
     */
    public static AdListener2 getCallbackForSkip(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The close handler calls onAdClosed on it after onVideoComplete.
     */
    public static AdListener2 getCallbackForAdClosed(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns the field as it is, so it is null before the first successful load.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener res = fullScreenVideoAdapter.interactionListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Log tag for the successful-load log line, read from positionId.
     */
    public static String getPosIdForLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The completion handler uses it as the null check.
     */
    public static AdListener2 getCallbackForVideoComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Log tag for the show handler, read from positionId.
     */
    public static String getPosIdForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns the inherited getSourceName result for the show log line.
     */
    public static String getAdTypeForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Despite the name, returns positionId, the same value as the getPosIdFor helpers.
     */
    public static String getAdNameForLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns getSourceName for the load-error log line.
     */
    public static String getAdTypeForLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The load callback calls onAdLoaded on it after the null check.
     */
    public static AdListener2 getCallbackForLoaded(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Only calls loadNext on the adapter. It clears neither field.
     */
    public static void releaseAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.loadNext();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Ignores its argument and returns the application held by MainSdk. It returns the same value
     * as getAppContext.
     */
    public static Application getApplication(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application res = MainSdk.getApp();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Assigns the field and returns the value just assigned.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.interactionListener = fullScreenVideoAdInteractionListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Log tag for the no-argument cache callback, read from positionId.
     */
    public static String getPosIdForCached(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The show handler uses it as the null check before onAdRewarded.
     */
    public static AdListener2 getCallbackForBidding(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Passes the description straight to the inherited recordError.
     */
    public static void reportError(FullScreenVideoAdapter fullScreenVideoAdapter, String desp) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.recordError(desp);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
    }

    /**
     * Assigns the ad field and returns the same ad. The load callback calls this before it reads
     * the ad back.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter, TTFullScreenVideoAd tTFullScreenVideoAd) {
        long startTime = System.currentTimeMillis();
        fullScreenVideoAdapter.fullScreenVideoAd = tTFullScreenVideoAd;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return tTFullScreenVideoAd;
    }

    /**
     * Log tag for the load-error log line, read from positionId.
     */
    public static String getPosIdForVideoBar(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Log tag for the completion handler, read from positionId.
     */
    public static String getPosIdForComplete(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The skip handler calls onSkippedVideo on it.
     */
    public static AdListener2 getCallbackForSkipped(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Static overload of getAdInfo that returns the inherited container. The show handler checks
     * it for null before reading the container id.
     */
    public static AdContainer getAdInfo(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdContainer res = fullScreenVideoAdapter.container;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Ignores its argument and returns MainSdk's application. The show handler passes it to
     * ContextSingleton.
     */
    public static Application getAppContext(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        Application res = MainSdk.getApp();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns positionId for the show log line, despite the name.
     */
    public static String getAdNameForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns the same container as getAdInfo(FullScreenVideoAdapter). The show handler calls it
     * only after that helper has returned non-null.
     */
    public static AdContainer getAdInfoForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdContainer res = fullScreenVideoAdapter.container;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The bar-click handler calls onAdClicked on it.
     */
    public static AdListener2 getCallbackForClick(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The show handler calls onAdRewarded on it.
     */
    public static AdListener2 getCallbackForShow(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The bar-click handler uses it as the null check.
     */
    public static AdListener2 getCallbackForVideoBarClick(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns getSourceName for the successful-load log line.
     */
    public static String getAdTypeForCache(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.getSourceName();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Read by the load callback right after setFullScreenVideoAd, so within that callback it
     * returns the ad just delivered.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd res = fullScreenVideoAdapter.fullScreenVideoAd;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns positionId for the load-error log line, despite the name.
     */
    public static String getAdNameForCache(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        String res = fullScreenVideoAdapter.positionId;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }

    /**
     * Returns adListener. The load callback uses it as the null check before onAdLoaded.
     */
    public static AdListener2 getCallbackForLoad(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 res = fullScreenVideoAdapter.adListener;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1763548723144L) {
            System.out.println(costTime + "");
        }
        return res;
    }
}
