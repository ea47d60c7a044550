package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the activity's content view when the soft keyboard changes the visible area
 */
public class SoftInputAdjuster {

    private int lastVisibleHeight;

    private final FrameLayout contentFrame;

    private View contentChild;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private FrameLayout.LayoutParams contentParams;

    public SoftInputAdjuster(Activity activity) {
        // setContentView must already have run, since the content frame's first child is used
        // directly.
        contentFrame = activity.findViewById(android.R.id.content);
        contentChild = contentFrame.getChildAt(0);
        // The listener is kept in a field so detach can remove the same instance.
        layoutListener = () -> adjustLayout();
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        contentParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void adjustLayout() {
        int visibleHeight = getVisibleHeight();
        // resize layout
        if (visibleHeight != lastVisibleHeight) {
            // This runs only when the visible height changes. Example: total 2000 and visible 1200
            // give a keyboard of 800, which exceeds 500, so the height becomes 1200.
            int totalHeight = contentFrame.getMeasuredHeight();
            int keyboardHeight = totalHeight - visibleHeight;
            int screenHeight = totalHeight;

            // Reduce the height only if the keyboard takes more than 1/4 of the screen height
            if (keyboardHeight > (screenHeight / 4)) {
                int notifyHeight;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int statusBarHeight = (int) ScreenUtils2.getStatusBarHeight(contentFrame.getContext());
                    notifyHeight = screenHeight - keyboardHeight + statusBarHeight;
                } else {
                    notifyHeight = screenHeight - keyboardHeight;
                }
                contentParams.height = notifyHeight;

            } else {
                // A change below the quarter-screen threshold restores the full height.
                contentParams.height = screenHeight;
            }

            // Request that the layout be re-planned
            contentChild.requestLayout();
            // Set the visible height for later operations
            lastVisibleHeight = visibleHeight;
        }
    }

    private int getVisibleHeight() {
        // Height of the window's visible display frame
        Rect visibleRect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(visibleRect);
        // Bottom minus top of the visible frame, in pixels.
        return visibleRect.bottom - visibleRect.top;
    }

    public void detach() {
        // Repeated calls do nothing once the listener has been removed.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }
}
