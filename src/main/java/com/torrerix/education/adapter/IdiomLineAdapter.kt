/*
 * Shows strings as rows whose look depends on a per-position state kept in stateMap. setState
 * records a state and redraws that row, and convert looks the state up by layoutPosition. States
 * 0, 1 and 2 each set a background, a text background and a text color. State 3 hides the row but
 * keeps its space, and positions without an entry get a default coloring.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemIdiomLineBinding
import unnamed.CipherUtil2

class IdiomLineAdapter : BaseQuickAdapter<String, IdiomLineAdapter.IdiomLineViewHolder>(R.layout.education_item_idiom_line, null) {
    /**
     * Keys are adapter positions, not items, so inserting or removing items leaves states on the
     * old positions. Writing to the map directly does not redraw anything.
     */
    val stateMap = mutableMapOf<Int, Int>()
    fun setState(position: Int, state: Int) {
        stateMap[position] = state
        notifyItemChanged(position)
    }

    override fun convert(holder: IdiomLineViewHolder, item: String) {
        val binding = holder.binding

        // The view is made visible on every bind because a holder may be reused from a state-3
        // row, which would otherwise stay invisible.
        binding.root.visibility = View.VISIBLE
        binding.text.text = item
        if (stateMap.containsKey(holder.layoutPosition)) {
            // A state outside 0..3 matches no branch, so the row keeps whatever colors its
            // recycled view last had.
            when(stateMap[holder.layoutPosition]) {
                0 -> {
                    binding.background.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
                1 -> {
                    binding.background.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
                2 -> {
                    binding.background.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                    binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                }
                3 -> {
                    // INVISIBLE rather than GONE keeps the row's space in the layout, and the
                    // colors are left as they were.
                    binding.root.visibility = View.INVISIBLE
                }
            }
        } else {
            binding.background.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    class IdiomLineViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemIdiomLineBinding.bind(view)
    }
}
