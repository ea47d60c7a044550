/*
 * Adapts a TTAdSdk full-screen video ad to the BidAdLoader contract: getBidToken and
 * onFinishCommitted both build the same AdSlot from positionId and, when it is non-empty, sourceId
 * as the bid. Loading is asynchronous. The SDK load callback stores the returned ad, attaches a
 * download listener and an interaction listener, then reports onAdLoaded to adListener, while a
 * load error triggers loadNext and recordError instead. showAd can only display once that callback
 * has stored the ad, and it reattaches the stored listeners first. The public static accessors let
 * the anonymous listeners read and write the adapter's fields, and several return the same field
 * under different names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * One instance handles one ad position: it holds at most one loaded ad at a time, and a later
 * successful load overwrites the previous one.
 */
public class FullScreenVideoAdapter2 extends BidAdLoader {
    /**
     * Null until onFullScreenVideoAdLoad runs, and stays null after a load error. showAd and
     * getMediaExtraInfoJson both read it, so neither has an ad to work with before a successful
     * load.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created inside the load callback and kept here so showAd can attach the same listener again
     * just before display. It is null until the first successful load.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to BidAdLoader, which owns the fields this class reads later:
     * positionId, sourceId, tag, adListener and container. No SDK work happens here; loading
     * starts only in onFinishCommitted.
     */
    public FullScreenVideoAdapter2(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer reporter, String sourceBid) {
        super(context, downloadHelper, positionConfigItem, adListener, reporter, sourceBid);
    }

    /**
     * Builds the slot shared by getBidToken and onFinishCommitted, so the token request and the
     * real load describe the same code id, size, deep-link flag, orientation and bid. Change both
     * paths together by changing this method.
     */
    private AdSlot buildAdSlot10() {
        long start = System.currentTimeMillis();
        // The express size is fixed at 500 by 500 and the orientation at value 1, whatever the
        // position config says. Only the code id comes from the adapter.
        AdSlot.Builder builder = new AdSlot.Builder()
            .setCodeId(positionId)
            .setExpressViewAcceptedSize(500.0F, 500.0F)
            .setSupportDeepLink(true)
            .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so a missing sourceId simply leaves the
        // slot without a bid. For example, a sourceId of null builds the same slot as one with no
        // bidding at all.
        if (!TextUtils.isEmpty(sourceId)) {
            builder.withBid(sourceId);
        }
        // Runs after the fixed settings and the bid, so anything applyBuilderParams sets on the
        // builder can override them. It must come before build(), because later changes would not
        // reach the returned AdSlot.
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }

