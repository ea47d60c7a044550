/*
 * Shows a guide screen whose title and list rows are chosen by the chess type in the parsed JSON
 * data, with a back image that finishes the host activity. setDataJson parses the data, and setup
 * then attaches the inflated layout and fills the list, so the data must be set before setup runs.
 * Tapping a row makes the adapter call back with a step, which launches another activity carrying
 * that step and the whole parsed data.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.activity.StepFiveGuideActivity
import com.torrerix.component.adapter.StepFiveGuideAdapter
import com.torrerix.component.data.StepFiveGuideAdapterData
import com.torrerix.component.data.StepFiveGuideViewData
import com.torrerix.component.databinding.ComponentStepFiveGuideViewBinding

import unnamed.ImageLoader
import unnamed.StringCipher

class StepFiveGuideView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JsonBaseView(context, attributeSet) {

    /**
     * Stays null until setDataJson parses something; both initViewInternal and the row callback
     * read it.
     */
    private var data: StepFiveGuideViewData? = null
    /**
     * Inflated without a parent, so its root only joins the view hierarchy when setup calls
     * addView.
     */
    private val binding = ComponentStepFiveGuideViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Rows handed to the adapter; setup appends to this list without clearing it, so a second
     * setup call adds another full set of rows.
     */
    private val adapterDataList = ArrayList<StepFiveGuideAdapterData>()

    override fun setup() {
        addView(binding.root)
        initViewInternal()
    }

    private fun initViewInternal() {
        ImageLoader.with(context).load(StringCipher.decrypt("")).into(binding.stepGuideBack)
        binding.stepGuideBack.setOnClickListener {
            onCloseClick()
        }

        // Type 1 yields five rows and types 2 to 4 yield four each; null data or any other type
        // matches no branch, leaving the title as laid out and the list empty.
        when (data?.chessType) {
            1 -> {
                binding.stepGuideTitle.text = StringCipher.decrypt("")
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
            }
            2 -> {
                binding.stepGuideTitle.text = StringCipher.decrypt("")
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
            }
            3 -> {
                binding.stepGuideTitle.text = StringCipher.decrypt("")
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
            }
            4 -> {
                binding.stepGuideTitle.text = StringCipher.decrypt("")
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
                adapterDataList.add(StepFiveGuideAdapterData(StringCipher.decrypt(""), StringCipher.decrypt("")))
            }
        }

        binding.stepGuideRecycler.layoutManager = LinearLayoutManager(context)
        // The adapter receives both the rows and the parsed data, and its callback passes the
        // tapped step on as an intent extra alongside the data.
        binding.stepGuideRecycler.adapter = StepFiveGuideAdapter(adapterDataList, data) { step ->
            val intent = Intent(context, StepFiveGuideActivity::class.java)
            intent.putExtra(StringCipher.decrypt(""), step)
            intent.putExtra(StringCipher.decrypt(""), data)
            getActivity().startActivity(intent)
        }
    }

    /**
     * Closing finishes the whole host activity rather than only removing this view.
     */
    private fun onCloseClick() {
        getActivity().finish()
    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier data but does not rebuild the list, which only setup fills.
        data = Gson().fromJson(dataJson, StepFiveGuideViewData::class.java)
    }

    /**
     * The remaining JSON inputs and lifecycle callbacks are ignored by this view.
     */
    override fun setDataListJson(dataListJson: String) {}
    override fun setViewJson(viewJson: String) {}
    override fun onDestroy() {}
    override fun onPause() {}
    override fun onResume() {}
}
