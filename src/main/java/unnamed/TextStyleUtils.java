/*
 * Changes how a TextView's own Paint draws its text: strike-through, fake bold, and an outline
 * stroke that thickens the glyphs. The four numbered setters call applyStroke with widths 1 to 4,
 * and clearStroke sets the same style with width 0.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyleUtils {

    /**
     * setFlags replaces every paint flag, so besides adding strike-through and anti-aliasing it
     * clears any flag set earlier, such as underline.
     */
    public static void setStrikeThrough(final TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    public static void setStrokeWidth1(final TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    public static void setStrokeWidth2(final TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    public static void setStrokeWidth3(final TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 3);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    public static void setStrokeWidth4(final TextView textView) {
        long startTime = System.currentTimeMillis();
        applyStroke(textView, 4);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    /**
     * Leaves the style at FILL_AND_STROKE and only zeroes the width, which matches
     * applyStroke(textView, 0) rather than restoring a plain FILL style.
     */
    public static void clearStroke(final TextView textView) {
        long startTime = System.currentTimeMillis();
        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style. FILL_AND_STROKE);
        paint.setStrokeWidth(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    /**
     * Fake bold makes the Paint embolden glyphs synthetically, so it also works when the typeface
     * has no bold face.
     */
    public static void enableBold(final TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText( true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    public static void disableBold(final TextView textView) {
        long startTime = System.currentTimeMillis();
        textView.getPaint(). setFakeBoldText( false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }

    /**
     * Negative widths are clamped to 0, so -2 becomes 0. FILL_AND_STROKE draws an outline in
     * addition to the fill, so each unit of width makes the glyphs visibly heavier.
     */
    public static void applyStroke(final TextView textView, int width) {
        long startTime = System.currentTimeMillis();
        width = width < 0 ? 0 : width;

        Paint paint = textView.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(width);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1763548723775L) System.out.println(elapsed + "ms)");
    }
}
