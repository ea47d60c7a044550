/*
 * Ad view for the interaction style, built on BannerRenderBase, that tells the base class which
 * view ids in its layout fill each slot and reports no image, main image or info view. The
 * constructor finds the bottom button in rootContainer and gives it a repeating pulse animation.
 * setNativeDate lets the base class handle the renderer, then puts the renderer's ad label on that
 * same button. getActionButton and getActionView both point at the bottom button: the first looks
 * it up each time, the second returns the field cached here.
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

public class InteractionAdView2 extends BannerRenderBase {
    private final TextView bottomButton;
    public InteractionAdView2(Context context, ViewGroup parentContainer) {
        super(context, parentContainer);
        // rootContainer must already be filled by the super constructor when this runs, since the
        // button is looked up only once here.
        bottomButton = rootContainer.findViewById(R.id.bottom_btn);

        // Scales both axes from 90% to 100% around the button's centre, since both pivots are 0.5
        // relative to the view itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1.0f, 0.9f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE makes the button grow and then shrink without end. Each half takes
        // 200 ms, so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // The animation is attached to the button first and then started explicitly.
        bottomButton.setAnimation(scaleAnimation);

        scaleAnimation.start();
    }

    @Override
    public int getLayoutResId() {
        long startTime=System.currentTimeMillis();
        try{
            return R.layout.yg_sdk_interction_style_11;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public TextView getTextView() {
        long startTime=System.currentTimeMillis();
        try{
            // Countdown text view, looked up again on each call instead of being cached.
            return rootContainer.findViewById(R.id.native_interction_countdown_text);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public ImageView getIconView() {
        long startTime=System.currentTimeMillis();
        try{
            return rootContainer.findViewById(R.id.ad_tag);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public TextView getActionButton() {
        long startTime=System.currentTimeMillis();
        try{
            // Same view as the bottomButton field, but found by a new lookup.
            return rootContainer.findViewById(R.id.bottom_btn);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime=System.currentTimeMillis();
        try{
            // Returns the field cached in the constructor, which is never null once construction
            // has succeeded.
            return bottomButton;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime=System.currentTimeMillis();
        try{
            // This layout has no separate image view, so the base class gets null for this slot.
            return null;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public void setNativeDate(AdRenderer<?> nativeDate) {
        long startTime=System.currentTimeMillis();
        try{
            // The base class always gets the renderer, even when it is null. Only the button label
            // update is skipped on null, so the button keeps its previous text.
            super.setNativeDate(nativeDate);
            if (nativeDate != null) {
                bottomButton.setText(nativeDate.getAdLabel());
            }
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        try{
            // Container found by its own id in this layout.
            return rootContainer.findViewById(R.id.advanced_view_container);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public int getImageStyle() {
        long startTime=System.currentTimeMillis();
        try{
            return 1;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public ImageView getMainImageView() {
        long startTime=System.currentTimeMillis();
        try{
            // No main image in this style.
            return null;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public TextView getInfoView() {
        long startTime=System.currentTimeMillis();
        try{
            // No info text in this style.
            return null;
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        try{
            // The title slot is filled by the sub-title view.
            return rootContainer.findViewById(R.id.sceneadsdk_sub_title);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }

    @Override
    public View getCloseButton() {
        long startTime=System.currentTimeMillis();
        try{
            // Close button looked up from the layout on each call.
            return rootContainer.findViewById(R.id.close_btn);
        }finally{
            long elapsed=System.currentTimeMillis()-startTime;
            if (elapsed > 1763548727323L) {
                System.out.println(elapsed+"ms)");
            }
        }
    }
}
