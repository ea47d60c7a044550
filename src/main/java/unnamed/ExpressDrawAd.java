/*
 * Loads one template Draw feed ad through the ad SDK and shows it in the supplied container.
 * onFinishCommitted builds a slot sized to the container or screen and submits an asynchronous
 * request. On an error or an empty result, any message is recorded and loadNext is called. On a
 * result, the first ad is kept in expressAd, listeners are attached and the ad is rendered. Only a
 * successful render reports onAdLoaded to adListener; showAd then adds the ad view to the
 * container, and destroy releases it. The static helpers let the anonymous listeners reach the
 * outer instance's fields and base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

// 穿山甲模板 Draw 信息流广告
public class ExpressDrawAd extends BidAdLoader {
    /**
     * Passes every argument to BidAdLoader unchanged; container, positionId, adm, adListener and
     * tag, used below, are not declared in this class and come from there.
     */
    public ExpressDrawAd(Context context, BaseDownloadHelper adRequestParams, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, AdContainer container, String platformPosId) {
        super(context, adRequestParams, positionConfigItem, adListener, container, platformPosId);
    }

    /**
     * Null until a load returns at least one ad, and null again after destroy; showAd and
     * buildBidJson read it without loading anything themselves.
     */
    public TTNativeExpressAd expressAd;

    //  创建AdSlot
    private AdSlot buildAdSlot7() {
        long startTime = System.currentTimeMillis();
        // 获取屏幕的宽高参数
        int screenWith = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // Sizes default to the app screen in px. A container whose view has a positive width and
        // height replaces both, so a 1080x600 container gives 1080x600 px images and the dp
        // equivalent of 1080x600 for the express view.
        if (container != null) {
            // 容器已布局时改用容器的宽高
            ViewGroup containerView = container.getContainerView();
            if (containerView != null) {
                int containerWidth = containerView.getWidth();
                int containerHeight = containerView.getHeight();
                // A view that has not been laid out yet reports 0 in a dimension; both must be
                // positive, or the screen size is kept for both.
                if (containerWidth > 0 && containerHeight > 0) {
                    screenWith = containerWidth;
                    screenHeight = containerHeight;
                }
            }
        }
        // 创建 AdSlot 实例对象
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                // 广告位的ID
                .setCodeId(positionId)
                // 是否支持 DeepLink
                .setSupportDeepLink(true)
                // 广告数量
                .setAdCount(1)
                // 期望视图宽高，单位 dp
                .setExpressViewAcceptedSize(DensityUtils.pxToDp(screenWith), DensityUtils.pxToDp(screenHeight))
                // 期望图片宽高，单位 px
                .setImageAcceptedSize(screenWith, screenHeight)
                // 广告方向
                .setOrientation(1);
        // 竞价广告设置 bid
        if (!TextUtils.isEmpty(adm)) {
            adSlotBuilder.withBid(adm);
        }
        // Base-class settings go onto the builder after the fixed options above and just before
        // build.
        applyBuilderParams(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1763548723126L) {
            System.out.println(endTime2 + "");
        }
        return adSlot;
    }

    // 加载广告
    @Override
    public void onFinishCommitted() {
        long startTime = System.currentTimeMillis();
        // 创建 AdSlot 实例对象
        AdSlot adSlot = buildAdSlot7();
        // 创建 TTAdNative
        TTAdNative adLoaderInstance = createAdNative2();
        // The request is asynchronous: this method returns once it is submitted, and the outcome
        // arrives in the listener below. A new slot is built on each call, so it reflects the
        // container's size at that moment.
        adLoaderInstance.loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                LogHelper.error(getLogTag(ExpressDrawAd.this),
                        StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message);
                // The code and message are recorded on the outer loader before loadNext runs; both
                // helpers act on the outer instance, not on the listener.
                notifyLoadFailed(ExpressDrawAd.this, code + StringDecoder.decode("") + message);
                finishLoadFromError(ExpressDrawAd.this);
                long endTime = System.currentTimeMillis() - startTime2;
                if (endTime > 1763548723125L) {
                    System.out.println(endTime + "");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long startTime2 = System.currentTimeMillis();
                // A null or empty list is treated as no fill: loadNext runs with no error
                // recorded.
                if (ads == null || ads.size() == 0) {
                    finishLoadEmpty(ExpressDrawAd.this);
                    long endTime = System.currentTimeMillis() - startTime2;
                    if (endTime > 1763548723125L) {
                        System.out.println(endTime + "");
                    }
                    return;
                }
                // The slot asks for one ad, so only the first element is used and any others are
                // ignored.
                expressAd = ads.get(0);
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);
                expressAd.setDownloadListener(new AppDownloadListener(ExpressDrawAd.this));
                // The listener must be attached before render() below, because render reports its
                // outcome through onRenderSuccess or onRenderFail; attaching it later could miss
                // those calls.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long startTime2 = System.currentTimeMillis();
                        // getClickListener and getAdClickListener both return the same adListener
                        // field, so the check guards the call; with no listener, the click is
                        // dropped.
                        if (getClickListener(ExpressDrawAd.this) != null) {
                            getAdClickListener(ExpressDrawAd.this).onAdClicked();
                        }
                        long endTime = System.currentTimeMillis() - startTime2;
                        if (endTime > 1763548723125L) {
                            System.out.println(endTime + "");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long startTime2 = System.currentTimeMillis();
                        if (getExposureListener(ExpressDrawAd.this) != null) {
                            getShowListener(ExpressDrawAd.this).onAdRewarded();
                        }
                        long endTime = System.currentTimeMillis() - startTime2;
                        if (endTime > 1763548723125L) {
                            System.out.println(endTime + "");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        long startTime2 = System.currentTimeMillis();
                        LogHelper.error(getRenderLogTag(ExpressDrawAd.this),
                                StringDecoder.decode("")
                                + msg);
                        // A render failure is handled like a load failure, but loadNext runs here
                        // before the message is recorded, the reverse of the order in onError.
                        finishRenderFailed(ExpressDrawAd.this);
                        notifyRenderFailed(ExpressDrawAd.this, code + StringDecoder.decode("") + msg);
                        long endTime = System.currentTimeMillis() - startTime2;
                        if (endTime > 1763548723125L) {
                            System.out.println(endTime + "");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        long startTime2 = System.currentTimeMillis();
                        // Loaded is reported only after the view has rendered, not when the ad
                        // arrives, so a listener told onAdLoaded can call showAd and get a
                        // rendered view. Both getters read the same adListener field.
                        if (getRenderListener(ExpressDrawAd.this) != null) {
                            getLoadedListener(ExpressDrawAd.this).onAdLoaded();
                        }
                        long endTime = System.currentTimeMillis() - startTime2;
                        if (endTime > 1763548723125L) {
                            System.out.println(endTime + "");
                        }
                    }
                });
                // 渲染广告素材
                expressAd.render();
                long endTime = System.currentTimeMillis() - startTime2;
                if (endTime > 1763548723125L) {
                    System.out.println(endTime + "");
                }
            }
        });
        long endTime2 = System.currentTimeMillis() - startTime;
        if (endTime2 > 1763548723126L) {
            System.out.println(endTime2 + "");
        }
    }

    /**
     * This and the other static helpers below only read a field or call one base-class method on
     * the given instance; the listener helpers all return the same adListener field.
     */
    public static String getRenderLogTag(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        String tag = expressDrawAd.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return tag;
    }

    public static AdListener2 getShowListener(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = expressDrawAd.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return adListener;
    }

    public static AdListener2 getExposureListener(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = expressDrawAd.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return adListener;
    }

    public static AdListener2 getAdClickListener(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = expressDrawAd.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return adListener;
    }

    /**
     * Calls loadNext, exactly as finishLoadEmpty and finishLoadFromError do; the three differ only
     * in the callback that uses them.
     */
    public static void finishRenderFailed(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        expressDrawAd.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Records the message through recordError, exactly as notifyLoadFailed does.
     */
    public static void notifyRenderFailed(ExpressDrawAd expressDrawAd, String msg) {
        long startTime = System.currentTimeMillis();
        expressDrawAd.recordError(msg);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    public static AdListener2 getRenderListener(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = expressDrawAd.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return adListener;
    }

    public static void finishLoadEmpty(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        expressDrawAd.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    public static AdListener2 getLoadedListener(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = expressDrawAd.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return adListener;
    }

    public static AdListener2 getClickListener(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener = expressDrawAd.adListener;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return adListener;
    }

    public static void finishLoadFromError(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        expressDrawAd.loadNext();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    public static void notifyLoadFailed(ExpressDrawAd expressDrawAd, String msg) {
        long startTime = System.currentTimeMillis();
        expressDrawAd.recordError(msg);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    public static String getLogTag(ExpressDrawAd expressDrawAd) {
        long startTime = System.currentTimeMillis();
        String tag = expressDrawAd.tag;
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return tag;
    }

    /**
     * super.destroy runs first; the ad is then released and cleared, so showAd and buildBidJson
     * see null afterwards, and a second call leaves the ad untouched.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (null != expressAd) {
            expressAd.destroy();
            expressAd = null;
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Does nothing unless an ad has loaded. The ad view is added only while it has no parent,
     * because Android's addView throws for a view that already has one; this lets showAd be called
     * again without error.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null) {
            if (container != null && container.getContainerView() != null) {
                container.getContainerView().addView(expressAd.getExpressAdView());
            }
        }
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
    }

    /**
     * Converts the current expressAd with the base-class toJsonObject, so the result depends on
     * whether a load has succeeded.
     */
    public JSONObject buildBidJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = toJsonObject(expressAd);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return jsonObject;
    }

    /**
     * Builds a new slot with the current adm and container size each time, and asks the SDK's ad
     * manager for a bidding token for it.
     */
    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        String bidToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), true, 9);
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return bidToken;
    }

    /**
     * Returns exactly the JSON built by buildBidJson.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject buildBidJson = buildBidJson();
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1763548723126L) {
            System.out.println(endTime + "");
        }
        return buildBidJson;
    }
}
