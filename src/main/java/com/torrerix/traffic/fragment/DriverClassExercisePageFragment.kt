/*
 * Shows one question of a driver exercise as a page. It reads its position and optional lesson
 * styling from the arguments, picks the question from the activity-scoped view model's order list
 * or plain list depending on subType, and hands the options to an adapter that shares the same
 * view model and index. While visible it times the session and adds the minutes to a stored total
 * on pause. Two coroutines keep the correct and wrong counters in step with whichever list matches
 * subType.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.adapter.DriverExerciseOptionAdapter
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassExercisePageBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TimeUtils2

class DriverClassExercisePageFragment :
    BaseFragment<TrafficFragmentDriverClassExercisePageBinding>() {
    companion object {
        /**
         * Only the page index goes into the arguments; lesson styling is read from a separate
         * serializable argument.
         */
        fun newInstance(index: Int): DriverClassExercisePageFragment {
            return DriverClassExercisePageFragment().apply {
                arguments = Bundle().also {
                    it.putInt(CipherUtil2.decode(""), index)
                }
            }
        }
    }

    private var lessonData: DriverLessonViewData? = null

    /**
     * Scoped to the activity, so every page and its option adapter read and update the same
     * question lists.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }

    private var startTime = System.currentTimeMillis()

    override fun onResume() {
        super.onResume()
        startTime = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        val end = System.currentTimeMillis()
        // Takes the minute value reported for the span since the last resume; if it reports 3 and
        // the stored total is 10, the total becomes 13.
        val minute = TimeUtils2.computeDurationInfo(startTime, end).minute.toInt()
        // 已经学习的分钟数
        val studyTime = MmkvManager.getMmkv(requireContext()).getInt(CipherUtil2.decode(""), 0)
        MmkvManager.getMmkv(requireContext()).putInt(CipherUtil2.decode(""), studyTime + minute)
    }

    override fun createBinding(): TrafficFragmentDriverClassExercisePageBinding {
        return TrafficFragmentDriverClassExercisePageBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
    }

    @SuppressLint("")
    override fun onViewInflate() {
        // A missing or mistyped argument gives null, and the whole styling block is skipped.
        lessonData = arguments?.getSerializable(CipherUtil2.decode("")) as? DriverLessonViewData
        lessonData?.also {
            // 有背景图时加载背景图，否则使用渐变背景色
            if (it.bgImgUrl.isNotBlank()) {
                binding.root.apply {
                    GlideUtils.loadDrawable(
                        it.bgImgUrl,
                        binding.root
                    )
                }
            } else {
                // Both colour strings must be parseable by Color.parseColor, otherwise it throws.
                binding.root.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(it.bgColorStart),
                        Color.parseColor(it.bgColorEnd)
                    )
                )
            }

            // When this stored int is anything but -1, a solid colour replaces the image or
            // gradient set above.
            if ((arguments?.getInt(CipherUtil2.decode("")) ?: -1) != -1) {
                binding.root.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))
            }
        }


        // Without arguments the page falls back to the first question.
        val index = arguments?.getInt(CipherUtil2.decode(""), 0) ?: 0

        // subType 1 reads orderQuestions; any other value reads questions.
        val question =
            if (viewModel.subType == 1) viewModel.orderQuestions.value[index] else viewModel.questions.value[index]

        if (viewModel.subType == 1) {
            // The question is split on a decoded separator and its first piece is dropped. A
            // question that splits into three pieces keeps only the last two, rejoined and shown
            // after a decoded prefix. A question with no separator shows the prefix alone.
            binding.question.text =
                "${CipherUtil2.decode("")}${(question as DriverOrderQuestion).question.split(CipherUtil2.decode("")).toMutableList().also {
                    it.removeAt(0)
                }.joinToString(CipherUtil2.decode(""))}"
        } else {
            binding.question.text =
                "${CipherUtil2.decode("")}${(question as DriverQuestion).question.split(CipherUtil2.decode("")).toMutableList().also {
                    it.removeAt(0)
                }.joinToString(CipherUtil2.decode(""))}"
        }

        binding.optionList.adapter =
            DriverExerciseOptionAdapter(this@DriverClassExercisePageFragment, viewModel, index)

        binding.back.setOnClickListener {
            // Pops the back stack through the parent's nav controller; nothing happens without a
            // parent fragment.
            this.parentFragment?.let { NavHostFragment.findNavController(it) }?.popBackStack()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Counts firstResult 1 as correct and 2 as wrong. Any other value is in neither count,
            // so the two counts can total less than the list size.
            viewModel.orderQuestions.collect {
                if (viewModel.subType == 1) {
                    binding.correctQuestion.text =
                        viewModel.orderQuestions.value.filter { it.firstResult == 1 }.size.toString()
                    binding.wrongQuestion.text =
                        viewModel.orderQuestions.value.filter { it.firstResult == 2 }.size.toString()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questions.collect {
                // Only subType 2 updates the counters here; with any other subType besides 1, the
                // counters are never written.
                if (viewModel.subType == 2) {
                    binding.correctQuestion.text =
                        viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()
                    binding.wrongQuestion.text =
                        viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
                }
            }
        }
    }

}
