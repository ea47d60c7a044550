/*
 * Binds the NativeAdHolder2 base to the style-24 layout. The only view it looks up by id is the
 * main image; the root container itself serves as the action view, and every other slot returns
 * null. Each method times itself and prints the cost only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle24Layout extends NativeAdHolder2 {

    public NativeAdStyle24Layout(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // No banner container in this layout.
        ViewGroup viewGroup = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return viewGroup;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style; iv_ad_icon below is the only id looked up in it.
        int layoutId = R.layout.yg_sdk_native_ad_style_24;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return layoutId;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // findViewById gives null if the layout lacks this id.
        ImageView imageView = rootContainer.findViewById(R.id.iv_ad_icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No secondary image; getMainImageView is the sole image slot.
        ImageView imageView = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return imageView;
    }

    @Override
    public void applyImageStyle() {
        // Overrides without calling super, so no base image styling is applied here; only the
        // timing runs.
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // @NonNull is met by returning the root container, so the whole layout, not a child
        // button, is the action view.
        ViewGroup container = rootContainer;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return container;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // No separate action button; the root container takes the action role.
        TextView textView = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // This and the title, info and close slots below all return null.
        ImageView imageView = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return imageView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView textView = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return textView;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727335L) {
            System.out.println(duration + "ms)");
        }
        return view;
    }

}
