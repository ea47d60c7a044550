/*
 * Adds or edits a single account-book entry made of name, relation, date, amount and remark.
 * readData copies the mode flag, source name, entry, view data, position and book id out of the
 * launching Intent, then calls initView. initView fills the form in edit mode, tints the icons
 * with the theme color and wires every button. Save and delete both go through
 * AccountBooksViewModel with the MMKV instance, book id and position. Each then posts two sticky
 * events through EventCenter, shows a toast and finishes the screen.
 */
package com.torrerix.tool.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.ViewCompat

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolActivityBooksMoneyAddEditBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.AccountBooksViewModel

import java.util.Calendar

import unnamed.EventCenter
import unnamed.MmkvManager
import unnamed.StringDecoder

class BooksMoneyAddEditActivity : BaseActivity<ToolActivityBooksMoneyAddEditBinding>() {

    private val viewModel by lazy { AccountBooksViewModel() }
    private var isEditMode: Boolean = false //是否是编辑模式
    /**
     * Position of the entry inside the book's list. It is -1 when the Intent has none, and it is
     * passed unchanged to both save and delete.
     */
    private var itemPosition = -1
    /**
     * Supplies the theme color and background image. While it is null, initView sets nothing up,
     * including the back button.
     */
    private var viewData: AccountBooksViewData? = null
    /**
     * Only filled in edit mode; stays null when adding.
     */
    private var booksItem: AccountBooks.BooksItemData? = null
    private var booksId = -1
    /**
     * Compared with a decoded string to choose between two title texts, in both add and edit mode.
     */
    private var sourceName = ""

    override fun inflateBinding(): ToolActivityBooksMoneyAddEditBinding =
        ToolActivityBooksMoneyAddEditBinding.inflate(layoutInflater)


