/*
 * Only the context and root container reach PlainNativeAdView, so every count builds the same
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Native ad styles 21 and 22 (see PlainNativeAdView). AdViewFactory passes 3 and 2 as count; nothing in the tree shows
 * what the number sets, so the view does not read it.
 */
public class AdStyleCountView extends PlainNativeAdView {

    public AdStyleCountView(Context context, ViewGroup rootContainer, int count) {
        super(context, rootContainer);
    }
}
