/*
 * Shows a list of consult items in a vertical recycler and opens a detail activity for a tapped
 * item. The list and view data travel as JSON strings in the fragment arguments and are parsed
 * lazily on first use, so the arguments must be set before initViews runs. The adapter is created
 * with the fragment, then filled and given its click handler in initViews.
 */
package com.torrerix.education.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.education.activity.ConsultContentActivity
import com.torrerix.education.adapter.ConsultAdapter
import com.torrerix.education.data.ConsultData
import com.torrerix.education.databinding.EducationFragmentRecyclerBinding

import unnamed.CipherUtil2

class ConsultFragment() : BaseFragment<EducationFragmentRecyclerBinding>() {

    // The data go in the arguments, so the fragment the system makes again when its screen is recreated has them too
    constructor(consults: List<ConsultData>, viewData: BaseJsonViewData) : this() {
        arguments = Bundle().apply {
            putString("consults", Gson().toJson(consults))
            putString("viewData", Gson().toJson(viewData))
        }
    }

    private val consults: List<ConsultData> by lazy {
        // requireArguments throws if no arguments were set, as when only the no-argument
        // constructor was used.
        Gson().fromJson(requireArguments().getString("consults"), object : TypeToken<List<ConsultData>>() {}.type)
    }
    /**
     * Kept as the JSON string, never parsed, and handed to the detail screen as is.
     */
    private val viewData by lazy { requireArguments().getString("viewData") }

    override fun initViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setList(consults)

        // Only items with content open the detail screen
        adapter.setOnItemClickListener { _, _, position ->
            val consultData = consults[position]
            val str = Gson().toJson(consultData)
            val data = viewData
            if (consultData.content.isNullOrBlank().not()) {
                val intent = Intent(requireContext(), ConsultContentActivity::class.java)
                // Both extras carry JSON strings: the tapped item here and the view data below.
                intent.putExtra(CipherUtil2.decode(""), str)
                intent.putExtra(CipherUtil2.decode(""), data)
                startActivity(intent)
            }
        }
    }

    override fun inflateBinding() = EducationFragmentRecyclerBinding.inflate(LayoutInflater.from(requireContext()))

    val adapter = ConsultAdapter()
}
