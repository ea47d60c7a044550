/*
 * fetchValue hands its Boolean result to the callback instead of returning it, while clearCache
 * takes a Context.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.services.function.FunctionInnerBuy.SuccessCallback;

/** A value fetched from the server and cached (DailyConfigSwitch); clearCache drops it. */
public interface Writable {
    void fetchValue(SuccessCallback<Boolean> callback);

    void clearCache(Context context);
}
