/*
 * Wraps a Baidu NativeResponse as an AdRenderer: the getters read fields of the response, and the
 * view methods register views so the SDK reports impressions and clicks back. bindViews uses
 * reflection to check whether AdRenderer itself declares a particular method. If it does not,
 * bindViews falls back to renderViews with the row as the only clickable view. renderViews
 * resolves a container and attaches an interaction listener. That listener turns exposure into
 * recordImpression plus reportExposure, and turns a click into handleClick. getAdRootView needs
 * the context set first, and builds one XNativeView that it caches. getImageUrls also caches its
 * list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * adSource is the wrapped NativeResponse supplied to the super constructor, and every getter reads
 * from it.
 */
public class BaiduNativeAd3 extends AdRenderer<NativeResponse> {

    /**
     * Set by the constructor or setContext. getAdRootView returns null while this is null.
     */
    private Context context;
    /**
     * Built on the first getAdRootView call with a context and reused afterwards, so later calls
     * return the same rendered view.
     */
    private XNativeView nativeView;

    public BaiduNativeAd3(Context context, NativeResponse object, AdListener2 listener) {
        super(object, listener);
        setContext(context);
    }

    /**
     * Returns the wrapped response typed as Object. The listener in renderViews uses it to reach
     * the response and casts it back to NativeResponse.
     */
    public static Object getAdObject(BaiduNativeAd3 ad) {
        long startTime = System.currentTimeMillis();
        Object adObject = ad.adSource;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return adObject;
    }

    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull View row) {
        long startTime = System.currentTimeMillis();
        boolean hasMethod = false;
        // getDeclaredMethod only sees methods that AdRenderer itself declares, not inherited ones.
        // If the method is found, bindViews does nothing more; a NoSuchMethodException prints its
        // trace and selects the fallback below.
        try {
            // 检查父类是否声明了该方法
            AdRenderer.class.getDeclaredMethod(
                    CipherUtil2.decrypt(""),
                    ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!hasMethod) {
            // 没有该方法时，把 row 作为可点击视图注册
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(row);
            // The container is passed through unchanged, and the one-element list makes the whole
            // row the click target.
            renderViews(container, clickableViews);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
    }

    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        // Returns the response's Baidu logo URL.
        String logoUrl = adSource.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return logoUrl;
    }

    /**
     * This can be called at any time. However, getAdRootView builds its view only once, so a new
     * context set after that view exists does not replace it.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The list is built on the first call and reused. A single image URL takes precedence over
        // the multi-picture list. For example, image "a" with multi-pictures ["b","c"] gives
        // ["a"], while an empty image gives ["b","c"]. If both are empty, the cached list stays
        // empty and is never rebuilt.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(adSource.getImageUrl())) {
                imageUrls.add(adSource.getImageUrl());
            } else if (adSource.getMultiPicUrls() != null && adSource.getMultiPicUrls().size() > 0) {
                imageUrls.addAll(adSource.getMultiPicUrls());
            }
        }
        List<String> urls = imageUrls;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return urls;
    }

    @Override
    public String getAdIconUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response's brand name.
        String brandName = adSource.getBrandName();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return brandName;
    }

    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        // The value comes from decrypting a constant rather than from the response, so every ad
        // gets the same text.
        String description = CipherUtil2.decrypt("");
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return description;
    }

    @Override
    public String getAdButtonText() {
        long startTime = System.currentTimeMillis();
        // Returns the response's icon URL.
        String iconUrl = adSource.getIconUrl();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return iconUrl;
    }

    @Override
    public String getAdDescriptionText() {
        long startTime = System.currentTimeMillis();
        // Returns the response's desc field.
        String desc = adSource.getDesc();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return desc;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
    }

    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String title = adSource.getTitle();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return title;
    }

    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        // 操作类型 2 对应下载按钮文案
        boolean isDownload = adSource.getAdActionType() == 2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return isDownload;
    }

    @Override
    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> list) {
        long startTime = System.currentTimeMillis();
        // When adSource is null or the list is null or empty, nothing is registered, so no
        // listener is attached and no impression or click is reported.
        if (adSource != null && list != null && list.size() > 0) {
            // 未传入 container 时，取第一个视图或它的父视图
            if (container == null) {
                View firstView = list.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup) firstView;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup) firstView.getParent();
                }
            }

            // The anonymous listener can only capture an effectively final variable, and container
            // may have been reassigned just above.
            final ViewGroup finalContainer = container;

            // The same list is passed for both view-list arguments, so the views given as
            // clickable are also the ones registered as creative views.
            adSource.registerViewForInteraction(container, list, list, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, CipherUtil2.decrypt(""));
                    ((NativeResponse) BaiduNativeAd3.getAdObject(BaiduNativeAd3.this)).recordImpression(finalContainer);
                    reportExposure();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713304L) {
                        long time = endTime - startTime;
                        System.out.println(time + "");
                    }
                }

                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713304L) {
                        long time = endTime - startTime;
                        System.out.println(time + "");
                    }
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713304L) {
                        long time = endTime - startTime;
                        System.out.println(time + "");
                    }
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, CipherUtil2.decrypt(""));
                    // The click is passed on to AdRenderer's click handling after the log line.
                    handleClick();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713304L) {
                        long time = endTime - startTime;
                        System.out.println(time + "");
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if (endTime - startTime > 1763548713304L) {
                        long time = endTime - startTime;
                        System.out.println(time + "");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
    }

    /**
     * @return 百度广告 logo 的图片资源 id
     */
    @Override
    public int getAdLogoRes() {
        long startTime = System.currentTimeMillis();
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return logoRes;
    }

    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        // No view can be built without a context, so the method logs and returns null. Callers
        // must construct the ad with a context, or call setContext, before this.
        if (context == null) {
            LogHelper.warn(null, CipherUtil2.decrypt(""));
            long endTime2 = System.currentTimeMillis();
            if (endTime2 - startTime > 1763548713305L) {
                long time = endTime2 - startTime;
                System.out.println(time + "");
            }
            return null;
        }
        if (nativeView == null) {
            // The progress bar is styled before the response is attached. setNativeItem must come
            // before render so that render draws this response.
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem(adSource);
            nativeView.render();
        }
        XNativeView view = nativeView;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return view;
    }

    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        // For example, an action type of 2 makes isVideoAd true and selects the download string;
        // any other type selects the detail string. The resources come from MainSdk.getApp()
        // rather than the stored context, so this works even while context is null.
        int resId = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        Resources resources = MainSdk.getApp().getResources();
        String label = resources.getString(resId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548713305L) {
            long time = endTime - startTime;
            System.out.println(time + "");
        }
        return label;
    }
}
