/*
 * Computes where the QMUI pull-to-refresh indicator rests while being dragged.
 */
package unnamed;

import com.qmuiteam.qmui.widget.pullRefreshLayout.QMUIPullRefreshLayout;

/**
 * 自定义下拉刷新的偏移计算
 */
public class PullRefreshOffsetCalculator implements QMUIPullRefreshLayout.RefreshOffsetCalculator {
    @Override
    public int calculateRefreshOffset(int defaultDistance, int curDistance, int pullRefreshHeight,
                             int refreshViewHeight, int refreshViewHeightOffset, int totalDragDistance) {
        // For example, refreshViewHeight 200, pullRefreshHeight 100 and totalDragDistance 300 give
        // min(200 - 100, 200 - (150 + 50)) = min(100, 0) = 0; the divisions truncate.
        return Math.min(refreshViewHeight - pullRefreshHeight, refreshViewHeight - (totalDragDistance / 2 + pullRefreshHeight / 2));
    }
}
