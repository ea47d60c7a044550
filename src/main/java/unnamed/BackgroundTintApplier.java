/*
 * Forwards a color state list from a skin rule to the view's support background tint when the view
 * implements TintableBackgroundView, and otherwise reports the rule as unsupported for that view
 * and key.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.view.TintableBackgroundView;

import org.jetbrains.annotations.NotNull;

public class BackgroundTintApplier extends com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler {
    @Override
    protected void handle(@NotNull View view, @NotNull String key, ColorStateList colorStateList) {
        if (view instanceof TintableBackgroundView) {
            ((TintableBackgroundView) view).setSupportBackgroundTintList(colorStateList);
        } else {
            // No tint is applied on this branch, so the view keeps its current background tint.
            com.qmuiteam.qmui.skin.QMUISkinHelper.warnRuleNotSupport(view, key);
        }
    }
}
