/*
 * Wraps an SDK interstitial ad as one loadable, biddable ad source. onFinishCommitted builds the
 * ad with an anonymous listener and starts the load. The listener's callbacks pass price, load,
 * exposure, click and close events on to the inherited adListener, and showAd displays the ad
 * later. A missing Activity or a no-fill hands off to loadNext so the next source can be tried.
 * The many static accessors only read or set inherited fields for the listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class InterstitialAdapter extends GdtRewardVideoAd {
    /**
     * Null until onFinishCommitted creates it; showAd, handleBidResult, notifyWin,
     * applyVideoOption and destroy skip their work while it is null.
     */
    private UnifiedInterstitialAD interstitialAd;

    public InterstitialAdapter(Context context, BaseDownloadHelper downloadHelper, PositionConfigBean.PositionConfigItem config, AdListener2 listener, AdContainer store, String tag) {
        super(context, downloadHelper, config, listener, store, tag);
    }

    @Override
    public void onFinishCommitted() {
        // The SDK constructor below needs an Activity. Without one the load is abandoned: the next
        // source is tried, the error is recorded, and a toast is shown when debug is enabled in
        // the SDK config.
        if (getActivity() == null) {
            String error = CipherUtil2.decrypt("");
            LogHelper.info(tag, error);
            loadNext();
            recordError(error);
            if (MainSdk.getConfig().isDebugEnabled()) {
                Toast.makeText(context, CipherUtil2.decrypt("") + tag + " " + error, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedInterstitialADListener apiListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                LogHelper.info(getReceiveAdName(InterstitialAdapter.this), CipherUtil2.decrypt(""));
                // Price and extra info are copied from the loaded ad before it is marked loaded
                // and the listener is told. Code reacting to onAdLoaded therefore already sees the
                // price.
                onPriceResult(getAd(InterstitialAdapter.this).getECPM(), getAd(InterstitialAdapter.this).getECPMLevel());
                setCustomParam(getAd(InterstitialAdapter.this).getExtraInfo());
                setLoaded(InterstitialAdapter.this, true);
                if (getLoadCallback(InterstitialAdapter.this) != null) {
                    getLoadListener(InterstitialAdapter.this).onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onNoAD(AdError error) {
                LogHelper.info(getErrorAdName(InterstitialAdapter.this), CipherUtil2.decrypt("") + error.getErrorMsg());
                // On no-fill, a bid result is sent, loading moves to the next source, and the
                // error code joined with the message is recorded.
                sendBidReport("", 0, 3);
                failAndRelease(InterstitialAdapter.this);
                reportError(InterstitialAdapter.this, error.getErrorCode() + CipherUtil2.decrypt("") + error.getErrorMsg());
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                LogHelper.info(getAdName(InterstitialAdapter.this), CipherUtil2.decrypt(""));
                // An exposure is passed to the listener as onAdRewarded.
                if (getExposureListener(InterstitialAdapter.this) != null) {
                    getExposureCallback(InterstitialAdapter.this).onAdRewarded();
                }
            }

            @Override
            public void onADClicked() {
                LogHelper.info(getClickAdName(InterstitialAdapter.this), CipherUtil2.decrypt(""));
                if (getClickCallback(InterstitialAdapter.this) != null) {
                    getClickListener(InterstitialAdapter.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                LogHelper.info(null, CipherUtil2.decrypt(""));
                if (getCloseCallback(InterstitialAdapter.this) != null) {
                    getCloseListener(InterstitialAdapter.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {
            }

            @Override
            public void onRenderFail() {
            }
        };
        Activity activity = getActivity();
        // Without a sourceId the three-argument constructor is used. Otherwise the longer form
        // passes sourceId, with null as its fourth argument.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, apiListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, positionId, apiListener, null, sourceId);
        }
        // Video options are set before loadAD, and showAd sets them again right before display.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    /**
     * Builds JSON for the current ad through the inherited getAdJson. Before onFinishCommitted
     * runs, it passes a null ad.
     */
    public JSONObject getAdInfo() throws Throwable {
        JSONObject object = getAdJson(interstitialAd);
        return object;
    }

    /**
     * Returns the current ad without a null check. onADReceive calls it only after the ad has been
     * created.
     */
    public static UnifiedInterstitialAD getAd(InterstitialAdapter adapter) {
        UnifiedInterstitialAD temp = adapter.interstitialAd;
        return temp;
    }

    @Override
    public void handleBidResult(String winnerInfo, int price) {
        // A loss is reported with the winning price and winner info, and only once an ad exists.
        if (interstitialAd != null) {
            LogHelper.debug(tag, CipherUtil2.decrypt("") + getRequestId() + CipherUtil2.decrypt("") + positionId + CipherUtil2.decrypt("") + winnerInfo + CipherUtil2.decrypt("") + price);
            interstitialAd.sendLossNotification(price, 1, winnerInfo);
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    /**
     * Returns the same result as getAdInfo, typed as Object.
     */
    public Object getInfoObject() throws Throwable {
        return getAdInfo();
    }

    @Override
    public void notifyWin() {
        if (interstitialAd != null) {
            // Reports a win using the inherited runnerUpPriceCents as the price.
            interstitialAd.sendWinNotification(runnerUpPriceCents);
        }
    }

    public static void reportError(InterstitialAdapter adapter, String errorMsg) {
        adapter.recordError(errorMsg);
    }

    /**
     * Returns the inherited tag, which the listener callbacks use as their log tag.
     */
    public static String getErrorAdName(InterstitialAdapter adapter) {
        String temp = adapter.tag;
        return temp;
    }

    // Mode 0 keeps the SDK's default video settings; mode 1 mutes playback.
    private void applyVideoOption() {
        // Example: soundMode 1 sets both autoplay and detail-page muting to true. Any other
        // nonzero value, such as 2, builds an option with both set to false.
        if (interstitialAd != null && soundMode != 0) {
            VideoOption option = new VideoOption.Builder().setAutoPlayMuted(soundMode == 1).setDetailPageMuted(soundMode == 1).build();
            interstitialAd.setVideoOption(option);
        }
    }

    /**
     * Only moves on to the next source; it releases nothing.
     */
    public static void failAndRelease(InterstitialAdapter adapter) {
        adapter.loadNext();
    }

    /**
     * This getter and its siblings all return the same inherited adListener; the different names
     * change nothing.
     */
    public static AdListener2 getCloseCallback(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setLoaded(InterstitialAdapter adapter, boolean value) {
        adapter.loaded = value;
        return value;
    }

    public static AdListener2 getClickCallback(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    public static AdListener2 getLoadCallback(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    public static AdListener2 getCloseListener(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    @Override
    public void destroy() {
        // The parent cleanup runs first, then the SDK ad is destroyed if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    public static AdListener2 getLoadListener(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    public static AdListener2 getExposureCallback(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    public static String getClickAdName(InterstitialAdapter adapter) {
        String temp = adapter.tag;
        return temp;
    }

    public static String getReceiveAdName(InterstitialAdapter adapter) {
        String temp = adapter.tag;
        return temp;
    }

    public static AdListener2 getExposureListener(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }

    @Override
    public boolean canRetry() {
        return true;
    }

    public static String getAdName(InterstitialAdapter adapter) {
        String temp = adapter.tag;
        return temp;
    }

    public static AdListener2 getClickListener(InterstitialAdapter adapter) {
        AdListener2 temp = adapter.adListener;
        return temp;
    }
}
