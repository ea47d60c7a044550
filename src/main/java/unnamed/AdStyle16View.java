/*
 * Maps each view part BannerRenderBase asks for to a child found by id in rootContainer, with the
 * layout views_interaction_style_16. The ad tag serves as the icon, the countdown text as the text
 * view, and the action button as the action view. There is no image view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/** Interaction ad style 16, and AdViewFactory's interaction view for an ad with neither pictures nor a root view: title, description, picture container, button, ad tag, close button and the countdown text. */
public class AdStyle16View extends BannerRenderBase {

    public AdStyle16View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }

    @Override
    public View getCloseButton() {
        // Every getter calls findViewById on each call and caches nothing; an id missing from the
        // layout yields null.
        return rootContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getTitleView() {
        return rootContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public TextView getInfoView() {
        return rootContainer.findViewById(R.id.ad_subtitle);
    }

    @Override
    public TextView getTextView() {
        return rootContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public void applyImageStyle() {
        // Hands setCallback a BannerContainerWrapper around the same container that
        // getBannerContainer looks up.
        setCallback(new BannerContainerWrapper(getBannerContainer()));
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getImageView() {
        // Always null, so callers must cope with a missing image view.
        return null;
    }

    @NonNull
    @Override
    public View getActionView() {
        // The same view as getActionButton. @NonNull holds only while the layout contains
        // default_btn.
        return getActionButton();
    }

    @Override
    public TextView getActionButton() {
        return rootContainer.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getIconView() {
        return rootContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.views_interaction_style_16;
    }
}
