/*
 * Pages through the wrong-answer items of the DriverExerciseViewModel shared with the host
 * Activity, one question per page. Swiping is turned off, so the last and next buttons are the
 * only way to move between pages. The delete button passes the current item's first value and its
 * second's id to the view model. The label shows one of two texts, chosen by whether the view
 * model's type is 1.
 */
package com.torrerix.traffic.fragment

import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider

import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.adapter.DriverClassWrongAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassWrongBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel

import unnamed.CipherUtil2

class DriverWrongFragment : BaseFragment<TrafficFragmentDriverClassWrongBinding>() {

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
        val adapter = DriverClassWrongAdapter(this, viewModel)
        binding.viewPager.adapter = adapter
        binding.viewPager.isUserInputEnabled = false
        binding.lastButton.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem - 1
        }
        binding.nextButton.setOnClickListener {
            binding.viewPager.currentItem = binding.viewPager.currentItem + 1
        }
        binding.deleteButton.setOnClickListener {
            // Without this guard, an empty pager would index into an empty list.
            if (adapter.getItems().isEmpty()) {
                return@setOnClickListener
            }
            viewModel.deleteWrongQuestion(
                adapter.getItems()[binding.viewPager.currentItem].first,
                adapter.getItems()[binding.viewPager.currentItem].second.id
            )
        }
    }

    override fun createBinding(): TrafficFragmentDriverClassWrongBinding  =  TrafficFragmentDriverClassWrongBinding.inflate(LayoutInflater.from(requireContext()))
}
