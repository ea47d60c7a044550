package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdCardView extends BaseNativeAdView {
    public NativeAdCardView(Context context, ViewGroup adContainerView) {
        super(context, adContainerView);
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_18;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = adContainerView.findViewById(R.id.fl_ad_img);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void applyImageStyle() {
        long start = System.currentTimeMillis();
        setBannerContainerWrapper(new BannerContainerWrapper(getBannerContainer()));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public TextView getTitleView() {
        long start = System.currentTimeMillis();
        TextView result = adContainerView.findViewById(R.id.tv_ad_title);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long start = System.currentTimeMillis();
        ImageView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getHeadlineView() {
        long start = System.currentTimeMillis();
        TextView result = getTitleView();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getIconNameView() {
        long start = System.currentTimeMillis();
        TextView result = adContainerView.findViewById(R.id.tv_ad_icon_name);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public View getCtaView() {
        long start = System.currentTimeMillis();
        View result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getLogoView() {
        long start = System.currentTimeMillis();
        ImageView result = null;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getContainerView() {
        long start = System.currentTimeMillis();
        View result = adContainerView;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getAdTagView() {
        long start = System.currentTimeMillis();
        ImageView result = adContainerView.findViewById(R.id.iv_tag);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1763548727332L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
