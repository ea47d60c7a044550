/*
 * Binds book items into an editable grid where each row shows the item's image and name. In edit
 * mode each row also shows an overlay plus a status icon chosen from the item's boolean state. The
 * edit flag is read only at bind time.
 */
package com.torrerix.education.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.databinding.EducationBoCaiBookEditItemBinding

/**
 * edit状态下的 book adapter
 */
internal class ReadBookEditQuickAdapter(sign: Boolean) :
    BaseQuickAdapter<ReadBookItemData, ReadBookEditQuickAdapter.ViewHolder>(R.layout.education_bo_cai_book_edit_item) {

    private var editMode = sign



    fun getEditMode(): Boolean {
        return editMode
    }

    fun setEditMode(z:Boolean){
        // Does not notify the adapter, so visible rows keep their old look until the caller
        // refreshes them.
        editMode = z
    }

    override fun convert(holder: ViewHolder, item: ReadBookItemData) {

        val binding = holder.binding
        val imageView = binding.imageView

        GlideUtils.loadImage(context,imageView,item.img)
        binding.text.text= item.name
        if (getEditMode()){
            binding.overlay.visibility = View.VISIBLE
            binding.icon.visibility = View.VISIBLE
        }else{
            binding.overlay.visibility = View.GONE
            binding.icon.visibility = View.GONE
        }
        if (getEditMode()){
            // A true state shows the round_hui_btn image, and false shows round_select_yes.
            if (item.state){
                binding.icon.setImageResource(R.mipmap.round_hui_btn)
            }else{
                binding.icon.setImageResource(R.mipmap.round_select_yes)
            }

        }


    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * Binds to the view inflated from the layout given to BaseQuickAdapter.
         */
        val binding = EducationBoCaiBookEditItemBinding.bind(view)
    }
}
