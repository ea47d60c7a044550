/*
 * Shows the entry screen of a practice session, with done, wrong and wrong-rate figures taken from
 * the shared DriverExerciseViewModel. The (type, subType) pair picks the title and the source
 * list: subType 1 reads orderQuestions and subType 2 reads questions. The wrong rate is then
 * parsed back out of the two count texts. Start navigates to DriverExercisesFragment, and back
 * goes through the activity. The chosen list must already hold a value before setupViews runs,
 * because of the !! calls.
 */
package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficFragmentDriverOrderExamEntryBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.NavAnimations

/* region ExerciseEntryFragment */
/** 驾照 - 练习入口 */
class ExerciseEntryFragment : BaseFragment<TrafficFragmentDriverOrderExamEntryBinding>() {

    /* region 数据成员 Data Member */
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity())
            .get(DriverExerciseViewModel::class.java)
    }
    /* endregion */

    /* region 重写成员 Inherited Member */

    @SuppressLint("", "DefaultLocale")
    override fun setupViews() {
        // Only four pairs are matched. Any other pair leaves the type, done and wrong texts as the
        // layout set them, and the wrong-rate step below then parses that done text.
        when (Pair(viewModel.type, viewModel.subType)) {

            Pair(1, 1) -> {
                binding.type.text =
                    CipherUtil2.decrypt("")
                binding.done.text =
                    viewModel.orderQuestions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text =
                    viewModel.orderQuestions.value!!.filter { it.firstResult == 2 }.size.toString()
            }

            Pair(1, 2) -> {
                binding.type.text =
                    CipherUtil2.decrypt("")
                binding.done.text =
                    viewModel.questions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text =
                    viewModel.questions.value!!.filter { it.firstResult == 2 }.size.toString()
            }

            Pair(2, 1) -> {
                binding.type.text =
                    CipherUtil2.decrypt("")
                binding.done.text =
                    viewModel.orderQuestions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text =
                    viewModel.orderQuestions.value!!.filter { it.firstResult == 2 }.size.toString()
            }

            Pair(2, 2) -> {
                binding.type.text =
                    CipherUtil2.decrypt("")
                binding.done.text =
                    viewModel.questions.value!!.filter { it.firstResult != 0 }.size.toString()
                binding.wrong.text =
                    viewModel.questions.value!!.filter { it.firstResult == 2 }.size.toString()
            }
        }
        // The rate is rebuilt by parsing the done and wrong texts set above, not from the counts
        // themselves.
        binding.wrongRate.text =
            if(binding.done.text.toString().toFloat() == 0f) {
                CipherUtil2.decrypt("")
            } else {
                // With wrong 2 and done 3, the value is 2 / 3 * 100 = 66.66…, which goes through
                // the decrypted format string and then gets the decrypted suffix appended.
                CipherUtil2.decrypt("").format(binding.wrong.text.toString().toFloat() / binding.done.text.toString().toFloat() * 100) + CipherUtil2.decrypt("")
            }

        // 绑定事件
        binding.back.setOnClickListener(::onBackClick)
        binding.start.setOnClickListener(::onExercisesClick)
    }

    override fun inflateBinding(): TrafficFragmentDriverOrderExamEntryBinding {
        return TrafficFragmentDriverOrderExamEntryBinding.inflate(
            LayoutInflater.from(requireContext())
        )
    }

    /* endregion */

    /* region 其他函数 Other Functions */

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // Back is handled by the activity's back handling.
        requireActivity().onBackPressed()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onExercisesClick(view: View) {
        // Navigates with no arguments bundle, using the shared NavAnimations options for the
        // transition.
        NavHostFragment.findNavController(this).navigate(
            R.id.DriverExercisesFragment,
            null,
            NavAnimations.navOptions
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /* endregion */
}
/* endregion */
