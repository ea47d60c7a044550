/*
 * Shows a lesson's exercises in a pager and keeps track of progress. The serialized lesson
 * argument goes into an activity-scoped view model, which is also passed to the adapter. When the
 * view model's correct flow emits true, the pager moves to the next page. The time between
 * onResume and onPause is added to a stored minute total. The pager position is saved in MMKV on
 * detach and restored after inflation, with the key chosen by the view model's type and subType.
 */
package com.torrerix.traffic.fragment

import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.adapter.DriverClassExerciseAdapter
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficFragmentDriverExercisesBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import com.tencent.mmkv.MMKV
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TimeUtils2

class DriverExercisesFragment : BaseFragment<TrafficFragmentDriverExercisesBinding>() {

    /**
     * Scoped to the activity rather than the fragment, so this is the same instance the adapter
     * receives and it outlives this fragment.
     */
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity())[DriverExerciseViewModel::class.java]
    }

    /**
     * The construction-time value is replaced on every onResume, so onPause always measures from
     * the latest resume.
     */
    private var createdAt = System.currentTimeMillis()

    // Adds the minutes spent since this fragment was last resumed to the stored total.
    private fun accumulateStudyTime() {
        val current = System.currentTimeMillis()
        // Only the minute part of the duration result is used, converted to Int.
        val durationMinutes = TimeUtils2.computeDurationInfo(createdAt, current).minute.toInt()

        // Read-modify-write with a default of 0. For example, a stored 30 plus a 5-minute session
        // stores 35.
        val oldTime = MmkvManager.getInstance(requireContext())
            .getInt(StringDecoder.decode(""), 0)
        MmkvManager.getInstance(requireContext())
            .putInt(StringDecoder.decode(""), oldTime + durationMinutes)
    }

    override fun onResume() {
        super.onResume()
        createdAt = System.currentTimeMillis()
    }

    override fun onPause() {
        super.onPause()
        accumulateStudyTime()
    }

    override fun inflateBinding(): TrafficFragmentDriverExercisesBinding {
        return TrafficFragmentDriverExercisesBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        val argument =
            arguments?.getSerializable(StringDecoder.decode("")) as? DriverLessonViewData

        // Set before the adapter is created. It becomes null when the argument is missing or is
        // not a DriverLessonViewData, because of the safe cast.
        viewModel.lesson = argument

        binding.viewPager.adapter = DriverClassExerciseAdapter(this, viewModel)
        // Posting delays the restore until after this call returns, when the adapter set above is
        // already attached.
        binding.viewPager.post {
            restoreCurrentItem()
        }

        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.correct.collect {
                Log.d(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                // A false emission only logs. A true one waits 200 ms and then advances by exactly
                // one page.
                if (it) {
                    delay(200)
                    Log.d(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // For example, if page 3 is showing, page 4 is selected.
                    val position = binding.viewPager.currentItem + 1
                    binding.viewPager.currentItem = position
                }
            }
        }
    }

    // Restores the last saved page for the current lesson type and sub type.
    private fun restoreCurrentItem() {
        // There are four branches, one for each combination of type == 1 and subType == 1. Each
        // falls back to page 0 when nothing has been stored.
        if (viewModel.type == 1) {
            if (viewModel.subType == 1) {
                binding.viewPager.setCurrentItem(
                    MMKV.defaultMMKV().decodeInt(StringDecoder.decode(""), 0)
                )
            } else {
                binding.viewPager.setCurrentItem(
                    MMKV.defaultMMKV().decodeInt(StringDecoder.decode(""),
                        0))
            }
        } else {
            if (viewModel.subType == 1) {
                binding.viewPager.setCurrentItem(
                    MMKV.defaultMMKV().decodeInt(StringDecoder.decode(""), 0)
                )
            } else {
                binding.viewPager.setCurrentItem(
                    MMKV.defaultMMKV().decodeInt(StringDecoder.decode(""), 0))
            }
        }

    }

    /**
     * Mirrors the branch structure of restoreCurrentItem, writing the page that is showing at
     * detach time.
     */
    override fun onDetach() {
        super.onDetach()
        if (viewModel.type == 1) {
            if (viewModel.subType == 1) {
                MMKV.defaultMMKV()
                    .encode(StringDecoder.decode(""), binding.viewPager.currentItem)
            } else {
                // In this branch, the page is logged before the write, and the value read back
                // from MMKV is logged after it.
                Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + binding.viewPager.currentItem)
                MMKV.defaultMMKV().encode(StringDecoder.decode(""),
                    binding.viewPager.currentItem)
                Log.d(StringDecoder.decode(""),
                    StringDecoder.decode("") + MMKV.defaultMMKV()
                        .decodeInt(StringDecoder.decode(""), 0))
            }
        } else {
            if (viewModel.subType == 1) {
                MMKV.defaultMMKV()
                    .encode(StringDecoder.decode(""), binding.viewPager.currentItem)
            } else {
                MMKV.defaultMMKV()
                    .encode(StringDecoder.decode(""), binding.viewPager.currentItem)
            }
        }

    }
}
