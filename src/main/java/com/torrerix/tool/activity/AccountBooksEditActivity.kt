/*
 * Edits one account-book entry passed in through the launching intent, together with styling data
 * used to theme the screen. initContent reads the entry, the styling and a list position from the
 * intent extras, then initView fills every control from them and wires the listeners. The fields
 * booksType and booksYear start from the stored entry and change through the type panel and the
 * date picker. Saving or deleting hands the result of MmkvManager.getMmkv and the position to
 * AccountBooksViewModel, posts an event on AppEventBus, shows a toast and closes the screen.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.view.View
import androidx.core.graphics.toColorInt
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksEditBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import java.util.ArrayList
import java.util.Calendar
import unnamed.AppEventBus
import unnamed.CipherUtil2
import unnamed.MmkvManager

class AccountBooksEditActivity : BaseActivity<ToolActivityAccountBooksEditBinding>() {
    /**
     * Mirrors whether typeLinearContainer is shown; the type options reset it to false when they
     * hide the panel, so the next tap on typeContainer opens it again.
     */
    private var panelExpanded = false

    private var viewData: AccountBooksViewData? = null

    private var books: AccountBooks? = null

    /**
     * Holds the chosen type; it is seeded from the stored entry, so saving without touching the
     * type panel keeps the original type, and an empty value blocks saving.
     */
    private var booksType = ""

    /**
     * Index of the entry that the view model is given on update and delete; -1 is the default when
     * the launching intent carries no such extra.
     */
    private var position: Int = -1

    /**
     * Year kept apart from the displayed date text; it is seeded from the stored entry and
     * replaced only when the date picker returns a value.
     */
    private var booksYear = ""

    /**
     * Constructed directly on first access from the save or delete handlers rather than obtained
     * from a ViewModelProvider.
     */
    private val viewModel by lazy { AccountBooksViewModel() }

    override fun initContent() {
        // The non-null casts require both serializable extras to be present with these types; a
        // missing extra makes the cast throw before initView runs.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as AccountBooksViewData
        books = intent.getSerializableExtra(CipherUtil2.decrypt("")) as AccountBooks
        position = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        // initView must run after all three fields are set, because its null checks on viewData
        // and books would otherwise skip all setup.
        initView()
    }

    override fun inflateBinding(): ToolActivityAccountBooksEditBinding {
        return ToolActivityAccountBooksEditBinding.inflate(layoutInflater)
    }

    @SuppressLint("")
    private fun initView() {
        val binding = binding
        // Because of the two nested lets, a null viewData or books leaves every text empty and
        // attaches no listener at all.
        viewData?.let { viewData ->
            binding.run {
                books?.let { books ->
                    if (viewData.bgImgUrl.isNotBlank()) {
                        // A blank bgImgUrl keeps the layout's own background instead of having
                        // GlideUtils load one into the root view.
                        GlideUtils.loadBackground(viewData.bgImgUrl, root)
                    }

                    // themeColor is parsed with toColorInt on each use; a string that is not a
                    // valid color makes the parse throw.
                    tvDateTip.setTextColor(viewData.themeColor.toColorInt())
                    tvTypeTip.setTextColor(viewData.themeColor.toColorInt())
                    tvRemarkTip.setTextColor(viewData.themeColor.toColorInt())
                    tvNameTip.setTextColor(viewData.themeColor.toColorInt())

                    tvSave.setBackgroundColor(viewData.themeColor.toColorInt())
                    tvDelete.setTextColor(viewData.themeColor.toColorInt())

                    ViewCompat.setBackgroundTintList(
                        ivName,
                        ColorStateList.valueOf(viewData.themeColor.toColorInt())
                    )
                    ViewCompat.setBackgroundTintList(
                        ivDate,
                        ColorStateList.valueOf(viewData.themeColor.toColorInt())
                    )
                    ViewCompat.setBackgroundTintList(
                        ivType,
                        ColorStateList.valueOf(viewData.themeColor.toColorInt())
                    )
                    ViewCompat.setBackgroundTintList(
                        ivRemark,
                        ColorStateList.valueOf(viewData.themeColor.toColorInt())
                    )

                    booksType = books.booksType

                    edName.setText(books.booksName)
                    tvDate.text = books.booksDate
                    edRemark.setText(books.booksRemark)
                    // Only an exact match with the compared value gets the first label; any other
                    // stored type, including an unexpected one, shows the label in the else
                    // branch.
                    if (books.booksType == CipherUtil2.decrypt("")) {
                        tvType.text = CipherUtil2.decrypt("")
                    } else {
                        tvType.text = CipherUtil2.decrypt("")
                    }

                    // 选择日期对话框
                    val calendar = Calendar.getInstance()
                    // These values are taken when initView runs, so the picker always opens on
                    // that day rather than on the date already shown in tvDate.
                    val year = calendar.get(Calendar.YEAR) // 获取当前年份
                    val month = calendar.get(Calendar.MONTH) // 获取当前月份（注意，月份从0开始）
                    val day = calendar.get(Calendar.DAY_OF_MONTH) // 获取当前日期

                    booksYear = books.booksYear
                    tvDate.setOnClickListener {
                        // 创建DatePickerDialog
                        val datePickerDialog = DatePickerDialog(
                            this@AccountBooksEditActivity,
                            { _, selectedYear, selectedMonth, selectedDay ->
                                val date = "$selectedYear-${selectedMonth + 1}-$selectedDay"

                                // The text is built with the zero-based month plus one and no zero
                                // padding, so month index 0 and day 5 end in "-1-5"; save later
                                // stores this text as the entry's date.
                                tvDate.text = date

                                // The year is kept separately here so booksYear stays in step with
                                // tvDate after each pick.
                                booksYear = selectedYear.toString()
                            },
                            year,
                            month,
                            day
                        )

                        // 设置日期选择范围：最小日期为1980年1月1日
                        val minCalendar = Calendar.getInstance().apply {
                            set(1980, Calendar.JANUARY, 1) // 设置1980年1月1日
                        }
                        // Both limits are set on the dialog's DatePicker before show, so the
                        // picker cannot move outside the range.
                        datePickerDialog.datePicker.minDate = minCalendar.timeInMillis

                        // 设置最大日期：2025年12月31日
                        val maxCalendar = Calendar.getInstance().apply {
                            set(2025, Calendar.DECEMBER, 31) // 设置2025年12月31日
                        }
                        datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis

                        // 显示对话框
                        datePickerDialog.show()
                    }

                    tvDelete.setOnClickListener {
                        DeleteDialog(
                            this@AccountBooksEditActivity,
                            viewData.themeColor,
                            CipherUtil2.decrypt("")
                        ) {
                            // Deletion and the later update both address the entry by position,
                            // not by content, so the index must still match the stored list.
                            viewModel.deleteBooks(MmkvManager.getMmkv(this@AccountBooksEditActivity), position)
                            // The event is posted before finish; this screen reloads nothing
                            // itself, so the event is the only outward signal of the change.
                            AppEventBus.getDefault().post(BaseEventData(CipherUtil2.decrypt("")))
                            ToastUtils.showShort(CipherUtil2.decrypt(""))
                            finish()
                        }.show()
                    }

                    // 下拉栏相关
                    typeContainer.setOnClickListener {
                        // Each tap flips the flag and shows or hides the option list to match.
                        panelExpanded = !panelExpanded
                        if (panelExpanded) {
                            typeLinearContainer.visibility = View.VISIBLE
                        } else {
                            typeLinearContainer.visibility = View.GONE
                        }
                    }
                    tvSend.setOnClickListener {
                        // Choosing an option sets both the stored type and its label, then hides
                        // the panel and clears panelExpanded so the toggle state matches the
                        // hidden list.
                        booksType = CipherUtil2.decrypt("")
                        tvType.text = CipherUtil2.decrypt("")
                        typeLinearContainer.visibility = View.GONE
                        panelExpanded = false
                    }
                    // Same steps as the other option, with its own type value and label.
                    tvReceiver.setOnClickListener {
                        booksType = CipherUtil2.decrypt("")
                        tvType.text = CipherUtil2.decrypt("")
                        typeLinearContainer.visibility = View.GONE
                        panelExpanded = false
                    }

                    // Back closes without saving, so edits made on this screen are discarded.
                    back.setOnClickListener { finish() }

                    tvSave.setOnClickListener {
                        // Name, type and date must all be non-empty; remark may be empty and
                        // booksYear is not checked. The text is not trimmed, so a name of only
                        // spaces passes.
                        if (edName.text.toString().isNotEmpty() && booksType.isNotEmpty() && tvDate.text.toString().isNotEmpty()) {
                            // The entry is rebuilt from the current field values instead of
                            // changing the original object, and booksItem is given a new empty
                            // ArrayList.
                            viewModel.updateBooks(
                                MmkvManager.getMmkv(this@AccountBooksEditActivity),
                                position,
                                AccountBooks(
                                    edName.text.toString(),
                                    booksType,
                                    tvDate.text.toString(),
                                    edRemark.text.toString(),
                                    booksYear,
                                    booksItem = ArrayList()
                                )
                            )
                            // On success an event is posted, a toast shown and the screen closed,
                            // in the same order as after delete.
                            AppEventBus.getDefault().post(BaseEventData(CipherUtil2.decrypt("")))
                            ToastUtils.showShort(CipherUtil2.decrypt(""))
                            finish()
                        } else {
                            // When a required field is empty the screen stays open and only a
                            // toast is shown.
                            ToastUtils.showShort(CipherUtil2.decrypt(""))
                        }
                    }
                }
            }
        }
    }
}
