/*
 * Declares one callback that turns a context, code and Intent into an IntProvider.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public interface ResultHandler<T> {
   IntProvider handleIntent(Context context, int code, Intent intent);
}
