/*
 * Exposes the parts of one native ad layout (text, images, buttons and containers) by looking each
 * one up by id inside rootContainer, overriding the getters of NativeAdHolder2. No lookup is
 * cached, so each call searches rootContainer again and reflects whatever it holds at that moment.
 * Each method times its own body with System.currentTimeMillis and prints the elapsed milliseconds
 * when the span exceeds a fixed threshold. AdViewFactory.createBannerView builds this holder for
 * style code 13.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

public class AdStyle13View extends NativeAdHolder2 {
    public AdStyle13View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getCloseButton() {
        // The same timing pattern opens every method here: the span between startTime and endTime
        // is compared with a fixed threshold, and only above it is the number printed to standard
        // output followed by "ms)".
        long startTime = System.currentTimeMillis();
        // findViewById searches rootContainer and its descendants and returns null when no view
        // carries close_btn, so a caller must allow for a missing close button.
        View result = this.rootContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The cast assumes tv_ad_title is a TextView; a view of another type under that id throws
        // ClassCastException here, while a missing id just yields null.
        TextView result = (TextView) this.rootContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup result = (ViewGroup) this.rootContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) this.rootContainer.findViewById(R.id.tv_ad_icon_name);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        // This holder's main image is the view with id iv_ad_icon; getImageView below supplies no
        // image view at all.
        ImageView result = (ImageView) this.rootContainer.findViewById(R.id.iv_ad_icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();
        // getBannerContainer runs first, and its result, the fl_ad_img group or null, is wrapped
        // in a BannerContainerWrapper that is handed to setCallback. If fl_ad_img is not in
        // rootContainer yet, null is what reaches the wrapper.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // applyImageStyle also calls this method, so changing the id here also changes the
        // container passed to the callback.
        ViewGroup result = (ViewGroup) this.rootContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        // Always returns null, so any caller of getImageView on this holder has to handle a null
        // image view.
        return null;
    }

    @Override
    @NonNull
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // getActionView and getActionButton look up the same id, tv_ad_btn, and so return the same
        // view. This one returns it as a plain View under @NonNull; the other casts it to
        // TextView.
        View result = this.rootContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        TextView result = (TextView) this.rootContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // The icon slot uses iv_tag and the main image slot uses iv_ad_icon; swapping these ids
        // swaps what each getter hands out.
        ImageView result = (ImageView) this.rootContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return result;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // The getters above return non-null only if each id they look up exists in whatever
        // rootContainer holds.
        int yg_sdk_native_ad_style_7 = R.layout.yg_sdk_native_ad_style_7;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1763548727340L) {
            StringBuilder sb = new StringBuilder();
            sb.append(endTime - startTime);
            sb.append("ms)");
            System.out.println(sb.toString());
        }
        return yg_sdk_native_ad_style_7;
    }
}
