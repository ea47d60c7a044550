/*
 * Wraps a Sigmob interstitial ad as an adapter. onFinishCommitted builds the request and starts
 * loading. showAd(Activity) hands the private showAd to handleBidResult. The shared windListener
 * turns SDK callbacks into adListener events, recorded errors and failure notices. destroy
 * releases the SDK object and clears the field, so a later show takes the bid-failed branch.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 插屏广告适配器<br/>
 */
public class WindInterstitialAdapter extends SigmobBiddingAdapter {

    private WindNewInterstitialAd interstitialAd;

    public WindInterstitialAdapter(Context context, BaseDownloadHelper mediaDownloadHelper,
                                   PositionConfigBean.PositionConfigItem positionConfig, AdListener2 listener,
                                   AdContainer container, String sdkSupplier) {
        super(context, mediaDownloadHelper, positionConfig, listener, container, sdkSupplier);
    }

    @Override
    public void onFinishCommitted() {
        // Each call builds a fresh request and ad object and attaches the same listener. The
        // request's third argument is passed as null.
        final WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(positionId, getUserId(), null);
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(windListener);
        // Loading with sourceId happens only when bidding is open and sourceId has text. A null or
        // empty sourceId falls back to the plain loadAd.
        if (isBiddingOpen() && !TextUtils.isEmpty(sourceId)) {
            interstitialAd.loadAd(sourceId);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // The null check covers destroy being called before any load or a second time.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    /**
     * Returns true when a show was attempted or when there is no ad and a bid failure was
     * reported. An exception thrown by show still returns true, after reporting failure with code
     * -500. Returns false only when the ad exists but is not ready.
     */
    private boolean showAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                try {
                    // The listener is set again right before showing.
                    interstitialAd.setWindNewInterstitialAdListener(windListener);
                    interstitialAd.show(new HashMap<String, String>());
                } catch (Exception e) {
                    recordError(CipherUtil2.decrypt("") + e.getMessage());
                    notifyFailure(-500, e.getMessage());
                }
                return true;
            }
        } else {
            notifyBidFailed();
            return true;
        }
        return false;
    }

    @Override
    public void showAd(Activity activity) {
        // The private showAd is passed as a lambda, so handleBidResult decides when it runs.
        handleBidResult(() -> showAd());
    }

    private final WindNewInterstitialAdListener windListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdClicked(String adId) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdClosed(String adId) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                // A close is reported as video complete first, then as closed.
                adListener.onVideoComplete();
                adListener.onAdClosed();
            }
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String adId) {
            // The next load is triggered before the error message is built.
            loadNext();
            String msg = CipherUtil2.decrypt("");
            if (windAdError != null) {
                msg = windAdError.getErrorCode() + CipherUtil2.decrypt("") + windAdError.toString();
            }
            LogHelper.info(tag, CipherUtil2.decrypt("") + msg);
            recordError(msg);
        }

        @Override
        public void onInterstitialAdLoadSuccess(String adId) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        }

        @Override
        public void onInterstitialAdPreLoadFail(String adId) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String adId) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
        }

        @Override
        public void onInterstitialAdShow(String adId) {
            LogHelper.info(tag, CipherUtil2.decrypt(""));
            if (adListener != null) {
                // Showing the interstitial is reported to the listener as a reward.
                adListener.onAdRewarded();
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String adId) {
            String msg = CipherUtil2.decrypt("");
            String msgKey = msg;
            // When windAdError is null, the code stays -500 and msgKey keeps the default text.
            // Otherwise both come from the SDK error.
            int errorCode = -500;
            if (windAdError != null) {
                msgKey = windAdError.toString();
                errorCode = windAdError.getErrorCode();
                msg = errorCode + CipherUtil2.decrypt("") + msgKey;
            }
            LogHelper.info(tag, CipherUtil2.decrypt("") + msg);
            recordError(msg);
            notifyFailure(errorCode, msgKey);
        }
    };

    @Override
    public boolean isPreloadable() {
        // Interstitials from this source are always treated as preloadable.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // No ad info is exposed for this source.
        return null;
    }
}
