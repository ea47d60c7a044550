/*
 * Loads one Pangle template-rendered feed ad, renders it, and later attaches the rendered view to
 * the container held by the base loader. onFinishCommitted builds the slot and starts the request.
 * A load error, an empty result or a render failure each hand control to loadNext, while a
 * successful render stores the view and its pixel size and reports onAdLoaded. showAd needs that
 * success to have a view to add, and it sets the listeners and a dislike callback again before
 * attaching. destroy releases the SDK ad object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲模板渲染信息流广告（支持bid），渲染成功后添加到外部传入的容器
 */
public class ExpressFeedAd2 extends BidAdLoader {

    /**
     * Holds only the first ad of the loaded list; it is null until a load succeeds and again after
     * destroy.
     */
    private TTNativeExpressAd expressAd;
    /**
     * Kept so that showAd can set the same callbacks on the ad again.
     */
    private TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * The rendered view from onRenderSuccess; while it is null, showAd adds nothing.
     */
    private View adView;
    /**
     * The rendered size in pixels; both values stay 0 until a render succeeds, and then showAd
     * adds the view without explicit layout params.
     */
    private int width;
    private int height;

    public ExpressFeedAd2(Context context, BaseDownloadHelper params, PositionConfigBean.PositionConfigItem item, AdListener2 adListener2, AdContainer adContainer, String s) {
        super(context, params, item, adListener2, adContainer, s);
    }

    @Override
    public String getBidToken() {
        // The token is built from the same slot configuration as the real request, so its width
        // and bid settings match.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot12(), true, 5);
    }

    /**
     * 构建并组装广告位配置
     *
     * @return Pangle 广告位配置
     */
    private AdSlot buildAdSlot12() {
        // The width sent to the SDK is the container's inner width (width minus left and right
        // padding), converted to dp and capped at 100. For example, a converted 340 becomes 100
        // and a converted 80 stays 80. A missing or unmeasured container, with an inner width of 0
        // or less, falls back to 100.
        int width;
        //判断是否需要动态宽度
        if (container != null && container.getContainerView() != null && container.getContainerView().getWidth() - container.getContainerView().getPaddingLeft() - container.getContainerView().getPaddingRight() > 0) {
            ViewGroup viewGroup = container.getContainerView();
            width = DensityUtils.pxToDp(viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight());
            if (width > 100) {
                //过大宽度限制
                width = 100;
            }
        } else {
            width = 100;
        }
        // Height is passed as 0 next to the width, so only the width is fixed up front; the
        // rendered size arrives later in onRenderSuccess.
        AdSlot.Builder builder = new AdSlot.Builder()
                //设置广告位ID
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .supportIconStyle()
                .setExpressViewAcceptedSize(width, 0);
        //判断本次广告请求是否是Bidding请求
        if (!TextUtils.isEmpty(adm)) {
            // A non-empty adm marks this as a bidding request, and the bid payload is attached to
            // the slot.
            builder.withBid(adm);
        }
        // Base-class builder settings are applied last, after the bid payload and just before
        // build.
        applyBuilderParams(builder);
        //构建广告位参数实例
        return builder.build();
    }

    @Override
    public void onFinishCommitted() {
        // Loading finishes in two callbacks: first the request result here, then the render result
        // in the interaction listener. onAdLoaded is reported only after rendering succeeds.
        AdSlot slot = buildAdSlot12();
        TTAdNative nativeAd = createAdNative2();
        nativeAd.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                //请求错误
                recordError(i + StringDecoder.decode("") + s);
                LogHelper.error(tag, StringDecoder.decode("") + i + StringDecoder.decode("") + s);
                // On a request error the failure is recorded and control passes to loadNext.
                loadNext();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    loadNext();
                    return;
                }
                LogHelper.info(tag, StringDecoder.decode(""));
                expressAd = list.get(0);
                // The ad's media extra info is passed to the base class before rendering starts.
                applyExtras(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener(ExpressFeedAd2.this));
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (adListener != null) {
                            adListener.onAdRewarded();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        LogHelper.error(tag, StringDecoder.decode("") + msg);
                        recordError(code + StringDecoder.decode("") + msg);
                        loadNext();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        adView = view;
                        // The SDK reports the size in dp; converting it to pixels here lets showAd
                        // use it directly in LayoutParams.
                        ExpressFeedAd2.this.width = DensityUtils.dpToPx(width);
                        ExpressFeedAd2.this.height = DensityUtils.dpToPx(height);
                        LogHelper.info(tag, StringDecoder.decode("") + width + StringDecoder.decode("") + height);
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // The render result comes back through onRenderSuccess or onRenderFail of the
                // listener set just above.
                expressAd.render();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            // Clearing the field makes getMediaInfo return null and makes showAd skip its listener
            // setup after destroy.
            expressAd = null;
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return getMediaInfo();
    }

    public JSONObject getMediaInfo() throws Throwable {
        if (expressAd == null) {
            return null;
        }
        // Metadata is read through reflection by walking two nested fields of the SDK ad object
        // and calling a method on the innermost one. Any reflection failure reaches the caller of
        // getAdInfo as a Throwable.
        ReflectUtils outerField = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(""));
        Object innerAd = outerField.get();
        ReflectUtils innerField = ReflectUtils.reflect(innerAd).field(StringDecoder.decode(""));
        Object infoHolder = innerField.get();
        return (JSONObject) ReflectUtils.reflect(infoHolder).method(StringDecoder.decode("")).get();
    }

    @Override
    public void showAd(Activity activity) {
        if (activity == null) {
            LogHelper.error(tag, ExpressFeedAd2.class.getSimpleName() + StringDecoder.decode(""));
            return;
        }
        if (expressAd != null) {
            // The listeners are set again at show time, so clicks, shows and downloads report to
            // this loader.
            expressAd.setDownloadListener(new AppDownloadListener(ExpressFeedAd2.this));
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onSelected(int i, String s, boolean b) {
                    // Choosing a dislike reason hides the ad view and reports onAdClosed; the view
                    // stays in the container.
                    if (expressAd != null) {
                        ViewUtils.hide(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onShow() {
                }
            });
        }
        // The view is added only when it has no parent, so a second showAd call does not try to
        // add it again, which Android rejects for a child that already has a parent.
        if (adView != null && adView.getParent() == null && container != null && container.getContainerView() != null) {
            ViewGroup viewGroup = container.getContainerView();
            if (width > 0 && height > 0) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
                viewGroup.addView(adView, params);
            } else {
                viewGroup.addView(adView);
            }
        }
    }
}