    /**
     * Returns the SDK bidding token for this position, computed from a freshly built slot and not
     * from any loaded ad. It can therefore be requested before onFinishCommitted and does not
     * change the adapter's state.
     */
    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // The two extra arguments, true and 8, are passed to the ad manager unchanged. The token
        // string comes back synchronously from this call.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot10(), true, 8);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return token;
    }

    /**
     * Starts the real load and returns at once. The outcome arrives later through exactly one of
     * the listener paths below: the success path stores the ad and reports onAdLoaded, and the
     * error path moves on with loadNext and records the failure.
     */
    @Override
    public void onFinishCommitted() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot10();
        // createAdNative2 supplies the loader object. The anonymous listener reaches the adapter's
        // private state only through the static accessors, passing FullScreenVideoAdapter2.this
        // each time.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                // Takes no action with the ad passed in. The instance used for showing is the one
                // stored by onFullScreenVideoAdLoad.
                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1763548723133L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Only writes a log line tagged with the adapter's tag. Neither adListener nor the
                // stored ad is touched, so caching does not affect what showAd does.
                @Override
                public void onFullScreenVideoCached() {
                    long start = System.currentTimeMillis();
                    LogHelper.info(getCachedLogTag(FullScreenVideoAdapter2.this), toString() + CipherUtil2.decrypt(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1763548723133L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Failure path of the load. No ad is stored, so fullScreenVideoAd keeps whatever
                // value it had before, which is null for a first load.
                @Override
                public void onError(int code, String message) {
                    long start = System.currentTimeMillis();
                    // The log line combines the adapter's toString, its bid, its code id, the SDK
                    // error code and the SDK message, so a failure can be traced back to a
                    // specific position.
                    LogHelper.error(getErrorLogTag(FullScreenVideoAdapter2.this), toString() + CipherUtil2.decrypt("") + getBidForError(FullScreenVideoAdapter2.this) + CipherUtil2.decrypt("") + getCodeIdForError(FullScreenVideoAdapter2.this) + CipherUtil2.decrypt("") + code + CipherUtil2.decrypt("") + message);
                    // Calls loadNext on the adapter before the error is recorded, so the next
                    // attempt is already started by the time recordError sees the message.
                    invokeRelease(FullScreenVideoAdapter2.this);
                    // The recorded text is the numeric code followed by the SDK message; for code
                    // 20001 and message "no ad", both appear in that order in one string.
                    reportError(FullScreenVideoAdapter2.this, code + CipherUtil2.decrypt("") + message);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1763548723133L) {
                        System.out.println(elapsed + "");
                    }
                }

                // Success path. The order matters: the ad is stored first, because every following
                // step reads it back through getFullScreenVideoAd. A null read at that point would
                // throw on the next call.
                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                    long start = System.currentTimeMillis();
                    LogHelper.info(getLoadLogTag(FullScreenVideoAdapter2.this), toString() + CipherUtil2.decrypt("") + getBidForLoad(FullScreenVideoAdapter2.this) + CipherUtil2.decrypt("") + getCodeId(FullScreenVideoAdapter2.this));
                    // Replaces any earlier ad on this adapter, so only the most recent load can be
                    // shown.
                    setFullScreenVideoAd(FullScreenVideoAdapter2.this, fullScreenVideoAd);
                    (FullScreenVideoAdapter2.this).applyExtras(getFullScreenVideoAd(FullScreenVideoAdapter2.this).getMediaExtraInfo());
                    // A new AppDownloadListener bound to this adapter is attached now and again in
                    // showAd, so download events are wired whether or not showAd runs.
                    getFullScreenVideoAd(FullScreenVideoAdapter2.this).setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter2.this));
                    // The listener is saved in the field before being attached below, so showAd
                    // can reattach the very same object. Each of its callbacks checks adListener
                    // for null before forwarding.
                    setInteractionListener(FullScreenVideoAdapter2.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        // Maps the SDK show event to adListener.onAdRewarded. It then logs an
                        // event with the container id, or with an empty id when container is null.
                        @Override
                        public void onAdShow() {
                            long start = System.currentTimeMillis();
                            LogHelper.info(getShowLogTag(FullScreenVideoAdapter2.this), CipherUtil2.decrypt("") + getBidForShow(FullScreenVideoAdapter2.this) + CipherUtil2.decrypt("") + getCodeIdForShow(FullScreenVideoAdapter2.this));
                            // The null check and the call read adListener through two different
                            // accessors that both return the same field, so they see the same
                            // listener.
                            if (getAdListenerForShowCheck(FullScreenVideoAdapter2.this) != null) {
                                getAdListenerForShow(FullScreenVideoAdapter2.this).onAdRewarded();
                            }
                            // Uses the application from MainSdk, not the context passed to the
                            // constructor, to obtain the ContextSingleton instance.
                            ContextSingleton.getInstance(getContextForShow(FullScreenVideoAdapter2.this)).logEvent(getAdInfoNullCheck(FullScreenVideoAdapter2.this) != null ? getAdInfo(FullScreenVideoAdapter2.this).getContainerId() : "");
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1763548723132L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // A tap on the video bar is forwarded as onAdClicked. Without an
                        // adListener only the log line is written.
                        @Override
                        public void onAdVideoBarClick() {
                            long start = System.currentTimeMillis();
                            LogHelper.info(getClickLogTag(FullScreenVideoAdapter2.this), CipherUtil2.decrypt(""));
                            if (getAdListenerForClickCheck(FullScreenVideoAdapter2.this) != null) {
                                getAdListenerForClicked(FullScreenVideoAdapter2.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1763548723132L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // On close, the listener receives two calls in a fixed order:
                        // onVideoComplete first, then onAdClosed. Code that reacts to onAdClosed
                        // can rely on onVideoComplete having already run for that close.
                        @Override
                        public void onAdClose() {
                            long start = System.currentTimeMillis();
                            LogHelper.info(getCloseLogTag(FullScreenVideoAdapter2.this), CipherUtil2.decrypt(""));
                            if (getAdListenerForCloseCheck(FullScreenVideoAdapter2.this) != null) {
                                getAdListenerForCloseCall(FullScreenVideoAdapter2.this).onVideoComplete();
                                getAdListenerForClosed(FullScreenVideoAdapter2.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1763548723132L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // Maps the SDK completion event to adListener.onAdShown, then calls
                        // logStart on the shared ContextSingleton. logStart runs even when
                        // adListener is null, because it sits outside the null check.
                        @Override
                        public void onVideoComplete() {
                            long start = System.currentTimeMillis();
                            LogHelper.info(getCompleteLogTag(FullScreenVideoAdapter2.this), CipherUtil2.decrypt(""));
                            if (getAdListenerForCompleteCheck(FullScreenVideoAdapter2.this) != null) {
                                getAdListenerForCompleteCall(FullScreenVideoAdapter2.this).onAdShown();
                            }
                            ContextSingleton.getInstance(getContextForComplete(FullScreenVideoAdapter2.this)).logStart();
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1763548723132L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        // Forwards the SDK skip event to adListener.onSkippedVideo under the same
                        // name. Without a listener it only logs.
                        @Override
                        public void onSkippedVideo() {
                            long start = System.currentTimeMillis();
                            LogHelper.info(getSkipLogTag(FullScreenVideoAdapter2.this), CipherUtil2.decrypt(""));
                            if (getAdListenerForSkipCheck(FullScreenVideoAdapter2.this) != null) {
                                getAdListenerForSkip(FullScreenVideoAdapter2.this).onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1763548723132L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
                    // Attaches the saved listener here so SDK events are delivered even if showAd
                    // were never the caller that sets it.
                    getFullScreenVideoAd(FullScreenVideoAdapter2.this).setFullScreenVideoAdInteractionListener(getInteractionListener(FullScreenVideoAdapter2.this));
                    // onAdLoaded is the last step, so a caller that reacts by calling showAd
                    // straight away finds the ad and the interaction listener already in place.
                    if (getAdListenerForLoadedCheck(FullScreenVideoAdapter2.this) != null) {
                        getAdListenerForLoaded(FullScreenVideoAdapter2.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1763548723133L) {
                        System.out.println(elapsed + "");
                    }
                }
            });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Shows the stored ad in the given activity. If no ad has loaded or the activity is null, the
     * method returns without showing anything and without calling any listener.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (fullScreenVideoAd != null) {
            if (activity != null) {
                // Attaches a fresh download listener and the saved interaction listener before
                // showing, so the ad reports to this adapter even if other code replaced them on
                // the ad in the meantime.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Shows the ad with the GAME_GIFT_BONUS scene constant and a null custom scene
                // string.
                fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Reports FULL_VIDEO as the source type, whatever has been loaded.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    /**
     * Converts the currently stored ad with toJsonObject. Before a successful load that ad is
     * null, and any Throwable from the conversion passes to the caller.
     */
    public JSONObject getMediaExtraInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = toJsonObject(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    /**
     * This instance method returns the media JSON and not the container; the static
     * getAdInfo(adapter) overload further down returns the container. Choose the signature
     * accordingly.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = getMediaExtraInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    /**
     * Returns true unconditionally, before a load, after a load error and after a success alike.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    /**
     * Read by the load callback right after setInteractionListener, so it returns the listener
     * created in that same callback.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener listener = paramAdapter.interactionListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the value it stores, which lets a caller assign and use it in one expression. The
     * load callback ignores the return value.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(FullScreenVideoAdapter2 paramAdapter, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener paramListener) {
        long start = System.currentTimeMillis();
        paramAdapter.interactionListener = paramListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return paramListener;
    }

    /**
     * Returns adListener. Like each of the other listener accessors below, it reads the field at
     * call time, so a listener swapped after loading is the one that gets notified.
     */
    public static AdListener2 getAdListenerForLoadedCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns container and is used only as the null guard before getAdInfo(adapter) reads the
     * container id in onAdShow.
     */
    public static AdContainer getAdInfoNullCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdContainer container = paramAdapter.container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    /**
     * Ignores its argument and returns the application held by MainSdk.
     */
    public static Application getContextForShow(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        Application app = MainSdk.getApp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * Same lookup as getContextForShow; the argument is unused.
     */
    public static Application getContextForComplete(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        Application app = MainSdk.getApp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return app;
    }

    /**
     * Despite the name, this only calls loadNext on the adapter; nothing is released here.
     */
    public static void invokeRelease(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        paramAdapter.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Passes the combined error text to recordError unchanged.
     */
    public static void reportError(FullScreenVideoAdapter2 paramAdapter, String paramMsg) {
        long start = System.currentTimeMillis();
        paramAdapter.recordError(paramMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * The only writer of fullScreenVideoAd. It is called once per successful load, and the ad it
     * stores replaces any earlier one.
     */
    public static TTFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdapter2 paramAdapter, TTFullScreenVideoAd paramAd) {
        long start = System.currentTimeMillis();
        paramAdapter.fullScreenVideoAd = paramAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return paramAd;
    }

    /**
     * Returns adListener for the click callback, after getAdListenerForClickCheck has confirmed it
     * is not null.
     */
    public static AdListener2 getAdListenerForClicked(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns the inherited tag used as the log tag for completion events.
     */
    public static String getCompleteLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Null guard for the close callback; if it returns null, neither onVideoComplete nor
     * onAdClosed is sent.
     */
    public static AdListener2 getAdListenerForCloseCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Null guard for the skip callback.
     */
    public static AdListener2 getAdListenerForSkipCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Supplies the receiver for onAdClosed, which is the second call in the close sequence.
     */
    public static AdListener2 getAdListenerForClosed(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns sourceId for the load log line. It may be null or empty when no bid was set.
     */
    public static String getBidForLoad(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String id = paramAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Returns sourceId for the show log line.
     */
    public static String getBidForShow(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String id = paramAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Null guard for the completion callback. logStart still runs when it returns null.
     */
    public static AdListener2 getAdListenerForCompleteCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log tag for the cached callback.
     */
    public static String getCachedLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Receiver for onAdRewarded in the show callback.
     */
    public static AdListener2 getAdListenerForShow(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log tag for show events.
     */
    public static String getShowLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Null guard for the bar-click callback.
     */
    public static AdListener2 getAdListenerForClickCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log tag for close events.
     */
    public static String getCloseLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Receiver for onVideoComplete in the close callback.
     */
    public static AdListener2 getAdListenerForCloseCall(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Returns positionId, the same value the slot uses as its code id.
     */
    public static String getCodeIdForShow(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String id = paramAdapter.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Log tag for the success path of the load.
     */
    public static String getLoadLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns positionId for the load log line.
     */
    public static String getCodeId(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String id = paramAdapter.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Receiver for onAdShown, which fires from the SDK completion event.
     */
    public static AdListener2 getAdListenerForCompleteCall(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log tag for bar clicks.
     */
    public static String getClickLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns sourceId for the error log line.
     */
    public static String getBidForError(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String id = paramAdapter.sourceId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return id;
    }

    /**
     * Read repeatedly in the load callback after setFullScreenVideoAd, so every read there sees
     * the ad just stored.
     */
    public static TTFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        TTFullScreenVideoAd ad = paramAdapter.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Static overload that returns container, unlike the instance getAdInfo, which returns JSON.
     * Call it only after getAdInfoNullCheck has confirmed the container is not null.
     */
    public static AdContainer getAdInfo(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdContainer container = paramAdapter.container;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return container;
    }

    /**
     * Null guard for the show callback.
     */
    public static AdListener2 getAdListenerForShowCheck(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Receiver for onSkippedVideo.
     */
    public static AdListener2 getAdListenerForSkip(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log tag for skip events.
     */
    public static String getSkipLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Receiver for onAdLoaded, the final step of a successful load.
     */
    public static AdListener2 getAdListenerForLoaded(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        AdListener2 listener = paramAdapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723134L) {
            System.out.println(elapsed + "");
        }
        return listener;
    }

    /**
     * Log tag for load errors.
     */
    public static String getErrorLogTag(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String tag = paramAdapter.tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return tag;
    }

    /**
     * Returns positionId for the error log line, so failures can be matched to the slot's code id.
     */
    public static String getCodeIdForError(FullScreenVideoAdapter2 paramAdapter) {
        long start = System.currentTimeMillis();
        String id = paramAdapter.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723133L) {
            System.out.println(elapsed + "");
        }
        return id;
    }
}
