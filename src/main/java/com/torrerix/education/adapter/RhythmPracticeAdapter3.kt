/*
 * Binds numeric items to rows that show a DiceView with that many points and a hidden stroke in
 * the theme color. Dot-fill events reach dotFilledCallback with the row's position and filled
 * count. notifyStrokeStay reports a stay time, then restarts the row's timer in its item view tag.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.RhythmPracticeViewData
import com.torrerix.education.databinding.EducationItemRhythmPractice3Binding
import com.torrerix.education.view.DiceView

class RhythmPracticeAdapter3(val viewData: RhythmPracticeViewData) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.education_item_rhythm_practice3) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding: EducationItemRhythmPractice3Binding = EducationItemRhythmPractice3Binding.bind(view)
    }

    interface StrokeStayListener {
        fun onStrokeStay(holder: ViewHolder, position: Int, stayTime: Long)
    }


    private var strokeStayListener: StrokeStayListener? = null
    fun setStrokeStayListener(listener: StrokeStayListener) {
        strokeStayListener = listener
    }

    /**
     * The listener runs first, so it can still read the old start time before the tag is replaced.
     */
    fun notifyStrokeStay(holder: ViewHolder, position: Int, stayTime: Long) {
        strokeStayListener?.onStrokeStay(holder, position, stayTime)
        holder.itemView.setTag(R.id.tag_stroke_start_time, System.currentTimeMillis())
    }

    /**
     * Because the generic holder type is BaseViewHolder, this override is what creates ViewHolder
     * instances for the cast in convert.
     */
    override fun createBaseViewHolder(view: View): BaseViewHolder = ViewHolder(view)

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any Number is accepted and truncated, so 4.5 binds 4 points; other item types throw
        // ClassCastException.
        bindItem(holder as ViewHolder, (item as Number).toInt())
    }

    var dotFilledCallback: ((position: Int, filledCount: Int) -> Unit)? = null

    fun bindItem(holder: ViewHolder, item: Int) {
        holder.binding.run {
            diceView.setPointCount(item)
            stroke.strokeColor = Color.parseColor(viewData.themeColor)
            stroke.visibility = View.INVISIBLE
            diceView.setOnDotFilledListener(null)
            // The position is taken when dots fill, not when the row was bound, so a moved row
            // reports where it now is.
            diceView.setOnDotFilledListener(DiceView.OnDotFilledListener { currentFilledCount ->
                dotFilledCallback?.invoke(holder.layoutPosition, currentFilledCount)
            })
        }
    }
}
