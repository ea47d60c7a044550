/*
 * Adds nothing to PlainNativeAdView but its type; context and root container pass straight to the
 * parent constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 14 (see PlainNativeAdView). */
public class AdStyle14View extends PlainNativeAdView {

    public AdStyle14View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }
}
