/*
 * Binds the style-22 native ad layout to NativeAdHolder2. Only the close button and the icon image
 * are looked up in the inflated layout, while the root container serves as both banner container
 * and action view. The title, info, image, action button and icon getters return null, so the base
 * class gets none of those views for this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle22View extends NativeAdHolder2 {

    public NativeAdStyle22View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        return rootContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public void applyImageStyle() {

    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer;
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return rootContainer;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_22;
    }
}
