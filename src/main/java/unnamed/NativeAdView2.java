/*
 * Binds the views of the yg_sdk_native_ad_style_2 layout to the slots NativeAdHolder2 asks for.
 * The binding works by looking up each view by id in rootContainer on every call, with no view
 * cached. The main image slot gets the ad_icon view, and the image slot returns null.
 * applyImageStyle wraps the advanced view container in a BannerContainerWrapper and registers it
 * as the callback.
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

/**
 * 默认样式 2
 */
public class NativeAdView2 extends NativeAdHolder2 {

    public NativeAdView2(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getInfoView() {
        return rootContainer.findViewById(R.id.ad_subtitle);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getTitleView() {
        return rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getMainImageView() {
        return rootContainer.findViewById(R.id.ad_icon);
    }

    /**
     * The wrapper is built around whatever getBannerContainer finds at call time. That is null if
     * the layout lacks advanced_view_container.
     */
    @Override
    public void applyImageStyle() {
        setCallback(new BannerContainerWrapper(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer.findViewById(R.id.advanced_view_container);
    }

    /**
     * The subtitle slot is bound to the discount tag, which is kept separate from the ad_subtitle
     * view used as the info view.
     */
    @Override
    public TextView getSubtitleView() {
        return rootContainer.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getImageView() {
        //样式2不需要绑定
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // Delegates to getActionButton, so the action view and the action button are the same
        // default_btn view.
        return getActionButton();
    }

    @Override
    public TextView getActionButton() {
        return rootContainer.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        return rootContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_2;
    }
}
