/*
 * Binds a native ad layout to the NativeAdHolder2 hooks by looking up views under rootContainer.
 * The title, info text, close button and ad tag icon come from fixed ids. applyImageStyle wraps
 * the single-image container as the holder's callback. The info text doubles as the action view,
 * and no separate image view or action button is supplied. Each hook times itself and prints the
 * elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView2 extends NativeAdHolder2 {
    public NewsAdView2(Context context, ViewGroup group) {
        super(context, group);
    }


    @Override
    public View getCloseButton() {
        long start = System.currentTimeMillis();
        View view = this.rootContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return view;
    }


    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView)this.rootContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return view;
    }


    @Override
    public TextView getInfoView() {
        long start = System.currentTimeMillis();
        TextView view = (TextView)this.rootContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return view;
    }


    /**
     * Wraps whatever getBannerContainer finds in a BannerContainerWrapper and installs it with
     * setCallback. If the id is missing, the wrapper is given null.
     */
    @Override
    public void applyImageStyle() {
        long start = System.currentTimeMillis();
        this.setCallback(new BannerContainerWrapper(this.getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

    }


    /**
     * Looks up the news_single_img group, which applyImageStyle wraps for image content.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = (ViewGroup)this.rootContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return group;
    }


    /**
     * Returns null, as getActionButton does, so no separate image view or action button is bound.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return null;
    }

    /**
     * Uses the info text view as the action view, so that text is the element handed back as the
     * action target. It is null when the layout lacks news_info.
     */
    @Override
    @NonNull
    public View getActionView() {
        long start = System.currentTimeMillis();
        TextView view = this.getInfoView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return view;
    }


    @Override
    public TextView getActionButton() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return null;
    }


    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView view = (ImageView)this.rootContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return view;
    }


    /**
     * Every id looked up by the other hooks must exist in this layout, or those hooks return null.
     */
    @Override
    public int getLayoutResId() {
        long start = System.currentTimeMillis();
        int layoutRes = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1763548727338L) {
            System.out.println(elapsed + "ms)");
        }

        return layoutRes;
    }
}
