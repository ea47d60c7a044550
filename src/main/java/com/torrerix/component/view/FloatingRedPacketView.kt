/*
 * Hosts a fragment for a floating red packet whose class is found at run time. loadContent builds
 * it by reflection from a name given by CipherUtil2.decrypt, attaches packetData as a JSON string
 * argument, and adds it into this view. packetData can be replaced through setDataJson or the data
 * property. It must be set before loadContent to reach the fragment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.FloatingRedPacketData
import unnamed.CipherUtil2

class FloatingRedPacketView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * Given a default in init, so loadContent never sees an unset value.
     */
    private var packetData: FloatingRedPacketData


    init {
        // The generated id is used as the fragment container in loadContent.
        val id = generateViewId()
        setId(id)
        packetData = FloatingRedPacketData()
    }

    /**
     * Direct access to the packet data, skipping Gson parsing.
     */
    var data: FloatingRedPacketData
        get() {
            return packetData
        }
        set(value) {
            packetData = value
        }

    override fun loadContent() {
        try {
            // A class that cannot be found, cannot be built, or is not a Fragment ends in the
            // catch block.
            val fragment = ReflectUtils.reflect(CipherUtil2.decrypt(""))
                .newInstance().get<Fragment>()
            val bundle = Bundle()
            // The packet data is serialized to JSON and stored under a key that also comes from
            // CipherUtil2.decrypt.
            bundle.putString(CipherUtil2.decrypt(""), Gson().toJson(packetData))
            fragment.arguments = bundle
            // The fragment goes into this view's own id and commits even after the host has saved
            // its state.
            getHostFragment().childFragmentManager.beginTransaction()
                .add(id, fragment).commitAllowingStateLoss()

        } catch (e: Exception) {
            // Failures are printed to stdout only, and the view stays empty.
            println(e)
        }
    }


    override fun setDataJson(dataJson: String) {
        // An empty or whitespace string leaves the existing packet data.
        if (dataJson.isBlank()) {
            return
        }
        packetData = Gson().fromJson(dataJson, FloatingRedPacketData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRefreshData() {

    }

    override fun onClearData() {

    }

    override fun onReleaseData() {

    }
}
