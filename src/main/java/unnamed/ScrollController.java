/*
 * Contract for a scrollable host: scroll to coordinates or to a row, stop scrolling, and query
 * content height, current scroll and offset range.
 */
package unnamed;

public interface ScrollController extends StatefulItemHost {
    int NO_POSITION = -1;

    void scrollTo(int left, int top);

    void stopScroll();

    int getContentHeight();

    int getCurrentScroll();

    void scrollToRow(int manuallyY);

    int getScrollOffsetRange();
}
