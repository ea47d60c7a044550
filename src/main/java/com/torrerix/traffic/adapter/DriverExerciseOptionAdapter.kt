/*
 * Shows the answer options of one exercise question and marks them once it is answered. At
 * construction it takes the question at questionIndex from the view model's order list when
 * subType is 1, or from the regular list otherwise. It keeps collecting that same flow in the
 * fragment's view lifecycle scope, so each emission replaces the cached question and answer state
 * and redraws every row. A tap on an unanswered option is forwarded to selectOption, and rows
 * change appearance only when an emitted question carries a different firstResult.
 */
package com.torrerix.traffic.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.traffic.databinding.TrafficFragmentDriverExercisePageOptionBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("NotifyDataSetChanged")
class DriverExerciseOptionAdapter(
    fragment: Fragment,
    private val viewModel: DriverExerciseViewModel,
    private val questionIndex: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds either a DriverOrderQuestion or a DriverQuestion; each later cast picks the type from
     * subType, so subType must keep the value it had here or the casts throw ClassCastException.
     */
    private var questions: Any
    /**
     * Cached firstResult of the question, refreshed together with questions on each emission;
     * onBindViewHolder picks its display branch from it.
     */
    private var firstResult: Int

    init {
        // The list is indexed directly, so questionIndex must be in range here and in every later
        // emission, or an IndexOutOfBoundsException is thrown.
        questions =
            if (viewModel.subType == 1) viewModel.orderQuestions.value[questionIndex] else viewModel.questions.value[questionIndex]
        firstResult =
            if (viewModel.subType == 1) viewModel.orderQuestions.value[questionIndex].firstResult else viewModel.questions.value[questionIndex].firstResult

        if (viewModel.subType == 1) {
            // Collection is tied to viewLifecycleOwner, so the adapter must be built while the
            // fragment's view exists, and collection stops when that view is destroyed.
            viewModel.orderQuestions.onEach { updatedQuestions ->
                questions = updatedQuestions[questionIndex]
                firstResult = updatedQuestions[questionIndex].firstResult
                // Every row is redrawn because a new answer state can change the icon of any
                // option, which is why the lint warning is suppressed on the class.
                notifyDataSetChanged()
            }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        } else {
            viewModel.questions.onEach { updatedQuestions ->
                questions = updatedQuestions[questionIndex]
                firstResult = updatedQuestions[questionIndex].firstResult
                notifyDataSetChanged()
            }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = TrafficFragmentDriverExercisePageOptionBinding.bind(view)
        val optionText: TextView = binding.optionText
        val optionImage: ImageView = binding.optionImage
    }

    companion object {
        @JvmField
        val TAG: String = unnamed.CipherUtil2.decrypt("")

        val SELECTED_TRUE_ICON: Int =
            com.torrerix.traffic.R.mipmap.traffic_ic_driver_class_exam_selected_true

        val SELECTED_FALSE_ICON: Int =
            com.torrerix.traffic.R.mipmap.traffic_ic_driver_class_exam_selected_false

        val UNSELECTED_ICON: Int =
            com.torrerix.traffic.R.mipmap.traffic_ic_driver_class_exam_unselected

    }

    private fun onItemClick(i: Int, view: View) {
        // Rows are 0-based but the view model receives a 1-based option number; position 2 selects
        // option 3, matching the answer - 1 comparisons below.
        viewModel.selectOption(questionIndex, i + 1)
        Log.d(TAG, unnamed.CipherUtil2.decrypt("") + i)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            com.torrerix.traffic.R.layout.traffic_fragment_driver_exercise_page_option,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (viewModel.subType == 1) (questions as DriverOrderQuestion).optionList.size else (questions as DriverQuestion).optionList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as ViewHolder

        when (firstResult) {//作答状态
            0 -> {//未作答
                if (viewModel.subType == 1) {
                    holder.optionText.text =
                        (questions as DriverOrderQuestion).optionList[position]
                } else {
                    holder.optionText.text = (questions as DriverQuestion).optionList[position]
                }

                // Only the unanswered branch attaches a click listener; the answered branches set
                // icons and attach none.
                holder.optionImage.setOnClickListener {
                    onItemClick(position, it)
                }
            }

            1 -> {//已作答且正确
                if (viewModel.subType == 1) {
                    holder.optionText.text =
                        (questions as DriverOrderQuestion).optionList[position]
                    // answer is 1-based: with answer 2, position 1 gets the true icon and every
                    // other row the unselected icon.
                    if (position == (questions as DriverOrderQuestion).answer - 1) {
                        holder.optionImage.setImageResource(SELECTED_TRUE_ICON)
                    } else holder.optionImage.setImageResource(UNSELECTED_ICON)
                } else {
                    holder.optionText.text = (questions as DriverQuestion).optionList[position]
                    if (position == (questions as DriverQuestion).answer - 1) {
                        holder.optionImage.setImageResource(SELECTED_TRUE_ICON)
                    } else holder.optionImage.setImageResource(UNSELECTED_ICON)
                }
            }

            else -> {//已作答且错误
                if (viewModel.subType == 1) {
                    holder.optionText.text =
                        (questions as DriverOrderQuestion).optionList[position]
                    if (position == (questions as DriverOrderQuestion).answer - 1) {
                        holder.optionImage.setImageResource(SELECTED_TRUE_ICON)
                    } else if (position == (questions as DriverOrderQuestion).myAnswer - 1) {
                        holder.optionImage.setImageResource(SELECTED_FALSE_ICON)
                    } else holder.optionImage.setImageResource(UNSELECTED_ICON)
                } else {
                    holder.optionText.text = (questions as DriverQuestion).optionList[position]
                    if (position == (questions as DriverQuestion).answer - 1) {
                        holder.optionImage.setImageResource(SELECTED_TRUE_ICON)
                    } else if (position == (questions as DriverQuestion).myAnswer - 1) {
                        holder.optionImage.setImageResource(SELECTED_FALSE_ICON)
                    } else holder.optionImage.setImageResource(UNSELECTED_ICON)
                }
            }
        }

    }
}
