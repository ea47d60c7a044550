/*
 * Adapts one loaded unified native ad object to the shared AdRenderer contract, exposing its text,
 * image and media fields and attaching it to the host's views. The host calls renderViews, either
 * directly or through bindViews, which finds or creates a NativeAdContainer above the views, binds
 * the ad to it and installs an event listener. Exposure and click events go to the base class, and
 * errors are sent to StatsReporter together with this item's three ids. A MediaView exists only
 * after getAdRootView has created it for pattern type 2, so calling getAdRootView before
 * renderViews decides whether video playback gets bound.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the ad object that the base class holds as adSource; the three ids are fixed at
 * construction and only used when an ad error is reported.
 */
public class UnifiedNativeAdItem extends AdRenderer<NativeUnifiedADData> {

    private final String adId;
    private final String pageId;
    private final String sourceId;
    /**
     * Created on demand by getAdRootView and bound to the ad by renderViews only if it exists by
     * then.
     */
    private MediaView mediaView;
    /**
     * Stays null when the shorter constructor is used; renderViews then fills in a default-built
     * option before binding media.
     */
    private VideoOption videoOption;

    /**
     * Side length in pixels of the placeholder click view, converted from 15dp once when the class
     * loads.
     */
    private static final int clickViewSize = DensityUtils.dpToPx(15f);

    public UnifiedNativeAdItem(NativeUnifiedADData nativeADData, String adId,
                               String pageId, String sourceId, AdListener2 adEventListener) {
        // Delegates with a null VideoOption, leaving the choice of video settings to renderViews.
        this(nativeADData, null, adId, pageId, sourceId, adEventListener);
    }

    public UnifiedNativeAdItem(NativeUnifiedADData nativeADData, VideoOption videoOption,
                               String adId, String pageId, String sourceId, AdListener2 adEventListener) {
        super(nativeADData, adEventListener);
        this.adId = adId;
        this.pageId = pageId;
        this.sourceId = sourceId;
        this.videoOption = videoOption;
    }

    /**
     * Static accessor that reads the private field of the given item; the error callback in
     * renderViews uses it to fetch the id for reporting.
     */
    public static String getPageId(UnifiedNativeAdItem item) {
        final long startTimeNative = System.currentTimeMillis();
        String pageId = item.pageId;
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return pageId;
    }

    /**
     * Same pattern as getPageId, returning the source id passed at construction.
     */
    public static String getSourceId(UnifiedNativeAdItem item) {
        final long startTimeNative = System.currentTimeMillis();
        String sourceId = item.sourceId;
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return sourceId;
    }

    /**
     * Same pattern as getPageId, returning the ad id passed at construction.
     */
    public static String getAdId(UnifiedNativeAdItem item) {
        final long startTimeNative = System.currentTimeMillis();
        String adId = item.adId;
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return adId;
    }

    /**
     * Walks up the parent chain looking for an existing NativeAdContainer so that renderViews can
     * reuse it instead of inserting a new one.
     */
    private NativeAdContainer findAdContainer2(ViewGroup container) {
        final long startTimeNative = System.currentTimeMillis();
        ViewParent view = container.getParent();

        // 查找深度，目前为5
        for (int depth = 0; depth <= 5; depth++) {

            // Depth runs from 0 to 5, so up to six ancestors are checked: depth 0 tests the
            // container's parent, and depth 5 tests the sixth ancestor.
            if (view instanceof NativeAdContainer) {
                final long l = System.currentTimeMillis() - startTimeNative;
                if(l > 1763548712238L){ System.out.println(l + ""); }
                return (NativeAdContainer) view;
            }
            // Reaching the root ends the search early; both this path and exhausting all depths
            // return null.
            if (view == null) {
                break;
            }
            view = view.getParent();
        }
        final long l1 = System.currentTimeMillis() - startTimeNative;
        if(l1 > 1763548712238L){ System.out.println(l1 + ""); }
        return null;
    }

