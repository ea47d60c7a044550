/*
 * Binds an ad layout. The constructor finds the action button and a light view, then starts an
 * endless slow rotation on the light and a fast pulse on the button. The overrides return views
 * from rootContainer by resource id, or null where this layout has none. setNativeDate copies the
 * ad label onto the button after the superclass binding, and setupTitleView attaches a countdown
 * listener to the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdHolder extends BannerRenderBase {
    private final TextView bottomButton;

    public InteractionAdHolder(Context adContainer, ViewGroup adContainer1) {
        super(adContainer, adContainer1);
        // The button is looked up once and kept, so getActionView and getActionButton return this
        // same animated view. The constructor uses it and fo_light without null checks, so the
        // layout must contain both ids.
        bottomButton = rootContainer.findViewById(R.id.bottom_btn);
        View light = rootContainer.findViewById(R.id.fo_light);
        // Pivots at half the view's own width and height, so the light turns about its centre. It
        // makes one full turn per 6000 ms, and the linear interpolator keeps the speed constant
        // across repeats.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        light.startAnimation(rotateAnimation);

        // Scales from 90% to 105% about the centre. With REVERSE and INFINITE repeat, the button
        // grows for 200 ms and shrinks for 200 ms, endlessly.
        ScaleAnimation animation = new ScaleAnimation(
                0.9f, 1.05f,
                0.9f, 1.05f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // setAnimation only attaches the animation; the start call right after sets it running.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public void setupTitleView() {
        long start = System.currentTimeMillis();
        // The listener writes into the view that getTextView returns, so the countdown id and this
        // listener stay tied together.
        setBannerListener(new CountdownListener(getTextView()));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = rootContainer.findViewById(R.id.close_btn);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.sub_title);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        // This layout has no info view, so callers receive null.
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView view = rootContainer.findViewById(R.id.icon);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }


    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup viewGroup =  rootContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return viewGroup;
    }

    @Override
    public void setNativeDate(AdRenderer<?> nativeBase) {
        long start = System.currentTimeMillis();
        // The superclass binding runs first, so any text it put on the button is replaced below.
        super.setNativeDate(nativeBase);
        String label = nativeBase.getAdLabel();
        // A missing button, a null label, or a label of two characters or fewer leaves the button
        // untouched. For example, a 2-char label is skipped and a 3-char label is shown.
        if (bottomButton != null && label != null && label.length() > 2) {
            // The label is read again from nativeBase and passed through a regex replaceAll whose
            // pattern and replacement both come from CipherUtil2.decrypt.
            String label2 = nativeBase.getAdLabel().replaceAll(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
            // Drop a single trailing line break
            if (label2.lastIndexOf("\n") == label2.length() - 1) {
                // For "Open\n" (length 5), lastIndexOf gives 4, which equals 5-1, so the text
                // becomes "Open". A line break earlier in the text is kept.
                label2 = label2.substring(0, label2.length() - 1);
            }
            bottomButton.setText(label2);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
    }


    /**
     * Shows the remaining seconds in the countdown view through a format string while the count is
     * positive, and a fixed text at zero or below. It does nothing when the view is missing.
     */
    public static class CountdownListener extends CountdownBinder {

        public CountdownListener(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int second) {
            long start = System.currentTimeMillis();
            TextView textView = getCountdownView();
            if (textView != null) {
                // For second = 3, the decrypted format string gets 3 as its only argument; at 0 or
                // a negative value, the fixed text is shown instead.
                if (second > 0) {
                    textView.setText(String.format(CipherUtil2.decrypt(""), second));
                } else {
                    textView.setText(CipherUtil2.decrypt(""));
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1763548727327L) {
                System.out.println(cost+"");
            }
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return null;
    }

    @Override
    public @NonNull View getActionView() {
        long start = System.currentTimeMillis();
        // Returns the button stored by the constructor rather than a fresh lookup, so it is the
        // view carrying the pulse animation.
        TextView view = bottomButton;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView view = bottomButton;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        // The ad_tag image serves as the icon view, while getMainImageView returns the icon id.
        ImageView view = rootContainer.findViewById(R.id.ad_tag);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.native_interction_countdown_text);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        // For the lookups to return views, the layout needs close_btn, sub_title, icon,
        // advanced_view_container, ad_tag and the countdown text id, besides the two ids the
        // constructor needs.
        int yg_sdk_interction_style_9 = R.layout.yg_sdk_interction_style_9;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1763548727328L) {
            System.out.println(cost+"");
        }
        return yg_sdk_interction_style_9;
    }


}
