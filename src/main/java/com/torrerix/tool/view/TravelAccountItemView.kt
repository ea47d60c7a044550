/*
 * Row that shows one travel expense item: its name, its money value formatted with a pattern from
 * CipherUtil.decrypt, and an image loaded through ImageLoader. bindData stores the item, fills the
 * views and returns this so calls can be chained.
 */
package com.torrerix.tool.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.torrerix.tool.data.TravelAccountItemData
import com.torrerix.tool.databinding.ToolItemTravelAccountItemBinding

import okhttp3.internal.format

import unnamed.CipherUtil
import unnamed.ImageLoader

class TravelAccountItemView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {
    constructor(context: Context) : this(context, null)
    val binding = ToolItemTravelAccountItemBinding.inflate(LayoutInflater.from(context))
    /**
     * Placeholder until bindData runs. Assigning data directly does not refresh the views.
     */
    private var itemData = TravelAccountItemData("","",0.0f)

    var data: TravelAccountItemData
        get() = itemData
        set(v) {itemData = v}

    init {
        addView(binding.root)
    }

    fun bindData(data: TravelAccountItemData): TravelAccountItemView {
        this.data = data
        binding.text.text = data.name
        binding.money.text = format(CipherUtil.decrypt(""), data.money)
        ImageLoader.with(context.applicationContext).load(data.iv).into(binding.image)
        return this
    }
}
