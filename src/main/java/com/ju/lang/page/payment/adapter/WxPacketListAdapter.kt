/*
 * Binds TorreRixWxPacket items into jl_item_wx_packet rows through BaseQuickAdapter.
 * PacketViewHolder looks up its six child views once, when the holder is created. convert then
 * styles each row from the item's receive flag: a received packet gets the open icon, 0.6 alpha
 * and a visible receive layout, and any other packet gets the closed icon, full opacity and a
 * hidden layout.
 */
package com.ju.lang.page.payment.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.payment.R
import unnamed.CipherUtil2

class WxPacketListAdapter :
    BaseQuickAdapter<TorreRixWxPacket, WxPacketListAdapter.PacketViewHolder>(R.layout.jl_item_wx_packet, null) {


    override fun convert(
        holder: PacketViewHolder,
        item: TorreRixWxPacket,
    ) {
        // Both texts come from decrypted constants rather than from the item, so every row shows
        // the same nickname and packet text.
        holder.nickName.text = CipherUtil2.decrypt("")
        holder.packetText.text = CipherUtil2.decrypt("")
        // Both branches set the icon, both alphas and the layout visibility because holders are
        // recycled. Leaving one out would let a received row's 0.6 dimming carry over into an
        // unreceived row.
        if (item.receive) {
            holder.packetIcon.setImageResource(R.mipmap.jl_ic_wx_packet_open)
            holder.background.alpha = 0.6f
            holder.packetIcon.alpha = 0.6f
            holder.receivePacketText.text = CipherUtil2.decrypt("")
            holder.receiveLayout.visibility = View.VISIBLE
        } else {
            holder.packetIcon.setImageResource(R.mipmap.jl_ic_wx_packet)
            holder.background.alpha = 1f
            holder.packetIcon.alpha = 1f

            holder.receiveLayout.visibility = View.GONE
        }
    }

    /**
     * Each field is declared non-null, so a layout missing any of these ids fails when the holder
     * is built, not later in convert.
     */
    class PacketViewHolder(view: View) : BaseViewHolder(view) {
        val receiveLayout: LinearLayoutCompat = view.findViewById(R.id.ll_receive)
        val background: View = view.findViewById(R.id.bg)
        val nickName: AppCompatTextView = view.findViewById(R.id.tv_nick)
        val packetText: AppCompatTextView = view.findViewById(R.id.tv_packet)
        val packetIcon: AppCompatImageView = view.findViewById(R.id.iv_packet)
        val receivePacketText: AppCompatTextView = view.findViewById(R.id.tv_receive_packet)
    }
}
