package com.torrerix.traffic.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.traffic.R
import com.torrerix.traffic.data.ItemState
import com.torrerix.traffic.data.SignBoomStateData
import com.torrerix.traffic.databinding.TrafficSignBoomItemSecondBinding

/** The cards of the pairing round: each shows its text, marked while selected and coloured when a pair is right or wrong. */
class SignBoomSecondAdapter :
    BaseQuickAdapter<SignBoomStateData, SignBoomSecondAdapter.ItemViewHolder>(R.layout.traffic_sign_boom_item_second) {

    override fun convert(holder: ItemViewHolder, item: SignBoomStateData) {
        with(holder.binding) {
            textImage.text = item.text
            roundBack.isSelected = item.state == ItemState.SELECTED
            mach.visibility = if (item.state == ItemState.CORRECT) View.VISIBLE else View.INVISIBLE
            textImage.setTextColor(
                when (item.state) {
                    ItemState.CORRECT -> Color.GREEN
                    ItemState.ERROR -> Color.RED
                    else -> Color.BLACK
                }
            )
        }
    }

    class ItemViewHolder(view: View) : BaseViewHolder(view) {
        val binding = TrafficSignBoomItemSecondBinding.bind(view)
    }
}
