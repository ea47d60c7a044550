/*
 * One-method callback taking a non-null NetResponse, so a lambda can implement it.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ResultCallback3 {
    void onResult(@NonNull NetResponse response);
}
