/*
 * Base banner renderer that, while it is being constructed, connects the text view from
 * getTextView to a TitleViewHolder. Later setCount calls are then passed on to that holder as
 * count changes. applyImageStyle wraps the banner container in a BannerContainerWrapper and
 * installs it as the callback. Subclasses choose the image style by overriding getImageStyle.
 * Click settings are ignored here.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class BannerRenderBase extends AbstractNativeAdRender implements CounterView {

    private BannerEventListener bannerListener;

    public BannerRenderBase(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
        setupTitleView();
    }

    public void setupTitleView() {
        TextView titleView = getTextView();
        // If there is no text view, no listener is set, so setCount updates are dropped.
        if (titleView != null) {
            setBannerListener(new TitleViewHolder(titleView));
        }
    }

    @Override
    public void setClickable(boolean clickable) {
    }

    @Override
    public void applyImageStyle() {
        BannerContainerWrapper callback = new BannerContainerWrapper(
                getBannerContainer());
        int style = getImageStyle();
        // 0 is the default from getImageStyle, so the wrapper keeps its own style unless a
        // subclass returns another value.
        if (style != 0) callback.setImageStyle(style);
        setCallback(callback);
    }

    @ImageStyle
    public int getImageStyle() {
        return 0;
    }

    @Override
    public void setCount(int count) {
        if (bannerListener != null) {
            bannerListener.onCountChanged(count);
        }
    }

    @Override
    public void setNativeDate(AdRenderer<?> data) {
        super.setNativeDate(data);
    }

    public void setBannerListener(BannerEventListener bannerListener) {
        this.bannerListener = bannerListener;
    }
}
