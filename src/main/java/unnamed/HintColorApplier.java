package unnamed;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.qmuiteam.qmui.widget.QMUISlider;

import org.jetbrains.annotations.NotNull;

public class HintColorApplier extends ColorSetterBase {
   @Override
   public void applyColor(@NotNull View view, @NotNull String attr, ColorStateList colorList) {
      if(view instanceof TextView) {
         ((TextView) view).setHintTextColor(colorList);
      } else if(view instanceof TextInputLayout) {
         ((TextInputLayout) view).setHintTextColor(colorList);
      } else if(view instanceof QMUISlider) {
         ((QMUISlider) view).setRecordProgressColor(colorList.getDefaultColor());
      } else {
         ViewAttrs.handleUnsupported(view, attr);
      }

   }
}
