package com.torrerix.traffic.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.torrerix.component.database.DatabaseProvider
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.FileReadUtils
import com.torrerix.component.util.GlideUtils
import com.torrerix.traffic.R
import com.torrerix.traffic.activity.DriverClassActivity
import com.torrerix.traffic.activity.DriverClassFragmentDestination
import com.torrerix.traffic.databinding.TrafficFragmentDriverLessonBinding
import com.torrerix.traffic.viewmodel.DriverClassViewModel

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import unnamed.AppInitializer
import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 驾校课堂
 */
class DriverLessonFragment : BaseFragment<TrafficFragmentDriverLessonBinding>() {

    /**
     * The view model is built directly with its constructor, so its mode and completed-count flows
     * belong to this fragment instance alone; every listener and collector in onViewInflate reads
     * and writes this one object.
     */
    private val viewModel = DriverClassViewModel()
    /**
     * Fills the four entry cards with their images through the application context; onViewInflate
     * calls this first, after createBinding has produced the binding it writes into.
     */
    private fun loadImages() {
        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().order)

        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().wrongQue)

        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().choose100)

        ImageLoader2.with(requireContext().applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(getBinding().skill)
    }

    /**
     * Prepares file reading, the database provider and app setup with the application context
     * before inflating the layout, so these helpers are set up before onViewInflate asks the view
     * model to open its database.
     */
    override fun createBinding(): TrafficFragmentDriverLessonBinding {
        FileReadUtils.init(requireContext().applicationContext)
        DatabaseProvider.setContext(requireContext().applicationContext)
        AppInitializer.setup(requireContext().applicationContext)
        return TrafficFragmentDriverLessonBinding.inflate(LayoutInflater.from(requireContext()))
    }

    @SuppressLint("")
    override fun onViewInflate() {
        loadImages()
        val iconTextInactiveColors = Pair(
            Color.parseColor(CipherUtil2.decrypt("")),
            Color.parseColor(CipherUtil2.decrypt("")),
        )

        val iconTextActiveColors = Pair(
            Color.parseColor(CipherUtil2.decrypt("")),
            Color.parseColor(CipherUtil2.decrypt("")),
        )

        // context?.let gives null when the fragment has no context, so the background call below
        // may receive a null placeholder.
        val placeholderDrawable =
            context?.let {
                ColorDrawable(Color.parseColor(CipherUtil2.decrypt("")))
            }

        GlideUtils.loadBackground(
            requireContext().applicationContext,
            getBinding().root,
            CipherUtil2.decrypt(""),
            placeholderDrawable = placeholderDrawable
        )

        // Refreshes the completed-question counts and opens the view model's database with the
        // fragment context; the count collectors further down show whatever these calls publish.
        viewModel.updateCompletedQuestions()
        viewModel.initDatabase(requireContext())
        // Each entry button opens DriverClassActivity with a destination description and the
        // current mode plus one, so tab mode 0 travels as 1 and mode 1 as 2.
        getBinding().orderBtn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                DriverClassFragmentDestination.Entry1.description
            )
            // Both this button and choose100Btn send the Entry1 destination, so this integer
            // extra, 1 here and 2 there, is what tells the two apart.
            intent.putExtra(CipherUtil2.decrypt(""), 1)
            // mode.value is read when the button is tapped, not when the listener is set, so a tab
            // chosen after inflation is the one sent.
            intent.putExtra(
                CipherUtil2.decrypt(""),
                viewModel.mode.value + 1
            )
            startActivity(intent)
        }

        getBinding().choose100Btn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                DriverClassFragmentDestination.Entry1.description
            )
            intent.putExtra(CipherUtil2.decrypt(""), 2)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                viewModel.mode.value + 1
            )
            startActivity(intent)
        }

        // The skill and wrong-question entries send only the destination and the mode, without the
        // extra integer the Entry1 buttons add.
        getBinding().skillBtn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                DriverClassFragmentDestination.Skill1.description
            )
            intent.putExtra(
                CipherUtil2.decrypt(""),
                viewModel.mode.value + 1
            )
            startActivity(intent)
        }

        getBinding().wrongQueBtn.setOnClickListener {
            val intent = Intent(requireContext(), DriverClassActivity::class.java)
            intent.putExtra(
                CipherUtil2.decrypt(""),
                DriverClassFragmentDestination.Wrong1.description
            )
            intent.putExtra(
                CipherUtil2.decrypt(""),
                viewModel.mode.value + 1
            )
            startActivity(intent)
        }

        // sub1 selects mode 0 and sub4 selects mode 1; the mode collector below restyles the tabs
        // and swaps the count text in response.
        getBinding().sub1.setOnClickListener {
            viewModel.setMode(0)
        }
        getBinding().sub4.setOnClickListener {
            viewModel.setMode(1)
        }
        // Restyle the tabs and show the count belonging to the selected tab
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collect suspends while its flow keeps emitting, so mode and the two counts each
            // get their own coroutine tied to the view's lifecycle. Any mode other than 0 falls
            // into the else branch and is styled as the sub4 tab. The selected tab gets the
            // rounded white background, the other a flat color, and choose100Text is rebuilt from
            // the count of the newly selected mode.
            viewModel.mode.collect { index ->
                when (index) {
                    0 -> {
                        getBinding().sub4.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                        getBinding().sub1.setBackgroundResource(R.drawable.round20_white_half)
                        getBinding().sub1.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        getBinding().sub4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        getBinding().choose100Text.text =
                            viewModel.completedType1.value.toString() + CipherUtil2.decrypt("")
                    }

                    else -> {
                        getBinding().sub1.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                        getBinding().sub4.setBackgroundResource(R.drawable.round20_white_half)
                        getBinding().sub4.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        getBinding().sub1.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                        getBinding().choose100Text.text =
                            viewModel.completedType2.value.toString() + CipherUtil2.decrypt("")
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A new completedType1 value only reaches the label while mode 0 is selected; in mode
            // 1 it is skipped, and the mode collector reads completedType1.value again when the
            // user switches back.
            viewModel.completedType1.collect { count ->
                if (viewModel.mode.value == 0) {
                    getBinding().choose100Text.text = count.toString() + CipherUtil2.decrypt("")
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Mirrors the collector above for completedType2 and mode 1, so the label always shows
            // the count of the tab currently chosen, whichever flow changes first.
            viewModel.completedType2.collect { count ->
                if (viewModel.mode.value == 1) {
                    getBinding().choose100Text.text = count.toString() + CipherUtil2.decrypt("")
                }
            }
        }
    }

}
