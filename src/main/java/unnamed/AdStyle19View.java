/*
 * Binds one native ad layout style to the view slots that NativeAdHolder2 asks for. getLayoutResId
 * names the layout, and each getter either looks a child up by id inside the inherited
 * rootContainer or returns null for a slot this style lacks. Only the title, the banner container
 * and the tag image are fetched by id, and the whole root serves as the action view.
 * applyImageStyle reuses the getBannerContainer lookup to build the wrapper it passes to
 * setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class AdStyle19View extends NativeAdHolder2 {

    public AdStyle19View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    /**
     * No close button is exposed for this style; the getters returning null here and for info,
     * main image, plain image and action button leave those slots empty.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById yields null when no tv_ad_title view sits under rootContainer, so this
        // depends on rootContainer holding the style-19 layout.
        TextView titleView = rootContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return titleView;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // The corner size is read in pixels from the dimension resource named for style 15, and a
        // null banner container from a missing fl_ad_img view is passed into the wrapper as is.
        setCallback(new BannerContainerWrapper(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup bannerContainer = rootContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the root itself rather than a child, so the entire ad area serves as the action
        // view and the result is non-null whenever rootContainer is.
        ViewGroup container = rootContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the tag image view iv_tag, not a separate icon view.
        ImageView tagView = rootContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return tagView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727333L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;
    }
}
