/*
 * Adapts a Baidu NativeResponse to the AdRenderer contract. Its getters read title, description,
 * image and logo data from the stored response. renderViews registers click views with the
 * response and turns its exposure and click callbacks into reportExposure and handleClick.
 * bindViews reaches renderViews only when a reflective method lookup on AdRenderer fails.
 * Responses with a video URL and positive duration get a lazily built XNativeView from
 * getAdRootView, which needs the context passed at construction. The image list and that video
 * view are built on first use, so later calls return the same objects.
 */
package unnamed;

import android.content.Context;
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

public class BaiduNativeAd extends AdRenderer<NativeResponse> {

    /**
     * Stored through setContext; getAdRootView returns null while it is null.
     */
    private Context context;
    /**
     * Created once by getAdRootView and reused afterwards. Because it is public, outside code can
     * also read or replace it, and any non-null value makes getAdRootView skip creation.
     */
    public XNativeView nativeView;

    /**
     * Hands the response and callback to AdRenderer, then stores the context through setContext.
     */
    public BaiduNativeAd(Context context, NativeResponse adSource, AdListener2 adCallback) {
        super(adSource, adCallback);
        setContext(context);
    }

    /**
     * Returns the stored response typed as Object; the exposure callback in renderViews casts it
     * back to NativeResponse before recording the impression.
     */
    public static Object getNativeResponse(BaiduNativeAd ad) {
        long startTime = System.currentTimeMillis();
        Object result = ad.adSource;
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Looks up a method with parameters (ViewGroup, List) under a decrypted name; when the lookup
     * succeeds, nothing is bound here. Only on NoSuchMethodException does it log, wrap clickView
     * in a one-element list and delegate to renderViews, so the container and that single view get
     * registered.
     */
    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean nativeMethodExist = true;
        try {
            // getDeclaredMethod sees only methods declared in AdRenderer itself, not ones it
            // inherits, so an inherited method of that name still leads to the fallback.
            AdRenderer.class.getDeclaredMethod(StringFog.decrypt(""), ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            nativeMethodExist = false;
            e.printStackTrace();
        }
        if (!nativeMethodExist) {
            LogHelper.warn(null, StringFog.decrypt(""));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            renderViews(container, clickViews);
        }

        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713302L) {
            System.out.println(tookTime + "" + "");
        }
    }

    /**
     * Always the Baidu logo drawable from the adapter's mipmap resources, whatever the response
     * holds.
     */
    @Override
    public int getAdLogoRes() {
        long startTime = System.currentTimeMillis();
        int result = R.mipmap.ygsdk_baidu_ad_logo;
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713302L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Logs and returns the response's Baidu logo URL; getBaiduLogoUrl is called twice, once for
     * the log line and once for the result.
     */
    @Override
    public String getAdPosition() {
        long startTime = System.currentTimeMillis();
        String text = StringFog.decrypt("");
        LogHelper.info(null, text + adSource.getBaiduLogoUrl());
        String result = adSource.getBaiduLogoUrl();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713302L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Replaces the context for later getAdRootView calls; an XNativeView already built keeps the
     * context it was created with.
     */
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713302L) {
            System.out.println(tookTime + "" + "");
        }
    }

