/*
 * Shows a vertical list of four packets. Tapping one, or waiting three seconds, marks that packet
 * received. One second later the fragment's view is drawn into a bitmap and handed to callback.
 * receivePacket is the shared entry for the tap path and the timer, and the packetReceived flag
 * lets only the first call act. The timer coroutine runs on the main dispatcher, so it reads that
 * flag on the same thread as tap events, and onDestroyView cancels it.
 */
package com.ju.lang.page.payment.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ju.lang.page.payment.adapter.WxPacketListAdapter
import com.ju.lang.page.payment.data.TorreRixWxPacket
import com.ju.lang.payment.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener

class TorreRixWxPacketListDialog(
    private val callback: (packet: Bitmap?) -> Unit
) : Fragment(), OnItemClickListener {
    private var packetReceived = false

    private lateinit var adapter: WxPacketListAdapter
    private lateinit var recyclerView: RecyclerView
    /**
     * This handle is kept so that a tap or view destruction can cancel the pending automatic open.
     */
    private var countDownJob: Job? = null

    // Opens the first packet automatically if none was tapped within three seconds.
    private fun startCountDown() {
        countDownJob =
            GlobalScope.launch(Dispatchers.Main) {
                delay(3000)
                receivePacket(0)
            }
    }

    /**
     * This returns null when there is no view or the view has zero width or height. Otherwise it
     * renders the whole view into an ARGB_8888 bitmap of the same size.
     */
    private fun captureBitmap(): Bitmap? {
        return view?.let {
            if (it.width > 0 && it.height > 0) {
                val bitmap: Bitmap =
                    Bitmap.createBitmap(
                        it.width,
                        it.height,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(bitmap)
                it.draw(canvas)
                bitmap
            } else null
        }
    }

    private fun receivePacket(position: Int) {
        // The cancel comes before the flag check, so any tap also stops the timer. Later calls do
        // nothing beyond this cancel.
        countDownJob?.cancel()
        if (packetReceived) return
        packetReceived = true
        // The cast relies on the adapter holding TorreRixWxPacket items, which setupRecycler
        // supplies.
        val packet = adapter.getItem(position ) as TorreRixWxPacket
        packet.receive = true
        adapter.notifyItemChanged(position)
        // The capture happens one second after the row change is posted. If the fragment's view is
        // gone by then, the callback receives null.
        recyclerView.postDelayed(
            {
                callback.invoke(captureBitmap())
            },
            1000
        )
    }

    private fun createPackets(capacity: Int): List<TorreRixWxPacket> {
        val newPackets = mutableListOf<TorreRixWxPacket>()
        for (i in 0 until capacity) {
            newPackets.add(TorreRixWxPacket(false))
        }
        return newPackets
    }

    private fun setupRecycler(parent: View) {
        adapter = WxPacketListAdapter()
        adapter.setOnItemClickListener(this)

        recyclerView = parent.findViewById(R.id.rv_packet)
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = adapter
        // This creates four unreceived packets at positions 0 to 3. Position 0 is the one the
        // timer opens.
        adapter.setList(createPackets(4))
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.jl_wx_packet_list_dialog, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        countDownJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecycler(view)
        startCountDown()
    }

    /**
     * Taps go through the same guarded path as the timer, so a tap after the automatic open
     * changes nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        receivePacket(position)
    }

}
