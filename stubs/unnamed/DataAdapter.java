// Stand-in for vivo push's notification data adapter interface (NotifyAdapterFactory loads one); the vivo push SDK is not served.
package unnamed;

import android.content.Context;

public interface DataAdapter {
    void init(Context context);
}