    /**
     * Builds the list once and caches it in imageUrls. A non-empty single image URL wins, so a
     * response with both kinds yields a list holding only that one URL; otherwise all
     * multi-picture URLs are copied. If neither exists the list stays empty, and since it is then
     * non-null it is never rebuilt.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (this.imageUrls == null) {
            this.imageUrls = new ArrayList<>();
            if (!TextUtils.isEmpty(((NativeResponse)
                    adSource).getImageUrl())) {
                this.imageUrls.add(((NativeResponse)
                        adSource).getImageUrl());
            } else if (((NativeResponse)
                    adSource).getMultiPicUrls() != null && ((NativeResponse)
                    adSource).getMultiPicUrls().size() > 0) {
                this.imageUrls.addAll(((NativeResponse)
                        adSource).getMultiPicUrls());
            }
        }
        List<String> result = this.imageUrls;
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Returns the response's brand name.
     */
    @Override
    public String getAdIconUrl() {
        long startTime = System.currentTimeMillis();
        String result = adSource.getBrandName();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Returns a decrypted constant; nothing from the response feeds this value.
     */
    @Override
    public String getAdDescription() {
        long startTime = System.currentTimeMillis();
        String result = StringFog.decrypt("");
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Returns the response's icon URL.
     */
    @Override
    public String getAdButtonText() {
        long startTime = System.currentTimeMillis();
        String result = adSource.getIconUrl();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Returns the response's description text from getDesc.
     */
    @Override
    public String getAdDescriptionText() {
        long startTime = System.currentTimeMillis();
        String result = adSource.getDesc();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713302L) {
            System.out.println(tookTime + "" + "");
        }
    }

    /**
     * Returns the response's title unchanged.
     */
    @Override
    public String getAdTitle() {
        long startTime = System.currentTimeMillis();
        String result = adSource.getTitle();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * True only when the response's action type equals 2; getAdLabel uses this to choose between
     * the download and detail button strings.
     */
    @Override
    public boolean isVideoAd() {
        long startTime = System.currentTimeMillis();
        boolean result = (adSource.getAdActionType() == 2);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Registers clickViews with the response in both the click and creative roles, and installs a
     * listener that turns the SDK's exposure and click events into reportExposure and handleClick.
     * Nothing is registered when the response is null or the list is null or empty. A null
     * container is replaced by the first click view when that is a ViewGroup, else by that view's
     * parent cast to ViewGroup, else it stays null.
     */
    @Override
    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (adSource != null && clickViews != null && clickViews.size() > 0) {
            if (container == null) {
                View view = clickViews.get(0);
                // Example: a FrameLayout as first click view becomes the container itself, while a
                // TextView inside a LinearLayout yields that LinearLayout.
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            // the resolved container is the view reported on impression
            final View impressionView = container;
            ((NativeResponse) adSource).registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                // Runs when the SDK reports the ad exposed. It asks the response to record the
                // impression on impressionView, then calls the renderer's reportExposure.
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, StringFog.decrypt(""));
                    ((NativeResponse) getNativeResponse(BaiduNativeAd.this)).recordImpression(impressionView);
                    reportExposure();
                    long endTime = System.currentTimeMillis();
                    long tookTime = (endTime - startTime);
                    if (tookTime > 1763548713302L) {
                        System.out.println(tookTime + "" + "");
                    }
                }

                // The failure code i is ignored; no callback reaches the renderer.
                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    long tookTime = (endTime - startTime);
                    if (tookTime > 1763548713302L) {
                        System.out.println(tookTime + "" + "");
                    }
                }

                // Status changes are only logged.
                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, StringFog.decrypt(""));
                    long endTime = System.currentTimeMillis();
                    long tookTime = (endTime - startTime);
                    if (tookTime > 1763548713302L) {
                        System.out.println(tookTime + "" + "");
                    }
                }

                // A click on a registered view is logged and then passed to the renderer's
                // handleClick.
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, StringFog.decrypt(""));
                    handleClick();
                    long endTime = System.currentTimeMillis();
                    long tookTime = (endTime - startTime);
                    if (tookTime > 1763548713302L) {
                        System.out.println(tookTime + "" + "");
                    }
                }

                // Union clicks are only logged; handleClick is not called for them.
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    LogHelper.warn(null, StringFog.decrypt(""));
                    long endTime = System.currentTimeMillis();
                    long tookTime = (endTime - startTime);
                    if (tookTime > 1763548713302L) {
                        System.out.println(tookTime + "" + "");
                    }
                }
            });
        }
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713302L) {
            System.out.println(tookTime + "" + "");
        }
    }

    /**
     * Picks the download string when isVideoAd is true and the detail string otherwise. The string
     * is resolved through MainSdk.getApp() resources, not through the stored context.
     */
    @Override
    public String getAdLabel() {
        long startTime = System.currentTimeMillis();
        int res = isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String result = MainSdk.getApp().getResources().getString(res);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }

    /**
     * Returns null when the response has no video URL or its duration is zero or negative, and
     * also when no context was set. Otherwise the first call builds an XNativeView with a 1 dp
     * gray-on-black progress bar, binds the response to it and renders it. Later calls return that
     * same view without rendering again.
     */
    @Override
    public View getAdRootView() {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(adSource.getVideoUrl()) ||
                adSource.getDuration() <= 0) {
            LogHelper.info(null, StringFog.decrypt(""));
            long endTime = System.currentTimeMillis();
            long tookTime = (endTime - startTime);
            if (tookTime > 1763548713303L) {
                System.out.println(tookTime + "" + "");
            }
            return null;
        }
        if (context == null) {
            LogHelper.warn(null, StringFog.decrypt(""));
            long endTime = System.currentTimeMillis();
            long tookTime = (endTime - startTime);
            if (tookTime > 1763548713303L) {
                System.out.println(tookTime + "" + "");
            }
            return null;
        }
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            nativeView.setNativeItem((NativeResponse) adSource);
            nativeView.render();
        }
        XNativeView result = nativeView;
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548713303L) {
            System.out.println(tookTime + "" + "");
        }
        return result;
    }
}
