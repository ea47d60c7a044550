/*
 * Shows one driver exercise question page. It reads a position from its arguments, takes that
 * question from the activity-shared view model's order list when subType is 1 and from its regular
 * list otherwise, then sets the question text, option adapter and back button. Two collectors keep
 * the correct and wrong counts current for whichever list matches subType.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment

import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.database.driverQuestion.DriverQuestion
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.adapter.DriverExerciseOptionAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassExercisePageBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel

import java.io.Serializable

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import unnamed.CipherUtil2

class DriverClassExercisePageFragment1 : BaseFragment<TrafficFragmentDriverClassExercisePageBinding>(){

    /**
     * Scoped to the activity, so every page fragment shares the same question lists and subType;
     * lazy so the activity is only read once the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java) }

    override fun inflateBinding(): TrafficFragmentDriverClassExercisePageBinding {
        return TrafficFragmentDriverClassExercisePageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("")
    override fun onViewInflate() {
        // Defaults to 0 when there are no arguments; the position must lie within the chosen list,
        // or indexing throws.
        val position = arguments?.getInt(CipherUtil2.decrypt("")) ?: 0

        val question = if (viewModel.subType == 1) {
            viewModel.orderQuestions.value[position] as Serializable
        } else {
            viewModel.questions.value[position] as Serializable
        }

        // Drop the first segment of the question text and prepend the prefix
        if (viewModel.subType == 1) {
            // Split always yields at least one element, so removeAt(0) cannot fail; text without
            // the separator leaves only the prefix. Example: parts a, b, c become b and c,
            // rejoined after the prefix.
            binding.question.text = CipherUtil2.decrypt("") + (question as DriverOrderQuestion).question.split(CipherUtil2.decrypt("")).toMutableList().apply { removeAt(0) }.joinToString(CipherUtil2.decrypt(""))
        } else {
            binding.question.text = CipherUtil2.decrypt("") + (question as DriverQuestion).question.split(CipherUtil2.decrypt(""))
                    .toMutableList().apply {
                        removeAt(0)
                    }.joinToString(CipherUtil2.decrypt(""))
        }

        // The adapter gets the same shared view model and position, so option taps act on this
        // page's question.
        val adapter = DriverExerciseOptionAdapter(this, viewModel, position)

        binding.optionList.adapter = adapter
        binding.back.setOnClickListener {
            // Does nothing when the fragment has no parent.
            parentFragment?.let { NavHostFragment.findNavController(it) }?.popBackStack()
        }

        // Collection is bound to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.orderQuestions.collect {
                if (viewModel.subType == 1) {
                    // firstResult 1 counts as correct and 2 as wrong; other values count in
                    // neither. Example: 1, 2, 0, 1 gives 2 correct and 1 wrong.
                    binding.correctQuestion.text = (viewModel.orderQuestions.value.filter { it.firstResult == 1 }.size).toString()
                    binding.wrongQuestion.text = (viewModel.orderQuestions.value.filter { it.firstResult == 2 }.size).toString()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questions.collect {
                // Counts are set only for subType 2, so any other value besides 1 leaves them
                // untouched.
                if (viewModel.subType == 2) {
                    binding.correctQuestion.text = (viewModel.questions.value.filter { it.firstResult == 1 }.size).toString()
                    binding.wrongQuestion.text = (viewModel.questions.value.filter { it.firstResult == 2 }.size).toString()
                }
            }
        }
    }

    companion object {
        fun newInstance(index: Int): DriverClassExercisePageFragment {
            val fragment = DriverClassExercisePageFragment()
            val bundle = Bundle()

            // The index goes under one key and a constant 1 under another.
            bundle.putInt(CipherUtil2.decrypt(""), index)
            bundle.putInt(CipherUtil2.decrypt(""), 1)

            fragment.arguments = bundle

            return fragment
        }
    }
}
