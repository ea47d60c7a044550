/*
 * Shows game-time content through a fragment whose class name comes from CipherUtil2.decrypt and
 * is created by reflection. timeData, set through setDataJson or the data property, is handed to
 * the fragment as JSON when loadContent runs. The fragment is added into this view by its
 * generated id. Errors are caught and their stack trace is printed.
 */
package com.torrerix.component.view

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ReflectUtils
import com.google.gson.Gson
import com.torrerix.component.data.GameTimeViewData
import unnamed.CipherUtil2

class GameTimeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {
    /**
     * Holds the data sent to the fragment, with a default set in init.
     */
    private var timeData: GameTimeViewData

    init {
        // The id is generated so that the fragment container in loadContent is unique to this
        // instance.
        val id = generateViewId()
        setId(id)

        timeData = GameTimeViewData()
    }

    /**
     * Replacing the data here only matters if it happens before loadContent.
     */
    var data:GameTimeViewData
        get() {
            return timeData
        }
        set(value) {
            timeData = value
        }

    override fun loadContent() {
        try {
            // Reflection calls the no-argument constructor and casts the result to Fragment, and
            // any failure is caught below.
            val fragment = ReflectUtils.reflect(CipherUtil2.decrypt(""))
                .newInstance().get<Fragment>()
            val bundle = Bundle()
            // Sending the data as a JSON string keeps GameTimeViewData free of a Serializable
            // requirement.
            bundle.putString(CipherUtil2.decrypt(""), Gson().toJson(timeData))
            fragment.arguments = bundle
            getHostFragment().childFragmentManager.beginTransaction()
                .add(id, fragment).commitAllowingStateLoss()

        } catch (e: Exception) {
            // Unlike the sibling views, this prints a full stack trace, and it still does not
            // rethrow.
            e.printStackTrace()
        }
    }


    override fun setDataJson(dataJson: String) {
        // Blank JSON leaves timeData unchanged.
        if (dataJson.isBlank()) {
            return
        }
        timeData = Gson().fromJson(dataJson, GameTimeViewData::class.java)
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
