/*
 * onLoadStarted receives the layout, typed as NetResponse, that began loading.
 */
package unnamed;

import androidx.annotation.NonNull;

/** Told when the refresh layout starts loading more. */
public interface LoadMoreListener {
    void onLoadStarted(@NonNull NetResponse layout);
}
