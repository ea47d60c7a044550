/*
 * Shows a list of strings as single-choice rows. The row whose text equals the selected text gets
 * white text on the view data's theme colour, and every other row gets the unselected colours.
 * While selection is enabled, a tap stores the tapped text and reports it with its position
 * through the click callback. It then rebinds every row so the old choice is cleared.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationItemRadioBinding
import unnamed.CipherUtil2

internal class RadioBoxAdapter(
    private val viewData: BaseJsonViewData,
    private var items: List<String> = emptyList(),
    defaultRadioText: String? = null
) :
    BaseViewBindingRecycleViewAdapter<EducationItemRadioBinding>(EducationItemRadioBinding::inflate) {
    /**
     * Matched by string equality, so duplicate entries in items are highlighted together, and null
     * matches no row.
     */
    private var selectedText: String? = null
    private var selectable = true

    init {
        this.selectedText = defaultRadioText
    }

    fun setSelectable(select: Boolean) {
        selectable = select
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedText(text: String?){
        this.selectedText = text
        // Rebinds every row because the previously selected row's position is not tracked.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<String>) {
        items = list
        notifyDataSetChanged()
    }

    private var itemClickCallback: ((str: String, position: Int) -> Unit)? = null

    fun setItemClickCallback(callback: ((str: String, position: Int) -> Unit)?) {
        itemClickCallback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun bindItem(binding: EducationItemRadioBinding, position: Int) {
        super.bindItem(binding, position)
        val str = items[position]
        if (str == selectedText) {
            //选择状态

            binding.text.setTextColor(Color.WHITE)
            // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable
            // colour string.
            binding.text.setBackgroundColor(Color.parseColor(viewData.themeColor))
        } else {
            //未选择状态
            binding.text.setTextColor(Color.parseColor(CipherUtil2.decode("")))
            binding.text.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
        }


        binding.text.setOnClickListener {

            // When selection is off the tap is ignored entirely, with no state change and no
            // callback.
            if (selectable) {
                selectedText = str;
                itemClickCallback?.invoke(str, position)
                notifyDataSetChanged()

            }

        }
        binding.text.text = str

    }
}
