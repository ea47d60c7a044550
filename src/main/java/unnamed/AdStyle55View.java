/*
 * Adds nothing to PlainNativeAdView but its type; context and root container pass straight to the
 * parent constructor.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 55 (see PlainNativeAdView). */
public class AdStyle55View extends PlainNativeAdView {

    public AdStyle55View(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }
}
