/*
 * Binds view lookups for an ad layout to the hooks of BannerRenderBase. getLayoutResId names the
 * layout, and each getter searches the inherited rootContainer for one id on every call, without
 * caching the result. A getter returns null when rootContainer holds no view with its id, and a
 * casting getter throws ClassCastException when the view found has another type. getImageView
 * always returns null and getImageStyle always returns 1, so these two supply fixed values rather
 * than lookups.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdViewHolder extends BannerRenderBase {

    public InteractionAdViewHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getCloseButton() {
        long t0 = System.currentTimeMillis();
        // Looked up as a plain View, so any view type under this id works.
        View closeButton = rootContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return closeButton;
    }

    @Override
    public TextView getInfoView() {
        long t0 = System.currentTimeMillis();
        TextView descriptionView = (TextView) rootContainer.findViewById(R.id.des);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return descriptionView;
    }

    @Override
    public TextView getTitleView() {
        long t0 = System.currentTimeMillis();
        TextView titleView = (TextView) rootContainer.findViewById(R.id.title);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return titleView;
    }

    @Override
    public ImageView getMainImageView() {
        long t0 = System.currentTimeMillis();
        // The main image comes from the little_icon view, while getIconView below returns the
        // ad-tag view; the getter names do not match the ids they serve.
        ImageView imageView = (ImageView) rootContainer.findViewById(R.id.little_icon);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return imageView;
    }

    @Override
    public int getImageStyle() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t0 = System.currentTimeMillis();
        ViewGroup bannerContainer = (ViewGroup) rootContainer.findViewById(R.id.banner_container);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return bannerContainer;
    }

    @Override
    public ImageView getImageView() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        // This holder has no separate image view, so callers of getImageView must handle null.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long t0 = System.currentTimeMillis();
        // getActionView and getActionButton both resolve R.id.btn, so one view is both the action
        // target and the action text; the @NonNull promise holds only while rootContainer contains
        // that id.
        View actionButton = rootContainer.findViewById(R.id.btn);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return actionButton;
    }

    @Override
    public TextView getActionButton() {
        long t0 = System.currentTimeMillis();
        // The cast requires the btn view to be a TextView or a subclass, or this call throws.
        TextView actionText = (TextView) rootContainer.findViewById(R.id.btn);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return actionText;
    }

    @Override
    public ImageView getIconView() {
        long t0 = System.currentTimeMillis();
        ImageView adTagView = (ImageView) rootContainer.findViewById(R.id.native_interction_ad_tag);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return adTagView;
    }

    @Override
    public TextView getTextView() {
        long t0 = System.currentTimeMillis();
        // The countdown text view is served through the generic getTextView hook.
        TextView countdownView = (TextView) rootContainer.findViewById(R.id.native_interction_countdown_text);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return countdownView;
    }

    @Override
    public int getLayoutResId() {
        long t0 = System.currentTimeMillis();
        int layoutResId = R.layout.yg_sdk_interction_style_3;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1763548727325L) {
            System.out.println(t1 + "ms)");
        }
        return layoutResId;
    }
}
