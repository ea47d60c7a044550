/*
 * Reads a destination name and lesson data from the launching intent, paints the root view's
 * background from that data, and opens one fragment of the driver-class navigation graph.
 * handleIntent compares the name with the description strings of DriverClassFragmentDestination
 * and, for the matching case, packs the lesson data (plus the exercise type for skill screens)
 * into a Bundle before navigating. Entry and Wrong variants first ask the activity-scoped
 * DriverExerciseViewModel to load questions, so loading is requested before the destination
 * fragment is created. Every navigation uses the pop rule from buildFirstNavOptions.
 */
package com.torrerix.traffic.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.data.DriverLessonViewData
import com.torrerix.traffic.databinding.TrafficActivityDriverClassBinding
import com.torrerix.traffic.viewmodel.DriverExerciseViewModel
import unnamed.CipherUtil

class DriverClassActivity : BaseActivity<TrafficActivityDriverClassBinding>() {

    /**
     * Created on first use and scoped to this activity through ViewModelProvider, so the same
     * instance is returned across configuration changes while the activity's store lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this)[DriverExerciseViewModel::class.java]
    }

    /**
     * When an ExerciseEntryFragment entry is on the back stack, pops up to and including it, so
     * the destination opened here replaces it instead of stacking above it.
     */
    private fun buildFirstNavOptions(): NavOptions = navOptions {
        popUpTo(R.id.ExerciseEntryFragment) {
            inclusive = true
        }
    }

    override fun inflateBinding() = TrafficActivityDriverClassBinding.inflate(LayoutInflater.from(this))

    override fun handleIntent() {

        // A null or unmatched name falls through the when below, and then no navigate call is
        // made.
        val type = intent.getStringExtra(CipherUtil.decrypt(""))

        // The safe cast yields null when the extra is missing or is not a DriverLessonViewData;
        // null skips the background step but is still put into the fragment arguments.
        val mData: BaseJsonViewData? = intent.getSerializableExtra(CipherUtil.decrypt("")) as? DriverLessonViewData

        mData?.let {
            // A non-blank image URL takes priority; the gradient colours are parsed only when the
            // URL is blank.
            if (it.bgImgUrl.isNotBlank()) {
                GlideUtils.loadImage(it.bgImgUrl, binding.root)
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so both colour fields must hold valid colours whenever bgImgUrl is blank.
                val startColor = Color.parseColor(it.bgColorStart)
                val endColor = Color.parseColor(it.bgColorEnd)
                val mGradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor))
                binding.root.background = mGradientDrawable
            }
        }

        // The cast throws if the layout has no NavHostFragment under this id, so the content view
        // must already contain it.
        val navController = (supportFragmentManager.findFragmentById(R.id.driver_class_nav_host_fragment) as NavHostFragment).navController

        // The first branch whose description equals type wins; Exercises and the Skill variants
        // navigate without touching the view model.
        when (type) {
            DriverClassFragmentDestination.Exercises.description -> {
                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Exercises.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Entry.description ->{
                // Both int extras default to 1 when absent, so a launch without them requests type
                // 1 at progress 1.
                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)
                val progress = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                // The load is started before navigate, and the fragment receives only the lesson
                // data, not exerciseType or progress.
                viewModel.getQuestionsByType(exerciseType, progress)

                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Entry.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Skill.description->{

                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                val fragmentArguments = Bundle()

                // Skill screens get the exercise type through their arguments instead of a
                // view-model load.
                fragmentArguments.putInt(CipherUtil.decrypt(""), exerciseType)
                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)


                navController.navigate(DriverClassFragmentDestination.Skill.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Wrong.description->{
                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                // Takes only the exercise type, unlike the Entry branches, which also pass
                // progress.
                viewModel.getQuestionsByTypeAll(exerciseType)

                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Wrong.destination, fragmentArguments, buildFirstNavOptions())
            }

            // The numbered and Second variants repeat the Entry, Skill and Wrong patterns against
            // separate fragment ids, while the pop rule still targets ExerciseEntryFragment.
            DriverClassFragmentDestination.Entry1.description ->{
                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)
                val progress = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                viewModel.getQuestionsByType(exerciseType, progress)

                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Entry1.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Skill1.description->{

                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                val fragmentArguments = Bundle()

                fragmentArguments.putInt(CipherUtil.decrypt(""), exerciseType)
                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)


                navController.navigate(DriverClassFragmentDestination.Skill1.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Wrong1.description->{
                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                viewModel.getQuestionsByTypeAll(exerciseType)

                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Wrong1.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Entry2.description ->{
                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)
                val progress = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                viewModel.getQuestionsByType(exerciseType, progress)

                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Entry2.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Skill2.description->{

                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                val fragmentArguments = Bundle()

                fragmentArguments.putInt(CipherUtil.decrypt(""), exerciseType)
                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)


                navController.navigate(DriverClassFragmentDestination.Skill2.destination, fragmentArguments, buildFirstNavOptions())
            }

            DriverClassFragmentDestination.Wrong2.description->{
                val exerciseType = intent.getIntExtra(CipherUtil.decrypt(""), 1)

                viewModel.getQuestionsByTypeAll(exerciseType)

                val fragmentArguments = Bundle()

                fragmentArguments.putSerializable(CipherUtil.decrypt(""), mData)

                navController.navigate(DriverClassFragmentDestination.Wrong2.destination, fragmentArguments, buildFirstNavOptions())
            }
        }
    }
}
