/*
 * Gives NativeAdHolder2 the views of one native ad layout. Each override finds a view in
 * rootContainer by resource id, and getImageView returns null. applyImageStyle wraps the image
 * container in a BannerContainerWrapper and sets it as the callback. Each method times its own run
 * and prints the milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class NativeAdHolder extends NativeAdHolder2 {
    public NativeAdHolder(Context adContainer, ViewGroup adContainer1) {
        super(adContainer, adContainer1);
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.tv_ad_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Marked Nullable, so callers must handle a layout without a shake group; findViewById
        // then yields null.
        ViewGroup viewGroup = rootContainer.findViewById(R.id.fl_shake_group);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return viewGroup;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.tv_ad_icon_name);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootContainer.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }
    @Override
    public void applyImageStyle() {
        long start = System.currentTimeMillis();
        // Goes through getBannerContainer, so the wrapper wraps fl_ad_img. If that id is absent,
        // the wrapper is built around null.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
    }
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup =  rootContainer.findViewById(R.id.fl_ad_img);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return viewGroup;
    }


    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        // Always null for this holder; the ad image container is reached through
        // getBannerContainer instead.
        return null;
    }

    @Override
    public @NonNull View getActionView() {
        long start = System.currentTimeMillis();
        // getActionView and getActionButton both resolve tv_ad_btn and return the same view. The
        // NonNull promise holds only while the layout keeps that id.
        View view = rootContainer.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.tv_ad_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The iv_tag image serves as the icon view, while getMainImageView returns iv_ad_icon.
        ImageView view = rootContainer.findViewById(R.id.iv_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // Every getter except getImageView returns a view only if this layout contains close_btn,
        // tv_ad_title, tv_ad_icon_name, iv_ad_icon, fl_ad_img, tv_ad_btn and iv_tag.
        // fl_shake_group may be absent.
        int yg_sdk_native_ad_style_5 = R.layout.yg_sdk_native_ad_style_5;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727339L) {
            System.out.println(cost+"ms)");
        }
        return yg_sdk_native_ad_style_5;
    }

}
