/*
 * Callback contract receiving a non-null Android Context and a non-null Request2.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface InitListener {
    void onInit(@NonNull Context context, @NonNull Request2 requestExecutor);
}
