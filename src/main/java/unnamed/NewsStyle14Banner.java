/*
 * Style 14 news banner whose views are looked up by id in rootContainer: the close button, the
 * title, the action area and the single-image container. The info, icon, image and action-button
 * views return null for this layout. getLayoutResId supplies the layout resource. applyImageStyle
 * wraps the image container without setting a style.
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
 * 样式 14
 */
public class NewsStyle14Banner extends NativeAdHolder2 {

    public NewsStyle14Banner(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getInfoView() {
        // 暂无副标题
        return null;
    }

    @Override
    public TextView getTitleView() {
        return (TextView) rootContainer.findViewById(R.id.news_title);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @Override
    public void applyImageStyle() {
        // No image style is passed, so the wrapper's default applies.
        setCallback(new BannerContainerWrapper(
                getBannerContainer()));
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
        // Marked NonNull, so the style 14 layout must contain the news_info view, which serves as
        // the action view.
        return rootContainer.findViewById(R.id.news_info);
    }

    @Override
    public TextView getActionButton() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_native_ad_style_14;
    }
}
