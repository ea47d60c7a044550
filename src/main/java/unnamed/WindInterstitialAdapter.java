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
        final WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(placementId, getUserId(), null);
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(adListener);
        if (isBidding() && !TextUtils.isEmpty(adMarkup)) {
            interstitialAd.loadAd(adMarkup);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    private boolean showAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isReady()) {
                try {
                    interstitialAd.setWindNewInterstitialAdListener(adListener);
                    interstitialAd.show(new HashMap<String, String>());
                } catch (Exception e) {
                    reportShowError(CipherUtil2.decrypt("") + e.getMessage());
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
    public void show(Activity activity) {
        runWhenReady(() -> showAd());
    }

    private final WindNewInterstitialAdListener adListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdClicked(String adId) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdClosed(String adId) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClosed();
            }
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String adId) {
            resetLoadState();
            String msg = CipherUtil2.decrypt("");
            if (windAdError != null) {
                msg = windAdError.getErrorCode() + CipherUtil2.decrypt("") + windAdError.toString();
            }
            LogHelper.info(logTag, CipherUtil2.decrypt("") + msg);
            reportLoadError(msg);
        }

        @Override
        public void onInterstitialAdLoadSuccess(String adId) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onInterstitialAdPreLoadFail(String adId) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String adId) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
        }

        @Override
        public void onInterstitialAdShow(String adId) {
            LogHelper.info(logTag, CipherUtil2.decrypt(""));
            if (listener != null) {
                listener.onAdRewarded();
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String adId) {
            String msg = CipherUtil2.decrypt("");
            String msgKey = msg;
            int errorCode = -500;
            if (windAdError != null) {
                msgKey = windAdError.toString();
                errorCode = windAdError.getErrorCode();
                msg = errorCode + CipherUtil2.decrypt("") + msgKey;
            }
            LogHelper.info(logTag, CipherUtil2.decrypt("") + msg);
            reportShowError(msg);
            notifyFailure(errorCode, msgKey);
        }
    };

    @Override
    public boolean isPreloadable() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdObject() throws Throwable {
        return null;
    }
}
