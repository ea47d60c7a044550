/*
 * Exposes the eleven long fields of a Layout2 through one getter each. The reader keeps the
 * Layout2 reference itself, so later writes to its public fields show up in the getters.
 */
package unnamed;

public class LayoutReader {

    private final Layout2 layout;

    /**
     * A null layout is accepted here but makes every getter throw NullPointerException.
     */
    public LayoutReader(Layout2 layout) {
        this.layout = layout;
    }

    public long getStart() {
        return layout.start;
    }

    public long getEnd() {
        return layout.end;
    }

    public long getWidth() {
        return layout.width;
    }

    public long getHeight() {
        return layout.height;
    }

    public long getLeft() {
        return layout.left;
    }

    public long getTop() {
        return layout.top;
    }

    public long getRight() {
        return layout.right;
    }

    public long getBottom() {
        return layout.bottom;
    }

    public long getPadding() {
        return layout.padding;
    }

    public long getMargin() {
        return layout.margin;
    }

    public long getGap() {
        return layout.gap;
    }

    /**
     * Plain mutable holder; every field stays 0 until set.
     */
    public static class Layout2 {
        public long start;
        public long end;
        public long width;
        public long height;
        public long left;
        public long top;
        public long right;
        public long bottom;
        public long padding;
        public long margin;
        public long gap;
    }
}
