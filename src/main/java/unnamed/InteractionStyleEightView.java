/*
 * Renders one interaction banner style on top of BannerRenderBase. Each getter looks up one child
 * of rootContainer by id from the layout named in getLayoutResId, and hands back the views for the
 * caller to fill and wire. Only the bottom button is kept in a field: the constructor finds it
 * once and starts a looping scale animation on it. getActionButton and getActionView both return
 * that same button. getImageView returns null, so this style offers no separate image view.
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

public class InteractionStyleEightView extends BannerRenderBase {

    /**
     * The layout must contain this id, because the constructor attaches the animation to it right
     * after the lookup. The button is returned by both getActionButton and getActionView.
     */
    private final TextView bottomButton;

    public InteractionStyleEightView(Context context, ViewGroup parent) {
        super(context, parent);
        
        // rootContainer must already be set by the superclass constructor, since it is read as
        // soon as super returns.
        this.bottomButton = (TextView) this.rootContainer.findViewById(R.id.bottom_btn);
        
        // 设置按钮动画效果
        ScaleAnimation clickStyleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, 1, 0.5f, 1, 0.5f);
        // REVERSE with INFINITE repeats plays 0.9 to 1.05 and then back again without a jump. At
        // 200 ms per leg, one full pulse takes 400 ms.
        clickStyleAnimation.setRepeatMode(Animation.REVERSE);
        clickStyleAnimation.setRepeatCount(Animation.INFINITE);
        clickStyleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        clickStyleAnimation.setDuration(200L);
        // setAnimation attaches the animation and start marks it to begin on the next frame the
        // button is drawn. The pulse therefore runs once the banner shows and never ends on its
        // own.
        this.bottomButton.setAnimation(clickStyleAnimation);
        clickStyleAnimation.start();
    }

    /**
     * Like the other id lookups below, this finds the view on every call instead of caching it,
     * and gets null if the layout lacks the id.
     */
    @Override
    public View getCloseButton() {
        long startTime=System.currentTimeMillis();
        View view = this.rootContainer.findViewById(R.id.close_btn);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return view;
    }

    @Override
    public TextView getInfoView() {
        long startTime=System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.sub_title);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return textView;
    }

    @Override
    public TextView getTitleView() {
        long startTime=System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.title);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return textView;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime=System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.icon);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return imageView;
    }

    /**
     * Returns the fixed value 1 for every instance of this style.
     */
    @Override
    public int getImageStyle() {
        long startTime=System.currentTimeMillis();
        int i = 1;
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return i;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime=System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) this.rootContainer.findViewById(R.id.advanced_view_container);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return viewGroup;
    }

    /**
     * Returns null on every call, so this style supplies no separate image view.
     */
    @Override
    public ImageView getImageView() {
        long startTime=System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return null;
    }

    /**
     * Delegates to getActionButton, so the action area is the pulsing button. It is non-null only
     * because the constructor already required that id.
     */
    @Override
    @NonNull
    public View getActionView() {
        long startTime=System.currentTimeMillis();
        View bottomButton = getActionButton();
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return bottomButton;
    }

    @Override
    public TextView getActionButton() {
        long startTime=System.currentTimeMillis();
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return this.bottomButton;
    }

    @Override
    public ImageView getIconView() {
        long startTime=System.currentTimeMillis();
        ImageView imageView = (ImageView) this.rootContainer.findViewById(R.id.ad_tag);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return imageView;
    }

    @Override
    public TextView getTextView() {
        long startTime=System.currentTimeMillis();
        TextView textView = (TextView) this.rootContainer.findViewById(R.id.native_interction_countdown_text);
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return textView;
    }

    /**
     * Every id used by the getters above must exist in this layout, or that getter returns null.
     */
    @Override
    public int getLayoutResId() {
        long startTime=System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_8;
        if (System.currentTimeMillis() - startTime > 1763548727327L) System.out.println(System.currentTimeMillis() - startTime + "ms)");
        return i;
    }
}
