/*
 * Edits one of four timer or score settings, chosen by an int extra, and stores the result in
 * MMKV. initContent reads the mode and a WinScoreViewData from the intent, loads the back icon and
 * background, then wires the views for that mode. Mode 1 edits minutes, seconds and a switch,
 * modes 2 and 3 edit minutes and seconds only, and mode 4 edits a two-digit number. The save
 * button writes the edited values and the back button writes the intent values, and both then
 * finish the activity. Every key and label comes from CipherUtil2.decrypt.
 */
package com.torrerix.tool.activity

import android.view.View
import com.torrerix.tool.data.WinScoreViewData
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.databinding.ToolActivityWinScoreEditBinding
import com.torrerix.tool.dialog.NumberRangePickerDialog
import com.torrerix.tool.dialog.TimePickerDialog
import com.page.travel.util.GlideUtils
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

/**
 * The screen's whole behaviour is set up once in initContent; nothing is restored or reconfigured
 * later.
 */
class WinScoreEditActivity : BaseActivity<ToolActivityWinScoreEditBinding>() {

    /**
     * BaseActivity calls this to obtain the binding that initContent then uses through binding.
     */
    override fun createBinding(): ToolActivityWinScoreEditBinding
        = ToolActivityWinScoreEditBinding.inflate(layoutInflater)

    override fun initContent() {
        // The mode defaults to 0 when the extra is absent, which matches no branch below.
        val type = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        // If the extra is missing, getSerializableExtra returns null and the cast to the non-null
        // type throws, so callers must always pass a WinScoreViewData.
        val viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as WinScoreViewData
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.back)
        // Only bgImgUrl is read from viewData here, and it becomes the background of the root
        // view.
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        // Modes 1 to 3 share these between their picker callbacks and save handlers. The lambdas
        // capture the variables themselves, so a picked time is what a later save sees.
        var timeMinute = 0
        var timeSecond = 0

