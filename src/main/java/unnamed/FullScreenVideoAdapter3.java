/*
 * Loads, shows and releases one full-screen video ad from the TTAdSdk inside the BidAdLoader flow.
 * getBidToken and onFinishCommitted both use the slot from buildAdSlot: the first fetches a
 * bidding token and the second starts an asynchronous load. A successful load stores the ad in
 * fullScreenVideoAd and builds interactionListener, which passes show, click, close, complete and
 * skip events to adListener. showAd and buildAdJson depend on that stored ad, so they only have an
 * ad to work with after a successful load and before destroy clears it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * 类描述：全屏视频
 */
public class FullScreenVideoAdapter3 extends BidAdLoader {

    /**
     * Set only in onFullScreenVideoAdLoad and cleared in destroy; while it is null, showAd does
     * nothing and buildAdJson serializes null.
     */
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Rebuilt on each successful load, and attached to the ad both at load time and again in every
     * showAd call.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public FullScreenVideoAdapter3(Context context, BaseDownloadHelper appDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem,
                                   AdListener2 adListener2, AdContainer adContainer, String unitBidInfo) {
        // All arguments go straight to BidAdLoader; this class keeps no state of its own from
        // them.
        super(context, appDownloadHelper, positionConfigItem, adListener2, adContainer, unitBidInfo);
    }


    @Override
    public String getBidToken() {
        long l = System.currentTimeMillis();
        String bid = null;
        // The token comes from the same slot builder that onFinishCommitted loads with, and the
        // true and 8 are passed through unchanged.
        bid = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
        return bid;
    }


    @Override
    public void onFinishCommitted() {
        long l = System.currentTimeMillis();
        // createAdNative2 comes from the base class and supplies the SDK loader for this request.
        TTAdNative adNative = createAdNative2();
        // The load is asynchronous, so the method returns right away and results arrive only
        // through the listener below.
        adNative.loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long l = System.currentTimeMillis();
                LogHelper.error(tag, toString() + StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + positionId + StringDecoder.decode("") + code + StringDecoder.decode("") + message);
                // A failed load calls loadNext first and then recordError with the code and
                // message joined, and fullScreenVideoAd keeps whatever value it had before.
                loadNext();
                recordError(code + StringDecoder.decode("") + message);
                long cost = System.currentTimeMillis() - l;
                if (cost > 1763548723135L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long l = System.currentTimeMillis();
                LogHelper.info(tag, toString() + StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + positionId);
                // The ad is stored before the listeners are built, so showAd and buildAdJson can
                // use it once onAdLoaded is reported.
                fullScreenVideoAd = ad;
                // Media extra info from the SDK ad goes to applyExtras in the base class.
                applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                // Download events for this ad report back to this adapter instance.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter3.this));
                // Every callback checks adListener for null, so events are dropped when no
                // listener was supplied.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    //展示
                    @Override
                    public void onAdShow() {

                        long l = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode("") + getSourceName() + StringDecoder.decode("") + positionId);
                        if (adListener != null) {
                            adListener.onAdRewarded();
                        }
                        // Falls back to an empty string as the id when no container was supplied.
                        ContextSingleton.getInstance(MainSdk.getApp()).logEvent(container != null ? container.getContainerId() : "");
                        long cost = System.currentTimeMillis() - l;
                        if (cost > 1763548723134L) {
                            System.out.println(cost + "");
                        }

                    }

                    //点击
                    @Override
                    public void onAdVideoBarClick() {
                        long l = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        long cost = System.currentTimeMillis() - l;
                        if (cost > 1763548723134L) {
                            System.out.println(cost + "");
                        }
                    }

                    //关闭
                    @Override
                    public void onAdClose() {
                        long l = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(""));
                        if (adListener != null) {
                            // On close, completion is reported first and then the close, always as
                            // a pair.
                            adListener.onVideoComplete();
                            adListener.onAdClosed();
                        }
                        long cost = System.currentTimeMillis() - l;
                        if (cost > 1763548723134L) {
                            System.out.println(cost + "");
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long l = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                        // logStart runs whether or not adListener is set.
                        ContextSingleton.getInstance(MainSdk.getApp()).logStart();
                        long cost = System.currentTimeMillis() - l;
                        if (cost > 1763548723134L) {
                            System.out.println(cost + "");
                        }
                    }

                    //跳过
                    @Override
                    public void onSkippedVideo() {
                        long l = System.currentTimeMillis();
                        LogHelper.info(tag, StringDecoder.decode(""));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long cost = System.currentTimeMillis() - l;
                        if (cost > 1763548723134L) {
                            System.out.println(cost + "");
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded fires, so a show that
                // follows at once already reports its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long cost = System.currentTimeMillis() - l;
                if (cost > 1763548723135L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long l = System.currentTimeMillis();
                // The no-argument cached callback only writes a log line.
                LogHelper.info(tag, toString() + StringDecoder.decode(""));
                long cost = System.currentTimeMillis() - l;
                if (cost > 1763548723135L) {
                    System.out.println(cost + "");
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long l = System.currentTimeMillis();
                long cost = System.currentTimeMillis() - l;
                if (cost > 1763548723135L) {
                    System.out.println(cost + "");
                }
            }
        });
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
    }


    public JSONObject buildAdJson() throws Throwable {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
        // Serializes whatever ad is stored, which is null before a successful load or after
        // destroy.
        return toJsonObject(fullScreenVideoAd);
    }


    @Override
    public void destroy() {
        long l = System.currentTimeMillis();
        // The base class is torn down first, and then the ad reference is dropped so showAd
        // becomes a no-op.
        super.destroy();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Both a loaded ad and an activity are needed, and a missing one skips the show without
        // any callback.
        if (fullScreenVideoAd != null && activity != null) {
            // Listeners are set again before each show, with a new AppDownloadListener every time,
            // so the ad reports to this adapter.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener(FullScreenVideoAdapter3.this));
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // The show uses the GAME_GIFT_BONUS scene and no scene tag.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
        // Callers see this loader as the INTERACTION source type.
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
        // Ad info is the same JSON that buildAdJson produces from the stored ad.
        return buildAdJson();
    }

    @Override
    public boolean isExpired() {
        long l = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - l;
        if (cost > 1763548723135L) {
            System.out.println(cost + "");
        }
        // This always returns false, so callers never treat a loaded ad as expired, however long
        // ago it loaded.
        return false;
    }
}
