/*
 * Adapts a Sigmob native ad data object to the AdRenderer contract by exposing its title,
 * call-to-action, icon and description, and binds it to the host's views. initMediaView picks an
 * image or video slot from the ad pattern type, and renderViews later reads that choice, so
 * initMediaView has to be called first. Exposure, click and error events from the SDK go back to
 * the base class and to the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.talratra.guang.adsource.sigmobsource.R;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd extends AdRenderer<WindNativeAdData> {
    private MediaViewLayout mediaLayout;
    private boolean hasVideo;
    private List<ImageView> imageViews;

    public SigmobNativeAd(WindNativeAdData windNativeAdData, @Nullable AdListener2 listener) {
        super(windNativeAdData, listener);
    }

    /**
     * All four static accessors return the same listener field, and the error callback below reads
     * it through them.
     */
    public static AdListener2 takeListener(SigmobNativeAd ad) {
        return ad.listener;
    }

    public static AdListener2 peekListener(SigmobNativeAd ad) {
        return ad.listener;
    }

    public static AdListener2 copyListener(SigmobNativeAd ad) {
        return ad.listener;
    }

    public static AdListener2 readListener(SigmobNativeAd ad) {
        return ad.listener;
    }

    /**
     * Builds the root layout, full width and centered. It records in imageViews and hasVideo which
     * media slot renderViews will bind. An ad pattern type other than 1, 2 or 3 leaves both unset,
     * so nothing extra is bound.
     */
    public void initMediaView(Activity activity) {
        mediaLayout = new MediaViewLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaLayout.setLayoutParams(params);
        int adType = adSource.getAdPatternType();

        // 2 and 3 are shown as images, 1 as video
        if (adType == 3 || adType == 2) {
            // A single ImageView is created and put in the media container. The same list is later
            // passed to bindImageViews starting at index 0.
            ImageView imageView = new ImageView(activity);
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            ((ViewGroup) mediaLayout.getMediaViewLayout()).addView(imageView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            hasVideo = false;

            LogHelper.debug(null,
                    CipherUtil2.decrypt(""));

        } else if (adType == 1) {
            hasVideo = true;
            LogHelper.debug(null,
                    CipherUtil2.decrypt(""));
        }
    }

    @Override
    public String getAdTitle() {
        return adSource.getTitle();
    }

    @Override
    public String getAdDescription() {
        return CipherUtil2.decrypt("");
    }

    @Override
    public String getAdButtonText() {
        return adSource.getCTAText();
    }

    @Override
    public String getAdIconUrl() {
        return adSource.getIconUrl();
    }

    @Override
    public boolean isVideoAd() {
        return false;
    }

    @Override
    public String getAdDescriptionText() {
        return adSource.getDesc();
    }

    @Override
    public String getAdLabel() {
        return adSource.getTitle();
    }

    @Override
    public List<String> getImageUrls() {
        return null;
    }

    @Override
    public void renderViews(@NonNull ViewGroup contentView, @NonNull List<View> realClickViews) {
        // The same list serves as both the click views and the creative views. Exposure and click
        // events go to the base class handlers.
        adSource.bindViewForInteraction(contentView, realClickViews, realClickViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                reportExposure();
            }

            @Override
            public void onAdClicked() {
                handleClick();
            }

            @Override
            public void onAdError(WindAdError windAdError) {
                // With no listener, the error is dropped. A listener that implements
                // AdErrorCallback gets the SDK error code and message. Any other listener gets
                // onAdImpression instead.
                if (takeListener(SigmobNativeAd.this) == null) {
                    return;
                }
                if (peekListener(SigmobNativeAd.this) instanceof AdErrorCallback) {
                    ((AdErrorCallback) copyListener(SigmobNativeAd.this)).onAdError(new ResultBean(
                            windAdError.getErrorCode(),
                            windAdError.getMessage()));
                    return;
                }
                readListener(SigmobNativeAd.this).onAdImpression();
            }

            @Override
            public void onAdDetailDismiss() {
            }

            @Override
            public void onAdDetailShow() {
            }
        });
        // imageViews is only non-null after initMediaView saw pattern type 2 or 3, so this bind is
        // skipped for video ads or when initMediaView never ran.
        if (imageViews != null) {
            adSource.bindImageViews(imageViews, 0);
        }
        if (hasVideo) {
            // Video playback callbacks are accepted but ignored.
            adSource.bindMediaView((ViewGroup) mediaLayout.getMediaViewLayout(), new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoLoad() {
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                }

                @Override
                public void onVideoStart() {
                }

                @Override
                public void onVideoPause() {
                }

                @Override
                public void onVideoResume() {
                }

                @Override
                public void onVideoCompleted() {
                }
            });
        }
    }

    @Override
    public int getAdLogoRes() {
        return R.drawable.ygsdk_module_sigmob_ad_tag;
    }

    @Override
    public View getAdRootView() {
        // This is null until initMediaView has run.
        return mediaLayout;
    }

    @Override
    public void release() {
        if (adSource != null) {
            try {
                // Any exception from destroy is swallowed, so release does not throw.
                adSource.destroy();
            } catch (Exception e) {
            }
        }
    }
}
