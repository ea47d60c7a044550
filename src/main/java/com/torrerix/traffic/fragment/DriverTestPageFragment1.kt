/*
 * Shows one question page of a timed driving-test exam and handles submitting the whole exam. The
 * page index comes from fragment arguments set by newInstance, and onViewInflate uses it to read
 * that question from an activity-scoped DriverTestExamViewModel, bind the option list and keep the
 * correct and wrong counts and remaining time updated from the view model's flows. Submit opens a
 * dialog summarising unanswered, wrong and correct counts. Confirming passes a DriverTest with a
 * weighted score to viewModel.submit, appends a DriverExam record to a JSON list kept through
 * MmkvManager, then closes the dialog and goes back, with the exams and mode fields carrying state
 * between these steps.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.DriverExam
import com.torrerix.component.database.driverTest.DriverTest
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.fragment.CustomDialogFragment
import com.torrerix.traffic.R
import com.torrerix.traffic.adapter.DriverTestOptionAdapter
import com.torrerix.traffic.data.DriverExamViewData
import com.torrerix.traffic.databinding.TrafficDialogDriverTestBinding
import com.torrerix.traffic.databinding.TrafficFragmentDriverTestPageBinding
import com.torrerix.traffic.viewmodel.DriverTestExamViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.MmkvManager
import unnamed.TimeUtils2

/**
 * 驾校考试页面
 *
 */
class DriverTestPageFragment1 : BaseFragment<TrafficFragmentDriverTestPageBinding>() {
    /**
     * When null, the colour block in onViewInflate is skipped and themeColor keeps its field
     * default.
     */
    private var examData: DriverExamViewData? = null

