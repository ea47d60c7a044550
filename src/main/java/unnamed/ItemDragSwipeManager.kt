/*
 * Lets a BaseQuickAdapter list reorder items by dragging and remove them by swiping, through an
 * ItemTouchHelper. Construction builds a DragAndSwipeCallback around this manager and an
 * ItemTouchHelper around that callback. attachToRecyclerView2 must then hook the helper to a
 * RecyclerView. The onItem methods turn adapter positions into data indices by subtracting the
 * header count, change adapter.data, notify the adapter, and then pass the event to the optional
 * drag or swipe listener. bindDragHandle puts a long-click or touch listener on each item's handle
 * view, depending on isLongPressDragEnabled.
 */
package unnamed

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.chad.library.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.dragswipe.DragAndSwipeCallback
import com.chad.library.adapter.base.listener.DraggableListenerImp
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.listener.OnItemSwipeListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.Collections

open class ItemDragSwipeManager(private val adapter: BaseQuickAdapter<*, *>) : DraggableListenerImp {
    /**
     * drag callback
     * 拖拽回调
     */
    var dragListener: OnItemDragListener? = null

    /**
     * drag and drop handle support
     * 拖拽支持（拖动控制点）
     */
    var dragHandleId = 0

    /**
     * slide callback
     * 滑动回调
     */
    var swipeListener: OnItemSwipeListener? = null
    /**
     * Assigned in setupTouchHelper during construction, so it is ready before any other method
     * runs.
     */
    lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * touch listener
     * 触摸监听
     */
    var touchListener: View.OnTouchListener? = null

    /**
     * long press listener
     * 长按点击
     */
    var longClickListener: View.OnLongClickListener? = null

