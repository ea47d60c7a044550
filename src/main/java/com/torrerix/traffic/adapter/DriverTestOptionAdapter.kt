/*
 * Lists the answer options of one exam question in a RecyclerView. Its behaviour depends on
 * firstResult: unanswered options take clicks, and answered questions show read-only result icons.
 * The adapter reads its question from viewModel.questions at construction and again on every
 * emission. It then rebinds all rows, so the view model's state is the only source it renders
 * from. Clicks go back through viewModel.selectOption, which the adapter expects to emit an
 * updated list.
 */
package com.torrerix.traffic.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficFragmentDriverExercisePageOptionBinding
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import unnamed.StringDecoder

@SuppressLint("NotifyDataSetChanged")
class DriverTestOptionAdapter(
    fragment: Fragment,
    private val viewModel: DriverTestExamViewModel,
    private val questionIndex: Int//代表所在页面，如第一页，第二页，第三页等，从0开始
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The question is read at construction, so questionIndex must be a valid index into the
     * current list or this throws.
     */
    private var question = viewModel.questions.value[questionIndex]
    /**
     * Chooses which branch of onBindViewHolder renders the rows.
     */
    private var firstResult = viewModel.questions.value[questionIndex].firstResult

    companion object {
        @JvmField
        val TAG = StringDecoder.decrypt("")

        val selectedTrueIcon: Int = R.mipmap.traffic_ic_driver_class_exam_selected_true
        val selectedFalseIcon: Int = R.mipmap.traffic_ic_driver_class_exam_selected_false
        val unselectedIcon: Int = R.mipmap.traffic_ic_driver_class_exam_unselected
    }

    /**
     * Collection is tied to the fragment's view lifecycle, so this adapter can only be built once
     * the fragment's view exists. It then stops collecting when that view is destroyed.
     */
    init {
        viewModel.questions
            .onEach {
                question = it[questionIndex]
                firstResult = it[questionIndex].firstResult
                notifyDataSetChanged()
            }.launchIn(fragment.viewLifecycleOwner.lifecycleScope)
    }

    override fun getItemCount(): Int = question.optionList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.traffic_fragment_driver_exercise_page_option, parent, false
            )
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        (holder as ViewHolder).let {
            // 0 means not answered yet. 1 shows only the correct option, and any other value shows
            // the correct option plus the user's own pick.
            when (firstResult) {
                0 -> {
                    it.optionText.text = question.optionList[position]
                    it.optionIcon.setOnClickListener {
                        // Rows are 0-based but option ids are 1-based, so tapping the third row
                        // (position 2) selects option 3.
                        viewModel.selectOption(questionIndex, position + 1)//id starts at 1
                        Log.d(TAG, StringDecoder.decrypt("") + position)
                    }
                }
                1 -> {
                    question.optionList[position].let { option ->
                        it.optionText.text = option

                        // answer is 1-based, so answer 2 marks the row at position 1.
                        if (position == question.answer - 1){
                            it.optionIcon.setImageResource(selectedTrueIcon)
                        }else{
                            it.optionIcon.setImageResource(unselectedIcon)
                        }
                    }
                    // The empty listener replaces any listener left on a recycled holder, so
                    // answered questions cannot be re-selected.
                    it.optionIcon.setOnClickListener {
                    }
                }
                else -> {
                    question.optionList[position].let { option ->
                        it.optionText.text = option
                        // The correct option is tested first, so if myAnswer equals answer that
                        // row shows the true icon rather than the false one.
                        if (position == question.answer - 1){//正确的选项
                            it.optionIcon.setImageResource(selectedTrueIcon)
                        }else if(position == question.myAnswer - 1){//错误的选项
                            it.optionIcon.setImageResource(selectedFalseIcon)
                        }else{//未选的选项
                            it.optionIcon.setImageResource(unselectedIcon)
                        }
                    }
                    it.optionIcon.setOnClickListener {

                    }
                }
            }
        }
    }

    /**
     * Caches the view binding once per holder, so binding never repeats the view lookups.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = TrafficFragmentDriverExercisePageOptionBinding.bind(view)
        val optionText = binding.optionText
        val optionIcon = binding.optionImage
    }
}
