/*
 * Fills an inflated native-ad layout from an AdRenderer and then hands the views back to the ad
 * for display and click tracking. Subclasses choose the layout and return its views. The base
 * getters here return null, and each step that gets a null view skips it. setNativeDate does the
 * binding: it sets title, subtitle, icon, button, info and main image, then calls the
 * AdInteractionListener, may add a shake layer, and finally calls setAdInfo, bindAndShow and
 * startRender in that order. bindParams, setShakeEnabled and setLayoutType only take effect if
 * they run before setNativeDate, because it reads the fields they set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import com.nostra13.universalimageloader.core.ImageLoader;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractNativeAdRender implements AdView {

    private boolean shakeEnabled;

    public boolean showClose;

    public boolean clickable;

    private String title;

    private String description;

    private Context context;

    public ViewGroup rootContainer;

    public boolean showAdLabel;

    public static final boolean DEBUG_MODE = false;

    public static final boolean LOG_ENABLED = true;

    /**
     * Only the value 51 is checked, and it makes a floating shake overlay when the style has no
     * shake container.
     */
    private int layoutType;

    /**
     * setNativeDate calls it with the ad after the text views are set. applyImageStyle may install
     * it from the constructor, and setCallback replaces it.
     */
    public AdInteractionListener callback;

    public AbstractNativeAdRender(Context context, ViewGroup rootContainer) {
        // getContext returns this application context, not the one passed in. Inflation below
        // still uses the passed context.
        this.context = context.getApplicationContext();
        // The layout is inflated against the given parent for its layout params but not attached
        // (false). The result, not the parent, becomes rootContainer. getLayoutResId and
        // applyImageStyle are overridable hooks, and they run here before any subclass field
        // initializers.
        ViewGroup bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutResId(), rootContainer, false);
        this.rootContainer = bannerContainer;
        applyImageStyle();
    }

    /**
     * Uses the ad's own title. If that is empty it falls back to the values from bindParams, e.g.
     * an empty ad title with a bound title "Sale" gives "Sale".
     */
    private String resolveTitle(AdRenderer<?> ad) {
        String subtitle = ad.getAdTitle();
        subtitle = TextUtils.isEmpty(subtitle) ? resolveTitleOrDescription() : subtitle;
        return subtitle;
    }

    private String resolveDescription(AdRenderer<?> ad) {
        String description = ad.getAdDescriptionText();
        description = TextUtils.isEmpty(description) ? resolveTitleOrDescription() : description;
        return description;
    }

    /**
     * Shared fallback for the title and info text: the bound title if it is non-empty, else the
     * bound description, which is null if bindParams never set it.
     */
    private String resolveTitleOrDescription() {
        String title = !TextUtils.isEmpty(this.title) ? this.title : description;
        return title;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    @Override
    public ImageView getMainImageView() {
        return null;
    }

    /**
     * When the style has an image view, the callback becomes a BannerImageBinder on it. Otherwise
     * callback stays null until setCallback is called.
     */
    public void applyImageStyle() {
        ImageView imageView = getImageView();
        if (imageView != null) {
            setCallback(new BannerImageBinder(imageView));
        }

    }

    /**
     * 添加震动层
     */
    private void addShakeLayer() {
        LogHelper.debug(null, CipherUtil2.decrypt(""));
        ViewGroup container = getBannerContainer();
        // Measured size and position exist only after layout, so the overlay is added on the first
        // global layout pass.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the overlay is added once and not on every later layout.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Requires the banner container to have a ViewGroup parent. The overlay is added
                // there as a sibling.
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Same measured size as the container and moved to its x/y, so the layer sits
                // exactly over it.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight());
                parent.addView(shakeLayer, params);
                shakeLayer.setX(container.getX());
                shakeLayer.setY(container.getY());
            }
        });
    }

    @Override
    public void setNativeDate(AdRenderer<?> ad) {
        LogHelper.info(null, CipherUtil2.decrypt(""));
        // A null ad leaves every view as it is and registers nothing.
        if (ad == null) {
            return;
        }
        TextView titleTv = getTitleView();
        if (titleTv != null) {
            String title = resolveTitle(ad);
            titleTv.setText(title);
        }
        TextView subtitleTv = getSubtitleView();
        if (subtitleTv != null) {
            // The subtitle shows the ad's getAdId value and is removed from layout (GONE) when
            // that value is empty.
            String adId = ad.getAdId();
            if (TextUtils.isEmpty(adId)) {
                subtitleTv.setVisibility(View.GONE);
            } else {
                subtitleTv.setVisibility(View.VISIBLE);
                subtitleTv.setText(adId);
            }
        }
        // A non-zero logo resource wins over the getAdPosition URL. With neither, the icon is
        // hidden.
        if (ad.getAdLogoRes() != 0) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                iconView.setImageResource(ad.getAdLogoRes());
            }
            ViewUtils.show(iconView);
        } else if (!TextUtils.isEmpty(ad.getAdPosition())) {
            ImageView iconView = getIconView();
            if (iconView != null) {
                ImageLoader.getInstance().displayImage(ad.getAdPosition(), iconView, DisplayOptions.getDefault());
            }
            ViewUtils.show(iconView);
        } else {
            ViewUtils.hide(getIconView());
        }
        TextView actionButton = getActionButton();
        if (actionButton != null) {
            String label = ad.getAdLabel();
            actionButton.setText(label);
        }
        TextView infoTextView = getInfoView();
        if (infoTextView != null) {
            String infoContent = resolveDescription(ad);
            infoTextView.setText(infoContent);
        }
        if (callback != null) {
            callback.renderAd(ad);
        }
        // With a shake container, the layer is inflated straight into it and attached.
        if (shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else {
                // 没有震动容器时，布局类型 51 在容器之上叠加震动层
                if (layoutType == 51) {
                    addShakeLayer();
                }
            }
        }
        ImageView mainImageView = getMainImageView();
        if (mainImageView != null) {
            // getButtonText is tried first as the image URL, then the first entry of getImageUrls.
            // INVISIBLE keeps the image's space when the URL is still null.
            String adImageUrl = ad.getButtonText();
            if (TextUtils.isEmpty(adImageUrl)) {
                List<String> imageList = ad.getImageUrls();
                if (imageList != null && imageList.size() > 0) {
                    adImageUrl = imageList.get(0);
                }
            }
            if (adImageUrl != null) {
                mainImageView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(adImageUrl, mainImageView, DisplayOptions.getDefault());
            } else {
                mainImageView.setVisibility(View.INVISIBLE);
            }
        }
        ViewGroup bannerContainer = getBannerContainer();
        // The tags let code that holds only the container read its layout id and this renderer.
        bannerContainer.setTag(R.id.tag_layout_id, getLayoutResId());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = getClickViews();
        ViewGroup rootContainer = getRootContainer();
        // The ad gets this renderer before bindAndShow and startRender, which take the container,
        // the root and the click views gathered above.
        ad.setAdInfo(this);
        ad.bindAndShow(bannerContainer, rootContainer);
        ad.startRender(bannerContainer, clickViews);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public <T extends ViewGroup> T getRootContainer() {
        return (T) rootContainer;
    }

    @Override
    public void setShowClose(boolean close) {
        this.showClose = close;
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }

    public TextView getSubtitleView() {
        return null;
    }

    public void addIfNotNull(List<View> clickableViews, View view) {
        if (view != null) {
            clickableViews.add(view);
        }
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public AdInteractionListener getCallback() {
        return callback;
    }

    public void setCallback(AdInteractionListener callback) {
        this.callback = callback;
    }

    @Override
    public void setShowAdLabel(boolean showAdLabel) {
        this.showAdLabel = showAdLabel;
    }

    /**
     * Only a non-empty map overwrites the bound title and description, and a null or empty map
     * keeps the earlier values. A missing key sets its field to null.
     */
    public void bindParams(Map<String, String> params) {
        if (params != null && params.size() > 0) {
            title = params.get(CipherUtil2.decrypt(""));
            description = params.get(CipherUtil2.decrypt(""));
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + title + CipherUtil2.decrypt("") + description);
        }
    }

    /**
     * Order: action button, banner container, main image, title, info, action view. Null views are
     * left out, but the same view appears twice if two getters return it.
     */
    public List<View> getClickViews() {
        List<View> clickableViews = new ArrayList<>();
        addIfNotNull(clickableViews, getActionButton());
        addIfNotNull(clickableViews, getBannerContainer());
        addIfNotNull(clickableViews, getMainImageView());
        addIfNotNull(clickableViews, getTitleView());
        addIfNotNull(clickableViews, getInfoView());
        addIfNotNull(clickableViews, getActionView());
        return clickableViews;
    }

}
