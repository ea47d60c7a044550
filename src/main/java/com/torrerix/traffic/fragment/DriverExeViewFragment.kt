/*
 * Loads questions for a subject and type, then passes style data on to ExerciseEntryFragment123.
 * initViews reads the arguments that newInstance writes, so both must use matching keys from
 * CipherUtil2.decrypt. It asks the activity-scoped DriverExerciseViewModel for questions, then
 * navigates after a 100 ms delay inside lifecycleScope.
 */
package com.torrerix.traffic.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.FileReadUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficFragmentDriverExeViewBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CipherUtil2
import unnamed.AppInitializer

class DriverExeViewFragment : BaseFragment<TrafficFragmentDriverExeViewBinding>() {

    /**
     * The view model is scoped to the activity, so destinations in the same activity can get this
     * same instance and the questions it loads.
     */
    private val viewModel: DriverExerciseViewModel by lazy {
        ViewModelProvider(requireActivity())[DriverExerciseViewModel::class.java]
    }


    override fun inflateBinding(): TrafficFragmentDriverExeViewBinding = TrafficFragmentDriverExeViewBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initViews() {
        // These setup calls run before getQuestionsByType, so each holder is set before any load
        // starts.
        FileReadUtils.setContext(context?.applicationContext)
        DatabaseProvider.setContext(context?.applicationContext)
        AppInitializer.init(requireContext().applicationContext)

        // A missing argument falls back to 1; for example, newInstance(null, 3, d) leaves the
        // subject key unset, so subject becomes 1.
        val subject = arguments?.getInt(CipherUtil2.decrypt(""), 1) ?: 1
        val type = arguments?.getInt(CipherUtil2.decrypt(""), 1) ?: 1
        // as? gives null if the value is absent or is not DriverLessonViewData.
        val styleData = arguments?.getSerializable(CipherUtil2.decrypt("")) as? DriverLessonViewData

        viewModel.getQuestionsByType(subject, type)

        val bundle = Bundle().apply {
            putSerializable(CipherUtil2.decrypt(""), styleData)
        }

        // Navigate to the exercise entry after a short delay, removing it from the back stack first
        lifecycleScope.launch {
            delay(100)
            NavHostFragment.findNavController(this@DriverExeViewFragment).navigate(
                R.id.ExerciseEntryFragment123,
                bundle,
                getFirstNavOptions()
            )
        }
    }

    private fun getFirstNavOptions(): NavOptions = navOptions {
        // Pops back to and including any existing ExerciseEntryFragment123 entry, so each
        // navigation leaves a single copy on the back stack.
        popUpTo(R.id.ExerciseEntryFragment123) {
            inclusive = true
        }
    }

    companion object {

        fun newInstance(sub: Int?, type: Int?, styleData: DriverLessonViewData?): DriverExeViewFragment {
            val fragment = DriverExeViewFragment()
            val args = Bundle()

            sub?.let { args.putInt(CipherUtil2.decrypt(""), it) }
            type?.let { args.putInt(CipherUtil2.decrypt(""), it) }
            // styleData is stored even when null, unlike sub and type, which are written only when
            // non-null.
            args.putSerializable(CipherUtil2.decrypt(""), styleData)

            fragment.arguments = args
            return fragment
        }
    }
}
