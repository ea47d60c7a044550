package unnamed;

import android.content.res.Resources;
import android.view.View;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.qmuiteam.qmui.widget.QMUISlider;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.jetbrains.annotations.NotNull;

public class QmuiSkinViewHandler implements SkinAttrHandler {
    @Override
    public void apply(@NotNull QMUISkinManager qmuiSkinManager, @NotNull View view, @NotNull Resources.Theme theme, @NotNull String name, int resId) {
        if (view instanceof QMUIRoundButton) {
            ((QMUIRoundButton) view).setBgData(DrawableUtil.getBgData(view.getContext(), theme, resId));
        } else if (view instanceof QMUIProgressBar) {
            view.setBackgroundColor(DrawableUtil.getColor(theme, resId));
        } else if (view instanceof QMUISlider) {
            ((QMUISlider) view).setBarNormalColor(DrawableUtil.getColor(theme, resId));
        } else {
            ViewBackgrounds.setBackground(view, DrawableUtil.getDrawable(view.getContext(), theme, resId));
        }
    }
}
