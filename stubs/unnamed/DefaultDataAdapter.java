// Stand-in for vivo push's default notification data adapter (NotifyAdapterFactory's fallback); the vivo push SDK is not served.
// It needs nothing from the context.
package unnamed;

import android.content.Context;

public final class DefaultDataAdapter implements DataAdapter {
    @Override
    public void init(Context context) {
    }
}