    @SuppressLint("")
    private fun initView() {
        binding.run {
            viewData?.let {
                // A blank URL skips image loading and keeps the layout's own background.
                if (!it.bgImgUrl.isBlank()) GlideUtils.loadWithDefaultBgImg(it.bgImgUrl, binding.root)
                if (!isEditMode) { //新增
                    if (sourceName == StringDecoder.decode("")) binding.titleText.text = StringDecoder.decode("")
                    else binding.titleText.text = StringDecoder.decode("")
                } else {
                    // If edit mode arrives without an item, the fields stay empty and the delete
                    // button stays hidden.
                    booksItem?.let { item ->
                        if (sourceName == StringDecoder.decode("")) binding.titleText.text = StringDecoder.decode("")
                        else binding.titleText.text = StringDecoder.decode("")
                        binding.nameInput.setText(item.name)
                        binding.relationInput.setText(item.relation)
                        binding.dateText.text = item.date
                        binding.moneyInput.setText(item.money)
                        binding.remarkInput.setText(item.remark)
                        binding.deleteButton.visibility = View.VISIBLE
                    }
                }
                // themeColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it
                // throws. The same value tints all five icons, the save button and the delete
                // text.
                ViewCompat.setBackgroundTintList(
                    nameIcon,
                    ColorStateList.valueOf(Color.parseColor(it.themeColor))
                )
                ViewCompat.setBackgroundTintList(
                    dateIcon,
                    ColorStateList.valueOf(Color.parseColor(it.themeColor))
                )
                ViewCompat.setBackgroundTintList(
                    relationIcon,
                    ColorStateList.valueOf(Color.parseColor(it.themeColor))
                )
                ViewCompat.setBackgroundTintList(
                    moneyIcon,
                    ColorStateList.valueOf(Color.parseColor(it.themeColor))
                )
                ViewCompat.setBackgroundTintList(
                    remarkIcon,
                    ColorStateList.valueOf(Color.parseColor(it.themeColor))
                )

                saveButton.setBackgroundColor(Color.parseColor(it.themeColor))
                deleteButton.setTextColor(Color.parseColor(it.themeColor))
                backButton.setOnClickListener {
                    finish()
                }

                // The click parameter is ignored so that `it` inside this block still refers to
                // viewData.
                deleteButton.setOnClickListener { _ ->
                    DeleteDialog(this@BooksMoneyAddEditActivity, it.themeColor, StringDecoder.decode("")) {
                        // Deletion targets the entry at itemPosition in book booksId. It is only
                        // reachable in edit mode because the button is hidden otherwise.
                        viewModel.deleteBooksItem(
                            MmkvManager.getInstance(this@BooksMoneyAddEditActivity),
                            booksId,
                            itemPosition
                        )
                        // Sticky posts are held by the event bus, so screens that subscribe after
                        // this one finishes still receive both events.
                        EventCenter.getDefault().postSticky(BaseEventData(StringDecoder.decode("")))
                        EventCenter.getDefault().postSticky(BaseEventData(StringDecoder.decode("")))
                        ToastUtils.showShort(StringDecoder.decode(""))
                        finish()
                    }.show()
                }
                dateText.setOnClickListener {
                    showDatePicker()
                }
                moneyInput.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // Clearing the field is allowed while typing; only non-empty text is
                        // range-checked.
                        if (s?.toString()?.isEmpty() == true) return
                        if (s?.toString()?.toInt()!! < 0) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                            // Replacing the text calls onTextChanged again with the new content,
                            // which is checked the same way.
                            binding.moneyInput.setText(StringDecoder.decode(""))
                        } else if (s.toString().toInt() > 9999) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                            binding.moneyInput.setText(StringDecoder.decode(""))
                            // Moves the cursor to the end of the replaced text.
                            binding.moneyInput.setSelection(binding.moneyInput.text.length)
                        }
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })
                saveButton.setOnClickListener {
                    // Remark is optional; the other four fields must be non-empty before saving.
                    if (nameInput.text.toString().isEmpty() || relationInput.text.toString().isEmpty() ||
                        dateText.text.toString().isEmpty() || moneyInput.text.toString().isEmpty()) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                    } else {
                        // Repeats the range check from the watcher. For example, "9999" saves,
                        // while "10000" only shows a toast and keeps the screen open.
                        if (moneyInput.text.toString().toInt() in 0..9999) {
                            // isEditMode and itemPosition tell the view model whether to store the
                            // entry at an existing position or as a new one.
                            viewModel.saveBooksItem(
                                MmkvManager.getInstance(this@BooksMoneyAddEditActivity),
                                booksId,
                                itemPosition,
                                isEditMode,
                                AccountBooks.BooksItemData(
                                    nameInput.text.toString(),
                                    relationInput.text.toString(),
                                    dateText.text.toString(),
                                    moneyInput.text.toString(),
                                    remarkInput.text.toString()
                                )
                            )
                            EventCenter.getDefault().postSticky(BaseEventData(StringDecoder.decode("")))
                            EventCenter.getDefault().postSticky(BaseEventData(StringDecoder.decode("")))
                            ToastUtils.showShort(StringDecoder.decode(""))
                            finish()
                        } else ToastUtils.showShort(StringDecoder.decode(""))
                    }
                }
            }
        }
    }

    private fun showDatePicker() {
        // The picker opens on the current year, month and day.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, { _, selectedYear, selectedMonth, selectedDay ->
            binding.dateText.text = "$selectedYear-${selectedMonth + 1}-$selectedDay"
        }, year, month, day)
        // Calendar.set changes only year, month and day, so both bounds keep the current time of
        // day.
        val minCalendar = Calendar.getInstance()
        minCalendar.set(1980, 0, 1) // 1980年1月1日
        datePickerDialog.datePicker.minDate = minCalendar.timeInMillis

        val maxCalendar = Calendar.getInstance()
        maxCalendar.set(2025, 11, 31) // 2025年12月31日
        datePickerDialog.datePicker.maxDate = maxCalendar.timeInMillis

        datePickerDialog.show()
    }

    /**
     * Every field has to be read before initView runs, because initView depends on all of them.
     */
    override fun readData() {
        isEditMode = intent.getBooleanExtra(StringDecoder.decode(""), false)
        sourceName = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // The item is only read in edit mode. The view data below must be present, since a cast to
        // a non-null type does not accept null.
        if (isEditMode) booksItem = intent.getSerializableExtra(StringDecoder.decode("")) as AccountBooks.BooksItemData
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as AccountBooksViewData
        // Both the position and the book id fall back to -1 when the extra is absent.
        itemPosition = intent.getIntExtra(StringDecoder.decode(""), -1)
        booksId = intent.getIntExtra(StringDecoder.decode(""), -1)
        initView()
    }
}
