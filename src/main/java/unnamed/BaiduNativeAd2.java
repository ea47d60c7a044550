/*
 * Adapts an ad SDK NativeResponse, read through the inherited adSource field, to the AdRenderer
 * interface so that shared rendering code can read its text, images and button label and register
 * its views. Most accessors read one value from the response or from a resource and return it
 * unchanged. bindViews uses reflection on AdRenderer to decide whether to register the view itself
 * through renderViews. renderViews hands the views to the SDK and forwards its exposure and click
 * callbacks to reportExposure and handleClick. getImageUrls builds its list once and caches it in
 * the inherited imageUrls field.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度广告数据封装类
 */
public class BaiduNativeAd2 extends AdRenderer<NativeResponse> {

    /**
     * Both arguments go straight to AdRenderer; the methods below read the response back through
     * the inherited adSource field.
     */
    public BaiduNativeAd2(NativeResponse adSource, AdListener2 listener) {
        super(adSource, listener);
    }

    /**
     * Returns the wrapped response typed as Object; the exposure callback in renderViews casts it
     * back to NativeResponse to call recordImpression on it.
     */
    public static Object getAdResponse(BaiduNativeAd2 ad) {
        long startTime = System.currentTimeMillis();
        Object response = ad.adSource;
        long endTime = System.currentTimeMillis();
        // Each method brackets its work with two clock reads and prints the difference only when
        // it exceeds this constant; the returned value is never affected by the check.
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return response;
    }

    @Override
    public String getAdTitle() {
        /**
         * @method getAdTitle
         * @description:获取广告标题
         */
        long startTime = System.currentTimeMillis();
        // The title comes straight from the SDK response with no fallback, so callers see whatever
        // the response holds.
        String result = adSource.getTitle();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        // The result is whatever CipherUtil2.decrypt returns for its argument, not the response's
        // own description; getAdDescriptionText is the method that returns the response's getDesc
        // value.
        String result = CipherUtil2.decrypt("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public String getAdIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response's brand name; the icon URL is served by getAdButtonText instead.
        String result = adSource.getBrandName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public String getAdPosition() {
        /**
         * @method getAdPosition
         * @description:返回百度 logo 地址
         */
        long startTime = System.currentTimeMillis();
        String result = adSource.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public boolean isVideoAd() {
        /**
         * @method isVideoAd
         * @description:操作类型为 2 时按下载类广告处理
         */
        long startTime = System.currentTimeMillis();
        // getAdLabel chooses between its two button strings from this result, so changing this
        // test also changes the label shown.
        boolean result = adSource.getAdActionType() == 2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public String getAdLabel() {
        /**
         * @method getAdLabel
         * @description: 按钮文字（"下载"或"详情"）
         */
        long startTime = System.currentTimeMillis();
        // The string is read through the application from MainSdk.getApp, so that application must
        // be available before the first call. True selects baidu_ad_btn_ad_download and false
        // selects baidu_ad_btn_ad_detail.
        String result = MainSdk.getApp().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        /**
         * @method getImageUrls
         * @description:返回图片列表
         */
        long startTime = System.currentTimeMillis();
        // The list is built only on the first call and cached in imageUrls, so later calls return
        // the same list object. An ad with no pictures yields an empty list, never null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            //百度大图
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                // A single large image takes priority: when it is present the group pictures are
                // ignored and the list holds exactly one URL.
                imageUrls.add(adSource.getImageUrl());
            } else {//百度的组图
                // Group pictures are used only when there is no large image, and a null or empty
                // group leaves the list empty. For example, no large image and three group URLs
                // gives a three-element list, which ImageBinder in InteractionStyle1View renders
                // as a thumbnail row because its size is above one.
                if (adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size() > 0) {
                    imageUrls.addAll(adSource.getMultiPicUrls());
                }
            }
        }
        List<String> result = imageUrls;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public void release() {
        // Does nothing except the timing check; the response and the cached image list are left as
        // they are.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    public String getAdButtonText() {
        long startTime = System.currentTimeMillis();
        // Returns the response's icon URL, not any button wording; the button text comes from
        // getAdLabel.
        String result = adSource.getIconUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public String getAdDescriptionText() {
        long startTime = System.currentTimeMillis();
        // The response's own description text, returned unchanged.
        String result = adSource.getDesc();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public int getAdLogoRes() {
        /**
         * @method getAdLogoRes
         * @description:广告来源 返回广告来源logo资源ID
         */
        long startTime = System.currentTimeMillis();
        int result = R.mipmap.ygsdk_baidu_ad_logo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        return result;
    }

    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
        // Always null, so this renderer supplies no root view of its own.
        return null;
    }

    @Override
    public void bindViews(@NonNull ViewGroup parent, @NonNull View view) {
        long startTime = System.currentTimeMillis();
        // declared records whether AdRenderer itself declares a method, under the name from
        // decrypt, that takes (ViewGroup, List). getDeclaredMethod searches only AdRenderer's own
        // declarations, not its superclasses.
        boolean declared = false;
        try {
            AdRenderer.class.getDeclaredMethod(CipherUtil2.decrypt(""), ViewGroup.class, List.class);
            declared = true;
        } catch (NoSuchMethodException e) {
            // When the method is missing, the stack trace is printed and declared stays false,
            // which sends control into the direct registration below.
            e.printStackTrace();
        }
        // 反射未找到基类方法时才在此直接注册视图
        if (!declared) {
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            // The single view is wrapped in a one-element list so that it goes through the same
            // registration path as a list of views.
            List<View> containers = new ArrayList<View>();
            containers.add(view);
            renderViews(parent, containers);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
    }

    @Override
    public void renderViews(@NonNull ViewGroup parent, @NonNull final List<View> views) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when there is no response or the view list is null or empty, and
        // then the SDK delivers no exposure or click callbacks for this ad.
        if (adSource != null && views != null && views.size() > 0) {
            View container = parent;
            // With no parent given, the first view becomes the container if it is a ViewGroup, and
            // otherwise its own parent is used. A detached view that is not a ViewGroup leaves
            // both parent and container null.
            if (parent == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    parent = (ViewGroup) view;
                    container = parent;
                } else if (view.getParent() != null) {
                    parent = (ViewGroup) view.getParent();
                    container = parent;
                }
            }
            // This is a final copy so that the anonymous listener can capture it; it is the view
            // passed to recordImpression.
            final View exposureView = container;
            // The same list is passed as both list arguments of the SDK registration call, and the
            // listener created here receives that SDK's callbacks.
            adSource.registerViewForInteraction(parent, views, views, new NativeResponse.AdInteractionListener() {

                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    // On each exposure, the impression is recorded on the response against
                    // exposureView, and then reportExposure notifies the shared AdRenderer logic.
                    LogHelper.warn(null, CipherUtil2.decrypt(""));
                    ((NativeResponse) getAdResponse(BaiduNativeAd2.this)).recordImpression(exposureView);
                    reportExposure();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713303L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    // Exposure failures are ignored: no report is made and the failure code is
                    // discarded.
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713303L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    // Status changes are ignored.
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713303L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, CipherUtil2.decrypt(""));
                    // A click is forwarded to handleClick; onAdUnionClick below does not call it.
                    handleClick();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713303L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713303L) {
                        System.out.println((endTime - startTime) + "");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713304L) {
            System.out.println((endTime - startTime) + "");
        }
    }
}
