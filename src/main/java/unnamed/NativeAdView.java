/*
 * Adds nothing of its own; all views and the layout come from PlainNativeAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style 39 (see PlainNativeAdView). */
public class NativeAdView extends PlainNativeAdView {

    public NativeAdView(Context context, ViewGroup rootContainer) {
        super(context, rootContainer);
    }
}
