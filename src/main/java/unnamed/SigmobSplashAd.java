/*
 * Loads a splash ad through the Sigmob WindSplashAD SDK and relays the SDK's callbacks to the
 * shared adListener. onFinishCommitted must run first: it builds the request, registers the
 * callback object and starts loading, keeping the ad in splashAd. showAd(Activity) later hands the
 * private showAd to handleBidResult, which displays the ad in the container view once it is ready.
 * destroy releases the SDK ad and clears the field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SigmobSplashAd extends SigmobBiddingAdapter {

    /**
     * Set by onFinishCommitted and cleared by destroy; null means no load has started or the ad
     * has been released.
     */
    private WindSplashAD splashAd;

    public SigmobSplashAd(Context context,
                          BaseDownloadHelper baseDownloadHelper,
                          PositionConfigBean.PositionConfigItem item,
                          AdListener2 listener,
                          AdContainer adContainer,
                          String tag) {
        super(context, baseDownloadHelper, item, listener, adContainer, tag);
    }

    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        // The request uses the configured positionId and the user id, and its third argument is
        // passed as null.
        WindSplashAdRequest request = new WindSplashAdRequest(positionId, getUserId(), null);
        // Automatic hiding of the ad is left enabled.
        request.setDisableAutoHideAd(false);
        // The fetch delay is timeout divided by 1000 with integer truncation: 3500 gives 3, and
        // anything below 1000 gives 0.
        request.setFetchDelay((int)(timeout/1000));
        splashAd = new WindSplashAD(request, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(tag, CipherUtil2.decrypt(""));
                // Each forwarding callback checks adListener for null before notifying it.
                if (adListener != null){
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashAdShow(String placementId) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(tag, CipherUtil2.decrypt(""));
                if (adListener != null){
                    // Showing the splash is reported to the listener as onAdRewarded.
                    adListener.onAdRewarded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError adError, String placementId) {
                long startTime = System.currentTimeMillis();
                String errMsg = CipherUtil2.decrypt("");
                if (adError != null) {
                    // When an error is present, the message combines its error code and its
                    // toString text; otherwise the default message is kept.
                    errMsg = adError.getErrorCode() + CipherUtil2.decrypt("") + adError.toString();
                }
                LogHelper.info(tag, CipherUtil2.decrypt("") + errMsg);
                // The next source is tried with loadNext before the failure message is recorded.
                loadNext();
                recordError(errMsg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

            // Neither a show error nor a skip notifies the listener.
            @Override
            public void onSplashAdShowError(WindAdError adError, String placementId) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashAdClick(String arg0) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(tag, CipherUtil2.decrypt(""));
                if (adListener != null){
                    adListener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashAdSkip(String arg0) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                long startTime = System.currentTimeMillis();
                LogHelper.info(tag, CipherUtil2.decrypt(""));
                if (adListener != null){
                    // Closing is reported as a completed video followed by a close, in that order.
                    adListener.onVideoComplete();
                    adListener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
            }

        });
        // When bidding is open and a sourceId is known, the load is made for that sourceId;
        // otherwise a plain load is used.
        if (isBiddingOpen() && !TextUtils.isEmpty(sourceId)) {
            splashAd.loadAd(sourceId);
        } else {
            splashAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713118L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent releases its state first. Then the SDK ad is destroyed and the field cleared,
        // so a later showAd finds no ad.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713118L) {
            System.out.println(elapsed + "");
        }
    }

    private boolean showAd() {
        long startTime = System.currentTimeMillis();
        // There are three outcomes. A ready ad is shown in the container view and true is
        // returned. An ad that is not yet ready returns false. With no ad at all, the bid failure
        // is reported and true is still returned.
        if (splashAd != null) {
            if (splashAd.isReady()) {
                splashAd.show(container.getContainerView());
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1763548713118L) {
                    System.out.println(elapsed + "");
                }
                return true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548713118L) {
                System.out.println(elapsed + "");
            }
            return false;
        }
        notifyBidFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713118L) {
            System.out.println(elapsed + "");
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display goes through handleBidResult, which receives the private showAd as its action.
        handleBidResult(this::showAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713118L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713118L) {
            System.out.println(elapsed + "");
        }
        return type;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548713118L) {
            System.out.println(elapsed + "");
        }
        return null;
    }
}
