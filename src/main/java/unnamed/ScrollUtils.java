/*
 * Answers vertical scroll-boundary questions for the view under a touch point by walking down the
 * view tree. isChildScrollable and canChildScrollUp recurse into the visible child containing the
 * point, using isTouchInView to move the point into that child's coordinates, and return false at
 * any child tagged "fixed". canScrollDown and canScrollUp test a single view, using
 * canScrollVertically from API 14 and list positions or scrollY before that. The PointF is offset
 * during recursion and restored before returning, so callers get it back unchanged.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScrollUtils {

    public static boolean isChildScrollable(@NonNull View child, @Nullable PointF point, boolean directionUpwards) {
        // A visible child that can still scroll down ends the check with false before any descent.
        if (canScrollDown(child) && (child.getVisibility() == View.VISIBLE)) return false;
        // Descends only into ViewGroups with a known point for which ViewUtils.isScrollDisabled is
        // false; otherwise the answer comes from this child alone.
        if (child instanceof ViewGroup && point != null && !ViewUtils.isScrollDisabled(child)) {
            ViewGroup group = (ViewGroup) child;
            int count = group.getChildCount();
            PointF offset = new PointF();
            // Children are scanned from index 0 and the first one containing the point decides,
            // unlike canChildScrollUp, which scans from the highest index.
            for (int i = 0; i < count; i++) {
                View view = group.getChildAt(i);
                if (isTouchInView(group, view, point.x, point.y, offset)) {
                    if ("fixed".equals(view.getTag())) return false;
                    // Moves the point into the child's coordinates for the recursive call and
                    // moves it back afterwards, so the caller's PointF is unchanged on return.
                    point.offset(offset.x, offset.y);
                    boolean result = isChildScrollable(view, point, directionUpwards);
                    point.offset(-offset.x, -offset.y);
                    return result;
                }
            }
        }
        // Reached when no child under the point decided; upward checks then answer true, downward
        // ones ask whether this view can scroll up.
        if (directionUpwards) return true;
        return canScrollUp(child);
    }

    public static boolean canScrollDown(@NonNull View view) {
        // Before API 14 a list can scroll down when its last visible position is below the last
        // child index or its last child's bottom exceeds the bottom padding; other views rely on a
        // negative scrollY.
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                int childCount = viewGroup.getChildCount();
                return childCount > 0 && (absListView.getLastVisiblePosition() < childCount - 1 || viewGroup
                        .getChildAt(childCount - 1).getBottom() > view.getPaddingBottom());
            } else {
                return view.getScrollY() < 0;
            }
        } else {
            // Direction 1 asks whether content remains below the current position.
            return view.canScrollVertically(1);
        }
    }

    public static boolean canChildScrollUp(@NonNull View child, @Nullable PointF point) {
        // A visible view that can still scroll up ends the check with false before any descent.
        if (canScrollUp(child) && (child.getVisibility() == View.VISIBLE)) return false;
        if (child instanceof ViewGroup && point != null) {
            ViewGroup group = (ViewGroup) child;
            int index = group.getChildCount();
            PointF offset = new PointF();
            // Children are walked from the highest index down, so the child drawn on top gets the
            // point first.
            while (index > 0) {
                View view = group.getChildAt(index - 1);
                if (isTouchInView(group, view, point.x, point.y, offset)) {
                    if ("fixed".equals(view.getTag())) return false;
                    point.offset(offset.x, offset.y);
                    boolean result = canChildScrollUp(view, point);
                    point.offset(-offset.x, -offset.y);
                    return result;
                }
                index--;
            }
        }
        // True when this view cannot scroll up and no child under the point decided, including
        // when point is null or the view is not a ViewGroup.
        return true;
    }

    public static boolean canScrollUp(@NonNull View view) {
        if (Build.VERSION.SDK_INT < 14) {
            if (view instanceof AbsListView) {
                ViewGroup viewGroup = (ViewGroup) view;
                AbsListView absListView = (AbsListView) view;
                // Before API 14 a list can scroll up when its first visible position is past 0 or
                // its first child's top lies above the top padding; other views rely on a positive
                // scrollY.
                return viewGroup.getChildCount() > 0 && (absListView.getFirstVisiblePosition() > 0 || viewGroup
                        .getChildAt(0).getTop() < view.getPaddingTop());
            } else {
                return view.getScrollY() > 0;
            }
        } else {
            return view.canScrollVertically(-1);
        }
    }


    public static boolean isTouchInView(@NonNull View container, @NonNull View view, float px, float py, PointF offset) {
        if (view.getVisibility() != View.VISIBLE) return false;
        float[] point = new float[]{px, py};
        // Converts the container-space point into the child's local space; for example point (100,
        // 50) with container scroll (0, 20) and child at left 40, top 10 becomes (60, 60).
        point[0] += container.getScrollX() - view.getLeft();
        point[1] += container.getScrollY() - view.getTop();
        // Bounds are half-open, so a local x equal to the width counts as outside.
        boolean result = point[0] >= 0 && point[1] >= 0 && point[0] < view.getWidth() && point[1] < view.getHeight();
        // offset gets local minus original coordinates, (-40, 10) in the example above, which
        // callers add to the point before recursing.
        if (result && offset != null) offset.set(point[0] - px, point[1] - py);
        return result;
    }

}
