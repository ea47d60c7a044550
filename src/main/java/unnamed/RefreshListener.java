/*
 * Implementations get the layout as NetResponse and, on a state change, the RefreshState before
 * and after it.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Told when the refresh layout starts refreshing and when its state changes. */
public interface RefreshListener {
    void onRefreshStarted(@NonNull NetResponse layout);

    void onStateChanged(@NonNull NetResponse layout, @NonNull RefreshState previous, @NonNull RefreshState current);
}
