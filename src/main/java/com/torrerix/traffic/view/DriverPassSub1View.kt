/*
 * Shows an icon and a background image, restores two saved date strings into text views, and lets
 * the user pick a date through a dialog. The picked date and a date three years later are both
 * written to key-value storage and shown at once. The stored values are read only once, in init,
 * so later changes made elsewhere appear only after the view is initialised again. The JSON
 * callbacks are empty, so this view ignores any view or data JSON it is given.
 */
package com.torrerix.traffic.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.traffic.databinding.TrafficViewDriverPassSub1Binding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class DriverPassSub1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so the root only appears once initViewInternal adds it.
     */
    private val binding = TrafficViewDriverPassSub1Binding.inflate(LayoutInflater.from(context))
    private fun initViewInternal() {
        addView(binding.root)

        ImageLoader2.with(context)
            .load(CipherUtil2.decrypt(""))
            .into(binding.icon)

        GlideUtils.loadBackground(CipherUtil2.decrypt(""), binding.root)


        val finalNum =
            MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(""), "")
        val time =
            MmkvManager.getInstance4(context).getString(CipherUtil2.decrypt(""), "")
        // A missing or blank stored value leaves the layout's own text in place.
        if (!time.isNullOrBlank()) {
            binding.timePicker.text = time
        }
        if (!finalNum.isNullOrBlank()) {
            binding.finalTimeText.text = CipherUtil2.decrypt("") + finalNum
        }

        binding.timePicker.setOnClickListener {
            DatePickerDialog(context) {
                // The picked year plus three forms the second date, with one added to monthOfYear
                // and no zero padding: year 2021, monthOfYear 0, day 5 gives "2024-1-5".
                val finalTimeStr = "${it.year + 3}-${it.monthOfYear + 1}-${it.dayOfMonth}"
                MmkvManager.getInstance4(context)
                    .putString(CipherUtil2.decrypt(""), finalTimeStr)
                binding.finalTimeText.text = CipherUtil2.decrypt("") + finalTimeStr
                // The picked date itself is stored as well, so the next init shows both dates
                // again.
                val timeStr = "${it.year}-${it.monthOfYear + 1}-${it.dayOfMonth}"
                MmkvManager.getInstance4(context).putString(CipherUtil2.decrypt(""), timeStr)
                binding.timePicker.text = timeStr
            }.show()
        }
    }

    override fun init() {
        initViewInternal()
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onReset() {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }

}
