/*
 * Works like DriverWrongFragment's wrong-answer pager and also sets explicit icons on the last and
 * next buttons. Delete works differently: after asking the view model to delete the current item,
 * it copies the items, drops the current one from the copy and installs a new
 * DriverClassWrongAdapter holding the rest. The view model is shared with the host Activity, and
 * the pager moves only through the buttons.
 */
package com.torrerix.traffic.fragment

import android.util.Log
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.R
import com.torrerix.traffic.adapter.DriverClassWrongAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassWrongBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel

import unnamed.CipherUtil2

class DriverWrongFragment1 : BaseFragment<TrafficFragmentDriverClassWrongBinding>() {

    companion object {
        fun newInstance() = DriverWrongFragment()
    }

    // 通过 requireActivity() 获取，使得 ViewModel 与 Activity 共享
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }

    override fun initViews() {
        binding.typeText.text = CipherUtil2.decode(if (viewModel.type == 1) {
            ""
        } else {
            ""
        })
        binding.backButton.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // 设置上一题 / 下一题按钮图标
        binding.lastButton.setImageResource(R.mipmap.traffic_btn_driver_last)
        binding.nextButton.setImageResource(R.mipmap.traffic_btn_driver_next)
        val adapter = DriverClassWrongAdapter(this, viewModel)
        binding.viewPager.adapter = adapter
        // Swiping is off, so paging happens only through the two buttons below.
        binding.viewPager.isUserInputEnabled = false
        binding.lastButton.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
        binding.nextButton.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        binding.deleteButton.setOnClickListener {
            // Remove the current question
            if (adapter.getItems().isNotEmpty()) {
                Log.d(CipherUtil2.decode(""), CipherUtil2.decode("") + adapter.getItems()[binding.viewPager.currentItem].first)
                // Copied before the deletion call, so the removal below works on a snapshot of the
                // current items.
                val newQuestions = adapter.getItems().toMutableList()
                viewModel.deleteWrongQuestion(
                    adapter.getItems()[binding.viewPager.currentItem].first,
                    adapter.getItems()[binding.viewPager.currentItem].second.id
                )
                // Drops the shown question from the copy; for example, items a, b, c on page 1
                // become a, c.
                newQuestions.removeAt(binding.viewPager.currentItem)
                // A fresh adapter replaces the pager's adapter and is filled with the shortened
                // list.
                val adapter = DriverClassWrongAdapter(this, viewModel)
                binding.viewPager.adapter = adapter
                adapter.setItems(newQuestions)
            }
        }
    }

    override fun createBinding(): TrafficFragmentDriverClassWrongBinding  =  TrafficFragmentDriverClassWrongBinding.inflate(LayoutInflater.from(requireContext()))
}
