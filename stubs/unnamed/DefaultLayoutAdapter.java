// Stand-in for vivo push's default notification layout adapter (NotifyAdapterFactory's fallback); the vivo push SDK is not served.
// It needs nothing from the context.
package unnamed;

import android.content.Context;

public final class DefaultLayoutAdapter implements LayoutAdapter {
    @Override
    public void init(Context context) {
    }
}
