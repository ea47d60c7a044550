/*
 * Builds a SaveMoneyTaskData from a name, a date and a level entered in a dialog, and passes it to
 * taskCallback. The date field is filled by a DatePickerDialog, and its text is parsed back into
 * year, month and day when add is pressed. The add handler checks its inputs in a fixed order:
 * name, date presence, date format, date not before today, level presence, and level at most
 * 10000. The first failure shows a message through ToastHelper2 and stops. Only when every check
 * passes is the callback invoked, after which the dialog is dismissed.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.tool.data.SaveMoneyCanViewData
import com.torrerix.tool.data.SaveMoneyTaskData
import com.torrerix.tool.databinding.ToolDialogAdultAddTaskBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ToastHelper2
import java.util.Calendar

class AdultAddTaskDialog(
    val dialogContext: Context,
    val viewData: SaveMoneyCanViewData,
    val taskCallback: (SaveMoneyTaskData) -> Unit,
) : BaseDialog<ToolDialogAdultAddTaskBinding>(dialogContext) {

    override fun onViewInflate() {
        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt(""))
            .into(binding.img1)
        binding.level.hint = CipherUtil2.decrypt("") + viewData.tag
        binding.text3.text = CipherUtil2.decrypt("") + viewData.tag
        binding.name.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.date.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.level.setBackgroundColor(Color.parseColor(viewData.docColor))
        binding.dis.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.date.setOnClickListener {
            // monthOfYear is 0-based, so 1 is added for display. The add handler subtracts it
            // again when parsing, so the two steps must stay in step.
            com.torrerix.component.dialog.DatePickerDialog(dialogContext) { ts ->
                binding.date.text = ts.year.toString() + "" + (ts.monthOfYear + 1) + "" + ts.dayOfMonth + ""
            }.show()
        }
        binding.dis.setOnClickListener {
            this.dismiss()
        }
        binding.add.setOnClickListener {
            val name = binding.name.text.toString().trim()
            val date = binding.date.text.toString().trim()
            val level = binding.level.text.toString().trim()
            when {
                name.isBlank() -> {
                    ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                    return@setOnClickListener
                }
                date.isBlank() -> {
                    ToastHelper2.showToast(dialogContext, CipherUtil2.decrypt(""), 600L)
                    return@setOnClickListener
                }
                else -> {
                    try {
                        // Splitting on three separators yields the number pieces plus possible
                        // empty pieces, for example after a trailing separator. The blank filter
                        // below drops those empty pieces before the count is checked.
                        val arr = date.split(
                            CipherUtil2.decrypt(""),
                            CipherUtil2.decrypt(""), CipherUtil2.decrypt("")
                        )
                        // Exactly three numeric pieces are required. A non-numeric piece makes
                        // toInt throw NumberFormatException, which the catch below turns into a
                        // message instead of a crash.
                        if (arr.filter { it.isNotBlank() }
                                .map { it.toInt() }.size != 3) {
                            ToastHelper2
                                .showToast(
                                    dialogContext,
                                    CipherUtil2.decrypt(""),
                                    600L
                                )
                            return@setOnClickListener
                        }
                        val year = arr.filter { it.isNotBlank() }
                            .map { it.toInt() }[0]
                        // This turns the displayed 1-based month back into Calendar's 0-based
                        // month.
                        val month = arr.filter { it.isNotBlank() }
                            .map { it.toInt() }[1] - 1
                        val dayOfMonth = arr.filter { it.isNotBlank() }
                            .map { it.toInt() }[2]
                        val cal = Calendar.getInstance()
                        val currentYear = cal.get(Calendar.YEAR)
                        val currentMonth = cal.get(Calendar.MONTH)
                        val currentDay = cal.get(Calendar.DAY_OF_MONTH)

                        // the chosen date must not lie before the start of today
                        val startDate = Calendar.getInstance()
                        val endDate = Calendar.getInstance()
                        // Only the date fields are set, so startDate keeps the current time of
                        // day. If today is picked, startDate is today at the current time, endDate
                        // is today at 00:00:00.000, and the date is accepted. Yesterday falls
                        // before endDate and is rejected.
                        startDate.set(year, month, dayOfMonth)
                        endDate.set(currentYear, currentMonth, currentDay, 0, 0, 0)
                        // Calendar.set with six arguments leaves milliseconds untouched. Clearing
                        // them makes endDate exactly the start of today.
                        endDate[Calendar.MILLISECOND] = 0
                        if (startDate.before(endDate)) {
                            ToastHelper2
                                .showToast(
                                    dialogContext,
                                    CipherUtil2.decrypt(""),
                                    600L
                                )
                            return@setOnClickListener
                        }
                    } catch (e: Exception) {
                        ToastHelper2
                            .showToast(
                                dialogContext,
                                CipherUtil2.decrypt(""),
                                600L
                            )
                        return@setOnClickListener
                    }
                    if (level.isBlank()) {
                        ToastHelper2
                            .showToast(
                                dialogContext,
                                CipherUtil2.decrypt(""),
                                600L
                            )
                        return@setOnClickListener
                    }
                    // The limit is inclusive: 10000 is accepted and 10001 is rejected.
                    if (level.toInt() > 10000) {
                        ToastHelper2
                            .showToast(
                                dialogContext,
                                CipherUtil2.decrypt(""),
                                600L
                            )
                        return@setOnClickListener
                    }
                    // The stored date is the original display text, not the parsed values, while
                    // the level is stored as an Int.
                    taskCallback.invoke(SaveMoneyTaskData(name, date, level.toInt()))
                    this.dismiss()
                }
            }

        }
    }

    override fun inflateBinding() = ToolDialogAdultAddTaskBinding.inflate(
        LayoutInflater.from(
            dialogContext
        )
    )

}
