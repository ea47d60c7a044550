// Stand-in for vivo push's notification layout adapter interface (NotifyAdapterFactory loads one); the vivo push SDK is not served.
package unnamed;

import android.content.Context;

public interface LayoutAdapter {
    void init(Context context);
}
