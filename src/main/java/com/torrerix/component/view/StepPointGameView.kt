/*
 * Hosts a fragment created by reflection from a class name and added into this view through the
 * enclosing fragment's child fragment manager. setup serializes data and dataList to JSON as the
 * fragment's arguments, so setter calls made after setup never reach it.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.TopGeniusGameViewData
import com.torrerix.component.data.TopGeniusListData

import unnamed.StringCipher

class StepPointGameView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    init {
        // A generated id lets this view serve as the container id passed to add in setup.
        id = generateViewId()
    }

    var data = TopGeniusGameViewData()
    val dataList = mutableListOf<TopGeniusListData>()


    override fun setup() {
        try {
            // 通过反射创建 Fragment，并以 JSON 参数传入数据
            val fragment = ReflectUtils.reflect(StringCipher.decrypt("")).newInstance().get<Fragment>()
            val bundle = Bundle()
            bundle.putString(StringCipher.decrypt(""), Gson().toJson(data))
            bundle.putString(StringCipher.decrypt(""), Gson().toJson(dataList))
            fragment.arguments = bundle
            // commitAllowingStateLoss lets the add run even after the host has saved its state,
            // but the transaction may then be lost on restore.
            getFragment().childFragmentManager.beginTransaction().add(id, fragment)
                .commitAllowingStateLoss()
        } catch (exception: Exception) {
            // Any failure in reflection or the transaction is only printed, leaving the view
            // empty.
            exception.printStackTrace()
        }
    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the previous data.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(
                dataJson,
                TopGeniusGameViewData::class.java
            )
        }
    }

    override fun setDataListJson(dataListJson: String) {
        if (dataListJson.isNotBlank()) {
            // Non-blank input replaces the whole list rather than appending to it.
            dataList.clear()
            dataList.addAll(Gson().fromJson<List<TopGeniusListData>>(dataListJson, object : TypeToken<List<TopGeniusListData>>() {}.type))
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onDestroy() {
    }

}
