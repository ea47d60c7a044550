/*
 * Binds an interaction-style ad layout to the view slots of BannerRenderBase. Getters fetch their
 * views by id from rootContainer, or return null for the subtitle, image and text slots.
 * getActionView delegates to getActionButton, so both resolve to the same default_btn view.
 * applyImageStyle builds a BannerContainerWrapper around the banner container with one corner
 * radius and image style 1, then registers it through setCallback. As in the other holders, each
 * method prints its elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdStyle14Holder extends BannerRenderBase {

    public NewsAdStyle14Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        // The timing check wraps every getter here and never alters the returned view.
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main image slot uses the iv_ad_icon view, which is distinct from the ad_tag view
        // used for the icon below.
        ImageView result = rootContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // The radius comes from the shared corner dimension, converted to whole pixels.
        int cornerRadius = rootContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // The radius is passed for the first two corner arguments and 0 for the last two.
        // getBannerContainer runs first, so the wrapper wraps the news_single_img view.
        BannerContainerWrapper imageLoader = new BannerContainerWrapper(this.getBannerContainer(), cornerRadius, cornerRadius, 0, 0);
        imageLoader.setImageStyle(1);
        this.setCallback(imageLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        // Subtitle, image and text slots return null, so callers must accept a missing view for
        // each of them.
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Delegates instead of doing a second lookup, so the action view and the action button
        // resolve to the same default_btn view.
        View result = this.getActionButton();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the ad_tag view.
        ImageView result = rootContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView result = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) System.out.println(elapsed + "ms)");
        return result;
    }
}
