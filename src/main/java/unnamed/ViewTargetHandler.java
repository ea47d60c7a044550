/*
 * Hands the target's view to a callback when Glide delivers a resource, without applying the
 * resource itself.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;

import android.view.View;

public class ViewTargetHandler<R> implements Transition<R> {
    private final ViewCallback callback;

    public ViewTargetHandler(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean transition(R resource, Transition.ViewAdapter adapter) {
        if (adapter.getView() != null) {
            callback.onViewReady(adapter.getView());
        }
        // Returning false tells Glide the transition did not set the resource, so the target
        // applies it as usual.
        return false;
    }

    public interface ViewCallback {
        void onViewReady(View view);
    }
}
