/*
 * Contract for ad sources keyed by pid: init with a Context, preload, test presence, and create or
 * fetch ad handles annotated non-null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdProvider {
    boolean hasAd(String pid);

    @NonNull
    AdHandle createAd(String pid, boolean isAd);

    @NonNull
    AdHandle getAd(String pid, final int style);

    void init(final Context context);

    void preload(String pid, int index);
}
