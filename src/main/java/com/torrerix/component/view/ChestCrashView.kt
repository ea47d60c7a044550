/*
 * Hosts a fragment built by reflection inside this view and passes it the configured data as JSON.
 * setDataJson should run before setupViews, because setup serializes whatever data holds at that
 * moment.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.CrashRedPacketData
import unnamed.CipherUtil2

class ChestCrashView(
    context: Context,
    attributeSet: AttributeSet?
) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    init {
        // A generated id lets the fragment transaction use this view as its container.
        id = FrameLayout.generateViewId()
    }

    var data = CrashRedPacketData()

    override fun setupViews() {
        try {
            val aClass = ReflectUtils.reflect(CipherUtil2.aesDecryptSet(""))
                .newInstance()
                .get<Fragment>()
            val bundle = Bundle()
            bundle.putString(CipherUtil2.aesDecryptSet(""), Gson().toJson(data))
            aClass.arguments = bundle
            // commitAllowingStateLoss avoids an exception if the host state is already saved, but
            // the transaction may then be lost.
            getHostFragment().childFragmentManager.beginTransaction().add(id, aClass)
                .commitAllowingStateLoss()
        } catch (e: Exception) {
            // Any failure is only printed, which leaves the view empty.
            println(e)
        }
    }

    override fun saveState() {
    }

    override fun restoreState() {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, CrashRedPacketData::class.java)
        }
    }

    override fun release() {
    }
}
