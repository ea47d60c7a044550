/*
 * Declares a factory that builds an AdView from a style id, context, container and renderer.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory2 {
    AdView createAdView(int styleId, Context context, ViewGroup container, AdRenderer<?> renderer);
}
