/*
 * Adapts a GDT unified interstitial ad to this SDK's loader contract, reusing the reward-video
 * base class for shared state such as adListener, ready, positionId, sourceId, soundMode and
 * runnerUpPriceCents. onFinishCommitted builds an SDK listener, creates the UnifiedInterstitialAD
 * against the current Activity, applies the sound option and starts a full-screen load. SDK
 * callbacks then record the price and extra info, set ready and forward events to adListener
 * through the static accessors. A missing Activity or an onNoAD hands off to loadNext and records
 * the error. After a load, callers use showAd to display, notifyWin or handleBidResult to report
 * the bid outcome, and destroy to release the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class GdtInterstitialAd extends GdtRewardVideoAd {

    /**
     * Null until onFinishCommitted creates it. The methods that run outside the SDK callbacks
     * (showAd, notifyWin, handleBidResult, destroy, applyVideoOption) check it for null first, so
     * before a load they quietly do nothing.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Only stores state through the base constructor; no SDK object exists until onFinishCommitted
     * runs.
     */
    public GdtInterstitialAd(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem configItem, AdListener2 callback, AdContainer container, String sourceId) {
        super(context, adRequestParams, configItem, callback, container, sourceId);
    }

    /**
     * The anonymous SDK listeners reach adListener through static accessors like this one. Each
     * accessor reads the field at call time, so a listener replaced after the load started is
     * still the one notified.
     */
    public static AdListener2 getAdListenerForLoad(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Same read of adListener, used when onADExposure forwards the exposure.
     */
    public static AdListener2 getAdListenerForExposure(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    // Mode 1 mutes the video, any other non-zero mode plays it with sound; 0 keeps the SDK default.
    private void applyVideoOption() {
        long start = System.currentTimeMillis();
        // The null check means this only has an effect once interstitialAd exists, which is why
        // onFinishCommitted calls it after construction and before loadFullScreenAD. For example,
        // soundMode 2 builds an option with both mute flags false, so the video plays with sound.
        if (this.interstitialAd != null && this.soundMode != 0) {
            this.interstitialAd.setVideoOption(new VideoOption.Builder().setAutoPlayMuted(this.soundMode == 1).setDetailPageMuted(this.soundMode == 1).build());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    /**
     * Used by onADClicked for its null test before the second read in getAdListenerForClick.
     */
    public static AdListener2 getAdListenerForClickCheck(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    public static AdListener2 getAdListenerForClick(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Forwards to recordError; onNoAD passes the SDK error code and message joined into one
     * string.
     */
    public static void reportErrorMessage(GdtInterstitialAd gdtInterstitialAd, String message) {
        long start = System.currentTimeMillis();
        gdtInterstitialAd.recordError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    /**
     * Read by onADClosed for the onVideoComplete call that comes before onAdClosed.
     */
    public static AdListener2 getAdListenerForClose(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Only calls loadNext, which onNoAD uses to hand control to the next load step after a
     * no-fill.
     */
    public static void cleanupAfterFailure(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        gdtInterstitialAd.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    /**
     * Returns the SDK object without a null check; onADReceive dereferences the result directly
     * for price, level, extra info and media listener.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        UnifiedInterstitialAD ad = gdtInterstitialAd.interstitialAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return ad;
    }

    /**
     * Null test that guards onAdLoaded in onADReceive.
     */
    public static AdListener2 getAdListenerForLoadCheck(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Null test that guards the two close notifications in onADClosed.
     */
    public static AdListener2 getAdListenerForCloseCheck(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Writes ready and returns the value unchanged, so setAdLoaded(ad, true) sets ready and
     * returns true.
     */
    public static boolean setAdLoaded(GdtInterstitialAd gdtInterstitialAd, boolean loaded) {
        long start = System.currentTimeMillis();
        gdtInterstitialAd.ready = loaded;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return loaded;
    }

    /**
     * Null test that guards the onAdRewarded call made on exposure.
     */
    public static AdListener2 getAdListenerForExposureCheck(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    public static AdListener2 getAdListenerForCloseCallback(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Null test for the media listener's completion callback.
     */
    public static AdListener2 getAdListenerForVideoCompleteCheck(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    public static AdListener2 getAdListenerForVideoComplete(GdtInterstitialAd gdtInterstitialAd) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adListener;
    }

    /**
     * Passes the current SDK object to getAdJson, so the info reflects the loaded ad; before
     * onFinishCommitted the argument is still null.
     */
    public JSONObject buildAdInfoJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject adInfoJson = getAdJson(this.interstitialAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adInfoJson;
    }

    @Override
    public void onFinishCommitted() {
        long start = System.currentTimeMillis();
        // The SDK constructor needs an Activity, so without one the load is abandoned at once: the
        // message is logged, loadNext runs, then recordError stores the same message. Nothing is
        // created or loaded in this branch.
        if (getActivity() == null) {
            String decrypt = StringDecoder.decrypt("");
            LogHelper.debug(this.tag, decrypt);
            loadNext();
            recordError(decrypt);
            if (MainSdk.getConfig().isDebugEnabled()) {
                // Toast duration 0 is Toast.LENGTH_SHORT; the toast appears only when the global
                // config has debug enabled and shows the tag with the message.
                Toast.makeText(this.context, StringDecoder.decrypt("") + this.tag + " " + decrypt, 0).show();
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548712261L)
                System.out.println(elapsed + "");
            return;
        }
        // The listener is built before the SDK object because the UnifiedInterstitialAD
        // constructor takes it as an argument.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                LogHelper.debug(null, StringDecoder.decrypt(""));
                // Every forwarding callback reads adListener twice through separate accessors:
                // once to test for null and once to call it.
                if (GdtInterstitialAd.getAdListenerForClickCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdListenerForClick(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onADClosed() {
                long start = System.currentTimeMillis();
                LogHelper.debug(null, StringDecoder.decrypt(""));
                if (GdtInterstitialAd.getAdListenerForCloseCheck(GdtInterstitialAd.this) != null) {
                    // A close is reported as onVideoComplete followed by onAdClosed, in that
                    // order, so the caller gets a completion for every closed interstitial.
                    GdtInterstitialAd.getAdListenerForClose(GdtInterstitialAd.this).onVideoComplete();
                    GdtInterstitialAd.getAdListenerForCloseCallback(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onADExposure() {
                long start = System.currentTimeMillis();
                LogHelper.debug(null, StringDecoder.decrypt(""));
                if (GdtInterstitialAd.getAdListenerForExposureCheck(GdtInterstitialAd.this) != null) {
                    // Exposure is forwarded as onAdRewarded.
                    GdtInterstitialAd.getAdListenerForExposure(GdtInterstitialAd.this).onAdRewarded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            // Leaving the app, like the render callbacks further down, is acknowledged but not
            // forwarded.
            @Override
            public void onADLeftApplication() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onADOpened() {
                long start = System.currentTimeMillis();
                LogHelper.debug(null, StringDecoder.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onADReceive() {
                long start = System.currentTimeMillis();
                LogHelper.debug(null, StringDecoder.decrypt(""));
                GdtInterstitialAd gdtInterstitialAd = GdtInterstitialAd.this;
                // Order matters: the eCPM and its level go to onPriceResult first, then the extra
                // info, then ready is set, and only then does onAdLoaded fire, so the listener
                // sees a priced, ready ad.
                gdtInterstitialAd.onPriceResult(GdtInterstitialAd.getInterstitialAd(gdtInterstitialAd).getECPM(), GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd.this.setCustomParam(GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                GdtInterstitialAd.setAdLoaded(GdtInterstitialAd.this, true);
                if (GdtInterstitialAd.getAdListenerForLoadCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdListenerForLoad(GdtInterstitialAd.this).onAdLoaded();
                }
                // The media listener is attached only after the load is reported, so video events
                // before onADReceive are not seen here.
                GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        if (GdtInterstitialAd.getAdListenerForVideoCompleteCheck(GdtInterstitialAd.this) != null) {
                            // Video completion is forwarded as onAdShown rather than as a
                            // completion event.
                            GdtInterstitialAd.getAdListenerForVideoComplete(GdtInterstitialAd.this).onAdShown();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long start = System.currentTimeMillis();
                        // adError may be null here; in that case only the fixed prefix is logged,
                        // without message or code.
                        LogHelper.debug(null, StringDecoder.decrypt("") + (adError != null ? StringDecoder.decrypt("") + adError.getErrorMsg() + StringDecoder.decrypt("") + adError.getErrorCode() : ""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoInit() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoLoading() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoPageClose() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoPause() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long start = System.currentTimeMillis();
                        // Logs the video duration reported by the SDK alongside a fixed prefix.
                        LogHelper.debug(null, StringDecoder.decrypt("") + videoDuration);
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }

                    @Override
                    public void onVideoStart() {
                        long start = System.currentTimeMillis();
                        LogHelper.debug(null, StringDecoder.decrypt(""));
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1763548712260L)
                            System.out.println(elapsed + "");
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // A bid report with an empty id, zero price and mode 3 is sent first, before the
                // hand-off to loadNext and the error record.
                GdtInterstitialAd.this.sendBidReport("", 0, 3);
                LogHelper.debug(null, StringDecoder.decrypt("") + adError.getErrorMsg());
                GdtInterstitialAd.cleanupAfterFailure(GdtInterstitialAd.this);
                // The recorded error is the SDK error code, a separator and the SDK message.
                GdtInterstitialAd.reportErrorMessage(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decrypt("") + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            // Render success and failure are ignored; load outcome comes only from onADReceive or
            // onNoAD.
            @Override
            public void onRenderFail() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onRenderSuccess() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }

            @Override
            public void onVideoCached() {
                long start = System.currentTimeMillis();
                LogHelper.debug(null, StringDecoder.decrypt(""));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548712260L)
                    System.out.println(elapsed + "");
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for null or "", and in that case the three-argument
        // constructor is used. Otherwise the five-argument form passes null for its fourth
        // argument and the sourceId.
        if (TextUtils.isEmpty(this.sourceId)) {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialADListener);
        } else {
            this.interstitialAd = new UnifiedInterstitialAD(activity, this.positionId, unifiedInterstitialADListener, null, this.sourceId);
        }
        // Must come after construction, because applyVideoOption skips a null interstitialAd, and
        // before the load.
        applyVideoOption();
        // Starts an asynchronous load whose outcome arrives through onADReceive or onNoAD.
        this.interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    @Override
    public void handleBidResult(String adnId, int price) {
        long start = System.currentTimeMillis();
        // Reports a lost auction to the SDK with the winning price, reason code 1 and the winner's
        // adnId. This is skipped when no SDK object was created.
        if (this.interstitialAd != null) {
            LogHelper.info(this.tag, StringDecoder.decrypt("") + getSourceName() + StringDecoder.decrypt("") + this.positionId + StringDecoder.decrypt("") + adnId + StringDecoder.decrypt("") + price);
            this.interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // The base class is torn down first, then the SDK object if one was created; the field is
        // not cleared afterwards.
        super.destroy();
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    @Override
    public boolean canRetry() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Does not consult ready; if the SDK object exists it is asked to show, even before
        // onADReceive.
        if (this.interstitialAd != null) {
            this.interstitialAd.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Returns the same source type as the reward-video base class, REWARD_VIDEO.
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return adSourceType;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject buildAdInfoJson = buildAdInfoJson();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return buildAdInfoJson;
    }

    @Override
    public void notifyWin() {
        long start = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            // Reports a win passing runnerUpPriceCents; skipped when no SDK object exists.
            this.interstitialAd.sendWinNotification(this.runnerUpPriceCents);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
    }

    @Override
    public boolean isBidLoader() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548712261L)
            System.out.println(elapsed + "");
        return true;
    }
}
