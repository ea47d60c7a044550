/*
 * Each getter looks up its view by id in rootContainer, and findViewById gives null if the layout
 * isn't inflated there yet. getImageView has no view and returns null. applyImageStyle instead
 * wraps the banner container in a BannerContainerWrapper and sets that as the callback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * The plain native ad view AdViewFactory's styles 11, 14, 21/22, 34, 39 and 55 share: title, description, picture
 * container, button, ad tag and close button, in one layout.
 */
public class PlainNativeAdView extends NativeAdHolder2 {

    public PlainNativeAdView(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getInfoView() {
        return rootContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public void applyImageStyle() {
        setCallback(new BannerContainerWrapper(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Returns the same default_btn TextView as getActionButton.
        return getActionButton();
    }

    @Override
    public TextView getActionButton() {
        return rootContainer.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        // The icon slot is the ad tag view; this layout has no separate icon.
        return rootContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.views_native_ad_plain;
    }
}
