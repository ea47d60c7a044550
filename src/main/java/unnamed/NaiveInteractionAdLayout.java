/*
 * Supplies the BannerRenderBase base with one interaction-ad layout and the views inside it, each
 * looked up by id in rootContainer; slots this layout lacks return null. Every method also
 * measures its own duration and prints it only above a fixed threshold, without changing the
 * result. applyImageStyle runs the base styling first and then sizes a status-bar spacer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 简易的互动广告View
 */
public class NaiveInteractionAdLayout extends BannerRenderBase {

    public NaiveInteractionAdLayout(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style. The ids looked up below are expected in it, and
        // findViewById returns null for any that aren't.
        int result = R.layout.yg_sdk_interction_style_13;
        long cost = System.currentTimeMillis() - startTime;
        // The threshold is fixed, and the elapsed time is only printed, never returned or stored.
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        //图片的样式
        int result = 1;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // Base styling runs first; this override only adds the spacer height afterwards.
        super.applyImageStyle();
        //状态栏的高度
        View tvStatusBar = rootContainer.findViewById(R.id.tv_status_bar);
        // If the layout had no tv_status_bar, findViewById would return null and getLayoutParams
        // would throw.
        ViewGroup.LayoutParams layoutParams = tvStatusBar.getLayoutParams();
        int statusBarHeight = DensityUtil.statusBarHeight(getContext());
        // The params object is changed in place, so the spacer's height matches the value
        // DensityUtil reports for this context.
        layoutParams.height = statusBarHeight;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // Declared @NonNull, so the layout is expected to contain this button id.
        View result = rootContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // This layout has no separate text view, so callers get null.
        TextView result = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // The action text is a TextView of its own, distinct from the click button returned by
        // getActionView.
        TextView result = rootContainer.findViewById(R.id.tv_action_text);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // The main image slot is filled by the view with id iv_ad_icon.
        ImageView result = rootContainer.findViewById(R.id.iv_ad_icon);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // No secondary image view exists in this layout.
        ImageView result = null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot uses a different view from the main image.
        ImageView result = rootContainer.findViewById(R.id.native_interction_ad_tag);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.naive_interction_title_tv);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = rootContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = rootContainer.findViewById(R.id.advanced_view_container);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        View result = rootContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1763548727324L) {
            System.out.println(cost + "ms)");
        }
        return result;
    }
}
