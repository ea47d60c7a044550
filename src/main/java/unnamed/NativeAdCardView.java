/*
 * Adapts one native ad card layout to the view slots its base class asks for. The base class
 * supplies rootContainer, and each getter here looks up a child view in it by id or answers with a
 * fixed value. The slots this layout lacks answer null. The title view doubles as the action
 * button, and the whole root container is the clickable action view. applyImageStyle hands a
 * BannerContainerWrapper around the banner container to setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdCardView extends NativeAdHolder2 {
    public NativeAdCardView(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    /**
     * Names the layout that the ad-slot ids below are looked up in, so any change here must keep
     * fl_ad_img, tv_ad_title, tv_ad_icon_name and iv_tag present.
     */
    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_18;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * The lookup runs on rootContainer, so it returns null if that tree lacks the id.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = rootContainer.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Calls getBannerContainer afresh, so the wrapper holds whatever that lookup returns at the
     * time of the call, null included.
     */
    @Override
    public void applyImageStyle() {
        long start = System.currentTimeMillis();
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * This layout has no main image slot, so callers must handle a null result.
     */
    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns the same TextView as getTitleView, so the title also serves as the action button,
     * and any text set for either lands on that one view.
     */
    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView result = getTitleView();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.tv_ad_icon_name);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * No close button exists in this layout, so this always returns null.
     */
    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Always returns null, like getMainImageView, because this layout has no separate image slot.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Returns the root container itself, never null, which makes the whole card the action target.
     */
    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        View result = rootContainer;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * The icon slot is filled from the iv_tag view.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result = rootContainer.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
