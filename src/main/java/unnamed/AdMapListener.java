/*
 * Callback that receives loaded ads as a map from integer keys to LoaderEntry values.
 */
package unnamed;

import java.util.HashMap;

public interface AdMapListener {
    void onAdsLoaded(HashMap<Integer, LoaderEntry> rendererMap);
}
