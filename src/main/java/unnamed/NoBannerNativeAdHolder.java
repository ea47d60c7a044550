/*
 * Binds native ads to a layout with no separate banner area and uses the whole rootContainer as
 * the banner container. The title, main image, info text, ad tag, action button and close button
 * are found by id in rootContainer. getImageView returns null, and applyImageStyle does nothing.
 * The action button doubles as the action view, and because getCloseButton returns a view, the
 * inherited setNativeDate can show it and bind ad closing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NoBannerNativeAdHolder extends NativeAdHolder2 {
    public NoBannerNativeAdHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public int getLayoutResId() {
        long st = System.currentTimeMillis();
        int rs = R.layout.yg_sdk_native_ad_style_no_banner;
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        TextView rs = rootContainer.findViewById(R.id.title);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    /**
     * The main image comes from the view with id icon; the icon getter below uses ad_tag instead.
     */
    @Override
    public ImageView getMainImageView() {
        long st = System.currentTimeMillis();
        ImageView rs = rootContainer.findViewById(R.id.icon);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public TextView getInfoView() {
        long st = System.currentTimeMillis();
        TextView rs = rootContainer.findViewById(R.id.sub_title);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public ImageView getIconView() {
        long st = System.currentTimeMillis();
        ImageView rs = rootContainer.findViewById(R.id.ad_tag);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public TextView getActionButton() {
        long st = System.currentTimeMillis();
        TextView rs = rootContainer.findViewById(R.id.btn);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public ImageView getImageView() {
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return null;
    }

    /**
     * Supplies close_btn, which NativeAdHolder2.setNativeDate makes visible and binds to closing
     * the ad when a renderer is present.
     */
    @Override
    public View getCloseButton() {
        long st = System.currentTimeMillis();
        View rs = rootContainer.findViewById(R.id.close_btn);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    /**
     * No child lookup is done here: the banner container is rootContainer itself, the same view
     * that holds the title and buttons.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        ViewGroup rs = rootContainer;
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @NonNull
    @Override
    public View getActionView() {
        long st = System.currentTimeMillis();
        TextView rs = getActionButton();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }
    /**
     * Empty, so no callback is set for this layout, unlike the news layout, which wraps its banner
     * container.
     */
    @Override
    public void applyImageStyle(){
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
    }
    /**
     * Only delegates to NativeAdHolder2.setNativeDate, which shows close_btn and binds the close
     * click when the renderer is non-null.
     */
    @Override
    public void setNativeDate(AdRenderer<?> renderer) {
        long st = System.currentTimeMillis();
        super.setNativeDate(renderer);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727342L) {
            System.out.println(et+"ms)");
        }
    }

}
