/*
 * Drives drag reordering of a WrongNotesSubjectAdapter list through ItemTouchHelper. Dragging is
 * gated by the mutable allowDrag flag, and the row at position 0 stays pinned. Each move is
 * forwarded to adapter.moveItem, and when the drag ends the remaining rows are renumbered and
 * passed to onOrderChanged. Swiping is disabled.
 */
package com.torrerix.education.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.data.SubjectWithNoteCount

class DragSortCallback(
    private val adapter: WrongNotesSubjectAdapter,
    var allowDrag: Boolean = false,
    private val onOrderChanged: (List<SubjectWithNoteCount>) -> Unit,
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = allowDrag

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        if (!allowDrag)
            return makeMovementFlags(0, 0)

        // Position 0 is fixed: it can never be picked up, and onMove also refuses it as a drop
        // target.
        if (viewHolder.absoluteAdapterPosition == 0)
            return makeMovementFlags(0, 0)

        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
            0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        if (target.absoluteAdapterPosition == 0)
            return false

        adapter.moveItem(source.absoluteAdapterPosition, target.absoluteAdapterPosition)
        return true
    }

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)

        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            // Row 0 is left out, and the rest get descending position values, so the top draggable
            // row gets the highest. For example, three rows after the first get positions 2, 1 and
            // 0. This runs each time the state returns to idle.
            val oldList = adapter.currentList.drop(1)
            val maxOrder = oldList.size
            val newList = oldList.mapIndexed { i, item ->
                item.copy(subject = item.subject.copy(position = maxOrder - 1 - i))
            }
            onOrderChanged(newList)
        }
    }
}
