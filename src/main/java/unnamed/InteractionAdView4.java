/*
 * Renders an ad from a fixed layout and feeds the BannerRenderBase hooks with views looked up by
 * id under rootContainer. The constructor starts two endless animations: a rotating light
 * background and a pulsing action button. The button is kept in adButton and reused by
 * getActionView. setupTitleView attaches a CountdownUpdater bound to the countdown text view, so
 * the remaining seconds reach that view. Several hooks return null instead of a view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BannerRenderBase {
    private TextView adButton;

    public InteractionAdView4(Context context, ViewGroup group) {
        super(context, group);
        View lightView = this.rootContainer.findViewById(R.id.light_bg);
        if (lightView != null) {
            // Pivot type 1 is relative to the view itself, so the 0.5/0.5 pivot spins the light
            // view about its center. It makes one full turn every 3000 ms, repeated forever (-1)
            // at constant speed.
            RotateAnimation rotation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
            rotation.setDuration(3000L);
            rotation.setRepeatCount(-1);
            rotation.setInterpolator(new LinearInterpolator());
            lightView.startAnimation(rotation);
        }

        this.adButton = (TextView)this.rootContainer.findViewById(R.id.ad_btn);
        if (this.adButton != null) {
            // Grows the button from 70% to 105% about its center in 200 ms. Repeat mode 2 reverses
            // each cycle, so the button pulses back and forth endlessly. Either animation is
            // skipped when its view is not found.
            ScaleAnimation scale = new ScaleAnimation(0.7F, 1.05F, 0.7F, 1.05F, 1, 0.5F, 1, 0.5F);
            scale.setRepeatMode(2);
            scale.setRepeatCount(-1);
            scale.setInterpolator(new AccelerateDecelerateInterpolator());
            scale.setDuration(200L);
            this.adButton.setAnimation(scale);
            scale.start();
        }

    }


    /**
     * Registers a CountdownUpdater on the view from getTextView through setBannerListener. The
     * lookup happens once here, so later countdown updates go to that same view.
     */
    @Override
    public void setupTitleView() {
        long start = System.currentTimeMillis();
        this.setBannerListener(new InteractionAdView4.CountdownUpdater(this.getTextView()));
        long elapsed = System.currentTimeMillis() - start;
        // Times the method body and prints the elapsed milliseconds only when they exceed the
        // fixed threshold. Every hook in this class repeats this pattern.
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

    }


    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = this.rootContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return view;
    }


    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView)this.rootContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return view;
    }


    /**
     * Returns null, as getImageView and getActionButton also do, so callers must cope with no view
     * for these hooks.
     */
    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return null;
    }


    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return 1;
    }


    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.rootContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return group;
    }


    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return null;
    }

    /**
     * Returns the button animated in the constructor. This is null when the layout had no ad_btn
     * view.
     */
    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        TextView view = this.adButton;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return view;
    }


    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return null;
    }


    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView)this.rootContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return view;
    }


    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView)this.rootContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return view;
    }


    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727327L) {
            System.out.println(elapsed + "");
        }

        return layoutRes;
    }

    /**
     * Writes the remaining seconds into the countdown view given to the constructor.
     */
    public static class CountdownUpdater extends CountdownBinder {
        public CountdownUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int seconds) {
            long start = System.currentTimeMillis();
            TextView view = this.getCountdownView();
            if (view != null) {
                // The format string comes from StringDecoder.decrypt, and seconds fills its
                // placeholder. The result is parsed as HTML, so any markup in it is applied as
                // styling.
                view.setText(Html.fromHtml(String.format(StringDecoder.decrypt(""), seconds)));
            }

            // A negative count hides the view, ending the countdown display. Zero still shows
            // text.
            if (seconds < 0) {
                ViewUtils.hide(view);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1763548727326L) {
                System.out.println(elapsed + "");
            }

        }
    }
}
