/*
 * Runs a number-ordering reaction drill over a grid of numbered cells that are to be tapped from 1
 * to 25 in order. Every tap adds the gap since the previous tap. Correct taps advance nextNumber
 * and also add the gap since the previous correct tap. A tap on a number above the expected one
 * marks that cell wrong and highlights the expected cell. Each item's state field drives its
 * colours in onBindViewHolder, and a correct tap on 25 sends both averages in seconds plus the
 * wrong count to the callback.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.education.R
import com.torrerix.education.data.ReactionTrainAdapterViewData
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.CipherUtil2

internal class ReactionTrainAdapter(

    val items: List<ReactionTrainAdapterViewData>,
    val callback: (responseTime: Double, responseInterval: Double, errorCount: Int) -> Unit
) : RecyclerView.Adapter<ReactionTrainAdapter.ViewHolder>() {
    private var nextNumber: Int = 1
    private val highlightedPositions: MutableList<Int> =
        mutableListOf() // 用于存储当前被标亮的 TextView 的 position
    /**
     * Maps each number to its adapter position and is read only on wrong taps, so it must be set
     * before the first wrong tap or the lateinit access throws.
     */
    private lateinit var positionByNumber: Map<Int, Int>
    private var elapsedTime: Long = 0 // 累计反应时间（毫秒）
    private var clickCount = 0 // 正确答题次数
    private var lastClickTime: Long? = null
    private var totalTime: Long = 0 // 累计反应间隔时间（毫秒）
    private var tapCount = 0
    private var lastStepTime: Long? = null
    private var reactionTimeAverage = 0.0
    private var intervalAverage = 0.0
    private var wrongCount = 0

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.reaction_train_recycler_text)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.reaction_train_recycler_item, parent, false)
        val holder = ViewHolder(view)
        // The listener is attached once per holder, so the position is read from layoutPosition at
        // tap time rather than captured here.
        holder.itemView.setOnClickListener {

            val currentTime = System.currentTimeMillis()
            tapCount++
            // 如果是第一次点击，只记录时间，不统计间隔
            lastClickTime?.let {
                totalTime += (currentTime - it)
            }
            lastClickTime = currentTime

            // 执行其他操作，例如处理点击事件
            onNumberTapped(holder, currentTime)


        }
        return holder
    }

    private fun reportResult() {
        reactionTimeAverage = if (clickCount > 1) {
            // This runs only when 25 is tapped correctly, and the first correct tap adds no gap,
            // so elapsedTime spans 24 gaps; e.g. 12345 ms / 24 = 514.375, rounded to 514.38 ms,
            // then 0.51438 s.
            roundToTwoDecimals(elapsedTime.toDouble() / 24) / 1000
        } else {
            0.0  // 如果没有有效数据，返回 0.0
        }


        intervalAverage = if (tapCount > 1) {
            // Counts every tap, wrong ones included; e.g. 30 taps spread over 29000 ms give 29000
            // / 29 = 1000.00 ms, reported as 1.0 s.
            roundToTwoDecimals(totalTime.toDouble() / (tapCount - 1)) / 1000
        } else {
            0.0  // 如果没有有效数据，返回 0.0
        }
        callback(reactionTimeAverage, intervalAverage, wrongCount)

    }

    private fun roundToTwoDecimals(value: Double): Double {
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    private fun onNumberTapped(viewHolder: ViewHolder, currentTime: Long) {
        // 逻辑：如果点击的数字是正确的
        if (items[viewHolder.layoutPosition].number == nextNumber) {
            handleCorrectTap(viewHolder, currentTime)
        } else {
            // 错误点击
            handleWrongTap(viewHolder)
        }
    }

    private fun handleCorrectTap(viewHolder: ViewHolder, currentTime: Long) {
        clickCount++
        lastStepTime?.let {
            elapsedTime += (currentTime - it)
        }
        lastStepTime = currentTime // 更新最后一次点击时间

        val clickedPosition = viewHolder.layoutPosition
        if (nextNumber == 25) {
            reportResult()
        } else {

            // 正确点击
            if (highlightedPositions.isNotEmpty()) {
                // 如果当前有被标亮的 TextView，取消它们的标亮
                for (position in highlightedPositions) {
                    items[position].state = 0 // 恢复为未选状态
                    notifyItemChanged(position)
                }
                highlightedPositions.clear() // 清空标亮列表
            }
            items[clickedPosition].state = 1 // 标记为选中状态
            nextNumber++
            notifyItemChanged(clickedPosition)
        }
    }

    private fun handleWrongTap(viewHolder: ViewHolder) {
        val clickedPosition = viewHolder.layoutPosition
        // Tapping a number already passed does nothing and is not counted as wrong; only a number
        // ahead of the expected one is.
        if (nextNumber < items[clickedPosition].number) {
            items[clickedPosition].state = 2 // 标错状态

            items[positionByNumber[nextNumber]!!].state = 1 // 高亮显示下一个数字
            notifyItemChanged(clickedPosition) // 刷新点击的 ViewHolder
            notifyItemChanged(positionByNumber[nextNumber]!!) // 刷新下一个数字
            // Only the wrong cell is recorded here, while the hinted expected cell is set to state
            // 1 again when it is tapped correctly.
            highlightedPositions.add(clickedPosition) // 记录需要取消标亮的位置
            wrongCount++
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        //设置当前数字
        holder.textView.text = item.number.toString()
        when (item.state) {

            1 -> {
                //正确选项
                holder.textView.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                holder.textView.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            }

            2 -> {
                //标错
                holder.textView.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                holder.textView.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            }

            else -> {
                holder.textView.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
                holder.textView.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            }
        }

    }

    fun getHighlightedPositions(): List<Int> {
        // Returns the adapter's own list, not a copy, so it reflects later additions and clears.
        return highlightedPositions
    }

    fun setPositionByNumber(numbers: Map<Int, Int>) {

        this.positionByNumber = numbers

    }


    override fun getItemCount(): Int {
        return items.size
    }
}
