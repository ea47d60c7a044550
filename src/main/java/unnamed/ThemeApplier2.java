/*
 * Contract for applying a non-null Resources.Theme to a View, given a source resource id.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

public interface ThemeApplier2 {
    void applyTheme(View view, int sourceResId, @NonNull Resources.Theme theme);
}
