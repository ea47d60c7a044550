/*
 * Lays out a banner-style native ad inside the superclass's rootContainer, using layout
 * yg_sdk_video_draw_style_layout and finding each part by id: title, description, icon, tag,
 * action button and click area. The action button is restyled on every getActionButton call with a
 * rounded gradient and a text colour, so setGradientColors and setTextColor only affect later
 * calls. applyImageStyle wraps the banner container in a BannerContainerWrapper set to image style
 * 2 and registers it as the callback. The close button and image view are reported as null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.banner_render.ImageStyle;

public class BannerStyleAdRenderer extends NativeAdHolder2 {

    /**
     * setGradientColors only ever stores arrays of two or more colours, so this field always holds
     * at least two; a caller's array is kept by reference, not copied.
     */
    private int[] gradientColors ={ 0xFFF5454D, 0xFFC835F4}; // 支持单一颜色或渐变色
    /**
     * A value of 0 makes getActionButton leave the layout's own text colour in place.
     */
    private int textColor = Color.parseColor(CipherUtil2.decrypt("")); // 字体颜色

    public BannerStyleAdRenderer(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        View view = null;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return view;
    }

    @Override
    public TextView getInfoView() {
        long t0 = System.currentTimeMillis();
        // findViewById returns null when the layout has no view with this id.
        TextView view = rootContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return view;
    }


    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.ad_title);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return view;
    }

    @Override
    public ImageView getMainImageView() {
        long t0 = System.currentTimeMillis();
        ImageView view = rootContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return view;
    }


    @Override
    public void applyImageStyle() {
        long t0 = System.currentTimeMillis();
        // A new wrapper is built on each call, and the latest one replaces the previous callback.
        BannerContainerWrapper imageLoader = new BannerContainerWrapper(getBannerContainer());
        imageLoader.setImageStyle(getImageStyle());
        setCallback(imageLoader);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + "");
    }

    /**
     * 设置按钮渐变色（兼容原有单颜色设置）
     */
    public void setGradientColors(int[] colors) {
        long t0 = System.currentTimeMillis();
        // Null or empty input leaves the colours unchanged; one colour is doubled so the drawable
        // still gets two stops, e.g. {0xFF00AA00} becomes {0xFF00AA00, 0xFF00AA00}, which draws a
        // solid fill.
        if (colors != null && colors.length > 1) {
            this.gradientColors = colors;
        } else if (colors != null && colors.length == 1) {
            this.gradientColors = new int[]{colors[0], colors[0]};
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + "");
    }


    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup bannerContainer = rootContainer.findViewById(R.id.ad_view_container);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return bannerContainer;

    }

    @ImageStyle
    public int getImageStyle() {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return 2;
    }

    @Override
    public ImageView getImageView() {
        // No separate image view in this layout; the main image goes through getMainImageView.
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return null;
    }

    /**
     * 设置按钮字体颜色
     * @param restrict 颜色值
     */
    public void setTextColor(int restrict) {
        // Passing 0 turns the override off, because getActionButton applies the colour only when
        // it is non-zero.
        long t0 = System.currentTimeMillis();
        this.textColor = restrict;
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return;
    }

    @NonNull
    @Override
    public View getActionView() {
        long t0 = System.currentTimeMillis();
        View view= rootContainer.findViewById(R.id.click_view);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return view;
    }

    @Override
    public TextView getActionButton() {
        long t0 = System.currentTimeMillis();
        TextView button = rootContainer.findViewById(R.id.ad_btn);
        // 设置渐变色背景
        if (gradientColors != null && gradientColors.length > 1) {
            // BL_TR runs the first colour at the bottom-left to the last at the top-right; the
            // default goes from 0xFFF5454D to 0xFFC835F4.
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BL_TR,
                    gradientColors
            );
            // 22 dp is converted to pixels for the screen density, giving the same visual rounding
            // on every screen.
            gradientDrawable.setCornerRadius(DensityUtils.dpToPx(22.0F));
            gradientDrawable.setShape(0); // 圆角矩形
            button.setBackground(gradientDrawable);
        }
        // 设置字体颜色
        if (textColor != 0) {
            button.setTextColor(textColor);
        }
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return button;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        ImageView view= rootContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return view;
    }

    @Override
    public int getLayoutResId() {
        long t0 = System.currentTimeMillis();
        // Every find-by-id method in this class looks up its ids in the view built from this
        // layout.
        long elapsed = System.currentTimeMillis() - t0; if (elapsed > 1763548727345L) System.out.println(elapsed + ""); return R.layout.yg_sdk_video_draw_style_layout;
    }

}
