/*
 * Single-method factory that builds a non-null RefreshHeader from an Android Context and a
 * NetResponse.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface QueueFactory {
    @NonNull RefreshHeader create(@NonNull Context context, @NonNull NetResponse dependMode);
}
