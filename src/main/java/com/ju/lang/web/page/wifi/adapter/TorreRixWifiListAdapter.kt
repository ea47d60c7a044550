/*
 * Binds Wi-Fi entries into item_wifi rows through BaseQuickAdapter and styles the row whose name
 * matches the stored connected network as connected. setConnectedWifi only stores that network, so
 * rows change only when convert runs again. convert sets a tag on the connect icon of each row
 * that is not connected. A tap on that icon passes the tagged item to the constructor callback.
 */
package com.ju.lang.web.page.wifi.adapter

import android.annotation.SuppressLint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.lang.web.page.wifi.data.TorreRixWifiInfo
import com.ju.lang.wifi.R
import unnamed.CipherUtil2

class TorreRixWifiListAdapter(private val callback: (TorreRixWifiInfo) -> Unit)
    : BaseQuickAdapter<TorreRixWifiInfo, TorreRixWifiListAdapter.WifiInfoHolder>(R.layout.item_wifi) {

    /**
     * A null value means no row gets the connected style. The match is by name, not BSSID, so
     * every row sharing that name is styled as connected.
     */
    private var connectedWifi: TorreRixWifiInfo? = null
    inner class WifiInfoHolder(view: View) : BaseViewHolder(view), View.OnClickListener {
        var nameView: AppCompatTextView = view.findViewById(R.id.tv_name)
        var wifiIconView: AppCompatImageView = view.findViewById(R.id.iv_wifi)
        var connectView: AppCompatImageView = view.findViewById(R.id.iv_connect)
        var stateView: AppCompatTextView = view.findViewById(R.id.tv_state)

        init {
            // Only the connect icon reacts to taps. The holder itself is the listener.
            connectView.setOnClickListener(this)
        }

        // The tag holds the item only for networks that are not connected yet
        override fun onClick(view: View) {
            // Rows bound as connected carry a null tag, so taps on them are ignored.
            if (view.tag != null && view.tag is TorreRixWifiInfo) {
                callback.invoke(view.tag as TorreRixWifiInfo)
            }
        }
    }

    private fun String.trimName(): String {
        return trim(*charArrayOf())
    }

    @SuppressLint("")
    override fun convert(holder: WifiInfoHolder, item: TorreRixWifiInfo) {
        holder.nameView.text = item.name
        // For example, connectedWifi "Home" and item "Home" take this branch.
        if (connectedWifi != null && connectedWifi!!.name.trimName() == item.name.trimName()) {
            holder.wifiIconView.setImageResource(R.mipmap.ic_wifi_connect)
            holder.connectView.setImageResource(R.mipmap.ic_wifi_btn_is_connect)
            holder.stateView.text = CipherUtil2.decrypt("")
            // Holders are recycled, so clearing the tag stops a stale item from an earlier binding
            // from firing the callback.
            holder.connectView.tag = null
        } else {
            // Networks that need a password get the unconnect icon; open ones get the connect
            // icon.
            holder.wifiIconView.setImageResource(if (item.needPassword) R.mipmap.ic_wifi_unconnect else R.mipmap.ic_wifi_connect)
            holder.connectView.setImageResource(R.mipmap.ic_wifi_btn_connect)
            // For example, a rate of 73 is shown as "73%".
            holder.stateView.text = item.rate.toString() + "%"
            holder.connectView.tag = item
        }
    }


    fun setConnectedWifi(wifiInfo: TorreRixWifiInfo?) {
        // This does not refresh the list. The caller must notify the adapter to rebind the rows.
        connectedWifi = wifiInfo
    }
}
