/*
 * Applies a skin rule's ColorStateList as text color. TextViews get the full state list,
 * QMUIQQFaceView and QMUIProgressBar get only its default color, and any other view gets
 * warnRuleNotSupport.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import org.jetbrains.annotations.NotNull;

public class TextColorApplier extends com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler {
  @Override
  protected void handle(@NotNull View view, @NotNull String set, ColorStateList colorList) {
    // A null color list leaves the view unchanged and logs no warning.
    if (colorList == null) {
      return;
    }
    if (view instanceof TextView) {
      ((TextView)view).setTextColor(colorList);
    }
    else if (view instanceof QMUIQQFaceView) {
      ((QMUIQQFaceView)view).setTextColor(colorList.getDefaultColor());
    }
    else if (view instanceof QMUIProgressBar) {
      ((QMUIProgressBar)view).setTextColor(colorList.getDefaultColor());

    }
    else {
      com.qmuiteam.qmui.skin.QMUISkinHelper.warnRuleNotSupport(view, set);
    }
  }

}
