/*
 * Describes a single-image news-style ad layout for NativeAdHolder2: it names the layout resource
 * and returns slot views found in the inflated rootContainer, with null for the slots this layout
 * does not have. applyImageStyle installs a BannerContainerWrapper over the news_single_img
 * container, with a corner size taken from a dimension resource, so image rendering for this
 * layout goes through that wrapper. The whole root view is handed out as the action view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImgStyleView extends NativeAdHolder2 {

    public NewsSingleImgStyleView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // getDimensionPixelSize converts the dimension to whole pixels, so the wrapper receives a
        // pixel value. The container lookup needs rootContainer to hold the inflated layout
        // already.
        setCallback(new BannerContainerWrapper(getBannerContainer()
                , getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Every ID looked up below has to exist in this layout, since findViewById returns null
        // for an absent ID.
        int result = R.layout.yg_sdk_native_ad_style_20;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootContainer.findViewById(R.id.news_single_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // In this layout the main image slot is the view with ID iv_ad_icon.
        ImageView result = rootContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        // The info, image, action button, title and icon slots all return null here, so the holder
        // receives no view for any of them.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // The whole root container is returned, so the holder is given the entire ad area rather
        // than a single button as the action view.
        View result = rootContainer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close control is the only slot other than the images and the root that this layout
        // supplies.
        View result = rootContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727333L) {
            System.out.println((endTime - startTime) + "ms)");
        }
        return null;
    }
}
