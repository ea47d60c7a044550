/*
 * Subclasses implement only onLoadFailed; the start, complete and cancel callbacks keep
 * SimpleImageLoadingListener's empty defaults.
 */
package unnamed;

import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** Image load callback on universal-image-loader's listener; a failed load arrives at onLoadFailed. */
public abstract class ImageLoadListener extends SimpleImageLoadingListener {
    public abstract void onLoadFailed(String imageUri, View view, FailReason failReason);

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Passes the same three arguments on unchanged, so the library's failure reason reaches
        // the subclass as it was given.
        onLoadFailed(imageUri, view, failReason);
    }
}
