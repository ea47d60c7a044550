/*
 * Binds a native ad to the video list item layout, looking up the close button, title and banner
 * container in rootContainer on each call. The info, main image, image, action button and icon
 * slots all resolve to null here. The whole root container serves as the action view. Each
 * overridden method also times itself with the wall clock and prints the duration only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class VideoListAdHolder extends NativeAdHolder2 {

    /**
     * Adds nothing to the super constructor, and every slot lookup happens later in the getters.
     */
    public VideoListAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Looked up on each call, so the result is null if the layout lacks close_btn.
        View view = this.rootContainer.findViewById(R.id.close_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title comes from the generic title id, not from tv_ad_title as in the marquee
        // layout.
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;

    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    /**
     * Images are loaded by BannerContainerWrapper into image_container from getBannerContainer().
     */
    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new wrapper from the container found at that moment.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootContainer.findViewById(R.id.image_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return viewGroup;

    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Returns the root container itself rather than a button, so the action view spans the
        // full list item.
        ViewGroup root = this.rootContainer;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return root;

    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // This layout has no button view, so only getActionView returns a view for the action.
        TextView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This layout has no icon slot.
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The layout must contain close_btn, title and image_container, because a missing id makes
        // its getter return null.
        int layoutId = R.layout.yg_sdk_video_home_list_ad_item;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727341L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;

    }
}
