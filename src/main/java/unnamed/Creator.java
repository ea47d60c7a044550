/*
 * Contract for turning a network response into a consumable stream, given an Android context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface Creator {

    @NonNull
    ConsumableStream create(@NonNull Context context,
                @NonNull NetResponse response);

}
