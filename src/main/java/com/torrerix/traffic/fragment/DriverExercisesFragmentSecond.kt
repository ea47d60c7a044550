/*
 * Shows exercise questions as pages in a pager filled by DriverClassExerciseAdapter, with a
 * DriverExerciseViewModel shared through the activity. The view model's type and subType pick
 * which MMKV key holds the page position: onViewInflate reads it back to restore the page, and
 * onDetach writes the current page to it. While the view exists, answers collected from the view
 * model's correct flow move the pager forward.
 */
package com.torrerix.traffic.fragment

import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.adapter.DriverClassExerciseAdapter
import com.torrerix.traffic.databinding.TrafficFragmentDriverExercisesBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import unnamed.CipherUtil2

class DriverExercisesFragmentSecond : BaseFragment<TrafficFragmentDriverExercisesBinding>() {

    /**
     * Scoped to the activity, so every caller using the activity's provider gets the same
     * instance; lazy delays requireActivity until first use, which must come after attach.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[DriverExerciseViewModel::class.java]
    }

    // Remember the current page separately for each exercise type and sub type
    override fun onDetach() {
        super.onDetach()
        // The key depends on type == 1 versus any other value, then subType == 1 versus any other
        // value; for example type 2 with subType 3 takes the last branch.
        if (viewModel.type == 1) {
            if (viewModel.subType == 1) {
                MMKV.defaultMMKV().encode(CipherUtil2.decrypt(""), binding.viewPager.currentItem)
            } else {
                Log.d(CipherUtil2.decrypt(""),CipherUtil2.decrypt("")+binding.viewPager.currentItem)
                MMKV.defaultMMKV().encode(CipherUtil2.decrypt(""), binding.viewPager.currentItem)
                // Reads the just-written value back so the log shows what was stored.
                Log.d(
                    CipherUtil2.decrypt(""),CipherUtil2.decrypt("")+ MMKV.defaultMMKV().decodeInt(
                        CipherUtil2.decrypt(""), 0
                    )
                )
            }
        } else {
            if (viewModel.subType == 1) {
                MMKV.defaultMMKV().encode(CipherUtil2.decrypt(""), binding.viewPager.currentItem)
            } else {
                MMKV.defaultMMKV().encode(CipherUtil2.decrypt(""), binding.viewPager.currentItem)
            }
        }
    }

    override fun inflateBinding() =
        TrafficFragmentDriverExercisesBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onViewInflate() {
        binding.viewPager.adapter =
            DriverClassExerciseAdapter(this, viewModel)
        // Restore the page that was open when the fragment was last detached
        binding.viewPager.post {
            binding.viewPager.currentItem =
                if (viewModel.type == 1) {
                    if (viewModel.subType == 1) {
                        MMKV.defaultMMKV().decodeInt(CipherUtil2.decrypt(""), 0)
                    } else {
                        MMKV.defaultMMKV().decodeInt(CipherUtil2.decrypt(""), 0)
                    }
                } else {
                    if (viewModel.subType == 1) {
                        MMKV.defaultMMKV().decodeInt(CipherUtil2.decrypt(""), 0)
                    } else {
                        MMKV.defaultMMKV().decodeInt(CipherUtil2.decrypt(""), 0)
                    }
                }
        }
        // Bound to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.correct.collect { isCorrect ->
                Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                // A false value leaves the current page in place.
                if (isCorrect) {
                    // Move on to the next question shortly after a correct answer
                    delay(200L)
                    Log.d(CipherUtil2.decrypt(""), CipherUtil2.decrypt(""))
                    // Advances by one page, for example from page 4 to page 5.
                    binding.viewPager.currentItem += 1
                }
            }
        }
    }

}
