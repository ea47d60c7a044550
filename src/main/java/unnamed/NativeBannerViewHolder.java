/*
 * Supplies the layout and view lookups for a banner-style native ad holder built on
 * NativeAdHolder2. The layout named by getLayoutResId is searched through rootContainer, and the
 * whole root is handed back as the action view. The title, info, close, image, icon and
 * action-button getters return null, so this style gives the base class none of those sub-views.
 * applyImageStyle wraps the banner container with a corner size read from resources and installs
 * the wrapper through setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerViewHolder extends NativeAdHolder2 {

    public NativeBannerViewHolder(Context applicationContext, ViewGroup parent) {
        super(applicationContext, parent);
    }

    /**
     * Returns null because this layout offers no separate close control to the base class.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // The container is looked up through getBannerContainer on each call, so rootContainer
        // must already hold the inflated layout, or the wrapper gets null. The corner size is read
        // as whole pixels from the dimension resource.
        BannerContainerWrapper viewHolderImageLoader = new BannerContainerWrapper(
                getBannerContainer(), rootContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)
        );
        setCallback(viewHolderImageLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
    }

    /**
     * 容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById yields null if the inflated layout has no news_single_img view.
        ViewGroup group = rootContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The entire root, not a single button, is returned as the action target, which keeps the
        // @NonNull promise once the holder exists.
        ViewGroup group = rootContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer searches style 26 for news_single_img. A replacement layout must keep
        // that id.
        int layoutRes = R.layout.yg_sdk_native_ad_style_26;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727335L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutRes;
    }

}
