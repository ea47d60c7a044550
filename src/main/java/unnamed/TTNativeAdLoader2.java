/*
 * Loads one native ad through TTAdSdk as a bidding source built on BidAdLoader. buildAdSlot9
 * assembles the request, getBidToken uses it to get a bidding token, and onFinishCommitted uses it
 * to load the ad. On failure or an empty result, the listener calls loadNext and records an error.
 * Otherwise it keeps the first ad in nativeAd, stores a wrapper as adContent and notifies the
 * listener. The static helpers give the anonymous listener access to instance fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TTNativeAdLoader2 extends BidAdLoader {

    /**
     * Set only by setNativeAd after a successful load, and null until then, which destroy checks.
     */
    private TTNativeAd nativeAd;

    public TTNativeAdLoader2(Context context, BaseDownloadHelper baseDownloadHelper, PositionConfigBean.PositionConfigItem adConfigItem, AdListener2 adListener, AdContainer adContainer, String placementId) {
        super(context, baseDownloadHelper, adConfigItem, adListener, adContainer, placementId);
    }

    private AdSlot buildAdSlot9() {
        long start = System.currentTimeMillis();
        // Asks for one native ad with a 600x257 image size and deep links enabled; positionId is
        // an inherited field.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // The bid payload adm is attached only when it is non-empty.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Lets the base class add its extra settings before the slot is built.
        applyBuilderParams(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return adSlot;
    }


    @Override
    public String getBidToken() {
        long start = System.currentTimeMillis();
        // Each call builds a new slot, so the token reflects the fields as they are at that
        // moment.
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot9(), false, 1);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return bidToken;
    }

    @Override
    public void onFinishCommitted() {
        long start = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot9();
        // createAdNative2 comes from the base class, and results arrive only through the listener
        // below.
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int errorCode, String errMessage) {
                long start = System.currentTimeMillis();
                // Moves on with loadNext first, then records the error code and message joined by
                // a CipherUtil2-decoded string.
                handleLoadError(TTNativeAdLoader2.this);
                reportLoadError(TTNativeAdLoader2.this, errorCode + CipherUtil2.decrypt("") + errMessage);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723131L) {
                    System.out.println(elapsed + "");
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long start = System.currentTimeMillis();
                // A null or empty list is handled like an error: loadNext runs, an error is
                // recorded and nothing is stored.
                if (list == null || list.isEmpty()) {
                    handleNoAd(TTNativeAdLoader2.this);
                    reportNoAdError(TTNativeAdLoader2.this, CipherUtil2.decrypt(""));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1763548723131L) {
                        System.out.println(elapsed + "");
                    }
                    return;
                }

                // Only the first ad is kept, which matches the ad count of 1 in the request.
                setNativeAd(TTNativeAdLoader2.this, list.get(0));
                applyExtras(getNativeAd(TTNativeAdLoader2.this).getMediaExtraInfo());
                // The wrapper gets the ad, the listener from getAdConfigItem and this loader, and
                // is stored in the inherited adContent field.
                setAdWrapper(TTNativeAdLoader2.this, new TtNativeAdWrapper(getNativeAd(TTNativeAdLoader2.this), getAdConfigItem(TTNativeAdLoader2.this), TTNativeAdLoader2.this));

                LogHelper.info(getPlacementId(TTNativeAdLoader2.this), CipherUtil2.decrypt(""));
                // The check and the call both read adListener, so onAdLoaded fires only when a
                // listener is set.
                if (getListener(TTNativeAdLoader2.this) != null) {
                    getAdSlotConfig(TTNativeAdLoader2.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1763548723131L) {
                    System.out.println(elapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        // Releases the SDK ad only if one was loaded, then lets the base class release its own
        // state.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The Activity is not passed on; the base class's renderAd does the showing.
        renderAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }


    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        // Any exception from toJsonObject propagates as a Throwable.
        JSONObject json = toJsonObject();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return json;
    }

    /**
     * Like the getters below, this is a plain field read exposed so the anonymous listener can use
     * it.
     */
    public static String getPlacementId(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        String positionId = instance.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return positionId;
    }

    public static TTNativeAd getNativeAd(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        TTNativeAd ad = instance.nativeAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    public static AdListener2 getListener(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = instance.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Returns the ad it stored.
     */
    public static TTNativeAd setNativeAd(TTNativeAdLoader2 instance, TTNativeAd ad) {
        long start = System.currentTimeMillis();
        instance.nativeAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return ad;
    }

    /**
     * Both this and reportNoAdError pass the message to recordError unchanged.
     */
    public static void reportLoadError(TTNativeAdLoader2 instance, String msg) {
        long start = System.currentTimeMillis();
        instance.recordError(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportNoAdError(TTNativeAdLoader2 instance, String msg) {
        long start = System.currentTimeMillis();
        instance.recordError(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Both this and handleLoadError only call loadNext, so an empty result and an SDK error take
     * the same path.
     */
    public static void handleNoAd(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        instance.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns adListener, the same field that getListener and getAdSlotConfig read.
     */
    public static AdListener2 getAdConfigItem(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = instance.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    public static AdRenderer setAdWrapper(TTNativeAdLoader2 instance, AdRenderer wrapper) {
        long start = System.currentTimeMillis();
        instance.adContent = wrapper;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return wrapper;
    }

    public static void handleLoadError(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        instance.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getAdSlotConfig(TTNativeAdLoader2 instance) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = instance.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return adListener;
    }

    /**
     * Delegates to the overload that takes the ad; nativeAd is still null if this runs before a
     * successful load.
     */
    public JSONObject toJsonObject() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject json = toJsonObject(nativeAd);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548723131L) {
            System.out.println(elapsed + "");
        }
        return json;
    }
}
