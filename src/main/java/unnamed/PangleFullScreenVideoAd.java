/*
 * Loads and shows a full-screen video ad through TTAdSdk for one configured position, as one
 * bidding source among several. buildAdSlot makes the request slot from positionId and the adm bid
 * string, if there is one; both getBidToken and onFinishCommitted use it. The asynchronous load
 * callback fills the two fields: it stores the ad, builds an interaction listener that forwards
 * playback events to adListener, and then reports onAdLoaded. On a load error it hands over to the
 * next source instead. showAd, buildJsonObject and getAdInfo depend on those fields, so before a
 * load succeeds, showAd does nothing and getAdInfo serialises a null ad.
 */
package unnamed;

import android.app.Activity;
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

public class PangleFullScreenVideoAd extends BidAdLoader {

    /**
     * Assigned only in onFullScreenVideoAdLoad and null until then; showAd checks for null before
     * using it.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Created once per successful load and attached again on each showAd, so every display of the
     * same ad uses the same forwarding callbacks.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public PangleFullScreenVideoAd(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer adContainer, String extraInfo) {
        super(context, downloadHelper, positionConfigItem, adListener, adContainer, extraInfo);
    }

    @Override
    public String getBidToken() {
        long time = System.currentTimeMillis();
        // Uses the same slot as loading, so the token matches the code id, size, orientation and
        // any adm that the later load sends.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        time = System.currentTimeMillis() - time;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold; the
        // returned value does not depend on it.
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

        return biddingToken;
    }

    @Override
    public void onFinishCommitted() {
        long time = System.currentTimeMillis();
        // The slot is built at commit time, so it carries whatever adm is set by this point.
        AdSlot adSlot = this.buildAdSlot();
        // The load is asynchronous: this method returns at once, and the result arrives later
        // through one of the callbacks below.
        this.createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long time = System.currentTimeMillis();
                LogHelper.error(PangleFullScreenVideoAd.this.tag, this.toString() + StringDecoder.decode("") + PangleFullScreenVideoAd.this.getSourceName() + StringDecoder.decode("") + PangleFullScreenVideoAd.this.positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // A failed load moves on to the next source first, then records the code and
                // message for this one; no adListener callback fires for the failure.
                PangleFullScreenVideoAd.this.loadNext();
                PangleFullScreenVideoAd.this.recordError(code + StringDecoder.decode("") + message);
                time = System.currentTimeMillis() - time;
                if (time > 1763548723136L) {
                    System.out.println(time + "");
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long time = System.currentTimeMillis();
                LogHelper.info(PangleFullScreenVideoAd.this.tag, this.toString() + StringDecoder.decode("") + PangleFullScreenVideoAd.this.getSourceName() + StringDecoder.decode("") + PangleFullScreenVideoAd.this.positionId);
                // Stored before anything else so that showAd and getAdInfo see the loaded ad.
                PangleFullScreenVideoAd.this.fullScreenVideoAd = ad;
                PangleFullScreenVideoAd.this.applyExtras(PangleFullScreenVideoAd.this.fullScreenVideoAd.getMediaExtraInfo());
                // A download listener is attached here at load time, and showAd replaces it with a
                // fresh one before each display.
                PangleFullScreenVideoAd.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener(PangleFullScreenVideoAd.this));
                // Each callback checks adListener for null before forwarding, so an ad loaded
                // without a listener still plays and logs.
                PangleFullScreenVideoAd.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long time = System.currentTimeMillis();
                        LogHelper.info(PangleFullScreenVideoAd.this.tag, StringDecoder.decode("") + PangleFullScreenVideoAd.this.getSourceName() + StringDecoder.decode("") + PangleFullScreenVideoAd.this.positionId);
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            PangleFullScreenVideoAd.this.adListener.onAdRewarded();
                        }

                        // When no container is set, the event is logged with an empty string
                        // instead of a container id.
                        ContextSingleton.getInstance(MainSdk.getApp()).logEvent(PangleFullScreenVideoAd.this.container != null ? PangleFullScreenVideoAd.this.container.getContainerId() : "");
                        time = System.currentTimeMillis() - time;
                        if (time > 1763548723136L) {
                            System.out.println(time + "");
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long time = System.currentTimeMillis();
                        LogHelper.info(PangleFullScreenVideoAd.this.tag, StringDecoder.decode(""));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            PangleFullScreenVideoAd.this.adListener.onAdClicked();
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1763548723136L) {
                            System.out.println(time + "");
                        }

                    }

                    @Override
                    public void onAdClose() {
                        long time = System.currentTimeMillis();
                        LogHelper.info(PangleFullScreenVideoAd.this.tag, StringDecoder.decode(""));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            // On close the listener hears completion first and closure second,
                            // always in that order.
                            PangleFullScreenVideoAd.this.adListener.onVideoComplete();
                            PangleFullScreenVideoAd.this.adListener.onAdClosed();
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1763548723136L) {
                            System.out.println(time + "");
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        long time = System.currentTimeMillis();
                        LogHelper.info(PangleFullScreenVideoAd.this.tag, StringDecoder.decode(""));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            PangleFullScreenVideoAd.this.adListener.onAdShown();
                        }

                        // Logged after the listener call, whether or not a listener is present.
                        ContextSingleton.getInstance(MainSdk.getApp()).logStart();
                        time = System.currentTimeMillis() - time;
                        if (time > 1763548723136L) {
                            System.out.println(time + "");
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        long time = System.currentTimeMillis();
                        LogHelper.info(PangleFullScreenVideoAd.this.tag, StringDecoder.decode(""));
                        if (PangleFullScreenVideoAd.this.adListener != null) {
                            PangleFullScreenVideoAd.this.adListener.onSkippedVideo();
                        }

                        time = System.currentTimeMillis() - time;
                        if (time > 1763548723136L) {
                            System.out.println(time + "");
                        }

                    }
                };
                // The listener is wired before onAdLoaded fires, so a caller that shows the ad
                // straight from onAdLoaded still gets every playback callback.
                PangleFullScreenVideoAd.this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(PangleFullScreenVideoAd.this.interactionListener);
                if (PangleFullScreenVideoAd.this.adListener != null) {
                    // Signals success only after the ad, the extras and both listeners are in
                    // place.
                    PangleFullScreenVideoAd.this.adListener.onAdLoaded();
                }

                time = System.currentTimeMillis() - time;
                if (time > 1763548723136L) {
                    System.out.println(time + "");
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                long time = System.currentTimeMillis();
                LogHelper.info(PangleFullScreenVideoAd.this.tag, this.toString() + StringDecoder.decode(""));
                time = System.currentTimeMillis() - time;
                if (time > 1763548723136L) {
                    System.out.println(time + "");
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long time = System.currentTimeMillis();
                time = System.currentTimeMillis() - time;
                if (time > 1763548723136L) {
                    System.out.println(time + "");
                }

            }
        });
        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        // With no loaded ad or no activity, the call returns quietly without showing anything or
        // reporting an error.
        if (this.fullScreenVideoAd != null && activity != null) {
            // Listeners are attached again before each show, so the ad uses this adapter's
            // callbacks even if others were set on it after loading.
            this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener(this));
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shown under the GAME_GIFT_BONUS scene with no custom scene name.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, (String)null);
        }

        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

    }

    @Override
    public AdSourceType getAdSourceType() {
        long time = System.currentTimeMillis();
        // Always reported as a reward video, even though the object is a full-screen video ad.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

        return type;
    }

    public JSONObject buildJsonObject() throws Throwable {
        long time = System.currentTimeMillis();
        // Serialises the current ad; before a successful load this passes null to toJsonObject.
        JSONObject object = this.toJsonObject(this.fullScreenVideoAd);
        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

        return object;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long time = System.currentTimeMillis();
        // Adds nothing of its own: the result is exactly buildJsonObject's, and any Throwable it
        // throws passes through.
        JSONObject object = this.buildJsonObject();
        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

        return object;
    }

    @Override
    public boolean isAvailable() {
        long time = System.currentTimeMillis();
        // Returns true in every case, whether or not an ad has loaded.
        boolean ready = true;
        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

        return ready;
    }

    public AdSlot buildAdSlot() {
        long time = System.currentTimeMillis();
        // Fixed request settings are code id positionId, a 500 by 500 express size, deep links
        // enabled and orientation value 1.
        AdSlot.Builder builder = (new AdSlot.Builder()).setCodeId(this.positionId).setExpressViewAcceptedSize(500.0F, 500.0F).setSupportDeepLink(true).setOrientation(1);
        // Attach the bid response when loading a bidding ad
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(this.adm);
        }

        // Applied after the bid and before build, so the shared builder parameters are added to
        // these defaults and can override them.
        this.applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        time = System.currentTimeMillis() - time;
        if (time > 1763548723137L) {
            System.out.println(time + "");
        }

        return adSlot;
    }
}
