/*
 * Renders an ad by loading its first image URL into the ImageView, using Universal Image Loader's
 * shared instance and the default display options.
 */
package unnamed;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/** Shows an ad's first image in the given ImageView. */
public class BannerImageBinder extends ProgressBarBase {
    private final ImageView imageView;

    public BannerImageBinder(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void renderAd(AdRenderer<?> adRenderer) {
        List<String> urls = adRenderer.getImageUrls();
        // A null or empty URL list leaves the ImageView as it was, and any URLs after the first
        // are ignored.
        if (urls != null && !urls.isEmpty()) {
            ImageLoader.getInstance().displayImage(urls.get(0), imageView, DisplayOptions.getDefault());
        }
    }
}
