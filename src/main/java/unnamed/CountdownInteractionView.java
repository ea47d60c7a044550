/*
 * Renders a countdown-style ad banner from one fixed layout, finding its sub-views by id in
 * rootContainer and returning null for the info, main image and image slots. The constructor
 * starts a pulse on the bottom button that repeats without end. setupTitleView registers a
 * CountdownCallback bound to the countdown text view. On each tick with time left, the callback
 * writes formatted text into the action button. At zero or below, it hides the countdown title row
 * and shows the scene title image. setNativeDate copies the ad label onto the same button. Each
 * method also times itself and prints the elapsed milliseconds only when they exceed a large fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownInteractionView extends BannerRenderBase {

    /**
     * Looked up once in the constructor, then both animated and labelled; getActionButton finds
     * the same id again on each call.
     */
    private TextView bottomButton;
    private LinearLayout countdownTitleLayout;
    private ImageView sceneTitleImage;

    public CountdownInteractionView(Context context, ViewGroup container) {
        super(context, container);
        bottomButton = rootContainer.findViewById(R.id.bottom_btn);
        countdownTitleLayout = rootContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleImage = rootContainer.findViewById(R.id.scene_title_iv);
        //创建一个ScaleAnimation对象
        Animation scaleAnim = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats makes it grow and then shrink for as long as the animation
        // runs; at 200 ms per pass, one grow-and-shrink cycle takes 400 ms.
        scaleAnim.setRepeatMode(Animation.REVERSE);
        scaleAnim.setRepeatCount(Animation.INFINITE);
        scaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnim.setDuration(200);
        //当前View开始执行ScaleAnimation这个动画
        bottomButton.setAnimation(scaleAnim);
        //开始执行动画
        scaleAnim.start();
    }

    /**
     * Static accessors through which the inner callback reads private fields of the instance it is
     * given.
     */
    public static LinearLayout getCountdownTitleLayout(CountdownInteractionView banner) {
        long start = System.currentTimeMillis();
        LinearLayout countdownTitleLayout = banner.countdownTitleLayout;
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return countdownTitleLayout;
    }

    public static ImageView getSceneTitleImage(CountdownInteractionView banner) {
        long start = System.currentTimeMillis();
        ImageView sceneTitleImage = banner.sceneTitleImage;
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return sceneTitleImage;
    }

    @Override
    public void setupTitleView() {
        long start = System.currentTimeMillis();
        // getTextView is resolved when this runs, so rootContainer must already hold the inflated
        // layout.
        setBannerListener(new CountdownCallback(getTextView()));
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
    }

    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View closeButton = rootContainer.findViewById(R.id.close_btn);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return closeButton;
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView subTitle = rootContainer.findViewById(R.id.sceneadsdk_sub_title);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return subTitle;
    }

    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        // No info view is supplied, so callers receive null.
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return null;
    }

    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        // Returns the fixed style value 1 whatever data is set.
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup bannerContainer = rootContainer.findViewById(R.id.advanced_view_container);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return bannerContainer;
    }

    @Override
    public void setNativeDate(AdRenderer<?> nativeData) {
        long start = System.currentTimeMillis();
        // The base class handles the data first. A null nativeData leaves the button text as it
        // was.
        super.setNativeDate(nativeData);
        if (nativeData != null) {
            bottomButton.setText(nativeData.getAdLabel());
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
    }


    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        // Returns the field set in the constructor, so the non-null promise depends on bottom_btn
        // existing in the layout.
        return bottomButton;
    }

    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        TextView bottomButton1 = rootContainer.findViewById(R.id.bottom_btn);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return bottomButton1;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView adTag = rootContainer.findViewById(R.id.ad_tag);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return adTag;
    }

    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView textView = rootContainer.findViewById(R.id.native_interction_countdown_text);
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return textView;
    }

    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int NativeAdStyle12 = R.layout.yg_sdk_interction_style_12;
        long end = System.currentTimeMillis() - start;
        if (end > 1763548727323L) {
            System.out.println(end + "");
        }
        return NativeAdStyle12;
    }

    /**
     * Non-static, so it can reach the enclosing view through CountdownInteractionView.this and
     * call its getActionButton.
     */
    public class CountdownCallback extends CountdownBinder {

        public CountdownCallback(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int millisUntilFinished) {
            long start = System.currentTimeMillis();
            // The button is looked up on every tick. If it is absent, nothing changes, not even
            // the switch of the zero state.
            TextView clickView = getActionButton();
            if (clickView != null) {
                // Positive values update the text, e.g. 3000 is formatted into the button. Zero
                // and negative values take the else branch, which swaps the title row for the
                // scene image.
                if (millisUntilFinished > 0) {
                    clickView.setText(String.format(CipherUtil2.decrypt(""), millisUntilFinished));
                } else {
                    CountdownInteractionView.getCountdownTitleLayout(CountdownInteractionView.this).setVisibility(View.GONE);
                    CountdownInteractionView.getSceneTitleImage(CountdownInteractionView.this).setVisibility(View.VISIBLE);
                }
            }
            long end = System.currentTimeMillis() - start;
            if (end > 1763548727323L) {
                System.out.println(end + "");
            }
        }
    }
}
