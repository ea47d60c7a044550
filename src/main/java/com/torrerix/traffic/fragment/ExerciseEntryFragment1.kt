/*
 * Shows a summary of an exercise session and lets the user go back or start exercising. The lesson
 * comes from the fragment arguments. Question lists come from a view model shared across the
 * activity. Counts of done and wrong answers are written into text views, and the rate is then
 * computed by reading those texts back. The start button passes the lesson on to the exercises
 * screen.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.R
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficFragmentDriverOrderExamEntry1Binding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import unnamed.CipherUtil
import unnamed.NavAnimations

class ExerciseEntryFragment1 : BaseFragment<TrafficFragmentDriverOrderExamEntry1Binding>() {

    /**
     * Set in initViews from the arguments. If it is null, no theme colour is applied and null is
     * passed on when starting.
     */
    private var selectedLesson: DriverLessonViewData? = null

    /**
     * Scoped to the activity, so it holds the same question state as other fragments there. Lazy
     * creation defers the lookup to the first use in initViews, after the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }

    override fun inflateBinding(): TrafficFragmentDriverOrderExamEntry1Binding {
        return TrafficFragmentDriverOrderExamEntry1Binding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("", "DefaultLocale")
    override fun initViews() {
        selectedLesson = arguments?.getSerializable(CipherUtil.decode("")) as? DriverLessonViewData

        selectedLesson?.let {
            binding.start.setBackgroundColor(Color.parseColor(it.themeColor))
        }

        // The subType picks the list: 1 uses orderQuestions and 2 uses questions. The type only
        // changes the label. Any other pair leaves all three texts unchanged.
        when (Pair(viewModel.type, viewModel.subType)) {
            Pair(1, 1) -> {
                binding.type.text = CipherUtil.decode("")
                // A firstResult of 0 counts as unanswered and 2 counts as wrong. For example,
                // results [0,1,2,2] give done 3 and wrong 2.
                binding.done.text = viewModel.orderQuestions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text = viewModel.orderQuestions.value!!.filter { it.firstResult == 2 }.size.toString()
            }

            Pair(1, 2) -> {
                binding.type.text = CipherUtil.decode("")
                binding.done.text = viewModel.questions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text = viewModel.questions.value!!.filter { it.firstResult == 2 }.size.toString()
            }

            Pair(2, 1) -> {
                binding.type.text = CipherUtil.decode("")
                binding.done.text = viewModel.orderQuestions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text = viewModel.orderQuestions.value!!.filter { it.firstResult == 2 }.size.toString()
            }

            Pair(2, 2) -> {
                binding.type.text = CipherUtil.decode("")
                binding.done.text = viewModel.questions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text = viewModel.questions.value!!.filter { it.firstResult == 2 }.size.toString()
            }
        }

        // Dividing only when done is non-zero avoids a division by zero. With 2 wrong out of 3
        // done, the value passed to the format is about 66.67.
        binding.wrongRate.text = if (binding.done.text.toString().toFloat() == 0f) {
            CipherUtil.decode("")
        } else {
            val right = binding.wrong.text.toString().toFloat()
            val all = binding.done.text.toString().toFloat()
            String.format(CipherUtil.decode(""), right.div(all).times(100f)) + CipherUtil.decode("")
        }

        binding.back.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // The same lesson is forwarded so the next screen receives what this one was given.
        binding.start.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable(CipherUtil.decode(""), selectedLesson)
            NavHostFragment.findNavController(this).navigate(
                R.id.DriverExercisesFragment, bundle, NavAnimations.navOptions
            )
        }
    }
}