        // Going back writes the values that were passed in back unchanged
        binding.back.setOnClickListener {
            // For a mode outside 1 to 4, nothing is written and the activity only finishes.
            when (type) {
                1 -> {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                    MmkvManager.getMmkv(this).putBoolean(CipherUtil2.decrypt(""), intent.getBooleanExtra(CipherUtil2.decrypt(""), false))
                }
                2 -> {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                }
                3 -> {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                }
                4 -> {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), intent.getIntExtra(CipherUtil2.decrypt(""), 0))
                }
            }
            finish()
        }

        // Any other mode leaves the inflated layout as is, with no tip or save handler, so only
        // the back button does anything.
        when (type) {
            1 -> {
                val switchState = intent.getBooleanExtra(CipherUtil2.decrypt(""), false)
                binding.switchView.setCheck(switchState)
                // These intent values are what gets saved if the user never opens the picker.
                timeMinute = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
                timeSecond = intent.getIntExtra(CipherUtil2.decrypt(""), 0)

                binding.tip.setOnClickListener {
                    val dialog = TimePickerDialog(this, object : TimePickerDialog.TimeSelectListener {
                        override fun onTimeSelected(time: String, minute: Int, second: Int) {
                            // Each value is split into tens and units for the four digit boxes.
                            // For example, minute 37 and second 5 show 3, 7, 0 and 5.
                            binding.timeBinding.text1View.setText((minute / 10).toString())
                            binding.timeBinding.text2View.setText((minute % 10).toString())
                            binding.timeBinding.text3View.setText((second / 10).toString())
                            binding.timeBinding.text4View.setText((second % 10).toString())

                            // The picked time replaces the working values, so the save button
                            // writes the last choice.
                            timeMinute = minute
                            timeSecond = second
                        }
                    })
                    dialog.show()
                }

                // The switch is toggled by reading its state and setting the opposite. The change
                // is only persisted by the save button.
                binding.switchView.setOnClickListener {
                    val newState = !binding.switchView.isChecked()
                    binding.switchView.setCheck(newState)
                }

                binding.extraButton.setOnClickListener {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeMinute)
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeSecond)
                    // The switch is saved as shown on screen. A toggle followed by back is
                    // discarded, because back rewrites the intent value.
                    MmkvManager.getMmkv(this).putBoolean(CipherUtil2.decrypt(""), binding.switchView.isChecked())
                    finish()
                }
            }
            2 -> {
                // This mode ignores the intent for its starting time, so 24 minutes and 0 seconds
                // are saved if no time is picked.
                timeMinute = 24
                timeSecond = 0
                binding.timeBinding.text1View.setText(CipherUtil2.decrypt(""))
                binding.timeBinding.text2View.setText(CipherUtil2.decrypt(""))
                binding.title.setText(CipherUtil2.decrypt(""))
                // INVISIBLE hides the switch while keeping its layout space, so the other views do
                // not shift.
                binding.switchView.setVisibility(View.INVISIBLE)

                binding.tip.setOnClickListener {
                    val dialog = TimePickerDialog(this, object : TimePickerDialog.TimeSelectListener {
                        override fun onTimeSelected(time: String, minute: Int, second: Int) {
                            binding.timeBinding.text1View.setText((minute / 10).toString())
                            binding.timeBinding.text2View.setText((minute % 10).toString())
                            binding.timeBinding.text3View.setText((second / 10).toString())
                            binding.timeBinding.text4View.setText((second % 10).toString())

                            timeMinute = minute
                            timeSecond = second
                        }
                    })
                    dialog.show()
                }
                binding.extraButton.setOnClickListener {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeMinute)
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeSecond)
                    finish()
                }
            }
            3 -> {
                // As in mode 2, this is a fixed default: 90 minutes and 0 seconds are saved if no
                // time is picked.
                timeMinute = 90
                timeSecond = 0
                binding.timeBinding.text1View.setText(CipherUtil2.decrypt(""))
                binding.timeBinding.text2View.setText(CipherUtil2.decrypt(""))
                binding.title.setText(CipherUtil2.decrypt(""))
                binding.switchView.setVisibility(View.INVISIBLE)

                binding.tip.setOnClickListener {
                    val dialog = TimePickerDialog(this, object : TimePickerDialog.TimeSelectListener {
                        override fun onTimeSelected(time: String, minute: Int, second: Int) {
                            binding.timeBinding.text1View.setText((minute / 10).toString())
                            binding.timeBinding.text2View.setText((minute % 10).toString())
                            binding.timeBinding.text3View.setText((second / 10).toString())
                            binding.timeBinding.text4View.setText((second % 10).toString())

                            timeMinute = minute
                            timeSecond = second
                        }
                    })
                    dialog.show()
                }
                binding.extraButton.setOnClickListener {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeMinute)
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeSecond)
                    finish()
                }
            }
            4 -> {
                binding.switchView.setVisibility(View.INVISIBLE)
                // Mode 4 swaps the time digits for the two score views and the divider between
                // them.
                binding.timeBinding.root.setVisibility(View.INVISIBLE)
                binding.title.setText(CipherUtil2.decrypt(""))
                binding.tip.setText(CipherUtil2.decrypt(""))
                binding.firstScore.setVisibility(View.VISIBLE)
                binding.secondScore.setVisibility(View.VISIBLE)
                binding.divider.setVisibility(View.VISIBLE)
                // This local shadows the outer timeMinute. Mode 4's picker and save handler
                // therefore share their own value, which starts at 11 and shows as 1 and 1.
                var timeMinute = 11
                binding.firstScore.setText((timeMinute / 10).toString())
                binding.secondScore.setText((timeMinute % 10).toString())
                binding.tip.setOnClickListener {
                    // The listener receives a single number, which is then shown as two digits.
                    val dialog = NumberRangePickerDialog(
                        this,
                        5,
                        object : NumberRangePickerDialog.OnNumberSelectedListener {
                            // For example, picking 23 shows 2 in firstScore and 3 in secondScore
                            // and keeps 23 for saving.
                            override fun onNumberSelected(number: Int) {
                                timeMinute = number
                                binding.firstScore.setText((timeMinute / 10).toString())
                                binding.secondScore.setText((timeMinute % 10).toString())
                            }
                        }
                    )
                    dialog.show()
                }

                // This saves the mode 4 value, which is 11 if the picker was never used.
                binding.extraButton.setOnClickListener {
                    MmkvManager.getMmkv(this).putInt(CipherUtil2.decrypt(""), timeMinute)
                    finish()
                }
            }
        }
    }

}
