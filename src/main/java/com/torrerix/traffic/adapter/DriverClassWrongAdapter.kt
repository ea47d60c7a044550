/*
 * Pages through the questions whose firstResult is 2, drawn from both question lists of a
 * DriverExerciseViewModel. Collectors on the fragment's view lifecycle rebuild the combined list
 * on every emission of either flow and redraw all pages. Each item pairs a source tag with a
 * question: 1 for ordered questions, and 2 for plain questions converted to DriverOrderQuestion.
 * createFragment passes both parts to the page.
 */
package com.torrerix.traffic.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.traffic.fragment.DriverClassWrongPageFragment
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.CipherUtil

@SuppressLint("NotifyDataSetChanged")
class DriverClassWrongAdapter(
    fragment: Fragment,
    private val viewModel: DriverExerciseViewModel
) : FragmentStateAdapter(fragment) {
    /**
     * Ordered questions come first and plain questions after them, each group in its flow's order.
     */
    private var items: List<Pair<Int, DriverOrderQuestion>> = mutableListOf()


    // Rebuild the list of wrongly answered questions whenever either question list changes
    init {
        // Both collectors read the current values of both flows, not just the emitted one, so
        // either trigger gives the same full rebuild. Example: ordered firstResults 2,1,2 and
        // plain 2 give (1,o1),(1,o3),(2,p1).
        viewModel.orderQuestions.onEach {
            updateItems(
                (viewModel.orderQuestions.value.filter { it.firstResult == 2 }
                    .map { 1 to it } + viewModel.questions.value.filter { it.firstResult == 2 }
                    .map {
                        2 to DriverQuestion.toDriverOrderQuestion(it)
                    }).toMutableList()
            )
            notifyDataSetChanged()
        }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        viewModel.questions.onEach {
            updateItems(
                (viewModel.orderQuestions.value.filter { it.firstResult == 2 }
                    .map { 1 to it } + viewModel.questions.value.filter { it.firstResult == 2 }
                    .map {
                        2 to DriverQuestion.toDriverOrderQuestion(it)
                    }).toMutableList()
            )
            notifyDataSetChanged()
        }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Replaces the list and redraws every page in a single call.
     */
    fun setItems(list: List<Pair<Int, DriverOrderQuestion>>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Replaces the list without notifying, so the caller must call notifyDataSetChanged, as both
     * collectors do.
     */
    fun updateItems(list: List<Pair<Int, DriverOrderQuestion>>) {
        items = list
    }

    override fun createFragment(position: Int): DriverClassWrongPageFragment {
        return DriverClassWrongPageFragment.newInstance(
            items[position].first,
            items[position].second
        )
    }

    /**
     * Returns the list the adapter currently pages over, for reading positions back against items.
     */
    fun getItems(): List<Pair<Int, DriverOrderQuestion>> = items

    companion object {
        @JvmField
        val ARG_KEY: String = CipherUtil.decrypt("")
    }
}
