/*
 * Shows a row of image items driven by a list of Int states and one selected index. When a row is
 * bound, the selected index decides its image first, and otherwise the item's state, 0 or 1,
 * decides it. A tap is acted on only when it lands on the item at the selected index. That tap
 * sets the item's state to 1, moves the index forward by one, redraws both affected rows and
 * passes the list and the new index to the click callback.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.component.R

import unnamed.CipherUtil2
import unnamed.ImageLoader2

class WalkEasilyDrinkAdapter(
    val context: Context,
    flag: Int,
    list: MutableList<Int>,
    val clickListener: (MutableList<Int>, Int) -> Unit
) :
    RecyclerView.Adapter<WalkEasilyDrinkAdapter.ViewHolder>() {
    /**
     * Index of the item that accepts taps and gets the highlighted image, starting from the flag
     * constructor argument.
     */
    private var selectedPosition = flag
    private var dataList = list
    fun setSelectedPosition(number: Int) {
        this.selectedPosition = number
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun getDataList(): MutableList<Int> {
        return dataList
    }

    /**
     * Unlike refreshDataList, this swaps the list without any notify call, so rows keep their old
     * images until a later notify.
     */
    fun setDataList(list: MutableList<Int>) {
        dataList = list
    }

    fun refreshDataList(dataList: MutableList<Int>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The selected index is checked before the state, so the current item shows its own image
        // whatever value it holds.
        if (position == selectedPosition) {
            ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(holder.imageView)
        } else {
            // States other than 0 and 1 load nothing, so the recycled ImageView keeps whatever
            // image it last had.
            if (dataList[position]==0) {
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(holder.imageView)
            }else   if (dataList[position]==1) {
                ImageLoader2.with(context).load(CipherUtil2.decrypt("")).into(holder.imageView)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.walk_easily_drink_item, parent, false)
        val viewHolder = ViewHolder(itemView)
        // 只有当前位置可以点击：点击后标记为已完成，并前进到下一项
        viewHolder.itemView.setOnClickListener {
            if (viewHolder.adapterPosition == selectedPosition) {
                // Example: with selectedPosition 2, tapping row 2 sets dataList[2] to 1, makes
                // selectedPosition 3, then refreshes rows 2 and 3.
                selectedPosition++
                dataList[viewHolder.adapterPosition] = 1
                notifyItemChanged(viewHolder.adapterPosition)
                notifyItemChanged(selectedPosition)
                clickListener.invoke(dataList, selectedPosition)

            }
        }

        return viewHolder
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.walk_easily_item_img)
    }
}
