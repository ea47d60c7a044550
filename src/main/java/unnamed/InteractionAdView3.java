/*
 * Renders a banner-style interaction ad whose constructor starts two endless animations. One is a
 * steady rotation of the light background, and the other is a pulsing scale of the action button.
 * The same button serves as both the action view and the action button. It is also the target of
 * setNativeDate, which writes the ad label into it after the base binding. The title and image
 * slots return null. The countdown is shown through CountdownTextUpdater, which setupTitleView
 * registers on the countdown text view.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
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

public class InteractionAdView3 extends BannerRenderBase {

    //渲染的按钮样式
    private TextView adButton;

    /**
     * rootContainer is used right after super, so the base constructor must already have inflated
     * it. Each animation is skipped if its view is missing from the layout.
     */
    public InteractionAdView3(Context context, ViewGroup parent) {
        super(context, parent);
        // 旋转
        View ivLight = rootContainer.findViewById(R.id.light_bg);
        if (ivLight != null) {
            // Pivots of 0.5 relative to the view itself rotate it about its own centre, one full
            // turn per 3000 ms at constant speed.
            RotateAnimation r = new RotateAnimation(
                    0f,
                    360,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f);
            r.setDuration(3000L);
            // 设置重复次数
            r.setRepeatCount(Animation.INFINITE);
            // 设置旋转速度，这里线性变化
            r.setInterpolator(new LinearInterpolator());
            ivLight.startAnimation(r);
        }

        // 缩放
        adButton = rootContainer.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // The button scales from 70% to 105% about its centre. With REVERSE, each 200 ms leg
            // alternates between growing and shrinking, so one full pulse lasts 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            //无限次
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }

    }

    /**
     * 该样式无标题
     */
    @Override
    public void setupTitleView() {
        // 倒计时
        setBannerListener(new CountdownTextUpdater(getTextView()));
    }

    @Override
    public View getCloseButton() {
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getInfoView() {
        return rootContainer.findViewById(R.id.ad_des);
    }

    @Override
    public TextView getTitleView() {
        return null;
    }

    /**
     * Writes each countdown value into the bound text view as HTML and hides the view once the
     * count goes negative.
     */
    public static class CountdownTextUpdater extends CountdownBinder {
        public CountdownTextUpdater(TextView tv) {
            super(tv);
        }

        @Override
        public void updateCountdown(int count) {
            TextView tv = getCountdownView();
            // The text is set before the negative check, so at −1 the value is still formatted and
            // written, and then the view is hidden.
            if (tv != null) {
                tv.setText(
                        Html.fromHtml(
                                String.format(StringDecoder.decrypt(""), count)
                        )
                );
            }
            if (count < 0) {
                ViewUtils.hide(tv);
            }

        }
    }


    @Override
    public int getImageStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer.findViewById(R.id.banner_container);
    }

    /**
     * The base binding runs first, so the label text written here replaces whatever the base put
     * on the button. A label of 2 characters or fewer leaves the button text as it was.
     */
    @Override
    public void setNativeDate(AdRenderer<?> ad) {
        super.setNativeDate(ad);
        final String label = ad.getAdLabel();
        if (adButton != null && label != null && label.length() > 2) {
            String tmp = ad.getAdLabel()
                    .replaceAll(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            // Only one trailing newline is removed. For example, "ab\n\n" becomes "ab\n".
            if (tmp.lastIndexOf("\n") == tmp.length() - 1) {
                tmp = tmp.substring(0, tmp.length() - 1);
            }
            adButton.setText(tmp);
        }
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        return adButton;
    }

    @Override
    public TextView getActionButton() {
        return adButton;
    }

    @Override
    public ImageView getIconView() {
        return rootContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getTextView() {
        return rootContainer.findViewById(R.id.countdown_tv);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.yg_sdk_interction_style_5;
    }
}
