/*
 * Renders a native ad style that shows several images in a row of ImageViews. setNativeDate first
 * lets NativeAdHolder2 bind the common fields. It then fills the children of
 * multiple_img_container from the ad's image URL list, using Universal Image Loader. Close, title
 * and info views are looked up by id. The banner container, main image, action button and icon
 * getters all return null, and the whole root view serves as the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talratra.guang.R;

import java.util.List;

public class NativeMultiImageAdView extends NativeAdHolder2 {

    public NativeMultiImageAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Shows at most one image per child of imageContainer, in list order. With 5 URLs and 3
     * children, only the first 3 URLs load. With 2 URLs and 3 children, the third child is left
     * untouched, keeping whatever image and visibility it had. Each child in range must be an
     * ImageView, or the cast throws.
     */
    private void bindImages(LinearLayout imageContainer, List<String> imageUrls) {
        long startTime=System.currentTimeMillis();
        // A null or empty list hides the whole container, so no empty slots are shown.
        if (imageUrls == null || imageUrls.isEmpty()) {
            ViewUtils.hide(imageContainer);
            if (System.currentTimeMillis() - startTime > 1763548727339L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
            return;
        }
        // Taking the minimum keeps both getChildAt and imageUrls.get within their bounds.
        int imageCount = Math.min(imageUrls.size(), imageContainer.getChildCount());
        for (int i = 0; i < imageCount; i++) {
            ImageView imageView = (ImageView) imageContainer.getChildAt(i);
            if (i < imageContainer.getChildCount()) {
                ViewUtils.show(imageView);
                // displayImage loads asynchronously, so the image may appear after this method has
                // returned.
                ImageLoader.getInstance().displayImage(imageUrls.get(i), imageView, DisplayOptions.defaultOptions());
            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        }
        // The container is shown only after its children are set up. This also undoes a hide left
        // by an earlier empty bind.
        ViewUtils.show(imageContainer);
        if (System.currentTimeMillis() - startTime > 1763548727339L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
    }

    @Override
    public View getCloseButton() {
        long startTime=System.currentTimeMillis();
        View view=this.rootContainer.findViewById(R.id.close_btn);
        if (System.currentTimeMillis() - startTime > 1763548727339L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        TextView view = (TextView) this.rootContainer.findViewById(R.id.news_title);
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return view;
    }

    @Override
    public TextView getInfoView() {
        long startTime=System.currentTimeMillis();
        TextView view = (TextView) this.rootContainer.findViewById(R.id.news_info);
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return view;
    }

    /**
     * Returns null, so this style provides no banner container.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        ViewGroup viewGroup=null;
        if (System.currentTimeMillis() - startTime > 1763548727339L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return viewGroup;
    }

    /**
     * Calls super first so the shared fields are bound before the images. A layout without
     * multiple_img_container skips image binding instead of failing.
     */
    @Override
    public void setNativeDate(AdRenderer<?> ad) {
        long startTime=System.currentTimeMillis();
        super.setNativeDate(ad);
        LinearLayout imageContainer = (LinearLayout) this.rootContainer.findViewById(R.id.multiple_img_container);
        if (imageContainer != null) {
            bindImages(imageContainer, ad.getImageUrls());
        }
        if (System.currentTimeMillis() - startTime > 1763548727339L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
    }

    @Override
    public ImageView getImageView() {
        long startTime=System.currentTimeMillis();
        ImageView imageView=null;
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return imageView;
    }

    /**
     * Returns rootContainer itself, so the whole ad, not a single button, is the action target.
     */
    @Override
    @NonNull
    public View getActionView() {
        long startTime=System.currentTimeMillis();
        View view=this.rootContainer;
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime=System.currentTimeMillis();
        TextView textView=null;
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime=System.currentTimeMillis();
        ImageView imageView=null;
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime=System.currentTimeMillis();
        int i=R.layout.yg_sdk_native_ad_style_4;
        if (System.currentTimeMillis() - startTime > 1763548727338L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return i;
    }
}
