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
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ViewVisibilityUtil.hide(marqueeView);
        }
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_title);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return (ViewGroup) rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public TextView getDescriptionView() {
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    @Override
    public void applyImageStyle() {
        setContainerWrapper(new BannerContainerWrapper(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public void setShowClose(boolean showClose) {
        super.setShowClose(showClose);
        if (showClose) {
            ViewVisibilityUtil.show(marqueeView);
        } else {
            ViewVisibilityUtil.hide(marqueeView);
        }
    }

    @Override
    public TextView getSubtitleView() {
        return (TextView) rootView.findViewById(R.id.discount_tag);
    }

    @Override
    public ImageView getAdImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionButton() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public TextView getActionTextView() {
        return (TextView) rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagIconView() {
        return (ImageView) rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_8;
    }
}
