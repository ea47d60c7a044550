/*
 * Supplies a ViewPager2 with one exercise page fragment per question of the view model. The view
 * model's subType picks the list: 1 means ordered questions and any other value means plain
 * questions. Each page receives only its position and the view model's lesson, placed in its
 * arguments bundle.
 */
package com.torrerix.traffic.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.traffic.fragment.DriverClassExercisePageFragment
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import unnamed.CipherUtil

class DriverClassExerciseAdapter(
    fragment: Fragment,
    private val viewModel: DriverExerciseViewModel
) : FragmentStateAdapter(fragment) {

    private var orderQuestions: List<DriverOrderQuestion> = mutableListOf()

    private var questions: List<DriverQuestion> = mutableListOf()

    /**
     * The lists are snapshots of the flows' current values taken at construction, so later
     * emissions do not change the page count.
     */
    init {
        if (viewModel.subType == 1) {
            orderQuestions = viewModel.orderQuestions.value.toMutableList()
        } else {
            questions = viewModel.questions.value.toMutableList()
        }
    }

    override fun getItemCount(): Int {
        return when (viewModel.subType) {
            1 -> orderQuestions.size
            else -> questions.size
        }
    }

    override fun createFragment(position: Int): DriverClassExercisePageFragment {
        return DriverClassExercisePageFragment.newInstance(position).also {
            // The safe call skips storing the lesson if newInstance left the fragment without an
            // arguments bundle.
            it.arguments?.putSerializable(CipherUtil.decrypt(""), viewModel.lesson)
        }
    }

    companion object {
        @JvmField
        val ARG_KEY: String = CipherUtil.decrypt("")
    }
}
