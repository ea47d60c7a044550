package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeStyle21AdView extends NativeAdHolder2 {

    public NativeStyle21AdView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();

        View result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getAdSubtitle() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getAdTitle() {
        long startTime = System.currentTimeMillis();

        TextView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getMainImageView() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public void applyImageStyle() {
        long startTime = System.currentTimeMillis();

        setCallback(new BannerContainerWrapper(getBannerContainer()));

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();

        ViewGroup result = rootContainer.findViewById(R.id.news_single_img);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getAdLogo() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @NonNull
    @Override
    public View getBottomButton() {
        long startTime = System.currentTimeMillis();

        View result = getDefaultButton();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public TextView getDefaultButton() {
        long startTime = System.currentTimeMillis();

        TextView result = rootContainer.findViewById(R.id.default_btn);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public ImageView getAdTag() {
        long startTime = System.currentTimeMillis();

        ImageView result = null;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();

        int result = R.layout.yg_sdk_native_ad_style_21;

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1763548727334L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }
}
