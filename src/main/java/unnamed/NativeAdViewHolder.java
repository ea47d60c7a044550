/*
 * Maps the views of the yg_sdk_native_ad_style_1 layout to the roles NativeAdHolder2 asks for,
 * such as title, subtitle, action button, close button, and the banner and shake containers. Each
 * getter calls findViewById on rootContainer every time, so results are not cached and a missing
 * id yields null. rootContainer must be non-null whenever a getter runs. getImageView supplies no
 * view, and applyImageStyle hands the banner container to setCallback wrapped in a
 * BannerContainerWrapper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdViewHolder extends NativeAdHolder2 {
    /**
     * Passes the context and parent view unchanged to NativeAdHolder2.
     */
    public NativeAdViewHolder(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    /**
     * Names the layout whose ids the getters below look up; any id absent from it makes its getter
     * return null.
     */
    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_1;
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * The icon role is served by the ad_tag view, cast to ImageView; a view of another type under
     * that id would throw ClassCastException.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * Looks up default_btn; getActionView returns this same view.
     */
    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootContainer.findViewById(R.id.default_btn);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * Returns the result of getActionButton, so the action view and the action button are one
     * view.
     */
    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        TextView defaultButton = getActionButton();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return defaultButton;
    }

    /**
     * Always null; callers get no view for this role.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return null;
    }

    /**
     * The subtitle role is served by the discount_tag view.
     */
    @Override
    public TextView getSubtitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootContainer.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * Looks up advanced_view_container; applyImageStyle wraps this group.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootContainer.findViewById(R.id.advanced_view_container);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) rootContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * Looks up the banner container afresh and passes it to setCallback inside a new
     * BannerContainerWrapper, so each call creates another wrapper.
     */
    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
    }

    /**
     * The title role is served by sceneadsdk_default_ad_title.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * The main image role is served by the ad_icon view.
     */
    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        ImageView result = (ImageView) rootContainer.findViewById(R.id.ad_icon);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * The info role is served by ad_subtitle, separate from the discount_tag view that
     * getSubtitleView returns.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) rootContainer.findViewById(R.id.ad_subtitle);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }

    /**
     * Returned as a plain View, so close_btn can be any view type.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        long tookTime = (endTime - startTime);
        if (tookTime > 1763548727329L) {
            System.out.println(tookTime + "ms)");
        }
        return result;
    }
}
