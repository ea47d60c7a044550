/*
 * Supplies the views of a news-style native ad from one layout. Each getter either finds a view by
 * id in rootContainer or returns null where this style has none: the info, image, action button
 * and icon slots. The whole root container is the click target. applyImageStyle wraps the
 * single-image container in a BannerContainerWrapper and registers it through setCallback. Each
 * method times itself and prints the elapsed milliseconds only when they exceed a large fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView extends NativeAdHolder2 {

    public NewsAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View closeButton = rootContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return closeButton;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView newsTitle = rootContainer.findViewById(R.id.news_title);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return newsTitle;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return null;
    }

    @Override
    public void applyImageStyle() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs at this moment, so rootContainer must already contain the
        // news_single_img view or a null container is wrapped.
        setCallback(new BannerContainerWrapper(getBannerContainer(), true));
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup container = rootContainer.findViewById(R.id.news_single_img);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return container;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        // The entire root is returned as the action view, so the whole ad area is the click
        // target; getActionButton accordingly returns null.
        ViewGroup clickView = rootContainer;
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return clickView;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        // No separate action button exists in this style; callers must handle null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // The ids looked up in the getters above must exist in this layout for them to return
        // non-null views.
        int NativeAdStyle23 = R.layout.yg_sdk_native_ad_style_23;
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727334L) {
            System.out.println(end + "ms)");
        }
        return NativeAdStyle23;
    }
}
