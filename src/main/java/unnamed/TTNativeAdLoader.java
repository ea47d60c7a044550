/*
 * Loads one native ad from TTAdSdk for the configured position, with the bid response in adm
 * attached when there is one. getBidToken and onFinishCommitted build the same AdSlot. On error or
 * no fill, the load callback calls loadNext and records an error. On success it keeps the first
 * ad, applies its media extra info, installs a TtNativeAdWrapper as adContent and notifies the
 * listener. showAd renders, destroy releases the ad and getAdInfo reads extra info by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲原生广告 <p>
 * 使用 {@link TTAdNative#loadNativeAd}
 */
@Deprecated
public class TTNativeAdLoader extends BidAdLoader {

    /**
     * Set only through setNativeAd from the load callback, and null until a load succeeds; destroy
     * checks for that null.
     */
    private TTNativeAd nativeAd;

    public TTNativeAdLoader(Context context, BaseDownloadHelper requestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer container, String posId) {
        super(context, requestParams, positionConfigItem, adListener, container, posId);
    }

    /**
     * 构建原生广告位参数
     */
    private AdSlot buildAdSlot3() {
        long currentTimeMillis = System.currentTimeMillis();
        // Asks for a single native ad of type 2 with a 600 by 257 image size and deep-link support
        // for positionId.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // A null or empty adm leaves the slot as a plain request without a bid attached.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs after the fixed settings, so the base loader adds its parameters to the same
        // builder before build.
        applyBuilderParams(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are printed only above this fixed threshold; most methods here
        // end with the same check.
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return slot;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token comes from a freshly built slot, so it reflects the current adm and builder
        // parameters.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), false, 2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return biddingToken;
    }

    @Override
    public void onFinishCommitted() {
        long currentTimeMillis = System.currentTimeMillis();
        // The outcome of the load arrives in the listener callbacks below, not as a return value.
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(buildAdSlot3(), 
            new TTAdNative.NativeAdListener() {
                @Override
                public void onError(int code, String message) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Calls loadNext first, then records an error text that joins the code and the
                    // message.
                    clearLoading(TTNativeAdLoader.this);
                    reportError(TTNativeAdLoader.this, code + StringDecoder.decode("") + message);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548723144L) {
                        System.out.println(elapsed + "");
                    }
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ads) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A null or empty list counts as no fill: loadNext runs, an error is recorded
                    // and nativeAd is left unchanged.
                    if (ads == null || ads.isEmpty()) {
                        clearLoadingOnNoAd(TTNativeAdLoader.this);
                        reportNoAd(TTNativeAdLoader.this, StringDecoder.decode(""));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1763548723144L) {
                            System.out.println(elapsed + "");
                        }
                        return;
                    }
                    // Only the first ad is kept; the slot asks for one.
                    setNativeAd(TTNativeAdLoader.this, ads.get(0));
                    applyExtras(getNativeAd(TTNativeAdLoader.this).getMediaExtraInfo());
                    // The wrapper receives the ad, the listener and this loader, and is stored as
                    // adContent.
                    setAdRender(TTNativeAdLoader.this, 
                        new TtNativeAdWrapper(getNativeAd(TTNativeAdLoader.this),
                            getAdListenerForLoad(TTNativeAdLoader.this),
                            TTNativeAdLoader.this));

                    LogHelper.info(getPosId(TTNativeAdLoader.this),
                        StringDecoder.decode(""));

                    // onAdLoaded is called only when a listener is set; both getters read the same
                    // adListener field.
                    if (getAdListenerForCheck(TTNativeAdLoader.this) != null) {
                        getAdListener(TTNativeAdLoader.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1763548723144L) {
                        System.out.println(elapsed + "");
                    }
                }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only an ad that actually loaded is destroyed, before the base cleanup runs.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        renderAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Any reflection failure from reflectMediaExtraInfo propagates to the caller as a
        // Throwable.
        JSONObject info = reflectMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * Reads a field of nativeAd, then a field of that object, then calls a method on the inner
     * object and casts the result to JSONObject. The member names come from StringDecoder. A
     * missing member or a result of another type ends in an exception.
     */
    public JSONObject reflectMediaExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject info = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(""))
                .get())
                .field(StringDecoder.decode(""))
                .get())
                .method(StringDecoder.decode(""))
                .get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return info;
    }

    /**
     * These static accessors let the anonymous listener reach loader fields through the instance
     * passed in. getAdListener, getAdListenerForLoad and getAdListenerForCheck all return the same
     * adListener.
     */
    public static AdListener2 getAdListener(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Behaves the same as clearLoading: both only call loadNext, one on no fill and one on error.
     */
    public static void clearLoadingOnNoAd(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * reportNoAd and reportError both pass the text to recordError unchanged.
     */
    public static void reportNoAd(TTNativeAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    public static void reportError(TTNativeAdLoader loader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.recordError(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns the ad it was given, so the caller can use it directly.
     */
    public static TTNativeAd setNativeAd(TTNativeAdLoader loader, TTNativeAd nativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return nativeAd;
    }

    public static void clearLoading(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
    }

    public static AdListener2 getAdListenerForLoad(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static AdListener2 getAdListenerForCheck(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 result = loader.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    public static TTNativeAd getNativeAd(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        TTNativeAd result = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Returns positionId, which the load callback passes as the first argument to LogHelper.info.
     */
    public static String getPosId(TTNativeAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String result = loader.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    /**
     * Replaces any earlier adContent and returns the new renderer.
     */
    public static AdRenderer setAdRender(TTNativeAdLoader loader, AdRenderer adContent) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adContent = adContent;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1763548723145L) {
            System.out.println(elapsed + "");
        }
        return adContent;
    }

}
