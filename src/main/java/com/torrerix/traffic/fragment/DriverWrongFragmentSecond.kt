/*
 * Shows the wrong-question practice list in a ViewPager whose adapter and title both come from the
 * activity-scoped DriverExerciseViewModel. Swiping is turned off, so pages change only through the
 * previous and next buttons. The delete button asks the view model to remove the question on the
 * current page. Each click handler does its action first and then reports the click to Sensors
 * analytics.
 */
package com.torrerix.traffic.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.adapter.DriverClassWrongAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassWrongSecondBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2

/** 驾照 - 错题练习 - 答题列表 */
class DriverWrongFragmentSecond : BaseFragment<TrafficFragmentDriverClassWrongSecondBinding>() {

    // region Data Members
    private val viewModel: DriverExerciseViewModel by lazy {
        // Keyed to the activity, so every fragment in that activity that asks the provider for
        // this class gets the same view model and shares its state.
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }

    // endregion

    // region Inherited Functions
    override fun setupViews() {
        // 设置标题
        binding.typeText.text = when(viewModel.type) {
            // A type of 1 selects one title and any other value selects the other.
            1 -> CipherUtil2.decrypt("")
            else -> CipherUtil2.decrypt("")
        }

        // 设置事件
        binding.backButton.setOnClickListener(::onBackClick)
        binding.lastButton.setOnClickListener(::onPreviousClick)
        binding.nextButton.setOnClickListener(::onNextClick)
        val adapter = DriverClassWrongAdapter(
            this,
            viewModel
        )
        binding.viewPager.adapter = adapter
        // With user input off, the page can only move through onPreviousClick and onNextClick.
        binding.viewPager.isUserInputEnabled = false
        binding.deleteButton.setOnClickListener { view ->
            if (adapter.getItems().isEmpty()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // Each item is a pair whose first value and whose second value's id are passed to
            // deleteWrongQuestion.
            viewModel.deleteWrongQuestion(adapter.getItems()[binding.viewPager.currentItem].first, adapter.getItems()[binding.viewPager.currentItem].second.id)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun inflateBinding() =
        TrafficFragmentDriverClassWrongSecondBinding.inflate(LayoutInflater.from(requireContext()))

    // endregion

    // region Other Functions
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onNextClick(view: View) {
        // Moves forward by one page from the current index.
        binding.viewPager.currentItem += 1
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onPreviousClick(view: View) {
        // Moves back by one page from the current index.
        binding.viewPager.currentItem -= 1
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    // endregion

    // region Companion
    companion object {

        /** 创建Fragment实例 */
        fun newInstance() = DriverWrongFragmentSecond()

    }

    // endregion
}
