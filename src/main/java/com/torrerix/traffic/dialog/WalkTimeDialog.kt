/*
 * Shows a dialog that starts or stops walk recording through WalkTimeViewModel and displays the
 * walk's time, calories and height. initView picks the first button state from isStart, and each
 * button-state helper also starts or stops recording in the view model. It loads an optional icon
 * from url and updates the stats whenever the view model's walk data changes. Save runs callback
 * and then closes the dialog.
 */
package com.torrerix.traffic.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.traffic.R
import com.torrerix.traffic.databinding.TrafficDialogWalkTimeBinding
import com.torrerix.traffic.viewmodel.WalkTimeViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.TimeUtils2

/**
 * callbackStop receives the stop button's label, and callback runs only from the save button.
 */
class WalkTimeDialog(
    context: Context,
    private val callback: () -> Unit,
    private val viewModel: WalkTimeViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val callbackStop: (String) -> Unit,
    private val isStart: Boolean,
    private val url: String?
) : BaseDialog<TrafficDialogWalkTimeBinding>(context) {
    override fun createBinding(): TrafficDialogWalkTimeBinding {
        return TrafficDialogWalkTimeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Because each helper also calls the view model, opening the dialog starts recording when
        // isStart is true and stops it otherwise.
        if (isStart) {
            showStopButton()
        } else {
            showStartButton()
        }
        // A null or blank url leaves the icon as the layout defines it.
        if (!url.isNullOrBlank()) {
            ImageLoader2.with(context.applicationContext).load(url)
                .into(binding.icon)
        }
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.stop.setOnClickListener {
            // The label is passed to callbackStop before the toggle below changes it.
            callbackStop(binding.stop.text.toString())
            // Toggle the button according to the label it currently shows
            if (binding.stop.text == CipherUtil2.decrypt("")) {
                showStartButton()
            } else if (binding.stop.text == CipherUtil2.decrypt("")) {
                showStopButton()
            }
        }
        binding.save.setOnClickListener {
            callback()
            dismiss()
        }
        // The observer follows lifecycleOwner, so it is removed when that owner is destroyed, not
        // when the dialog is dismissed.
        viewModel.getWalkData().observe(lifecycleOwner) {
            showStats(it.km, it.time, it.calories, it.level)
        }
    }

    private fun showStats(mile: String, time: Int, calorie: String, height: String) {
        // time is a count of seconds, shown as hours, minutes and seconds.
        binding.time.text = TimeUtils2.formatSecondsAsHms(time)
        binding.calorie.text = calorie
        binding.totalHeight.text = height
    }

    private fun showStartButton() {
        // Showing the start button means recording has stopped, so the view model is stopped
        // first.
        viewModel.stopRecording()
        binding.stop.setBackgroundResource(R.drawable.round14_2196ff_207dfc)
        binding.stop.text = CipherUtil2.decrypt("")
    }

    private fun showStopButton() {
        // Showing the stop button means recording is running, so the view model is started first.
        viewModel.startRecording()
        binding.stop.setBackgroundResource(R.drawable.round14_75c5c)
        binding.stop.text = CipherUtil2.decrypt("")
    }
}
