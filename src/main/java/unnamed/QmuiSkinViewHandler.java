/*
 * Applies a skin attribute to a view by its type: a QMUIRoundButton gets a color state list as its
 * background data, a QMUIProgressBar a plain background color, and a QMUISlider its normal bar
 * color.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

public class QmuiSkinViewHandler implements com.qmuiteam.qmui.skin.handler.IQMUISkinRuleHandler {
    @Override
    public void handle(@NotNull QMUISkinManager qmuiSkinManager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int resId) {
        if (view instanceof QMUIRoundButton) {
            ((QMUIRoundButton) view).setBgData(com.qmuiteam.qmui.util.QMUIResHelper.getAttrColorStateList(view.getContext(), theme, resId));
        } else if (view instanceof QMUIProgressBar) {
            view.setBackgroundColor(com.qmuiteam.qmui.util.QMUIResHelper.getAttrColor(theme, resId));
        } else if (view instanceof QMUISlider) {
            ((QMUISlider) view).setBarNormalColor(com.qmuiteam.qmui.util.QMUIResHelper.getAttrColor(theme, resId));
        } else {
            // Any other view gets the attribute as a drawable background, set through a helper
            // that keeps the view's padding.
            com.qmuiteam.qmui.util.QMUIViewHelper.setBackgroundKeepingPadding(view, com.qmuiteam.qmui.util.QMUIResHelper.getAttrDrawable(view.getContext(), theme, resId));
        }
    }
}
