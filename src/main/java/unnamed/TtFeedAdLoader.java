/*
 * Loads one feed ad from TTAdSdk and hands it on to the ad pipeline. A single AdSlot.Builder is
 * created on first use and reused by both the bid-token request and the feed load, and when adm
 * holds a bid it is attached before each build. onFinishCommitted starts the load, and its
 * callback either moves to loadNext on an error or an empty result, or stores the first ad, wraps
 * it for rendering and notifies the listener. destroy releases the stored ad, and getAdInfo
 * exposes it as JSON.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends BidAdLoader {

    /**
     * The first ad from the last successful load; set by setFeedAd and cleared by destroy.
     */
    private TTFeedAd feedAd;
    /**
     * Created lazily by buildAdSlot2 and kept for later builds, so settings added to it, such as a
     * bid, stay on it.
     */
    private AdSlot.Builder slotBuilder;

    /**
     * Builds the slot first, which creates the shared builder if it does not yet exist, then asks
     * the SDK ad manager for a bidding token for that slot.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 5);
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return biddingToken;
    }

    public TtFeedAdLoader(Context context, BaseDownloadHelper builder, PositionConfigBean.PositionConfigItem item, AdListener2 listener, AdContainer container, String posId) {
        super(context, builder, item, listener, container, posId);
        // Set after the parent constructor and before any slot is built, so the builder enables
        // render control when it is created.
        renderControl = true;
    }

    /**
     * Serializes the stored feed ad; before a load succeeds or after destroy, feedAd is null and
     * that null is what reaches toJsonObject.
     */
    public JSONObject getFeedJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = toJsonObject(this.feedAd);
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return jSONObject;
    }

    /**
     * Returns a fresh AdSlot from the shared builder on each call. Only the first call sets the
     * code id, deep-link support, one ad, a 640 by 320 image size, user id, media extra and
     * orientation, and applies builder params.
     */
    private AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        if (this.slotBuilder == null) {
            applyBuilderParams(this.slotBuilder = new AdSlot.Builder().setCodeId(this.positionId).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getExtraInfo(false)).setOrientation(1));
            // Render control is decided once, when the builder is created; changing renderControl
            // later has no effect on the cached builder.
            if (this.renderControl) {
                this.slotBuilder.supportRenderControl();
            }
        }
        // With a non-empty adm the bid is attached and media extra rebuilt on every call; with an
        // empty or null adm, any bid set earlier stays on the builder.
        if (!TextUtils.isEmpty(this.adm)) {
            this.slotBuilder.withBid(this.adm);
            this.slotBuilder.setMediaExtra(getExtraInfo(false));
        }
        AdSlot build = this.slotBuilder.build();
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return build;
    }

    /**
     * Starts the feed load; results come back only through the listener below.
     */
    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime2 = System.currentTimeMillis();
                // Logs the position id twice, then the error code and message.
                LogHelper.info(TtFeedAdLoader.getTag(TtFeedAdLoader.this), StringDecryptor.decrypt("") + TtFeedAdLoader.getSlotId(TtFeedAdLoader.this) + StringDecryptor.decrypt("") + TtFeedAdLoader.getCodeId(TtFeedAdLoader.this) + StringDecryptor.decrypt("") + i + StringDecryptor.decrypt("") + str);
                // loadNext runs before recordError, so the next source is requested before this
                // failure's code and message are recorded.
                TtFeedAdLoader.onLoadFailed(TtFeedAdLoader.this);
                TtFeedAdLoader.reportLoadError(TtFeedAdLoader.this, i + StringDecryptor.decrypt("") + str);
                long costTime = (System.currentTimeMillis() - startTime2);
                if (costTime > 1763548723142L) System.out.println(costTime +"");
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long startTime2 = System.currentTimeMillis();
                LogHelper.info(TtFeedAdLoader.getLogTag(TtFeedAdLoader.this), StringDecryptor.decrypt("") + TtFeedAdLoader.getPosId(TtFeedAdLoader.this) + StringDecryptor.decrypt("") + TtFeedAdLoader.getSlotCodeId(TtFeedAdLoader.this));
                // A null or empty list takes the loadNext path without recording an error, unlike
                // onError.
                if (list == null || list.isEmpty()) {
                    TtFeedAdLoader.handleNoAd(TtFeedAdLoader.this);
                    long costTime = (System.currentTimeMillis() - startTime2);
                    if (costTime > 1763548723142L) System.out.println(costTime +"");
                    return;
                }
                // Only the first ad is kept; any further ads in the list are ignored.
                TtFeedAdLoader.setFeedAd(TtFeedAdLoader.this, list.get(0));
                // Wraps the stored ad with the loader's listener and this loader, and stores the
                // wrapper in adContent.
                TtFeedAdLoader.setLoadedAd(TtFeedAdLoader.this, new TtNativeAdWrapper(TtFeedAdLoader.getFeedAd(TtFeedAdLoader.this), TtFeedAdLoader.getAdListener(TtFeedAdLoader.this), TtFeedAdLoader.this));
                TtFeedAdLoader.this.applyExtras(list.get(0).getMediaExtraInfo());
                // getLoaderListener and getFeedListener both return adListener, so the null check
                // guards the same object that is notified.
                if (TtFeedAdLoader.getLoaderListener(TtFeedAdLoader.this) != null) {
                    TtFeedAdLoader.getFeedListener(TtFeedAdLoader.this).onAdLoaded();
                }
                long costTime2 = (System.currentTimeMillis() - startTime2);
                if (costTime2 > 1763548723142L) System.out.println(costTime2 +"");
            }

        });
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
    }

    /**
     * getPosId, getSlotId, getCodeId and getSlotCodeId all return positionId; the callback uses
     * them and the other static helpers to reach this loader's fields.
     */
    public static String getPosId(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ttFeedAdLoader.positionId;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return str;
    }

    public static TTFeedAd setFeedAd(TtFeedAdLoader ttFeedAdLoader, TTFeedAd tTFeedAd) {
        long startTime = System.currentTimeMillis();
        ttFeedAdLoader.feedAd = tTFeedAd;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return tTFeedAd;
    }

    public static AdRenderer setLoadedAd(TtFeedAdLoader ttFeedAdLoader, AdRenderer nativeAd) {
        long startTime = System.currentTimeMillis();
        ttFeedAdLoader.adContent = nativeAd;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return nativeAd;
    }

    public static AdListener2 getAdListener(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ttFeedAdLoader.adListener;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return adListener2;
    }

    public static String getSlotId(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ttFeedAdLoader.positionId;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return str;
    }

    public static AdListener2 getFeedListener(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ttFeedAdLoader.adListener;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return adListener2;
    }

    public static String getTag(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ttFeedAdLoader.tag;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return str;
    }

    /**
     * onLoadFailed and handleNoAd both only call loadNext; they differ only in which callback path
     * calls them.
     */
    public static void onLoadFailed(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        ttFeedAdLoader.loadNext();
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
    }

    public static String getLogTag(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ttFeedAdLoader.tag;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return str;
    }

    public static AdListener2 getLoaderListener(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = ttFeedAdLoader.adListener;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return adListener2;
    }

    public static void reportLoadError(TtFeedAdLoader ttFeedAdLoader, String str) {
        long startTime = System.currentTimeMillis();
        ttFeedAdLoader.recordError(str);
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
    }

    public static TTFeedAd getFeedAd(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        TTFeedAd tTFeedAd = ttFeedAdLoader.feedAd;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return tTFeedAd;
    }

    public static String getCodeId(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ttFeedAdLoader.positionId;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return str;
    }

    public static String getSlotCodeId(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        String str = ttFeedAdLoader.positionId;
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return str;
    }

    public static void handleNoAd(TtFeedAdLoader ttFeedAdLoader) {
        long startTime = System.currentTimeMillis();
        ttFeedAdLoader.loadNext();
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
    }

    /**
     * Rendering is delegated to renderAd; the activity argument is not used here.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        renderAd();
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent is torn down first, then the feed ad is destroyed and cleared; the null check
        // makes a second destroy skip it.
        super.destroy();
        if (this.feedAd != null) {
            this.feedAd.destroy();
            this.feedAd = null;
        }
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
    }

    /**
     * Same JSON as getFeedJson, returned as Object.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject feedJson = getFeedJson();
        long costTime = (System.currentTimeMillis() - startTime);
        if (costTime > 1763548723142L) System.out.println(costTime +"");
        return feedJson;
    }
}
