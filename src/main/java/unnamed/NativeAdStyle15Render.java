/*
 * Binds the style-15 layout: title, info and action button are found by id inside rootContainer,
 * and the single-image view serves as the banner container. Icon, close button and image view are
 * returned as null. Rounded corners come from a BannerContainerWrapper built with the style-15
 * corner dimension.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle15Render extends NativeAdHolder2 {

    public NativeAdStyle15Render(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getCloseButton() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return rootContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getTitleView() {
        return rootContainer.findViewById(R.id.news_title);
    }

    @Override
    public void applyImageStyle() {
        // Sets the callback to a wrapper around the banner container, with the corner size read
        // from resources in pixels.
        setCallback(new BannerContainerWrapper(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer.findViewById(R.id.news_single_img);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Returns the same TextView as getActionButton, so a list built from both getters holds it
        // twice.
        return getActionButton();
    }

    @Override
    public TextView getActionButton() {
        return this.rootContainer.findViewById(R.id.tv_btn);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_15;
    }
}
