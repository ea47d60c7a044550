package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 淡入效果
 */
public class FadeInDisplayer implements BitmapDisplayer {

    private final int animationDuration;
    private final boolean animateFromNetwork;
    private final boolean animateFromDisc;
    private final boolean animateFromMemory;

    /**
     * Creates a displayer which will animate showing image from 0.0f to 1.0f alpha for images loaded from network,
     * disk cache and memory cache, with {@code durationMillis} duration.
     *
     * @param durationMillis Duration of showing animation.
     */
    public FadeInDisplayer(int durationMillis) {
        this(durationMillis, true, true, true);
    }

    /**
     * Creates a displayer which will animate alpha for images which were load from network, disk
     * cache and(or) memory cache.
     *
     * @param durationMillis      Duration of showing animation.
     * @param animateFromNetwork  Whether animation should be played if image is loaded from network
     * @param animateFromDisc     Whether animation should be played if image is loaded from disk cache
     * @param animateFromMemory   Whether animation should be played if image is loaded from memory cache
     */
    public FadeInDisplayer(int durationMillis, boolean animateFromNetwork, boolean animateFromDisc, boolean animateFromMemory) {
        animationDuration = durationMillis;
        this.animateFromNetwork = animateFromNetwork;
        this.animateFromDisc = animateFromDisc;
        this.animateFromMemory = animateFromMemory;
    }

    /**
     * 淡入
     */
    public static void fadeIn(View view, int durationMillis) {
        if (null != view) {
            AlphaAnimation fadeImage = new AlphaAnimation(0.0f, 1.0f);
            fadeImage.setDuration(durationMillis);
            fadeImage.setInterpolator(new DecelerateInterpolator());
            view.startAnimation(fadeImage);
        }
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        imageAware.setImageBitmap(bitmap);

        if ((animateFromNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (animateFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (animateFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            fadeIn(imageAware.getWrappedView(), animationDuration);
        }
    }
}
