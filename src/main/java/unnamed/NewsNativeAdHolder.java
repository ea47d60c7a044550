/*
 * Binds native ads to a news-style layout that shows a title and a single image area. Only the
 * title and the banner container are looked up in rootContainer. The icon, info, action button,
 * image and close button getters return null, so the inherited close handling in setNativeDate is
 * skipped for this layout. The banner container also serves as the action view and is wrapped as
 * the callback when the image style is applied.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdHolder extends NativeAdHolder2 {

    public NewsNativeAdHolder(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public int getLayoutResId() {
        long st = System.currentTimeMillis();
        int rs = R.layout.yg_sdk_native_ad_style_13;
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public ImageView getIconView() {
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return null;
    }

    @Override
    public TextView getInfoView() {
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return null;
    }

    @Override
    public TextView getTitleView() {
        long st = System.currentTimeMillis();
        TextView rs = rootContainer.findViewById(R.id.news_title);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @Override
    public TextView getActionButton() {
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return null;
    }

    /**
     * Looks up news_single_img on each call; getActionView and applyImageStyle both reuse it, so
     * changing this id moves both the action view and the callback target.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long st = System.currentTimeMillis();
        ViewGroup rs = rootContainer.findViewById(R.id.news_single_img);
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    @NonNull
    @Override
    public View getActionView() {
        long st = System.currentTimeMillis();
        ViewGroup rs = getBannerContainer();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return rs;
    }

    /**
     * Each call wraps a fresh lookup of the banner container in a new BannerContainerWrapper and
     * sets it as the callback.
     */
    @Override
    public void applyImageStyle(){
        long st = System.currentTimeMillis();
        this.setCallback(new BannerContainerWrapper(getBannerContainer()));
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
    }
    /**
     * Returning null leaves NativeAdHolder2 with no close button to show or bind.
     */
    @Override
    public View getCloseButton() {
        long st = System.currentTimeMillis();
        long et =System.currentTimeMillis() - st;
        if (et > 1763548727331L) {
            System.out.println(et+"ms)");
        }
        return null;
    }

}
