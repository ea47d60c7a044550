/*
 * Binds one native ad layout to the view slots of NativeAdHolder2. getLayoutResId names the
 * layout, and each getter either looks its view up by id in rootContainer or returns null for a
 * slot it does not fill. The info, image and action-button slots are null, and the whole root
 * container serves as the action view. applyImageStyle wraps the banner container with a pixel
 * corner radius and hands the wrapper to setCallback. Every method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle25Holder extends NativeAdHolder2 {

    public NativeAdStyle25Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // Same timing pattern as every method here: the print runs only past the fixed threshold,
        // and the returned view is never affected.
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Returns null, so callers must handle a missing info view; the image and action-button
        // getters below do the same.
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension into whole pixels for the current screen
        // density.
        int cornerRadius = rootContainer.getResources()
                .getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The banner container is looked up first, so the wrapper is built around the
        // news_single_img view.
        setCallback(new BannerContainerWrapper(getBannerContainer(), cornerRadius));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public @NonNull View getActionView() {
        long startTime = System.currentTimeMillis();
        // The root itself is returned, so this slot is non-null whenever rootContainer is set.
        View result = rootContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the ad_tag view.
        ImageView result = rootContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_25;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) System.out.println(elapsed + "ms)");
        return result;
    }
}
