/*
 * Bridges state changes to a ResultListener: each new state is paired with StatusProvider's
 * current status and delivered as a StatusResult.
 */
package unnamed;

import android.content.Context;

public final class StatusCallback implements ResultCallback7 {

    public final ResultSource wrapper;
    public final ResultListener callback;
    public final Context context;

    public StatusCallback(ResultSource resultSource, ResultListener resultListener, Context ctx) {
        this.wrapper = resultSource;
        this.callback = resultListener;
        this.context = ctx;
    }

    @Override
    public final void onStateChanged(int state) {
        // The status is read when the state changes, not when the callback is constructed.
        StatusResult state2 = new StatusResult(state, StatusProvider.getInstance(this.context).getStatus());
        this.callback.onResult(state2);
    }

}
