/*
 * Reads a JSON asset into DriverTwoData, shows it in a four-column grid, and opens
 * DriverTwoTipActivity when an entry's container is tapped. initViews parses the asset first, then
 * sets up the layout manager, adapter and click handling, and only then hands the data to the
 * adapter. The exam view data given to the constructor is passed on unchanged with every tap,
 * together with the tapped item.
 */
package com.torrerix.traffic.fragment

import android.content.Intent

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.DriverTwoTipActivity
import com.torrerix.traffic.adapter.DriverTwoAdapter
import com.torrerix.traffic.data.DriverTwoData
import com.torrerix.traffic.data.DriverTwoDataItem
import com.torrerix.traffic.data.DriverTypeExamViewData
import com.torrerix.traffic.databinding.TrafficFragmentDriverTwoBinding

import unnamed.CipherUtil2
import unnamed.TextUtil

class DriverTwoFragment(private val viewData: DriverTypeExamViewData)
    : BaseFragment<TrafficFragmentDriverTwoBinding>() {

    /**
     * Empty placeholder until initViews replaces it with the parsed asset.
     */
    private var data = DriverTwoData()
    private val adapter by lazy { DriverTwoAdapter() }

    override fun createBinding(): TrafficFragmentDriverTwoBinding {
        return TrafficFragmentDriverTwoBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        data = TextUtil.parseAssetJson(requireContext(), CipherUtil2.decode(""), DriverTwoData::class.java)
        binding.apply {
            titleList.layoutManager = GridLayoutManager(requireContext(), 4)
            titleList.adapter = adapter
            // Only views registered here reach the child click listener set below.
            adapter.addChildClickViewIds(R.id.driverTwoContainer)
            // 点击条目时打开对应的提示页
            adapter.setOnItemChildClickListener { clickedAdapter, _, position ->
                val item = clickedAdapter.getItem(position) as DriverTwoDataItem
                val intent = Intent(requireContext(), DriverTwoTipActivity::class.java)
                intent.putExtra(CipherUtil2.decode(""), viewData)
                intent.putExtra(CipherUtil2.decode(""), item)
                requireContext().startActivity(intent)
            }
            adapter.setList(data)
        }
    }
}
