/*
 * Turns the data JSON into a DriverPassSubsViewData with Gson and passes three copies of it, made
 * with the numbers 2, 3 and 4, to three child views. Only init and setDataJson do any work.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.data.DriverPassSubsViewData
import com.torrerix.traffic.databinding.TrafficViewDriverPassSubBinding

class DriverPassSubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    private val binding = TrafficViewDriverPassSubBinding.inflate(LayoutInflater.from(context))

    /**
     * Stays null until setDataJson runs, and is replaced on each call.
     */
    private var data: DriverPassSubsViewData? = null

    override fun init() {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, DriverPassSubsViewData::class.java)

        // If Gson returns null, for example for empty JSON, the safe call passes null to each
        // child.
        binding.sub2View.setStyleData(data?.copy(2))
        binding.sub3View.setStyleData(data?.copy(3))
        binding.sub4View.setStyleData(data?.copy(4))
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onReset() {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }
}
