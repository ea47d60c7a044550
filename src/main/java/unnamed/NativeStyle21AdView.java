/*
 * Renders native ad style 21 from its own layout, supplying the base holder with a title view, the
 * default button and a banner container found by id in rootContainer. Close button, info view,
 * main image, image view and icon are all returned as null, so the base class gets none of them
 * from this style. applyImageStyle wraps the banner container and registers it as the callback,
 * and getActionView reuses getActionButton so both return the same button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle21AdView extends NativeAdHolder2 {

    public NativeStyle21AdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        // Returning null gives the base class no close button for this style, so callers must
        // handle its absence.
        View result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        // The only text view this style fills; getInfoView returns null.
        TextView result = rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();

        TextView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();

        // getBannerContainer repeats its lookup on each call, so the wrapper gets the
        // news_single_img view, or null if the layout lacks it.
        setCallback(new BannerContainerWrapper(getBannerContainer()));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        // Same container that applyImageStyle wraps; findViewById searches the whole tree under
        // rootContainer, so the id may sit at any depth.
        ViewGroup result = rootContainer.findViewById(R.id.news_single_img);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();

        // Delegating keeps the action view and the action button the same default_btn view;
        // @NonNull holds only if that id exists in the layout.
        View result = getActionButton();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.default_btn);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        // The ids looked up in this class, sceneadsdk_default_ad_title, default_btn and
        // news_single_img, must be present in this layout.
        int result = R.layout.yg_sdk_native_ad_style_21;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
