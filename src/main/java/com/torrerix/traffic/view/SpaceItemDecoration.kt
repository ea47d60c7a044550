/*
 * Gives every RecyclerView item the same fixed spacing, the horizontal value on left and right and
 * the vertical value on top and bottom.
 */
package com.torrerix.traffic.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Offsets are in pixels and add up between neighbours; two cells side by side are twice
     * horizontalSpace apart.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 设置左右间距
        outRect.right = horizontalSpace
        outRect.left = horizontalSpace

        // 设置上下间距
        outRect.bottom = verticalSpace
        outRect.top = verticalSpace
    }


}
