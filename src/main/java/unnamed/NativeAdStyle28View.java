/*
 * Maps a native ad renderer's view lookups onto one layout with a marquee decoration, a title, a
 * description, an icon, a button and an image container. The constructor styles the marquee view
 * once if the layout has it, and setShowClose always hides it. Getters look ids up again on each
 * call; getImageView returns null, and applyImageStyle does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdStyle28View extends NativeAdHolder2 {
    /**
     * Field initialisers run after the super constructor returns, so rootContainer must already be
     * set by then; the field is null when the layout has no such id.
     */
    private final View adMarqueeView = this.rootContainer.findViewById(R.id.adMarqueeView);

    public NativeAdStyle28View(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        View view = this.adMarqueeView;
        // Styling is applied only when the view exists, and the cast assumes it is an
        // AdMarqueeView.
        if (view != null) {
            AdMarqueeView adMarqueeView = (AdMarqueeView) view;
            adMarqueeView.setAdMarqueeViewStyle(3);
            // Two arrays of packed colour ints are passed as the marquee's colour sets.
            adMarqueeView.setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // Close control id for this layout, returned untyped.
        View findViewById = this.rootContainer.findViewById(R.id.close_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return findViewById;
    }

    @Override
    public void applyImageStyle() {
        // Overridden with an empty body, so no image styling is applied for this layout.
        long startTime = System.currentTimeMillis();
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        // Description text comes from tv_ad_desc; the cast needs a TextView.
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.tv_ad_desc);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // Title text view of the ad.
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.tv_ad_title);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main image view here is the ad icon, since getImageView supplies none.
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.tv_ad_icon);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return imageView;
    }

    @Override
    public void setShowClose(boolean z) {
        long startTime = System.currentTimeMillis();
        super.setShowClose(z);
        // After the base handles the flag, the marquee is hidden for true and false alike.
        ViewUtils.hide(this.adMarqueeView);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // Always returns null: this layout has no separate image view and uses the fl_ad_img
        // container for the ad picture.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Same tv_ad_btn view that getActionButton returns, here without a cast.
        View findViewById = this.rootContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return findViewById;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.tv_ad_btn);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return textView;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // Tag image for the ad label.
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.iv_tag);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return imageView;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource whose ids all lookups in this class expect.
        int i = R.layout.yg_sdk_native_ad_style_28;
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Image container for the ad picture; the cast needs a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) this.rootContainer.findViewById(R.id.fl_ad_img);
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        if (currentTimeMillis > 1763548727336L) {
            System.out.println(currentTimeMillis + "ms)");
        }
        return viewGroup;
    }
}
