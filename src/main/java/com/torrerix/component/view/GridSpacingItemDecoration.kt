/*
 * Shares each column gap between both neighbouring cells, so all cells lose equal width.
 */
package com.torrerix.component.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even gaps between the cells of a grid: [spacing] between columns, [spacingBottom] between rows, outer edges too if [includeEdge]. */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val spacingBottom: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // With 3 columns and spacing 30, the lefts are 30, 20, 10 and the rights 10, 20, 30,
            // so every gap and both edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacingBottom
            outRect.bottom = spacingBottom
        } else {
            // Without edges, 3 columns and spacing 30 give lefts 0, 10, 20 and rights 20, 10, 0:
            // the gaps stay 30 and the edges are 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacingBottom
        }
    }
}
