/*
 * Describes an interstitial-style ad layout for BannerRenderBase: it names the layout resource and
 * returns each slot view looked up in the inflated rootContainer, with null for slots this layout
 * lacks. applyImageStyle installs an ImageBinder built from the big-image container and the
 * small-image row, so it needs rootContainer to hold the inflated layout first. At render time,
 * ImageBinder shows either one large image or a row of up to three thumbnails, depending on how
 * many URLs the ad reports.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

/**
 * 插页广告1
 */
public class InteractionStyle1View extends BannerRenderBase {

    /**
     * Both arguments go straight to BannerRenderBase; no view is looked up at construction.
     */
    public InteractionStyle1View(Context context, final ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every ID that the getters below look up has to exist in this layout, since findViewById
        // returns null for an absent ID.
        int result = R.layout.yg_sdk_interction_style_1;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // The big-image container comes from getBannerContainer, and the cast requires the
        // small-image container in the layout to be a LinearLayout, or a ClassCastException is
        // thrown here.
        setCallback(new ImageBinder(getBannerContainer(), (LinearLayout) rootContainer.findViewById(R.id.naive_interction_little_img_container)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returned as a ViewGroup because ImageBinder's single-image path wraps it in a
        // BannerContainerWrapper and renders into it.
        ViewGroup result = rootContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // Always null; image display goes through the banner container and ImageBinder instead.
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // Always null, like getMainImageView.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        View result = rootContainer.findViewById(R.id.interction_title_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = rootContainer.findViewById(R.id.native_interction_ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown text view of this layout is what getTextView hands out.
        TextView result = rootContainer.findViewById(R.id.native_interction_countdown_text);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.naive_interction_title_tv);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727322L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    /**
     * Caps the thumbnail row. With five URLs only the first three are considered, and empty ones
     * among them are skipped rather than replaced, so fewer than three may appear.
     */
    private static final int MAX_IMAGE_COUNT = 3;

    /**
     * Image callback for this layout: it holds the two image targets and picks one of them per ad
     * in renderAd.
     */
    public static class ImageBinder extends ProgressBarBase {

        private LinearLayout imageLayout;
        private ViewGroup container;
        /**
         * Created once per binder and reused for every thumbnail this binder loads.
         */
        private DisplayImageOptions imageOptions = DisplayOptions.defaultOptions();

        public ImageBinder(ViewGroup container, LinearLayout imageLayout) {
            this.container = container;
            this.imageLayout = imageLayout;
        }

        /**
         * Each call makes a new BannerContainerWrapper with image style 1, renders the ad into the
         * big-image container and then shows that container; the thumbnail row is not touched.
         */
        private void bindSingleImage(AdRenderer<?> ad) {
            long startTime = System.currentTimeMillis();
            BannerContainerWrapper bannerWrapper = new BannerContainerWrapper(container);
            bannerWrapper.setImageStyle(1);
            bannerWrapper.renderAd(ad);

            ViewUtils.show(container);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1763548727321L) {
                System.out.println((endTime - startTime) + "ms)");
            }
        }

        private void bindMultiImages(AdRenderer<?> ad) {
            long startTime = System.currentTimeMillis();
            // Without a thumbnail row the method returns at once, and on this path nothing is
            // shown at all, because renderAd does not fall back to the single image.
            if (null == imageLayout) {
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1763548727322L) {
                    System.out.println((endTime - startTime) + "ms)");
                }
                return;
            }

            // Old thumbnails are cleared first so that rendering another ad with the same binder
            // does not append to the previous row.
            imageLayout.removeAllViews();
            List<String> imageUrls = ad.getImageUrls();
            // For example, two URLs give two iterations and seven URLs give three.
            int maxImgCount = Math.min(imageUrls.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < maxImgCount; i++) {
                String url = imageUrls.get(i);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                // Each thumbnail is built in code with the row's context and gets a background
                // color from resources.
                ImageView imageView = new ImageView(imageLayout.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageLayout.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                imageLayout.addView(imageView);

                // The params are read back after addView because LinearLayout assigns default
                // LinearLayout.LayoutParams to a child added without any; read before adding, they
                // would be null.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Each thumbnail fills the row's height and is 104 dp wide with 2.5 dp left and 2
                // dp right margins, so three of them need 3 × 108.5 = 325.5 dp of row width.
                params.width = DensityUtils.dpToPx(104.0f);

                params.setMargins(DensityUtils.dpToPx(2.5f), 0, DensityUtils.dpToPx(2.0f), 0);
                imageView.setLayoutParams(params);
                // The shared ImageLoader instance loads the URL into the new view using this
                // binder's display options.
                ImageLoader.getInstance().displayImage(url, imageView, imageOptions);
            }
            // The row is shown even when every URL was empty and no thumbnail was added.
            ViewUtils.show(imageLayout);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1763548727322L) {
                System.out.println((endTime - startTime) + "ms)");
            }
        }

        @Override
        public void renderAd(AdRenderer<?> ad) {
            long startTime = System.currentTimeMillis();
            if (ad != null) {
                // More than one URL selects the thumbnail row; null, empty or a single URL selects
                // the big image. For example, an ad from BaiduNativeAd2 with a large image yields
                // one URL and goes to bindSingleImage, while three group pictures go to
                // bindMultiImages. A null ad renders nothing.
                List<String> urls = ad.getImageUrls();
                if (urls != null
                        && urls.size() > 1) {
                    bindMultiImages(ad);
                } else {
                    bindSingleImage(ad);
                }
            }

            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1763548727321L) {
                System.out.println((endTime - startTime) + "ms)");
            }
        }
    }
}
