/*
 * Renders an interaction ad from one layout resource, handing the base class each child view it
 * asks for by looking it up by id in rootContainer. The constructor caches the bottom button and
 * starts an endless pulse animation on it. setNativeDate then fills that button with the
 * renderer's ad label, and getActionView returns it as the click target. The image view getter
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BannerRenderBase {

    /**
     * Looked up once in the constructor; both the pulse animation and the ad label live on this
     * view, which is distinct from the default_btn view returned by getActionButton.
     */
    private final TextView bottomButton;

    public InteractionAdView(Context context, ViewGroup parentView) {
        super(context, parentView);
        // rootContainer must already be inflated by the super constructor, since the lookup runs
        // right after it; findViewById returns null if the layout lacks bottom_btn, and the
        // animation calls below would then throw.
        bottomButton = rootContainer.findViewById(R.id.bottom_btn);

        // Scales both axes from 90% to 105% of the button's size around its center, as both pivots
        // are 0.5 relative to the view itself.
        ScaleAnimation animation = new ScaleAnimation( 0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        // REVERSE with INFINITE repeats makes the scale run forward then back without end: 200 ms
        // growing from 0.9 to 1.05 and 200 ms shrinking, a 400 ms pulse.
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);

        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View result = rootContainer.findViewById(R.id.close_btn);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.ad_subtitle);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = rootContainer.findViewById(R.id.ad_icon);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();

        int result = 1;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup result = rootContainer.findViewById(R.id.advanced_view_container);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void setNativeDate(AdRenderer<?> adRenderer) {
        long startTime = System.currentTimeMillis();

        // The base class is updated first; the label is applied only for a non-null renderer, so a
        // null renderer leaves the previous button text in place.
        super.setNativeDate(adRenderer);
        if (adRenderer != null) {
            bottomButton.setText(adRenderer.getAdLabel());
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();

        // Returns null, so callers of getImageView must cope with getting no image view from this
        // class.
        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();

        // The pulsing bottom button, not the view from getActionButton, is handed out as the
        // action view, which meets the @NonNull contract as long as the constructor found it.
        View result = bottomButton;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.default_btn);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();

        ImageView result = rootContainer.findViewById(R.id.ad_tag);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.native_interction_countdown_text);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();

        // Every id looked up in this class must exist in this layout, otherwise the matching
        // getter returns null.
        int result = R.layout.yg_sdk_interction_style_10;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727322L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
