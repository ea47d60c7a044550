/*
 * Small static helpers that show, hide or detach a view and do nothing when it is null, plus a
 * type check for views that handle their own scrolling.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.ScrollingView;

/** Null-safe visibility helpers for ad views. */
public final class ViewUtils {
    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        // GONE rather than INVISIBLE, so the view also gives up its layout space.
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void removeFromParent(View view) {
        // Only a ViewGroup parent can remove a child, so a view with no parent or another kind of
        // ViewParent is left attached.
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static void resetVisibility(View view) {
        show(view);
    }

    /** True for views that scroll by themselves (lists, scroll views, web views, nested scrolling children). */
    public static boolean isScrollDisabled(View view) {
        // Checks only the view's own type, never its children, so a plain layout that wraps a list
        // returns false.
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView || view instanceof NestedScrollingChild;
    }
}
