/*
 * Displays one exercise question from a view model shared at activity scope, so sibling pages read
 * the same question lists. The index argument selects from orderQuestions when subType is 1,
 * otherwise from questions, and the option adapter receives that same index. Coroutines tied to
 * the view lifecycle recount first-attempt results whenever either list emits.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.adapter.DriverExerciseOptionAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassExercisePageSecondBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.CipherUtil2

class DriverClassExercisePageFragmentSecond : BaseFragment<TrafficFragmentDriverClassExercisePageSecondBinding>(){

    /**
     * Scoped to the activity, not this fragment, so every page built by newInstance shares one
     * question state.
     */
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }



    override fun inflateBinding(): TrafficFragmentDriverClassExercisePageSecondBinding {
        return TrafficFragmentDriverClassExercisePageSecondBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("")
    override fun onViewInflate() {
        // Bundle.getInt returns 0 for a missing key, so the -1 fallback applies only when no
        // arguments bundle exists.
        if ((arguments?.getInt(CipherUtil2.decrypt("")) ?: -1)!=-1){
            binding.root.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
        }

        // Defaults to 0 when arguments are absent.
        val index = arguments?.getInt(CipherUtil2.decrypt(""))?:0
        if (viewModel.subType==1)
        // Splits the question on a delimiter and drops the first piece; split always yields at
        // least one element, so removeAt(0) cannot fail, and text without the delimiter shows only
        // the prefix.
        binding.question.text = CipherUtil2.decrypt("") + viewModel.orderQuestions.value[index].question.split(CipherUtil2.decrypt("")).toMutableList().apply {
            removeAt(
                0
            )
        }.joinToString(CipherUtil2.decrypt(""))
        else
            binding.question.text = CipherUtil2.decrypt("") + viewModel.questions.value[index].question.split(CipherUtil2.decrypt("")).toMutableList().apply {
                removeAt(
                    0
                )
            }.joinToString(CipherUtil2.decrypt(""))

        // The adapter gets the same view model and index, so it works on this question's entry in
        // the shared lists.
        binding.optionList.adapter = DriverExerciseOptionAdapter(this, viewModel, index)

        binding.back.setOnClickListener {
            // Pops the navigation controller that owns the parent fragment; does nothing when
            // there is no parent.
            parentFragment?.let { NavHostFragment.findNavController(it) }?.popBackStack()
        }
        // Refresh the correct/wrong counters whenever the question list changes
        viewLifecycleOwner.lifecycleScope.launch {
            // The emitted item is ignored and the whole current list is re-filtered: firstResult 1
            // counts as correct and 2 as wrong, so results [1,2,0,1] show 2 and 1. The subType
            // check keeps this collector and the next one from overwriting each other.
            viewModel.orderQuestions.collect {
                if (viewModel.subType==1){
                    binding.correctQuestion.text = viewModel.orderQuestions.value.filter { it.firstResult==1 }.size.toString()
                    binding.wrongQuestion.text = viewModel.orderQuestions.value.filter { it.firstResult==2 }.size.toString()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.questions.collect {
                if (viewModel.subType==2) {
                    binding.correctQuestion.text =
                        viewModel.questions.value.filter { it.firstResult == 1 }.size.toString()
                    binding.wrongQuestion.text =
                        viewModel.questions.value.filter { it.firstResult == 2 }.size.toString()
                }
            }
        }
    }
    companion object{
        /**
         * Stores the position under the same key that onViewInflate reads back.
         */
        fun newInstance(index: Int) :DriverClassExercisePageFragmentSecond{
            val f = DriverClassExercisePageFragmentSecond()
            val b = Bundle()
            b.putInt(CipherUtil2.decrypt(""),index)
            f.arguments =b
            return f
        }
    }

}