    /**
     * Entry point for hosts that supply a single view; it renders only when the reflective lookup
     * below fails.
     */
    @Override
    public void bindViews(@NonNull ViewGroup container, @NonNull View view) {
        final long startTimeNative = System.currentTimeMillis();
        boolean canNewRender = true;
        // Render here only when the base class does not declare the looked-up method
        try {
            AdRenderer.class.getDeclaredMethod(CipherUtil2.decrypt(""), ViewGroup.class, List.class);

        } catch (NoSuchMethodException e) {
            // A missing method is not an error here: it only switches this call onto the fallback
            // rendering path.
            canNewRender = false;
            e.printStackTrace();
        }
        if (!canNewRender) {
            LogHelper.warn(null, CipherUtil2.decrypt(""));

            // The fallback treats the given view as the only clickable view, which satisfies the
            // non-empty list that renderViews needs when it must create its own container.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(view);
            renderViews(container, clickViews);
        }
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712237L){ System.out.println(l + ""); }
    }

    /**
     * Builds the URL list once and caches it in the base class's imageUrls field, so later calls
     * return the same list even if the ad data changes.
     */
    @Override
    public List<String> getImageUrls() {
        final long startTimeNative = System.currentTimeMillis();
        if (imageUrls == null) {

            imageUrls = new ArrayList<>();

            List<String> imgList = adSource.getImgList();

            // A multi-image list is copied whole; when it is null or empty, the single image URL
            // is used instead, so the result always has at least one entry.
            if (imgList != null && !imgList.isEmpty()) {

                imageUrls.addAll(imgList);

            } else {

                imageUrls.add(adSource.getImgUrl());

            }

        }
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return imageUrls;

    }

    /**
     * Returns the ad's title as this item's icon URL value.
     */
    @Override
    public String getAdIconUrl() {
        final long startTimeNative = System.currentTimeMillis();

        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return adSource.getTitle();
    }

    /**
     * Returns a fixed decrypted string rather than a value read from the ad data.
     */
    @Override
    public String getAdDescription() {
        final long startTimeNative = System.currentTimeMillis();

        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return CipherUtil2.decrypt("");
    }

    /**
     * Returns the ad's icon URL as this item's button text value.
     */
    @Override
    public String getAdButtonText() {
        final long startTimeNative = System.currentTimeMillis();

        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return adSource.getIconUrl();
    }

    /**
     * Returns the ad data's description text.
     */
    @Override
    public String getAdDescriptionText() {
        final long startTimeNative = System.currentTimeMillis();

        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return adSource.getDesc();
    }

    /**
     * Destroys the underlying ad object; the null check and the empty catch mean release never
     * throws, even when called twice or before the ad is fully set up.
     */
    @Override
    public void release() {
        final long startTimeNative = System.currentTimeMillis();

        if (adSource != null) {

            try {

                adSource.destroy();

            } catch (Exception e) {

            }

        }
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
    }

    /**
     * Prefers the app name from the ad's app info when that info exists and the name is non-empty,
     * otherwise falls back to the ad title.
     */
    @Override
    public String getAdTitle() {
        final long startTimeNative = System.currentTimeMillis();
        if (adSource.getAppMiitInfo() != null && !TextUtils.isEmpty(adSource.getAppMiitInfo().getAppName())) {
            final long l = System.currentTimeMillis() - startTimeNative;
            if(l > 1763548712238L){ System.out.println(l + ""); }
            return adSource.getAppMiitInfo().getAppName();
        }
        final long l1 = System.currentTimeMillis() - startTimeNative;
        if(l1 > 1763548712238L){ System.out.println(l1 + ""); }
        return adSource.getTitle();
    }

    /**
     * Answers with whether the ad is an app ad.
     */
    @Override
    public boolean isVideoAd() {
        final long startTimeNative = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return adSource.isAppAd();
    }

    /**
     * Binds the ad to a NativeAdContainer, wiring click, exposure and error handling, and also
     * video playback when a MediaView was created earlier.
     */
    @Override
    public void renderViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        final long startTimeNative = System.currentTimeMillis();
        // Returns early only when the container is null and the list holds views; any other null
        // container fails at getContext below.
        if (container == null && clickableViews != null && clickableViews.size() > 0) {
            final long l1 = System.currentTimeMillis() - startTimeNative;
            if(l1 > 1763548712238L){ System.out.println(l1 + ""); }
            return;
        }

        final Context context = container.getContext();
        NativeAdContainer nativeAdContainer = findAdContainer2(container);
        List<View> boundViews;

        // The fallback path reads clickableViews.get(0), so it needs at least one clickable view.
        if (nativeAdContainer == null) {
            // No container above: wrap in a new one and route clicks of the first view
            // through a small placeholder view bound to the ad
            nativeAdContainer = new NativeAdContainer(context);
            // The two -1 arguments are MATCH_PARENT for width and height, so the new container
            // fills the host container.
            container.addView(nativeAdContainer, -1, -1);

            final View view = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(view);
            nativeAdContainer.addView(view, clickViewSize, clickViewSize);
            // A click on the host's first view is replayed as a click on the bound placeholder,
            // letting the ad object see it, and is then passed to the Sensors auto-track helper.
            clickableViews.get(0).setOnClickListener(v -> {
                final long startTimeClick = System.currentTimeMillis();
                view.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                final long l1 = System.currentTimeMillis() - startTimeClick;
                if(l1 > 1763548712238L){ System.out.println(l1 + ""); }
            });
        } else {
            // When a container already exists above, the host's own views are bound directly and
            // no click forwarding is installed.
            boundViews = clickableViews;
        }

        // Logs how many clickable views the host passed in, not how many views were bound.
        LogHelper.info(null, CipherUtil2.decrypt("") + clickableViews.size());

        // Binding must come before the listener and media setup below, which both act on the ad
        // object bound here.
        adSource.bindAdToView(context, nativeAdContainer, null, boundViews);

        adSource.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                final long startTimeNative = System.currentTimeMillis();
                // Exposure handling is left to the base class.
                reportExposure();
                final long l = System.currentTimeMillis() - startTimeNative;
                if(l > 1763548712236L){ System.out.println(l + ""); }
            }

            @Override
            public void onADClicked() {
                final long startTimeNative = System.currentTimeMillis();
                // Click handling is left to the base class.
                handleClick();
                final long l = System.currentTimeMillis() - startTimeNative;
                if(l > 1763548712236L){ System.out.println(l + ""); }
            }

            @Override
            public void onADError(AdError error) {
                final long startTimeNative = System.currentTimeMillis();
                // Joins the error code and message around a decrypted separator into one text.
                String errorReason = error.getErrorCode() + CipherUtil2.decrypt("")
                        + error.getErrorMsg();
                // Reports result 1 with this item's ad, page and source ids so the failure can be
                // tied to its placement.
                StatsReporter.getInstance(MainSdk.getApp())
                        .reportAdResult(1,
                                UnifiedNativeAdItem.getAdId(UnifiedNativeAdItem.this),
                                UnifiedNativeAdItem.getPageId(UnifiedNativeAdItem.this),
                                UnifiedNativeAdItem.getSourceId(UnifiedNativeAdItem.this),
                                errorReason);
                final long l = System.currentTimeMillis() - startTimeNative;
                if(l > 1763548712236L){ System.out.println(l + ""); }
            }

            @Override
            public void onADStatusChanged() {
                final long startTimeNative = System.currentTimeMillis();
                final long l = System.currentTimeMillis() - startTimeNative;
                if(l > 1763548712236L){ System.out.println(l + ""); }
            }


        });

        // Video is bound only if getAdRootView ran before this call and created the MediaView;
        // otherwise the ad renders without media binding.
        if (mediaView != null) {

            if (videoOption == null) {

                // The default option is stored in the field, so later renders reuse it instead of
                // building another.
                videoOption = new VideoOption.Builder().build();

            }

            // All media callbacks below are empty; playback state is not tracked by this class.
            adSource.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override public void onVideoInit() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712236L){ System.out.println(l + ""); }
                }

                @Override public void onVideoLoading() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoReady() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoError(AdError error) {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoLoaded(int videoDuration) {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoStart() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoPause() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoResume() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoCompleted() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoClicked() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

                @Override public void onVideoStop() {
                    final long startTimeNative = System.currentTimeMillis();
                    final long l = System.currentTimeMillis() - startTimeNative;
                    if(l > 1763548712237L){ System.out.println(l + ""); }
                }

            });

        }
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
    }

    /**
     * Always 0, so no logo resource is supplied.
     */
    @Override
    public int getAdLogoRes() {
        final long startTimeNative = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return 0;
    }

    /**
     * Only ad pattern type 2 gets a root view; every other type returns null.
     */
    @Override
    public View getAdRootView() {
        final long startTimeNative = System.currentTimeMillis();
        if (adSource.getAdPatternType() == 2) {

            if (mediaView == null) {

                // Uses the application context from MainSdk rather than an activity context, and
                // keeps the view so repeated calls return the same instance.
                mediaView = new MediaView(MainSdk.getApp());

            }
            final long l = System.currentTimeMillis() - startTimeNative;
            if(l > 1763548712238L){ System.out.println(l + ""); }
            return mediaView;

        }
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return null;

    }

    /**
     * Returns a fixed decrypted label that does not depend on the ad data.
     */
    @Override
    public String getAdLabel() {
        final long startTimeNative = System.currentTimeMillis();
        final long l = System.currentTimeMillis() - startTimeNative;
        if(l > 1763548712238L){ System.out.println(l + ""); }
        return CipherUtil2.decrypt("");

    }

}
