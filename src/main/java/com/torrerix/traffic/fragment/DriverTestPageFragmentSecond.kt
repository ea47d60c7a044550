/*
 * Shows one exam question from an activity-scoped view model, chosen by the index passed in the
 * arguments. An adapter renders the answer options, and the view model's question flow keeps the
 * correct and wrong counters up to date. The submit button opens a dialog that counts each
 * question's firstResult and, once the user confirms, submits a DriverTest score before navigating
 * back. A second flow updates the remaining-time label.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.view.isVisible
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

class DriverTestPageFragmentSecond : BaseFragment<TrafficFragmentDriverTestPageBinding>() {
    companion object {
        /**
         * The index is stored under the same key that onViewInflate reads back, so the page can
         * find its question when the fragment is recreated from its arguments.
         */
        fun newInstance(index: Int): DriverTestPageFragment {
            val fragment = DriverTestPageFragment()
            val args = Bundle()
            args.putInt(CipherUtil2.decrypt("YvvK/eb6"), index)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Scoped to the activity, so every page fragment and the exam screen share one question list,
     * timer and submit; lazy defers requireActivity until first use after attach.
     */
    private val viewModel: DriverTestExamViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverTestExamViewModel::class.java)
    }

    override fun inflateBinding(): TrafficFragmentDriverTestPageBinding {
        // 初始化数据绑定
        return TrafficFragmentDriverTestPageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("")
    override fun onViewInflate() {
        // 获取传递过来的索引
        val index = arguments?.getInt(CipherUtil2.decrypt("YvvK/eb6")) ?: 0
        val question = viewModel.questions.value[index]
        // 根据索引进行初始化ui
        val resultId = arguments?.getInt(CipherUtil2.decrypt("NcxEUtoL")) ?: -1
        if (resultId != -1) {
            binding.root.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("dvg3xB6T82EM")))
        }
        binding.root.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("dvg3xB6T82EM")))
        binding.submit.setTextColor(Color.parseColor(CipherUtil2.decrypt("dvg3xB6T82EM")))

        // Splits the question text on the separator, drops the first segment, rejoins the rest
        // with the same separator and adds a prefix; with separator S, parts p0, p1, p2 become p1
        // S p2, and text with no separator becomes empty.
        binding.question.text = CipherUtil2.decrypt("UL9/ikRK") + question.question.split(CipherUtil2.decrypt("JA==")).toMutableList().also { it.removeAt(0) }.joinToString(CipherUtil2.decrypt("JA=="))

        // The adapter gets the shared view model and this page's index, so option choices update
        // the same question objects counted below.
        val adapter = DriverTestOptionAdapter(this, viewModel, index)
        binding.optionList.adapter = adapter
        binding.back.setOnClickListener {
            // 返回考试页面
            activity?.onBackPressed()
        }
        binding.submit.setOnClickListener {
            // 弹出一个dialog
            CustomDialogFragment(R.layout.traffic_dialog_driver_test, { view, dialog ->
                // 初始化view
                val binding = TrafficDialogDriverTestBinding.bind(view)
                // 计算未做的题目
                binding.unDone.text = viewModel.questions.value.filter { it.firstResult == 0 }.size.toString()
                // 计算错误的题目
                binding.wrong.text = viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
                // 计算分数
                binding.score.text = viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()
                // firstResult 0 counts as not done, 2 as wrong and 1 as correct; the score field
                // shows the count of correct answers, not points. With nothing left undone, the
                // two-button row is replaced by one long confirm button.
                if (binding.unDone.text.toString().toInt() == 0) {
                    // 隐藏多余框框
                    binding.think.isVisible = false
                    binding.confirm.isVisible = false
                    binding.confirmLong.isVisible = true
                    // Points per correct answer depend on questionType: type 1 with 90 correct
                    // gives 90, any other type with 40 correct gives 80. The dialog is dismissed
                    // before leaving the page.
                    binding.confirmLong.setOnClickListener {
                        // 提交考试结果
                        viewModel.submit(
                            DriverTest(
                            sub = viewModel.questionType,
                            // 题型为1时每题1分，否则每题2分
                            score = if (viewModel.questionType == 1) 1 * viewModel.questions.value.filter { it.firstResult == 1 }.size else 2 * viewModel.questions.value.filter { it.firstResult == 1 }.size,
                        )
                        )
                        // 关闭dialog
                        dialog.dismiss()
                        // 返回考试页面
                        activity?.onBackPressed()
                    }
                }
                // 再想想
                binding.think.setOnClickListener {
                    // 关闭dialog
                    dialog.dismiss()
                }
                // 确定
                binding.confirm.setOnClickListener {
                    // 提交考试结果
                    viewModel.submit(
                        DriverTest(
                        sub = viewModel.questionType,
                        // 题型为1时每题1分，否则每题2分
                        score = if (viewModel.questionType == 1) 1 * viewModel.questions.value.filter { it.firstResult == 1 }.size else 2 * viewModel.questions.value.filter { it.firstResult == 1 }.size,
                    )
                    )
                    // 关闭dialog
                    dialog.dismiss()
                    // 返回考试页面
                    activity?.onBackPressed()
                }
            }, {

            }).show(childFragmentManager, CipherUtil2.decrypt("XH0ujg=="))
        }
        // Each emission recounts from questions.value instead of the emitted list; the collector
        // runs in the view's lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // 收集题目列表
            viewModel.questions.collect {
                binding.correctQuestion.text = viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()
                binding.wrongQuestion.text = viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // 收集时间
            viewModel.timeLeft.collect {
                // timeLeft emits seconds, which are formatted as minutes and seconds for the
                // countdown label.
                binding.time.text = TimeUtils2.formatSecondsAsMinSec(it)
            }
        }
    }
}
