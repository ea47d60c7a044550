/*
 * Native ad view holder that maps one ad style layout's views onto the getters of NativeAdHolder2
 * and ties a marquee view's visibility to the close-button flag. The info, main image and image
 * getters return null, so this style fills none of those slots.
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

public class MarqueeNativeAdView extends NativeAdHolder2 {

    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup container) {
        super(context, container);
        // The marquee is looked up in rootContainer and starts hidden; it becomes visible only
        // when setShowClose(true) is called.
        marqueeView = rootContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootContainer.findViewById(R.id.tv_ad_title);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootContainer.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getInfoView() {
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    @Override
    public void applyImageStyle() {
        // The banner image container is wrapped in BannerContainerWrapper and set as the callback.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setShowClose(boolean showClose) {
        super.setShowClose(showClose);
        // After the superclass handles the flag, the marquee is shown or hidden to match it.
        if (showClose) {
            ViewUtils.show(marqueeView);
        } else {
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public TextView getSubtitleView() {
        return (TextView) rootContainer.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // The action view and getActionButton both resolve to the same tv_ad_btn view.
        return rootContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getActionButton() {
        return (TextView) rootContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getIconView() {
        return (ImageView) rootContainer.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }
}
