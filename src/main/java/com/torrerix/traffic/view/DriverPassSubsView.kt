/*
 * Shows one exam subject, picked by styleData.subject, where the user chooses a date and types a
 * score. Both values are stored through MmkvManager under a key made of a decrypted prefix plus
 * the subject number. init() reads styleData once to set the label and build these keys, so
 * setStyleData must be called before it. Saved values are restored during init, and each later
 * date pick or edit saves the new value and repaints the view.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater

import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.data.DriverPassSubsViewData
import com.torrerix.traffic.databinding.TrafficViewDriverPassSubsBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class DriverPassSubsView @JvmOverloads constructor(context:Context, attrs: AttributeSet? = null): JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; the root is only attached in initViewInternal, so nothing shows
     * before init runs.
     */
    private val binding = TrafficViewDriverPassSubsBinding.inflate(LayoutInflater.from(context))
    /**
     * Stays null until setStyleData. When it is null, the key suffix becomes the text "null" and
     * no label text is set.
     */
    private var styleData: DriverPassSubsViewData? = null

    /**
     * Only stores the data; views that are already built don't change, so call this before init.
     */
    fun setStyleData(data: DriverPassSubsViewData?) {
        styleData = data
    }

    private fun initViewInternal() {
        addView(binding.root)
        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon)
        GlideUtils.loadBackground(CipherUtil2.decrypt(""), binding.root)

        // Subjects 2, 3 and 4 each get their own label; any other subject keeps the label text
        // from the layout.
        if (styleData?.subject == 2 && styleData != null) {
            binding.textView.text = CipherUtil2.decrypt("")
        } else {
            if (styleData?.subject == 3 && styleData != null) {
                binding.textView.text = CipherUtil2.decrypt("")
            } else {
                if (styleData?.subject == 4 && styleData != null) {
                    binding.textView.text = CipherUtil2.decrypt("")
                }
            }
        }

        // A missing entry falls back to "", so the picker keeps its layout text and color.
        val saveTime =
            MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt("") + styleData?.subject , "")
        if (!saveTime.isNullOrBlank()) {
            binding.timePicker.text = saveTime
            binding.timePicker.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }

        binding.timePicker.setOnClickListener{
            val context = context
            // monthOfYear from the dialog counts from zero, so 1 is added (index 0 becomes 1). The
            // same string is both saved and shown.
            DatePickerDialog(context, { info ->
                val selectedTime =
                    info.year.toString() + "" + (info.monthOfYear + 1) + "" + info.dayOfMonth + ""
                MmkvManager.getInstance4(context)
                    .putString(CipherUtil2.decrypt("") + styleData?.subject , selectedTime)
                binding.timePicker.text = selectedTime
                binding.timePicker.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }).show()
        }

        // Missing, blank or non-numeric stored text becomes -1, which means there is no score, and
        // the restore is skipped.
        val savedScore =
            MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(
                "") + styleData?.subject , "")?.trim()?.toIntOrNull() ?: -1
        if (savedScore != -1) {
            binding.scoreInput.setText(savedScore.toString())
            updateScoreColor(savedScore)
        }

        // The watcher is added after the restore above, so the setText there doesn't write the
        // same value back.
        binding.scoreInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit is saved at once. A cleared or non-numeric field stores "-1" and takes
            // the negative-score colors.
            override fun afterTextChanged(s: Editable?) {
                val inputScore = s.toString().trim().toIntOrNull() ?: -1
                MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt(
                    "") + styleData?.subject , inputScore.toString())
                updateScoreColor(inputScore)
            }
        })
    }

    /**
     * Example: 85 with subject 2 fails the first test (85 is not below 80) and uses the else
     * branch; 85 with subject 3 uses the branch below. Negative scores get their own color set at
     * 103.
     */
    private fun updateScoreColor(score: Int) {
        // Subject 2 passes from 80, the other subjects from 90
        if (score < 90 && (styleData?.subject != 2 || score < 80)) {
            if (score >= 0) {
                binding.passButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.passText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.nopassButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.nopassText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            } else {
                binding.passButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.passText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.nopassButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
                binding.nopassText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        } else {
            binding.nopassButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.nopassText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.passButton.setBackgroundColor(Color.parseColor(CipherUtil2.decrypt("")))
            binding.passText.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
        }
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * The only lifecycle hook that does work; all view setup goes through initViewInternal.
     */
    override fun init() {
        initViewInternal()
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }
}
