/*
 * A zero-width span that draws nothing and only enlarges its line's ascent by a fixed margin,
 * acting as a vertical spacer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.util.QMUIDeviceHelper;

public class IndentedSpan extends ReplacementSpan {
  private int mMargin;

  public IndentedSpan(int margin) {
    mMargin = margin;
  }

  @Override
  public int getSize(
      @NonNull Paint paint, CharSequence text, int i, int i1, Paint.FontMetricsInt fm) {
    // The metrics are left unchanged when the device helper check is true.
    if (fm != null && !QMUIDeviceHelper.isMeizu()) {
      // getFontMetricsInt fills fm and returns the line spacing. With margin 20 and spacing 50,
      // the ascent becomes -70 and the descent 0.
      int heightNeeded = -mMargin - paint.getFontMetricsInt(fm);
      fm.ascent = heightNeeded;
      fm.top = fm.ascent;
      fm.bottom = 0;
      fm.descent = fm.bottom;
    }
    return 0;
  }

  @Override
  public void draw(
      @NonNull Canvas canvas,
      CharSequence text,
      int i,
      int i1,
      float v,
      int i2,
      int i3,
      int i4,
      @NonNull Paint paint) {}
}