    /**
     * Builds the page once the binding exists: colours, question text, option adapter and click
     * handlers, then two collectors tied to the view lifecycle.
     */
    @SuppressLint("")
    override fun onViewInflate() {
        // Color.parseColor throws IllegalArgumentException on an unparsable string, so the
        // themeColor carried by examData must be a valid colour string.
        examData?.let {
            themeColor = Color.parseColor(it.themeColor)

            binding.submit.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.submit.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.root.setBackgroundColor(
                Color.parseColor(CipherUtil2.decrypt(""))
            )
        }
        binding.imageView6.text = CipherUtil2.decrypt("")

        // If the arguments or the key are missing, the page falls back to index 0. The value must
        // be a valid index into viewModel.questions.value, or the lookup on the next line throws.
        val index = arguments?.getInt(CipherUtil2.decrypt("")) ?: 0
        val question = viewModel.questions.value[index]
        binding.submit.text = CipherUtil2.decrypt("")
        // split always returns at least one element, so removeAt(0) never throws. It drops the
        // text before the first separator and rejoins the rest. A question with three segments
        // shows only the last two, and a question with no separator shows only the prefix.
        binding.question.text = CipherUtil2.decrypt("") + question.question.split(CipherUtil2.decrypt("")).toMutableList()
            .apply { removeAt(0) }.joinToString(CipherUtil2.decrypt(""))

        DriverTestOptionAdapter.Companion

        DriverTestOptionAdapter(this, viewModel, index).also { adapter ->
            binding.optionList.adapter = adapter
        }
        binding.back.setOnClickListener {
            activity?.onBackPressed()
        }

        // The counts in the dialog are computed once, when its view is bound, and do not change
        // while it stays open.
        binding.submit.setOnClickListener {
            CustomDialogFragment(
                R.layout.traffic_dialog_driver_test,
                { view, dialog ->
                    TrafficDialogDriverTestBinding.bind(view).apply {
                        think.setImageResource(R.mipmap.traffic_btn_driver_think)
                        confirm.setImageResource(R.mipmap.traffic_btn_driver_confirm)
                        confirmLong.setImageResource(R.mipmap.traffic_btn_drivier_long_confirm)
                        // firstResult 0, 2 and 1 are counted into unDone, wrong and score. For
                        // example, 100 questions with 10 at 0, 5 at 2 and 85 at 1 show 10, 5 and
                        // 85. score shows a count, not the weighted score sent to submit.
                        unDone.text =
                            viewModel.questions.value.filter { it.firstResult == 0 }.size.toString()
                        wrong.text =
                            viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
                        score.text =
                            viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()

                        // The unanswered count is read back from the text. When none are
                        // unanswered, only confirmLong is shown. Otherwise think and confirm keep
                        // their layout visibility and confirmLong gets no listener.
                        if (unDone.text.toString().toInt() == 0) {
                            think.visibility = View.GONE
                            confirm.visibility = View.GONE
                            confirmLong.visibility = View.VISIBLE
                            confirmLong.setOnClickListener {
                                // Each firstResult 1 question is weighted 1 when questionType is 1
                                // and 2 for any other type. So 45 such questions give 45 for type
                                // 1 and 90 otherwise. The other DriverTest arguments are fixed
                                // values.
                                viewModel.submit(
                                    DriverTest(
                                        0,
                                        viewModel.questionType,
                                        viewModel.questions.value.filter { it.firstResult == 1 }.size * if (viewModel.questionType == 1) 1 else 2,
                                        1,
                                        null
                                    )
                                )
                                // mode copies questionType. Only 1 and 2 write a history record;
                                // any other value just submits, dismisses and goes back.
                                mode = viewModel.questionType
                                if (mode == 1) {
                                    // getString defaults to "" and a null result is skipped by ?.
                                    // If the stored text is blank, exams keeps whatever list the
                                    // field already holds, and the new record is appended to that.
                                    MmkvManager.getInstance(requireContext())
                                        .getString(CipherUtil2.decrypt(""), "")?.also {
                                            if (it.isNotBlank()) {
                                                exams = Gson().fromJson<ArrayList<DriverExam>>(
                                                    it,
                                                    object : TypeToken<ArrayList<DriverExam>>() {}.type
                                                )
                                            }
                                        }
                                    // The record holds the three dialog counts as strings plus the
                                    // current time formatted by TimeUtils2. The whole list is then
                                    // written back as JSON, replacing the stored value.
                                    exams.add(
                                        DriverExam(
                                            unDone.text.toString(),
                                            wrong.text.toString(),
                                            score.text.toString(),
                                            TimeUtils2.formatTimestampDefault(System.currentTimeMillis())
                                        )
                                    )

                                    MmkvManager.getInstance(requireContext())
                                        .putString(CipherUtil2.decrypt(""), Gson().toJson(exams))
                                } else if (mode == 2) {
                                    MmkvManager.getInstance(requireContext())
                                        .getString(CipherUtil2.decrypt(""), "")?.also {
                                            if (it.isNotBlank()) {
                                                exams = Gson().fromJson<ArrayList<DriverExam>>(
                                                    it,
                                                    object : TypeToken<ArrayList<DriverExam>>() {}.type
                                                )
                                            }
                                        }
                                    exams.add(
                                        DriverExam(
                                            unDone.text.toString(),
                                            wrong.text.toString(),
                                            score.text.toString(),
                                            TimeUtils2.formatTimestampDefault(System.currentTimeMillis())
                                        )
                                    )

                                    MmkvManager.getInstance(requireContext())
                                        .putString(CipherUtil2.decrypt(""), Gson().toJson(exams))
                                }
                                // The dialog is dismissed before leaving the page. activity is
                                // null-checked because the fragment may already be detached.
                                dialog.dismiss()
                                activity?.onBackPressed()
                            }
                        }
                        // think only closes the dialog and leaves the exam running.
                        think.setOnClickListener {
                            dialog.dismiss()
                        }
                        // Repeats the confirmLong steps: submit, record, dismiss and go back. A
                        // change to one path needs the same change in the other.
                        confirm.setOnClickListener {
                            viewModel.submit(
                                DriverTest(
                                    0,
                                    viewModel.questionType,
                                    viewModel.questions.value.filter { it.firstResult == 1 }.size * if (viewModel.questionType == 1) 1 else 2,
                                    1,
                                    null
                                )
                            )
                            mode = viewModel.questionType
                            if (mode == 1) {
                                MmkvManager.getInstance(requireContext())
                                    .getString(CipherUtil2.decrypt(""), "")?.also {
                                        if (it.isNotBlank()) {
                                            exams = Gson().fromJson<ArrayList<DriverExam>>(
                                                it,
                                                object : TypeToken<ArrayList<DriverExam>>() {}.type
                                            )
                                        }
                                    }
                                exams.add(
                                    DriverExam(
                                        unDone.text.toString(),
                                        wrong.text.toString(),
                                        score.text.toString(),
                                        TimeUtils2.formatTimestampDefault(System.currentTimeMillis())
                                    )
                                )

                                MmkvManager.getInstance(requireContext())
                                    .putString(CipherUtil2.decrypt(""), Gson().toJson(exams))
                            } else if (mode == 2) {
                                MmkvManager.getInstance(requireContext())
                                    .getString(CipherUtil2.decrypt(""), "")?.also {
                                        if (it.isNotBlank()) {
                                            exams = Gson().fromJson<ArrayList<DriverExam>>(
                                                it,
                                                object : TypeToken<ArrayList<DriverExam>>() {}.type
                                            )
                                        }
                                    }
                                exams.add(
                                    DriverExam(
                                        unDone.text.toString(),
                                        wrong.text.toString(),
                                        score.text.toString(),
                                        TimeUtils2.formatTimestampDefault(System.currentTimeMillis())
                                    )
                                )

                                MmkvManager.getInstance(requireContext())
                                    .putString(CipherUtil2.decrypt(""), Gson().toJson(exams))
                            }
                            dialog.dismiss()
                            activity?.onBackPressed()
                        }
                    }
                },
                initListener = {

                }
            ).show(childFragmentManager, CipherUtil2.decrypt(""))
        }

        // Runs in the view lifecycle scope, so it stops when the view is destroyed. Each emission
        // of questions recomputes the firstResult 1 and 2 counts shown on the page.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questions.collect {
                binding.correctQuestion.text =
                    viewModel.questions.value.filter { it1 -> it1.firstResult == 1 }.size
                        .toString()
                binding.wrongQuestion.text =
                    viewModel.questions.value.filter { it1 -> it1.firstResult == 2 }.size
                        .toString()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each timeLeft value is formatted with TimeUtils2.formatSecondsAsMinSec before
            // display.
            viewModel.timeLeft.collect {
                binding.time.text = TimeUtils2.formatSecondsAsMinSec(it)
            }
        }
    }

    /**
     * 题目类型
     */
    private var mode = 0

    /**
     * Resolved from the activity, so every page fragment in the same activity shares one
     * DriverTestExamViewModel, with its question list and timer. lazy delays the lookup until
     * first use, which must come after the fragment is attached, because requireActivity throws
     * before that.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(DriverTestExamViewModel::class.java) }

    /**
     * Default colour, parsed when the fragment is constructed and replaced in onViewInflate only
     * when examData is present.
     */
    private var themeColor: Int = Color.parseColor(CipherUtil2.decrypt(""))
    /**
     * Working copy of the exam history. It is replaced whenever a non-blank stored list is loaded,
     * then appended to and saved.
     */
    private var exams = ArrayList<DriverExam>()

    companion object {
        // Stores the page index in the arguments under a key built the same way as the one read in
        // onViewInflate. The framework restores arguments when it recreates the fragment, so the
        // index survives that.
        fun newInstance(index: Int): DriverTestPageFragment1 {
            val fragment = DriverTestPageFragment1()
            val bundle = Bundle()
            bundle.putInt(CipherUtil2.decrypt(""), index)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(): TrafficFragmentDriverTestPageBinding {
        // Inflates the page layout without a parent container, using a LayoutInflater from the
        // fragment's context.
        return TrafficFragmentDriverTestPageBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
