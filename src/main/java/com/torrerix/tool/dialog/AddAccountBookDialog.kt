/*
 * Shows a dialog for creating or editing an account-book entry with a title, a date and a
 * classification, and hands the result to the caller. Listeners are attached before the views are
 * filled, so prefilling the title also updates the counter. Picking a classification in a child
 * dialog replaces the shared bookData, which save then reads. Save checks the fields, builds an
 * AccountBooksNewData, passes it to the certain callback and dismisses the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Toast

import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.dialog.DatePickerDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.tool.data.AccountBooksAddData
import com.torrerix.tool.data.AccountBooksNewData
import com.torrerix.tool.databinding.ToolDialogAccountBooksAddBinding

import unnamed.CipherUtil
import unnamed.ImageLoader
import unnamed.TimeUtils
import unnamed.ToastHelper

/**
 * When accountData is given, the form is prefilled from it. The certain callback only runs after
 * all three checks in save pass.
 */
class AddAccountBookDialog(
    context: Context,
    private val isOld: Int = 0,
    private val color: String,
    private val accountData: AccountBooksNewData? = null,
    private val certain: (AccountBooksNewData) -> Unit
) : BaseDialog<ToolDialogAccountBooksAddBinding>(context) {
    /**
     * Starts with a blank name, so save is refused until a classification is picked or accountData
     * supplies one.
     */
    private var bookData = AccountBooksAddData("", "")

    override fun createBinding(): ToolDialogAccountBooksAddBinding {
        return ToolDialogAccountBooksAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initListeners()
        fillViews()

    }

    private fun initListeners() {
        binding.close.setOnClickListener { onCloseClick() }
        binding.cancel.setOnClickListener { onCancelClick() }
        binding.certain.setOnClickListener { onSaveClick() }
        binding.timeEt.setOnClickListener { onDateClick() }
        binding.classificationEt.setOnClickListener { onClassifyClick() }
        // Sets the counter to the current character count followed by a fixed suffix, or to the
        // suffix alone when the text is empty.
        binding.titleEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.limitNumber.text = CipherUtil.decrypt("")
                } else {
                    binding.limitNumber.text =
                        s.length.toString() + CipherUtil.decrypt("")
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }
    private fun fillViews() {
        ImageLoader.with(context.applicationContext).load(CipherUtil.decrypt(""))
            .into(binding.dateIv)
        ImageLoader.with(context.applicationContext).load(CipherUtil.decrypt(""))
            .into(binding.classificationIv)

        // Color.parseColor throws IllegalArgumentException if color is not a parseable colour
        // string, so color must be valid before the dialog is shown.
        binding.cancelBg.setStrokeColor(Color.parseColor(color))
        binding.cancel.setTextColor(Color.parseColor(color))
        binding.certain.setBackgroundColor(Color.parseColor(color))

        // bookData takes the existing classification, so saving an unchanged edit still passes the
        // name check.
        accountData?.let {
            bookData = accountData.data
            binding.certain.text = CipherUtil.decrypt("")
            binding.title.text = CipherUtil.decrypt("")
            binding.classificationEt.setText(bookData.name)
            binding.titleEt.setText(accountData.title)
            binding.timeEt.setText(TimeUtils.formatTimestampDefault(accountData.date))
        }

        // Only the value 1 enlarges the text sizes; any other value keeps the layout defaults.
        when (isOld) {

            1 -> {
                binding.title.setTextSize(22f)
                binding.titleTv.setTextSize(18f)
                binding.titleEt.setTextSize(16f)
                binding.timeTv.setTextSize(18f)

                binding.titleEt.setTextSize(16f)
                binding.classificationTv.setTextSize(18f)
                binding.classificationEt.setTextSize(16f)
                binding.cancel.setTextSize(22f)
                binding.certain.setTextSize(22f)
            }

        }
    }

    private fun onCancelClick() {
        dismiss()
    }

    /**
     * Checks run in a fixed order: title, then date, then classification. The first blank field
     * shows its toast and stops the save.
     */
    private fun onSaveClick() {
        val title = binding.titleEt.text.toString().trim()
        val time = binding.timeEt.text.toString().trim()
        if (title.isBlank()) {
            ToastHelper.showToast(
                context,
                CipherUtil.decrypt(""),
                1000
            )
            return
        }
        if (time.isBlank()) {
            ToastHelper.showToast(
                context,
                CipherUtil.decrypt(""),
                1000
            )
            return
        }
        if (bookData.name.isBlank()) {
            ToastHelper.showToast(
                context,
                CipherUtil.decrypt(""),
                1000
            )
            return
        }
        // The time text has the form produced by onDateClick, zero-padded year-month-day, or the
        // formatted timestamp of accountData.
        val date = TimeUtils.parseDateToMillis(time)
        // The new object carries an empty dataList, including when an existing entry is edited.
        val data = AccountBooksNewData(
            title = title,
            date = date,
            data = bookData,
            dataList = mutableListOf()
        )
        // The callback runs before dismiss, so it receives the data while the dialog is still
        // showing.
        certain.invoke(data)
        dismiss()
    }

    private fun onCloseClick() {
        dismiss()
    }

    private fun onDateClick() {
        // monthOfYear is zero-based, so monthOfYear 0 with dayOfMonth 7 gives the month-day part
        // "01-07".
        DatePickerDialog(context) { date ->
            val selectedTime = date.year.toString() + "-" +
                    (date.monthOfYear + 1).toString().padStart(2, '0') + "-" +
                    date.dayOfMonth.toString().padStart(2, '0');
            // A date later than CalendarUtil.getNextDateForYear for the current time only shows a
            // toast and leaves the field unchanged.
            if (TimeUtils.parseDateToMillis(selectedTime) > CalendarUtil.getNextDateForYear(
                    System.currentTimeMillis()
                )
            ) {
                Toast.makeText(context, CipherUtil.decrypt(""), Toast.LENGTH_SHORT).show()
            } else {
                binding.timeEt.setText(selectedTime)
            }
        }.show()
    }

    private fun onClassifyClick() {
        // The chosen classification replaces bookData, and its name is shown in the field that
        // save later relies on.
        ClassificationAccountBooksDialog(context, color) {
            bookData = it
            binding.classificationEt.setText(it.name)
        }.show()
    }

}
