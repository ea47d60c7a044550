/*
 * Shows one driver-test exam question as a page, reading its index from the fragment arguments and
 * taking the question from a view model shared with the host activity. The page hooks up an option
 * list adapter, a back button and a submit dialog that counts questions by their firstResult
 * codes. Two coroutines tied to the view lifecycle keep the correct and wrong counters and the
 * time label in step with the view model's flows. Submitting builds a DriverTest record with the
 * computed score, then dismisses the dialog and backs out.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.database.driverTest.DriverTest
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.fragment.CustomDialogFragment
import com.torrerix.traffic.R
import com.torrerix.traffic.adapter.DriverTestOptionAdapter
import com.torrerix.traffic.databinding.TrafficDialogDriverTestBinding
import com.torrerix.traffic.databinding.TrafficFragmentDriverTestPageBinding
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.TimeUtils2

class DriverTestPageFragment : BaseFragment<TrafficFragmentDriverTestPageBinding>() {

    companion object {
        /**
         * Stores the page index in the arguments bundle so it survives fragment recreation;
         * onViewInflate reads it back under the same key.
         */
        fun newInstance(index: Int): DriverTestPageFragment {
            val fragment = DriverTestPageFragment()
            val args = Bundle()
            args.putInt(CipherUtil2.decrypt(""), index)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so every page of the exam shares one question list and timer. Lazy,
     * since requireActivity throws before the fragment is attached.
     */
    private val viewModel: DriverTestExamViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverTestExamViewModel::class.java)
    }

    override fun inflateBinding(): TrafficFragmentDriverTestPageBinding {
        return TrafficFragmentDriverTestPageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("")
    override fun onViewInflate() {
        // Falls back to 0 without arguments; the index must lie inside the questions list or the
        // next line throws.
        val mPosition = arguments?.getInt(CipherUtil2.decrypt("")) ?: 0
        val question = viewModel.questions.value[mPosition]
        if ((arguments?.getInt(CipherUtil2.decrypt("")) ?: -1) != -1) {
            binding.root.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
        // The first split segment is dropped; the remaining parts are rejoined after a prefix
        binding.question.text = CipherUtil2.decrypt("") +
            question.question.split(CipherUtil2.decrypt("")).toMutableList().also { it.removeAt(0) }
                .joinToString(CipherUtil2.decrypt(""))
        // The adapter gets the view model and position so option taps can update this question's
        // state.
        val optionAdapter = DriverTestOptionAdapter(this, viewModel, mPosition)
        binding.optionList.adapter = optionAdapter
        binding.submit.setOnClickListener {
            // The codes 0, 2 and 1 fill the undone, wrong and score fields. When nothing is
            // undone, the two buttons are hidden and a single confirm button is shown instead.
            val fragm =
                CustomDialogFragment(R.layout.traffic_dialog_driver_test, initView = { view, dialog ->
                    val binding = TrafficDialogDriverTestBinding.bind(view)
                    binding.unDone.text =
                        viewModel.questions.value.filter { it.firstResult == 0 }.size.toString()
                    binding.wrong.text =
                        viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
                    binding.score.text =
                        viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()
                    if (binding.unDone.text.toString().toInt() == 0) {
                        binding.think.visibility = View.GONE
                        binding.confirm.visibility = View.GONE
                        binding.confirmLong.visibility = View.VISIBLE
                        // Score example: 40 correct with questionType 1 gives 40, with any other
                        // type 80.
                        binding.confirmLong.setOnClickListener {
                            // Each correct answer is worth 1 point for question type 1, otherwise 2
                            viewModel.submit(
                                DriverTest(
                                    sub = viewModel.questionType,
                                    score = viewModel.questions.value.filter { it.firstResult == 1 }.size * (if (viewModel.questionType == 1) 1 else 2)
                                )
                            )
                            dialog.dismiss()
                            activity?.onBackPressed()
                        }
                    }
                    binding.think.setOnClickListener {
                        // Only closes the dialog, leaving the exam running.
                        dialog.dismiss()
                    }
                    binding.confirm.setOnClickListener {
                        // Same scoring as the single-button path; here some questions may be
                        // undone, and they add nothing to the score.
                        viewModel.submit(
                            DriverTest(
                                sub = viewModel.questionType,
                                score = viewModel.questions.value.filter { it.firstResult == 1 }.size * (if (viewModel.questionType == 1) 1 else 2)
                            )
                        )
                        dialog.dismiss()
                        activity?.onBackPressed()
                    }
                }, initListener = {})
            // Uses the child fragment manager, so the dialog belongs to this page.
            fragm.show(childFragmentManager, CipherUtil2.decrypt(""))
        }
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }
        // The viewLifecycleOwner scope cancels these collectors when the view is destroyed. Each
        // emission recomputes both counts from the whole list.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questions.collect {
                binding.correctQuestion.text =
                    viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()
                binding.wrongQuestion.text =
                    viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each value emitted by timeLeft is passed to formatSecondsAsMinSec for the time
            // label.
            viewModel.timeLeft.collect {
                binding.time.text = TimeUtils2.formatSecondsAsMinSec(
                    it
                )
            }
        }
    }
}