    /**
     * Does it support long press to drag
     * 是否支持长按拖动
     */
    open var isLongPressDragEnabled = true
        set(value) {
            // Assigning this property builds the matching listener. The initial value is stored
            // without running this setter, so both listeners stay null until the property is first
            // assigned.
            field = value
            if (value) {
                touchListener = null
                // Gets the ViewHolder that bindDragHandle stored in the handle's tag. Returns true
                // to consume the long press even when dragging is disabled.
                longClickListener = View.OnLongClickListener { v: View ->
                    if (dragEnabled) itemTouchHelper.startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewHolder)
                    true
                }
            } else {
                // Starts the drag as soon as the finger touches down, without a long press. It
                // returns true only for ACTION_DOWN, so other touch events still pass through.
                touchListener = View.OnTouchListener { v: View, event: MotionEvent ->
                    if (event.action == MotionEvent.ACTION_DOWN && !isLongPressDragEnabled) {
                        if (dragEnabled) itemTouchHelper.startDrag(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as ViewHolder)
                        true
                    } else {
                        false
                    }
                }
                longClickListener = null
            }
        }
    lateinit var itemTouchHelperCallback: DragAndSwipeCallback

    /**
     * Check whether drag and drop is turned on
     * 检查是否打开了拖动功能
     */
    var dragEnabled = false

    /**
     * Check whether sliding is turned on
     * 检查是否开启滑动
     */
    var swipeEnabled = false

    override fun setOnItemSwipeListener(listener: OnItemSwipeListener?) {
        swipeListener = listener
    }

    override fun setOnItemDragListener(listener: OnItemDragListener?) {
        dragListener = listener
    }

    /**
     * drag and drop handle support
     * 拖拽支持（拖动控制点）
     */
    open fun hasDragFlag(): Boolean {
        // Zero means no handle view id was set, so bindDragHandle leaves the item alone.
        return dragHandleId != 0
    }

    /**
     * Get the position index of the recyclerview
     */
    fun getItemPosition(viewHolder: ViewHolder): Int {
        //If the position is set to View.NO_POSITION, or GONE, it will cause the position to be -1
        val position = viewHolder.adapterPosition
        // Headers sit before the data in the adapter. For example, adapter position 5 with 2
        // headers gives data index 3. NO_POSITION (-1) gives a negative index, which
        // isPositionValid rejects.
        val listHeaderViewCount = adapter.headerLayoutCount
        //Get the location
        return position - listHeaderViewCount
    }

    /**
     * Drag the startup callback
     */
    open fun onItemDragStart(viewHolder: ViewHolder) {
        if (dragListener != null) {
            val pos = getItemPosition(viewHolder)
            dragListener!!.onItemDragStart(viewHolder, pos)
        }
    }

    /**
     * Drag movement callback
     */
    open fun onItemMove(startViewHolder: ViewHolder, endViewHolder: ViewHolder) {
        //Get the location
        val from = getItemPosition(startViewHolder)
        val to = getItemPosition(endViewHolder)
        // Both indices must fall inside adapter.data; otherwise nothing moves, but the listener
        // below is still called.
        if (isPositionValid(from) && isPositionValid(to)) {
            // Adjacent swaps shift the item one step at a time. For example, from=1 and to=4 swaps
            // (1,2), (2,3), (3,4), so the item ends at 4 and the old items 2 to 4 move up one
            // place.
            if (from < to) {
                //Move towards the end of the list
                for (i in from until to) {
                    Collections.swap(adapter.data, i, i + 1)
                }
            } else {
                //Move towards the start of the list
                for (i in from downTo to + 1) {
                    Collections.swap(adapter.data, i, i - 1)
                }
            }
            // Uses raw adapter positions, which include headers, because the adapter counts
            // headers in its positions.
            adapter.notifyItemMoved(startViewHolder.adapterPosition, endViewHolder.adapterPosition)
        }
        if (dragListener != null) {
            dragListener!!.onItemDragMoving(startViewHolder, from, endViewHolder, to)
        }
    }

    /**
     * Drag end callback
     */
    open fun onItemDragEnd(viewHolder: ViewHolder) {
        if (dragListener != null) {
            val pos = getItemPosition(viewHolder)
            dragListener!!.onItemDragEnd(viewHolder, pos)
        }
    }

    /**
     * Swipe the startup callback
     */
    open fun onItemSwipeStart(viewHolder: ViewHolder) {
        // Swipe callbacks check swipeEnabled, while the drag callbacks above do not check
        // dragEnabled.
        if (swipeEnabled && swipeListener != null) {
            val pos = getItemPosition(viewHolder)
            swipeListener!!.onItemSwipeStart(viewHolder, pos)
        }
    }

    /**
     * slide end callback
     */
    open fun onItemSwipeEnd(viewHolder: ViewHolder) {
        if (swipeEnabled && swipeListener != null) {
            val pos = getItemPosition(viewHolder)
            swipeListener!!.onItemSwipeEnd(viewHolder, pos)
        }
    }

    /**
     * Sliding callback
     */
    open fun onItemSwiped(viewHolder: ViewHolder) {
        val pos = getItemPosition(viewHolder)
        if (!isPositionValid(pos)) {
            return
        }
        // The data item is removed before the adapter is told, so the adapter's count matches the
        // list. The removal happens whether or not swipeEnabled is set.
        adapter.data.removeAt(pos)
        adapter.notifyItemRemoved(viewHolder.adapterPosition)
        if (swipeEnabled && swipeListener != null) {
            swipeListener!!.onItemSwiped(viewHolder, pos)
        }
    }

    open fun onItemSwipe(
        canvas: Canvas?,
        viewHolder: ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        if (swipeEnabled && swipeListener != null) {
            swipeListener!!.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive)
        }
    }

    private fun isPositionValid(position: Int): Boolean {
        // Valid data indices run from 0 to size minus 1, so an empty list accepts none.
        return position >= 0 && position < adapter.data.size
    }

    fun bindDragHandle(helper: BaseViewHolder) {
        // Runs only when dragging is on and a handle id is set. If the item layout has no view
        // with that id, nothing is bound.
        if (dragEnabled && hasDragFlag()) {
            val viewHolder = helper.itemView.findViewById<View>(dragHandleId)
            viewHolder?.let {
                // The tag is how the shared listeners find out which holder to drag.
                it.setTag(R.id.BaseQuickAdapter_viewholder_support, helper)
                if (isLongPressDragEnabled) {
                    it.setOnLongClickListener(longClickListener)
                } else {
                    it.setOnTouchListener(touchListener)
                }
            }
        }
    }

    fun attachToRecyclerView2(recyclerView: RecyclerView) {
        // The helper gets no touch events until this is called.
        itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    companion object {
        private const val NO_FLAGS = 0
    }

    init {
        this.setupTouchHelper()
    }

    private fun setupTouchHelper() {
        // The callback gets this manager so its events can reach the onItem methods.
        itemTouchHelperCallback = DragAndSwipeCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }
}
