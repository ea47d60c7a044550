/*
 * Binds an interaction-style native ad layout to BannerRenderBase. getLayoutResId names the
 * layout, and every other getter except getImageStyle and getImageView looks up one child of
 * rootContainer by id, so the layout must be inflated there before any getter is used. The title,
 * description, close button, main image, tag icon, countdown text and button are found this way,
 * while getImageView returns null. getActionView and getActionButton both resolve the same btn
 * view, one typed as View and one as TextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionViewHolder extends BannerRenderBase {

    public NativeInteractionViewHolder(Context applicationContext, ViewGroup parent) {
        super(applicationContext, parent);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close button is looked up on each call and is null if the layout lacks that id.
        View view = rootContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getInfoView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        TextView view = rootContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * The main image comes from the view with id little_icon rather than from a separate
     * large-image view.
     */
    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    /**
     * Returns the constant style 1 whatever ad is shown.
     */
    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return 1;
    }

    /**
     * 容器
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The result is null if the layout has no banner_container_inner.
        ViewGroup group = rootContainer.findViewById(R.id.banner_container_inner);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) {
            System.out.println(elapsed + "ms)");
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        long startTime = System.currentTimeMillis();
        // This shares the btn id with getActionButton, so the action target and the labelled
        // button are one view. @NonNull holds only while the layout keeps that id.
        View view = rootContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getActionButton() {
        long startTime = System.currentTimeMillis();
        // findViewById's generic return is cast to TextView here, so a btn that is not a TextView
        // throws ClassCastException.
        TextView view = rootContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView view = rootContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown label is found like the other views and is null when its id is absent.
        TextView view = rootContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727324L) {
            System.out.println(elapsed + "ms)");
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        // A replacement layout must keep every id looked up above, or the matching getters return
        // null.
        int layoutRes = R.layout.yg_sdk_interction_style_2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548727325L) {
            System.out.println(elapsed + "ms)");
        }
        return layoutRes;
    }
}
