/*
 * Holds one lazily created Toast built with the application context, and tracks whether its view
 * is on screen so that a message already showing is not shown again.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class ToastHelper implements View.OnAttachStateChangeListener {
    /**
     * Created once under the class lock by getInstance.
     */
    private static ToastHelper instance;
    private boolean shown;
    /**
     * True only when the toast has a view to listen on; when it has none, showMessage shows every
     * call.
     */
    private boolean attached;
    private final Toast toast;

    private ToastHelper() {
        this.attached = false;
        this.toast = Toast.makeText(MainSdk.getApp(), "", Toast.LENGTH_SHORT);
        View viewInstance = this.toast.getView();
        if (null != viewInstance) {
            viewInstance.addOnAttachStateChangeListener(this);
            this.attached = true;
        }

    }

    public static ToastHelper getInstance() {
        if (ToastHelper.instance == null) {
            synchronized (ToastHelper.class) {
                if (ToastHelper.instance == null) {
                    ToastHelper.instance = new ToastHelper();
                }
            }
        }
        return ToastHelper.instance;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        // Also set by showMessage, so calls made while the toast is visible are ignored until its
        // view detaches.
        this.shown = true;
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        LogHelper.info(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""));
        this.shown = false;
    }

    /** Callers show a timed toast through this class as through ToastHelper2. */
    public static void showToast(android.content.Context context, String message, long duration) {
        ToastHelper2.INSTANCE.showToast(context, message, duration);
    }

    public synchronized void showMessage(String message) {
        // Shows when nothing is visible or when visibility can't be tracked; shown is set before
        // show so a second call right after is ignored.
        if (!this.shown || !this.attached) {
            this.shown = true;
            this.toast.setText(message);
            this.toast.show();
        }

    }
}
