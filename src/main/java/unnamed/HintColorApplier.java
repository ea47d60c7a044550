/*
 * QMUI skin rule handler that applies a skin `ColorStateList` to hint colors. It sets hint text on
 * `TextView` and `TextInputLayout`, and the record-progress color on `QMUISlider`. Any other view
 * is left unchanged and reported as unsupported.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.QMUISlider;

import org.jetbrains.annotations.NotNull;

public class HintColorApplier extends com.qmuiteam.qmui.skin.handler.QMUISkinRuleColorStateListHandler {
   @Override
   protected void handle(@NotNull View view, @NotNull String attr, ColorStateList colorList) {
      // The slider takes a single int, so only the list's default color is used; other states are
      // dropped.
      if(view instanceof TextView) {
         ((TextView) view).setHintTextColor(colorList);
      } else if(view instanceof TextInputLayout) {
         ((TextInputLayout) view).setHintTextColor(colorList);
      } else if(view instanceof QMUISlider) {
         ((QMUISlider) view).setRecordProgressColor(colorList.getDefaultColor());
      } else {
         com.qmuiteam.qmui.skin.QMUISkinHelper.warnRuleNotSupport(view, attr);
      }

   }
}
