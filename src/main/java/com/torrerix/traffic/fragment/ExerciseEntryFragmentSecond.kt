/*
 * Shows a practice-progress summary for the chosen question set and sends the user back or on to
 * the exercises screen. updateProgress picks a branch from the view model's type and subType. That
 * branch counts answered and wrong questions from either orderQuestions or questions and loads a
 * background image into the root view. A wrong rate is then derived from the two counts just
 * written into the binding. The view model is scoped to the activity, so these counts come from
 * state shared with other screens using DriverExerciseViewModel.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torrerix.component.R
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.databinding.TrafficFragmentDriverOrderExamEntrySecondBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.NavAnimations

class ExerciseEntryFragmentSecond : BaseFragment<TrafficFragmentDriverOrderExamEntrySecondBinding>() {
    /**
     * Built from requireActivity(), so the instance outlives this fragment, and first access must
     * happen while the fragment is attached.
     */
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }

    override fun inflateBinding(): TrafficFragmentDriverOrderExamEntrySecondBinding {
        return TrafficFragmentDriverOrderExamEntrySecondBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )

    }

    @SuppressLint("", "DefaultLocale")
    override fun updateProgress() {
        if (context != null) {
            val color = Color.parseColor(CipherUtil2.decrypt(""))
            val back = ColorDrawable(color)
        }
        // Pair equality lets the when match both values at once; a combination not listed below
        // leaves the type, done and wrong text views as they were.
        val pair = Pair(viewModel.type, viewModel.subType)
        when (pair) {
            Pair(1, 1) -> {
                binding.type.text = CipherUtil2.decrypt("")
                binding.done.text = viewModel.orderQuestions.value.filter { it.firstResult!=0 }.size.toString()
                GlideUtils.loadImage(
                    requireContext(),
                    binding.root,
                    CipherUtil2.decrypt("")
                )
                binding.wrong.text = viewModel.orderQuestions.value.filter { it.firstResult==2 }.size.toString()
            }

            // Subtype 2 reads from questions rather than orderQuestions; type 2 below repeats the
            // same split.
            Pair(1, 2) -> {
                binding.type.text = CipherUtil2.decrypt("")
                binding.done.text = viewModel.questions.value.filter { it.firstResult!=0 }.size.toString()
                GlideUtils.loadImage(
                    requireContext(),
                    binding.root,
                    CipherUtil2.decrypt("")
                )
                binding.wrong.text = viewModel.questions.value.filter { it.firstResult==2 }.size.toString()

            }

            Pair(2, 1) -> {
                binding.type.text = CipherUtil2.decrypt("")
                GlideUtils.loadImage(
                    requireContext(),
                    binding.root,
                    CipherUtil2.decrypt("")
                )
                binding.done.text = viewModel.orderQuestions.value.filter { it.firstResult!=0 }.size.toString()

                binding.wrong.text = viewModel.orderQuestions.value.filter { it.firstResult==2 }.size.toString()
            }

            Pair(2, 2) -> {
                binding.type.text = CipherUtil2.decrypt("")
                GlideUtils.loadImage(
                    requireContext(),
                    binding.root,
                    CipherUtil2.decrypt("")
                )
                binding.done.text = viewModel.questions.value.filter { it.firstResult!=0 }.size.toString()
                binding.wrong.text = viewModel.questions.value.filter { it.firstResult==2 }.size.toString()

            }
            else -> {
            }
        }
        // The rate is parsed back from the done and wrong text views, so it relies on them holding
        // numbers. The zero check avoids dividing by zero. With done 3 and wrong 2, the value
        // formatted is 2 / 3 * 100 ≈ 66.67.
        binding.wrongRate.text = if (binding.done.text.toString().toFloat() == 0f)
             CipherUtil2.decrypt("")
        else
             String.format(CipherUtil2.decrypt(""), binding.wrong.text.toString().toFloat() / binding.done.text.toString().toFloat()*100)+CipherUtil2.decrypt("")
        // Listeners are set again on each updateProgress call, replacing earlier ones.
        binding.back.setOnClickListener { goBack(it) }
        binding.start.setOnClickListener { navigateToExercises(it) }
    }

    @SensorsDataInstrumented
    private fun navigateToExercises(view: View) {
        // The click is recorded for analytics after navigation is requested.
        NavHostFragment.findNavController(this).navigate(R.id.DriverExercisesFragment, null, NavAnimations.navOptions)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun goBack(view: View) {
        // Leaves through the activity's own back handling rather than popping the nav controller
        // directly.
        requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
