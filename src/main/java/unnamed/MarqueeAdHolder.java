/*
 * Binds a native ad to the marquee layout named by getLayoutResId, and every getter looks its slot
 * up by id in rootContainer on each call. The constructor styles and shows the marquee view, and
 * setShowClose hides it again after the super call. The info, main image and image slots resolve
 * to null. Images go through a BannerContainerWrapper built on the fl_ad_img container. Each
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
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeAdHolder extends NativeAdHolder2 {

    /**
     * Looked up once in the constructor and kept for setShowClose; null when the layout has no
     * adMarqueeView, in which case no styling runs.
     */
    private final View marqueeView;

    /**
     * Every style value goes to setAdMarqueeViewStyle, but only 2 and 3 also get a color call
     * here; style 1 or 4, for example, gets no color call at all.
     */
    public MarqueeAdHolder(Context context, ViewGroup parent, int style) {
        super(context, parent);
        // Relies on rootContainer already being set by the super constructor, since the lookup
        // runs right after it.
        this.marqueeView = this.rootContainer.findViewById(R.id.adMarqueeView);
        if (this.marqueeView != null) {
            ((AdMarqueeView) this.marqueeView).setAdMarqueeViewStyle(style);
            // Style 2 passes one array holding the same color twice, while style 3 passes two
            // three-color arrays to setMultiColors.
            if (style == 2) {
                ((AdMarqueeView) this.marqueeView)
                        .setColors(new int[]{-13312, -13312});
            } else if (style == 3) {
                ((AdMarqueeView) this.marqueeView)
                        .setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            // Shown only inside the null check, so a layout without the marquee id silently skips
            // both styling and showing.
            ViewUtils.show(this.marqueeView);
        }
    }

    /**
     * Looked up afresh on each call and not cached, so the result is null if the layout lacks
     * close_btn.
     */
    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View view = this.rootContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }



    /**
     * The title comes from tv_ad_title; getInfoView() returns null for this layout.
     */
    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;

    }

    /**
     * findViewById yields null when the layout has no fl_shake_group, which is why the result is
     * marked Nullable.
     */
    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return viewGroup;

    }

    /**
     * This layout has no info view, main image or image slot, so these return null.
     */
    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    /**
     * Images are loaded by BannerContainerWrapper into the fl_ad_img container from
     * getBannerContainer().
     */
    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // Each call builds a fresh wrapper from the container found at that moment and hands it to
        // setCallback.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = (ViewGroup) this.rootContainer.findViewById(R.id.fl_ad_img);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return container;

    }

    @Override
    public void setShowClose(boolean showClose) {
        long startTime = System.currentTimeMillis();
        // The super call runs first, and the marquee is hidden afterwards whether showClose is
        // true or false.
        super.setShowClose(showClose);
        ViewUtils.hide(this.marqueeView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // This is the same tv_ad_btn view that getActionButton returns, here typed as a plain
        // View.
        View view = this.rootContainer.findViewById(R.id.tv_ad_btn);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return view;

    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return textView;

    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot is filled by the iv_tag image.
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return imageView;

    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The getters in this class depend on this layout's ids adMarqueeView, close_btn,
        // tv_ad_title, fl_shake_group, fl_ad_img, tv_ad_btn and iv_tag; renaming any of them makes
        // its getter return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_11;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727330L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutId;

    }
}
