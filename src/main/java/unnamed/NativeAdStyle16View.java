/*
 * Maps the views of layout yg_sdk_native_ad_style_16 onto the NativeAdHolder2 accessors. Title,
 * close button, icon and banner container are found by id under rootContainer, while the info,
 * image and action-button accessors return null. applyImageStyle wraps the banner container with a
 * corner radius read from a dimension resource.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16View extends NativeAdHolder2 {
    public NativeAdStyle16View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.iv_btn);
    }

    @Override
    public TextView getTitleView() {
        return rootContainer.findViewById(R.id.news_title);
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    @Override
    public void applyImageStyle() {
        setCallback(new BannerContainerWrapper(getBannerContainer(),
                rootContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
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
        // Returning the root makes the whole root container the action view rather than a single
        // button.
        return rootContainer;
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return rootContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_16;
    }
}
