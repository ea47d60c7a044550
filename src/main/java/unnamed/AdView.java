/*
 * The contract a native ad view fills: a layout id, getters for each part an ad's data goes into,
 * the list of clickable views, and setters that bind an AdRenderer's data and toggle clicking, the
 * close button and the ad label. getRootContainer is generic, so the caller picks the ViewGroup
 * type and the implementer must cast unchecked.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/** A native ad's view: its layout, the parts an ad's data is bound into, and the views that take clicks. */
public interface AdView {
    int getLayoutResId();

    ViewGroup getBannerContainer();

    ImageView getImageView();

    ImageView getMainImageView();

    ImageView getIconView();

    TextView getTitleView();

    TextView getInfoView();

    TextView getActionButton();

    View getActionView();

    View getCloseButton();

    List<View> getClickViews();

    Context getContext();

    <T extends ViewGroup> T getRootContainer();

    void setNativeDate(AdRenderer<?> ad);

    void setClickable(boolean clickable);

    void setShowClose(boolean close);

    void setShowAdLabel(boolean showAdLabel);
}
