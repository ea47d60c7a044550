/*
 * Adapts a TTNativeAd, held as adSource, to the AdRenderer interface. Most getters read one field
 * of the wrapped ad, and some return it under a different getter name. renderViews registers click
 * views with the ad, so that clicks call handleClick and shows call reportExposure. bindViews
 * falls back to renderViews, with the render view as the only click view, when a method looked up
 * by reflection is not declared on AdRenderer. The AdLoader serves only to build the
 * AppDownloadListener attached before registration.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 穿山甲（Tt）原生广告包装类。
 * 解析并封装穿山甲的原生广告信息，提供统一的广告元素访问接口。
 * 处理穿山甲广告特有的数据格式和交互逻辑。
 */
public class TtNativeAdWrapper extends AdRenderer<TTNativeAd> {
    /**
     * Passed into each AppDownloadListener created in renderViews.
     */
    private AdLoader loader;

    public TtNativeAdWrapper(TTNativeAd adResponse, AdListener2 adListener2, AdLoader adLoader) {
        super(adResponse, adListener2);
        this.loader = adLoader;
    }

    /**
     * 绑定原生广告视图。
     * 父类缺少对应的方法时，将渲染视图作为点击视图注册广告交互。
     */
    @Override
    public void bindViews(@NonNull ViewGroup containerView,
                          @NonNull View adRenderView) {
        // getDeclaredMethod sees only methods declared directly on AdRenderer, not inherited ones.
        // When the method is found, bindViews does nothing here. When it is missing, the stack
        // trace is printed, a warning is logged, and renderViews runs with adRenderView as the
        // single click view.
        boolean willInvok = true;
        long startTime = System.currentTimeMillis();
        try {
            AdRenderer.class.getDeclaredMethod(StringDecoder.decrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            willInvok = false;
            e.printStackTrace();
        }
        if (!willInvok) {
            LogHelper.warn(null, StringDecoder.decrypt(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(adRenderView);
            renderViews(containerView, clickViews);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * 获取广告图片的URL列表。
     * 提取原生广告中包含的所有图片资源地址。
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built once and cached in the inherited imageUrls field, so later calls return the same
        // list even if the ad's images change. A null image list yields an empty list.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            List<TTImage> images = adSource.getImageList();
            if (images != null) {
                for (TTImage img : images) {
                    imageUrls.add(img.getImageUrl());
                }
            }
        }
        List<String> result = imageUrls;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String getAdIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's getSource() value, not an image address.
        String source = adSource.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return source;
    }

    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        // A fixed decoded string, independent of the wrapped ad.
        String result = StringDecoder.decrypt("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return result;
    }

    @Override
    public String getAdButtonText() {
        long startTime = System.currentTimeMillis();
        // Returns the icon's image URL, or null when the ad has no icon.
        TTImage icon = adSource.getIcon();
        if (icon != null) {
            String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1763548723113L) {
                System.out.println(elapsed + "");
            }
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return null;
    }

    @Override
    public String getAdDescriptionText() {
        long startTime = System.currentTimeMillis();
        // The ad's own description text, passed through unchanged.
        String description = adSource.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return description;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        try {
            // A null adSource or a failing destroy only raises an exception that is caught here,
            // so release never throws from this call.
            adSource.destroy();
        } catch (Exception ex) {
            // 忽略销毁时的异常
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String title = adSource.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // True only when the interaction type equals 4; any other value gives false.
        boolean willReturn = adSource.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return willReturn;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // Stays empty unless the lookup succeeds. A missing key leaves adJson null, so optString
        // throws NullPointerException, and a value that is not a JSONObject throws
        // ClassCastException; both are caught and "" is returned.
        String adId = "";
        Map<String, Object> adMap = adSource.getMediaExtraInfo();
        if (adMap != null) {
            try {
                JSONObject adJson = (JSONObject) adMap.get(StringDecoder.decrypt(""));
                adId = adJson.optString(StringDecoder.decrypt(""));
            } catch (Exception ex) {
                // 忽略异常并返回空字符串
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return adId;
    }

    @Override
    public void renderViews(@NonNull ViewGroup containerView,
                            @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when adSource is null or clickViews is null or empty.
        if (adSource != null && clickViews != null && clickViews.size() > 0) {
            // With no container, the first click view is used itself if it is a ViewGroup,
            // otherwise its parent cast to ViewGroup; a view without a parent leaves the container
            // null for registration.
            if (containerView == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    containerView = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    containerView = (ViewGroup) firstView.getParent();
                } else {
                    containerView = null;
                }
            }

            // 点击视图与创意点击视图各使用一份副本
            List<View> clickCopy1 = new ArrayList<>(clickViews);
            List<View> clickCopy2 = new ArrayList<>(clickViews);
            // The download listener is set before views are registered, so it carries this
            // wrapper's loader.
            adSource.setDownloadListener(new AppDownloadListener(loader));
            // Both click callbacks route to handleClick, so ordinary and creative clicks report
            // alike, and onAdShow triggers reportExposure.
            adSource.registerViewForInteraction(
                    containerView, clickCopy1, clickCopy2, new TTNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            handleClick();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723113L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdCreativeClick(View view, TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            handleClick();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723113L) {
                                System.out.println(elapsed + "");
                            }
                        }

                        @Override
                        public void onAdShow(TTNativeAd ad) {
                            long startTime = System.currentTimeMillis();
                            reportExposure();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1763548723113L) {
                                System.out.println(elapsed + "");
                            }
                        }
                    });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public int getAdLogoRes() {
        long startTime = System.currentTimeMillis();
        // A fixed drawable from this module's resources, the same for every ad.
        int logoRes = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return logoRes;
    }

    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // The wrapped ad's own view, returned as given by getAdView.
        View adView = adSource.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return adView;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // Returns the ad's button text, falling back to a fixed decoded string when it is null or
        // empty, since TextUtils.isEmpty covers both.
        String buttonText = adSource.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decrypt("");
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723113L) {
            System.out.println(elapsed + "");
        }
        return buttonText;
    }
}
