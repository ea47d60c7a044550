/*
 * Supplies a ViewPager2 with one DriverTestPageFragment1 per question in DriverTestExamViewModel.
 * The init block collects viewModel.questions in the activity's lifecycleScope. Each emission
 * replaces the local list and refreshes every page. Each page also receives the view model's
 * examData in its arguments.
 */
package com.torrerix.traffic.adapter

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.traffic.fragment.DriverTestPageFragment1
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.StringDecoder

class DriverTestAdapter1(
    activity: FragmentActivity,
    private val viewModel: DriverTestExamViewModel
) : FragmentStateAdapter(activity) {
    private var questions = mutableListOf<DriverQuestion>()

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt("")
    }

    init {
        viewModel.questions
            .onEach {
                questions = it.toMutableList()
                notifyDataSetChanged()
            }.launchIn(activity.lifecycleScope)
    }

    override fun getItemCount(): Int = questions.size

    override fun createFragment(position: Int): DriverTestPageFragment1 {
        return DriverTestPageFragment1.newInstance(position).also {
            // The safe call adds examData only when newInstance has already attached an arguments
            // bundle. Otherwise the fragment gets just its position.
            it.arguments?.putSerializable(StringDecoder.decrypt(""), viewModel.examData)
        }
    }

}
