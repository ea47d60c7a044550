/*
 * Shows one stored question and its options: newInstance stores a type plus the question as a Gson
 * JSON string in the arguments, and initViews decodes that string, prefixes and trims the question
 * text, and passes the full DriverOrderQuestion to DriverWrongOptionAdapter for the option list.
 * Because initViews reads the JSON straight from the arguments, the fragment must be created with
 * newInstance.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.torrerix.component.database.driverQuestion.DriverOrderQuestion
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.fragment.NoScrollVerticalLinearLayoutManager
import com.torrerix.traffic.adapter.DriverWrongOptionAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverClassWrongPageBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import unnamed.CipherUtil2

class DriverClassWrongPageFragmentSecond : BaseFragment<TrafficFragmentDriverClassWrongPageBinding>() {
    override fun createBinding(): TrafficFragmentDriverClassWrongPageBinding {
        return TrafficFragmentDriverClassWrongPageBinding.inflate(LayoutInflater.from(requireContext()))
    }

    companion object {
        /**
         * Serialising the question with Gson keeps the arguments to a type integer and a plain
         * string, and initViews parses that string back.
         */
        fun newInstance(type: Int, question: DriverOrderQuestion): DriverClassWrongPageFragmentSecond {
            return DriverClassWrongPageFragmentSecond().apply {
                this.arguments = Bundle().apply {
                    putInt(CipherUtil2.decrypt(""), type)
                    putString(CipherUtil2.decrypt(""), Gson().toJson(question))
                }
            }
        }
    }
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(DriverExerciseViewModel::class.java)
    }

    @SuppressLint("")
    override fun initViews() {
        // Gson creates a fresh DriverOrderQuestion here, independent of the instance given to
        // newInstance.
        val item = Gson().fromJson(arguments?.getString(CipherUtil2.decrypt("")), DriverOrderQuestion::class.java)
        // Drop the first part of the split question text and rejoin the rest
        binding.questionText.text = CipherUtil2.decrypt("") + item.question.split(CipherUtil2.decrypt("")).toMutableList().let {
            // Example: pieces [x, y, z] lose x and [y, z] are joined and added after the prefix; a
            // single piece leaves just the prefix.
            it.removeAt(0)
            it.joinToString(CipherUtil2.decrypt(""))
        }
        // The whole question goes to the adapter, which builds the option rows from it.
        val optionAdapter = DriverWrongOptionAdapter(item)
        binding.optionList.adapter = optionAdapter
        binding.optionList.layoutManager = NoScrollVerticalLinearLayoutManager(requireContext())
    }
}
