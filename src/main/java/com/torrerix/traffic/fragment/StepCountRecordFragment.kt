/*
 * Shows one of two step-count views from an inflated binding: a date view when the constructor
 * flag isShow is true, otherwise a progress grid. The host passes data, colors, an end date and
 * click callbacks through the public setters, and each setter forwards to the matching bound view.
 * Every setter goes through the nullable binding, so calls made before onCreateView has run do
 * nothing. A host must therefore wait until the view exists before it calls them.
 */
package com.torrerix.traffic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torrerix.component.data.CalenderData
import com.torrerix.traffic.databinding.TrafficFragmentStepCountBinding
import unnamed.WalkDataViewModel

class StepCountRecordFragment(
    private val isShow: Boolean
) : Fragment() {
    var binding: TrafficFragmentStepCountBinding? = null

    private fun showDateView() {
        binding?.dateView?.visibility=View.VISIBLE
        binding?.progressView?.visibility=View.GONE
    }

    private fun showGridView() {
        binding?.dateView?.visibility=View.GONE
        binding?.progressView?.visibility=View.VISIBLE
    }

    /**
     * Runs from onViewCreated, after binding is set, and makes exactly one of the two views
     * visible.
     */
    private fun initView() {
        if(isShow){
            showDateView()
        }else{
            showGridView()
        }
    }

    /**
     * Wraps the callback so that a click on a date item hands the clicked date, as a Long, to the
     * caller.
     */
    fun setOnItemDateClickListener(callback: (date: Long) -> Unit) {
        binding?.dateView?.setOnItemClickListener { callback(it) }
    }

    fun setOnItemGridClickListener(callback: (date: Long) -> Unit) {
        binding?.progressView?.setOnItemClickListener { callback(it) }
    }

    fun setDateList(dataList: List<CalenderData.Date>) {
        binding?.dateView?.setDataList(dataList)
    }

    fun setDateColor(mColor: String) {
        binding?.dateView?.setColor(mColor)
    }

    fun setGridColor(mColor: String) {
        binding?.progressView?.setColor(mColor)
    }

    fun setEndDate(endDate: Long) {
        binding?.progressView?.setEndDate(endDate)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only isShow instances post true to the shared error LiveData. This happens before the
        // layout is inflated.
        if(isShow){
            WalkDataViewModel.getError().postValue(true)
        }
        // Inflated without the container as parent. The returned root becomes the fragment's view.
        binding = TrafficFragmentStepCountBinding.inflate(LayoutInflater.from(requireContext()))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
