/*
 * Applies a float skin attribute by setting it as the view's alpha, ignoring the attribute name
 * string.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public class AlphaProperty extends SkinAttrApplier {
    @Override
    public void applyAttribute(@NotNull View view, @NotNull String str, float f) {
        view.setAlpha(f);
    }
}
