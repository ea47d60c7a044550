/*
 * Loads one native feed ad through the WindAd SDK inside a SigmobBiddingAdapter subclass.
 * onFinishCommitted builds the request and registers a load listener. A successful load stores the
 * first returned ad, wraps it in a SigmobNativeAd as adContent and, when a listener exists,
 * reports onAdLoaded; an error or an empty result calls loadNext and recordError instead. showAd,
 * pause, resume and destroy then act on that stored ad. The static helpers taking the instance t
 * let the anonymous listener read and set fields, and each method except the constructor times
 * itself, printing the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class NativeFeedAd extends SigmobBiddingAdapter {
    /**
     * First ad from the latest successful load. It is null until then, and pause, resume and
     * destroy skip it while null.
     */
    private WindNativeAdData adData;
    /**
     * Loader created in onFinishCommitted. It holds the load listener and is destroyed in destroy.
     */
    private WindNativeUnifiedAd unifiedAd;

    /**
     * getAdListener, getLoadListener and getCallbackRef all return the same adListener field.
     */
    public static AdListener2 getAdListener(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        AdListener2 result = t.adListener;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return result;
        
    }
    public static String getCodeId(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        String result = t.positionId;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return result;
        
    }
    /**
     * handleAdFailure and onNoAd both just call loadNext; reportError and reportNoAd both pass the
     * message to recordError.
     */
    public static void handleAdFailure(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        t.loadNext();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        
    }
    public static WindNativeAdData getAdData(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        WindNativeAdData result = t.adData;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return result;
        
    }
    /**
     * Stores the wrapper as adContent and returns it unchanged. setAdData does the same for
     * adData.
     */
    public static AdRenderer setAdWrapper(NativeFeedAd t, AdRenderer adWrapper) {
        long start = System.currentTimeMillis();
        
        t.adContent = adWrapper;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return adWrapper;
        
    }
    public static AdListener2 getLoadListener(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        AdListener2 result = t.adListener;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return result;
        
    }
    public static void reportError(NativeFeedAd t, String msg) {
        long start = System.currentTimeMillis();
        
        t.recordError(msg);
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        
    }
    public static AdListener2 getCallbackRef(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        AdListener2 result = t.adListener;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return result;
        
    }
    public static WindNativeAdData setAdData(NativeFeedAd t, WindNativeAdData data) {
        long start = System.currentTimeMillis();
        
        t.adData = data;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return data;
        
    }
    public static void onNoAd(NativeFeedAd t) {
        long start = System.currentTimeMillis();
        
        t.loadNext();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        
    }
    public static void reportNoAd(NativeFeedAd t, String msg) {
        long start = System.currentTimeMillis();
        
        t.recordError(msg);
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        
    }

    public NativeFeedAd(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer container, String codeId) {
        super(context, baseDownloadHelper, positionConfigItem, adListener, container, codeId);
    }

    @Override
    public void onFinishCommitted() {
        long start = System.currentTimeMillis();
        
        // The request carries positionId and the user id from getUserId; the third argument is
        // null.
        WindNativeAdRequest adRequest = new WindNativeAdRequest(positionId, getUserId(), null);
        this.unifiedAd = new WindNativeUnifiedAd(adRequest);
        this.unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdError(WindAdError windAdError, String str) {
                long start = System.currentTimeMillis();
                
                // The message stays empty when the SDK passes no error object. Otherwise it
                // combines the error code with the error's string form.
                String errorMessage = "";
                if (windAdError != null) {
                    errorMessage = windAdError.getErrorCode() + CipherUtil2.decrypt("") + windAdError.toString();
                }
                LogHelper.info(NativeFeedAd.getCodeId(NativeFeedAd.this), CipherUtil2.decrypt("") + str + CipherUtil2.decrypt("") + errorMessage);
                // On error the adapter first calls loadNext and then records the message, the same
                // order as the empty-result branch of onAdLoad.
                NativeFeedAd.handleAdFailure(NativeFeedAd.this);
                NativeFeedAd.reportError(NativeFeedAd.this, errorMessage);
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713121L) System.out.println(elapsed + "");

            }

            @Override
            public void onAdLoad(List<WindNativeAdData> list, String str) {
                long start = System.currentTimeMillis();
                
                // Only the first ad in the list is used; any further entries are ignored.
                if (list != null && list.size() > 0) {
                    NativeFeedAd.setAdData(NativeFeedAd.this, list.get(0));
                    // The wrapper is built from the ad just stored and the current adListener. It
                    // becomes adContent, which showAd later casts back.
                    NativeFeedAd.setAdWrapper(NativeFeedAd.this, new SigmobNativeAd(NativeFeedAd.getAdData(NativeFeedAd.this), NativeFeedAd.getCallbackRef(NativeFeedAd.this)));
                    // The null check and the call read the same adListener field, so onAdLoaded is
                    // reached only when a listener was supplied.
                    if (NativeFeedAd.getLoadListener(NativeFeedAd.this) != null) {
                        NativeFeedAd.getAdListener(NativeFeedAd.this).onAdLoaded();
                    }
                } else {
                    // A null or empty list is handled like a load failure.
                    NativeFeedAd.onNoAd(NativeFeedAd.this);
                    NativeFeedAd.reportNoAd(NativeFeedAd.this, CipherUtil2.decrypt(""));
                }
                
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548713121L) System.out.println(elapsed + "");

            }
        });
        // With bidding open and a non-empty sourceId, the load passes sourceId to the SDK;
        // otherwise a plain load is made.
        if (isBiddingOpen() && !TextUtils.isEmpty(this.sourceId)) {
            this.unifiedAd.loadAd(this.sourceId, 1);
        } else {
            this.unifiedAd.loadAd(1);
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");

    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        
        // The superclass is cleaned up first, then the ad data and the loader, each only if it was
        // created.
        super.destroy();
        if (this.adData != null) {
            this.adData.destroy();
        }
        if (this.unifiedAd != null) {
            this.unifiedAd.destroy();
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");

    }

    @Override
    public void pause() {
        long start = System.currentTimeMillis();
        
        // Pause and resume reach the superclass first and then forward to the stored ad's video
        // playback.
        super.pause();
        if (this.adData != null) {
            this.adData.pauseVideo();
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");

    }

    @Override
    public AdView wrapLoadCallback(AdView adView) {
        // Returns the given view unchanged; this adapter adds no wrapping.
        long start = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return adView;
        
    }

    @Override
    public void showAd(Activity activity) {
        // Requires a prior successful load: adContent must hold the SigmobNativeAd set in
        // onAdLoad, whose media view is set up with the activity before renderAd runs.
        long start = System.currentTimeMillis();
        
        ((SigmobNativeAd) this.adContent).initMediaView(activity);
        renderAd();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");

    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        
        AdSourceType result = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        return result;
        
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");
        // No ad info is provided, so callers always get null.
        return null;
        
    }

    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        
        super.resume();
        if (this.adData != null) {
            this.adData.resumeVideo();
        }
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548713122L) System.out.println(elapsed + "");

    }
}
