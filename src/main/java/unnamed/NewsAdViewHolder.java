/*
 * Maps an ad layout onto the hooks of NativeAdHolder2. Only a title, an ad tag and an image
 * container are looked up in the inherited rootContainer, each on every call. The close button,
 * info text, image view and action text getters return null, so callers must handle null, and the
 * whole rootContainer serves as the action view. applyImageStyle wraps the container from
 * getBannerContainer in a BannerContainerWrapper and hands it to setCallback, so it relies on that
 * lookup succeeding.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdViewHolder extends NativeAdHolder2 {

    public NewsAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        // The title comes from news_title even though the local is named for a description;
        // getInfoView below supplies no separate view.
        TextView descriptionView = (TextView) rootContainer.findViewById(R.id.news_title);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return descriptionView;
    }

    @Override
    public TextView getInfoView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return null;
    }

    @Override
    public void applyImageStyle() {
        long t0 = System.currentTimeMillis();
        // getBannerContainer runs at this point, so a layout without news_single_img passes null
        // into the wrapper.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        // The cast requires news_single_img to be a ViewGroup; another view type throws
        // ClassCastException.
        ViewGroup bannerContainer = (ViewGroup) rootContainer.findViewById(R.id.news_single_img);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long t0 = System.currentTimeMillis();
        // The whole ad view acts as the action button
        ViewGroup actionButton = rootContainer;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return actionButton;
    }

    @Override
    public TextView getActionButton() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        // The ad-tag image is served through the icon hook, as in InteractionAdViewHolder.
        ImageView adTagView = (ImageView) rootContainer.findViewById(R.id.ad_tag);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return adTagView;
    }

    @Override
    public int getLayoutResId() {
        long t0 = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_native_ad_style_27;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727336L) {
            System.out.println(t1 + "ms)");
        }
        return layoutResId;
    }
}
