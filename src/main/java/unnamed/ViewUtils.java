package unnamed;

import android.view.View;

/** Null-safe visibility helpers for ad views. */
public final class ViewUtils {
    public static void show(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void resetVisibility(View view) {
        show(view);
    }
}
