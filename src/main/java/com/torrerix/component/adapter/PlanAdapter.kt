/*
 * Builds each row in code as an image beside a vertical title-and-content pair and binds them from
 * the plan's detail. It also sets a click handler that looks the plan up again at the moment of
 * the tap. updateList swaps in the whole list and rebinds. The listener is optional; with none
 * set, taps do nothing.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.data.CalenderData

/** Rows of the plan page: each plan's picture, title and content; a tap hands the plan and its place to the listener. */
class PlanAdapter(private val context: Context, private var plans: ArrayList<CalenderData.Plan>) :
    RecyclerView.Adapter<PlanAdapter.ViewHolder>() {

    /** Told of a tap on a row; either form may be answered. */
    interface OnItemClickListener {
        /**
         * The generic form's default passes only the position on to onItemClick, whose own default
         * does nothing, so an implementer overrides whichever form it needs.
         */
        fun <T> onItemClickListener(entity: T, position: Int) = onItemClick(position)
        fun onItemClick(position: Int) {}
    }

    /**
     * The holder keeps direct references to the three views, so binding needs no view lookups.
     */
    class ViewHolder(row: LinearLayout, val image: ImageView, val title: TextView, val content: TextView) :
        RecyclerView.ViewHolder(row)

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun updateList(plans: ArrayList<CalenderData.Plan>) {
        // Keeps the caller's list object rather than a copy, so later changes to that list show on
        // the next bind.
        this.plans = plans
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val image = ImageView(context)
        val title = TextView(context)
        val content = TextView(context)
        val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; addView(title); addView(content) }
        val row = LinearLayout(context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(image); addView(texts)
        }
        return ViewHolder(row, image, title, content)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val plan = plans[position]
        // detail.image is used as a drawable resource id.
        holder.image.setImageResource(plan.detail.image)
        holder.title.text = plan.detail.title
        holder.content.text = plan.detail.content
        holder.itemView.setOnClickListener {
            // The position is read at tap time, and NO_POSITION (-1) is skipped while a row is
            // being removed, so a stale index never reaches plans.
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onItemClickListener(plans[at], at)
        }
    }

    override fun getItemCount() = plans.size
}
