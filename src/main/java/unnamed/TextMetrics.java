/*
 * Caches glyph widths and font-derived line measurements for a Paint used with TickerView, plus
 * the scrolling direction. Each character is measured once and reused until updateMetrics clears
 * the cache and recomputes line height and ascent. Callers need to call it after changing the
 * paint's size or typeface, or cached widths go stale.
 */
package unnamed;

import android.graphics.Paint;

import com.robinhood.ticker.TickerView;

import java.util.HashMap;
import java.util.Map;

public class TextMetrics {
    private final Paint paint;
    private final Map<Character, Float> widthCache = new HashMap<>(256);
    private float lineHeight;
    private float ascent;
    private TickerView.ScrollingDirection scrollingDirection = TickerView.ScrollingDirection.ANY;

    public TextMetrics(Paint paint) {
        this.paint = paint;
        updateMetrics();
    }

    public float getAscent() {
        return this.ascent;
    }

    public void setScrollingDirection(TickerView.ScrollingDirection scrollingDirection) {
        this.scrollingDirection = scrollingDirection;
    }

    public float getCharWidth(char c) {
        // Character 0 counts as zero width and is neither measured nor cached.
        if (c == 0) {
            return 0.0f;
        }
        Float f = this.widthCache.get(Character.valueOf(c));
        if (f != null) {
            return f.floatValue();
        }
        float measureText = this.paint.measureText(Character.toString(c));
        this.widthCache.put(Character.valueOf(c), Float.valueOf(measureText));
        return measureText;
    }

    public float getLineHeight() {
        return this.lineHeight;
    }

    public TickerView.ScrollingDirection getScrollingDirection() {
        return this.scrollingDirection;
    }

    public void updateMetrics() {
        this.widthCache.clear();
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // In Android font metrics top lies above the baseline and is negative, so top -20 and
        // bottom 5 give lineHeight 25 and ascent 20.
        this.lineHeight = fontMetrics.bottom - fontMetrics.top;
        this.ascent = -fontMetrics.top;
    }
}
