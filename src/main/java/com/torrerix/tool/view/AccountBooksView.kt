/*
 * A custom view that lists account books kept as JSON in MMKV and offers a form to add new ones.
 * setDataJson stores the parsed config. On attach, the view registers with the event bus and calls
 * applyTheme, which colours widgets from the config and wires the type panel, date picker, save
 * and statistics clicks. It then reads the stored books and binds the list. Saving hands the new
 * entry to the view model, which writes it to the shared MMKV instance, and then reloads the list
 * from storage. A matching bus event also triggers a reload. setDataJson must run before
 * attachment, because applyTheme does nothing while the config is null.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.activity.AccountBooksDetailActivity
import com.torrerix.tool.activity.AccountBooksEditActivity
import com.torrerix.tool.activity.AccountBooksStatisticsActivity
import com.torrerix.tool.adapter.AccountBooksAdapter
import com.torrerix.tool.data.AccountBooks
import com.torrerix.tool.data.AccountBooksViewData
import com.torrerix.tool.databinding.ToolViewAccountBookBinding
import com.torrerix.tool.viewmodel.AccountBooksViewModel
import com.tencent.mmkv.MMKV

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CipherUtil2
import unnamed.EventBusHelper
import unnamed.MmkvManager

class AccountBooksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Inflated in init and added as the only child, so every widget lookup goes through this
     * binding.
     */
    private val binding: ToolViewAccountBookBinding
    private val viewModel by lazy { AccountBooksViewModel() }
    private val booksAdapter: AccountBooksAdapter by lazy { AccountBooksAdapter() }

    private var viewData: AccountBooksViewData? = null
    /**
     * The single store read by loadBooks and applyTheme and passed to addBooks, so a save followed
     * by a reload shows the new entry.
     */
    private var storage: MMKV = MmkvManager.getInstance(context)
    /**
     * Tracks whether the type panel is open; choosing either type forces it back to false so the
     * next container tap reopens the panel.
     */
    private var panelVisible = false
    /**
     * Replaced as a whole on each load rather than mutated, and handed to the adapter through
     * setList each time.
     */
    private var books = mutableListOf<AccountBooks>()
    /**
     * The chosen type, set by the two type buttons and cleared after a successful save; save
     * refuses to run while it is empty.
     */
    private var category = CipherUtil2.decrypt("")
    /**
     * Set only from the date picker's year and saved alongside the full date text.
     */
    private var selectedYear = ""

    init {
        binding = ToolViewAccountBookBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }


    /**
     * Called from applyTheme after books has been read, so the setList here shows the stored
     * entries the first time.
     */
    private fun setupRecyclerView() {
        binding.rvBooks.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvBooks.adapter = booksAdapter


        // 设置点击事件
        booksAdapter.addChildClickViewIds(R.id.booksEdit, R.id.booksRoot)
        // Both targets receive the config, the adapter position and the tapped item; because
        // setList received books, the position equals the index into that list.
        booksAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as AccountBooks
            when (view.id) {
                R.id.booksEdit -> {
                    // 编辑操作
                    val intent = Intent(context, AccountBooksEditActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), viewData)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    intent.putExtra(CipherUtil2.decrypt(""), item)
                    context.startActivity(intent)
                }
                R.id.booksRoot -> {
                    // 显示详情
                    val intent = Intent(context, AccountBooksDetailActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), viewData)
                    intent.putExtra(CipherUtil2.decrypt(""), position)
                    intent.putExtra(CipherUtil2.decrypt(""), item)
                    context.startActivity(intent)
                }
            }
        }
        booksAdapter.setList(books)
    }

    /**
     * The TypeToken is needed because the generic list type is erased at runtime. For example,
     * stored "[]" parses to an empty list and the empty image is shown.
     */
    private fun loadBooks() {
        val booksJson = storage.getString(CipherUtil2.decrypt(""), "") ?: ""
        if (booksJson.isNotEmpty()) {
            val type = object : TypeToken<MutableList<AccountBooks>>() {}.type
            books = Gson().fromJson(booksJson, type)
            if (books.isNotEmpty()) {
                binding.ivEmpty.visibility = View.GONE
            } else {
                binding.ivEmpty.visibility = View.VISIBLE
            }
        } else {
            books = mutableListOf()
            binding.ivEmpty.visibility = View.VISIBLE
        }
        booksAdapter.setList(books)
    }

    /**
     * Runs on the main thread because loadBooks touches views; it is delivered only between attach
     * and detach, while the view is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventData: BaseEventData?) {
        if (eventData?.event == CipherUtil2.decrypt("")) {
            loadBooks()
        }
    }

    /**
     * Only stores the config; styling and wiring happen in applyTheme on attach, so config set
     * after attachment is not applied until the next attach.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, AccountBooksViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    @SuppressLint("")
    private fun applyTheme() {
        // Theming, listener wiring and the first data load are all skipped while no config has
        // been set.
        viewData?.let { data ->
            binding.tvStatistics.setBackgroundColor(Color.parseColor(data.themeColor))
            binding.tvDateTip.setTextColor(Color.parseColor(data.themeColor))
            binding.tvTypeTip.setTextColor(Color.parseColor(data.themeColor))
            binding.tvRemarkTip.setTextColor(Color.parseColor(data.themeColor))
            binding.tvNameTip.setTextColor(Color.parseColor(data.themeColor))
            binding.addTitle.setTextColor(Color.parseColor(data.themeColor))
            binding.tvSave.setBackgroundColor(Color.parseColor(data.themeColor))

            ViewCompat.setBackgroundTintList(binding.ivName, ColorStateList.valueOf(Color.parseColor(data.themeColor)))
            ViewCompat.setBackgroundTintList(binding.ivDate, ColorStateList.valueOf(Color.parseColor(data.themeColor)))
            ViewCompat.setBackgroundTintList(binding.ivType, ColorStateList.valueOf(Color.parseColor(data.themeColor)))
            ViewCompat.setBackgroundTintList(binding.ivRemark, ColorStateList.valueOf(Color.parseColor(data.themeColor)))
            GlideUtils.loadImage(data.emptyImgUrl
                ,binding.ivEmpty)
            binding.typeContainer.setOnClickListener {
                panelVisible = !panelVisible
                binding.typellContainer.visibility = if (panelVisible) View.VISIBLE else View.GONE
            }

            binding.tvSend.setOnClickListener {
                category = CipherUtil2.decrypt("")
                binding.tvType.text = CipherUtil2.decrypt("")
                binding.typellContainer.visibility = View.GONE
                panelVisible = false
            }

            binding.tvReceiver.setOnClickListener {
                category = CipherUtil2.decrypt("")
                binding.tvType.text = CipherUtil2.decrypt("")
                binding.typellContainer.visibility = View.GONE
                panelVisible = false
            }

            // Today's date is captured once per applyTheme and used as the initial selection every
            // time the picker opens.
            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            binding.tvDate.setOnClickListener {
                // 弹出日期选择器
                val datePickerDialog = DatePickerDialog(context, { _, year, monthOfYear, dayOfMonth ->
                    // 把选择的日期显示在文本框里
                    binding.tvDate.text = "$year-${monthOfYear + 1}-$dayOfMonth"
                    selectedYear = year.toString()
                }, year, month, day)


                // 设置时间范围
                val minDate = Calendar.getInstance()
                // Calendar months are zero-based (0 is January, 11 is December), and set leaves
                // the current time of day in place.
                minDate.set(1980, 0, 1) // 开始时间
                datePickerDialog.datePicker.minDate = minDate.timeInMillis

                val maxDate = Calendar.getInstance()
                maxDate.set(2025, 11, 31) // 结束时间
                datePickerDialog.datePicker.maxDate = maxDate.timeInMillis

                datePickerDialog.show()
            }

            binding.tvSave.setOnClickListener {
                // Name, type and date are required; the remark may be blank.
                if (binding.edName.text.toString().isNotEmpty() && category.isNotEmpty() && binding.tvDate.text.toString().isNotEmpty()) {
                    viewModel.addBooks(
                        storage,
                        AccountBooks(
                            binding.edName.text.toString(),
                            category,
                            binding.tvDate.text.toString(),
                            binding.edRemark.text.toString(),
                            selectedYear,
                            booksItem = ArrayList()
                        )
                    )
                    // 刷新列表
                    loadBooks()
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                    // 清空输入框
                    binding.edName.setText("")
                    // Clearing the type means the next entry needs a fresh type choice before save
                    // passes the check.
                    category = ""
                    binding.tvDate.text = ""
                    binding.tvType.text = ""
                    binding.edRemark.setText("")
                } else {
                    ToastUtils.showShort(CipherUtil2.decrypt(""))
                }
                // Focus is dropped on both branches, so the inputs lose focus whether or not the
                // save succeeded.
                binding.edName.clearFocus()
                binding.edRemark.clearFocus()
            }

            binding.tvStatistics.setOnClickListener {
                val intent = Intent(context, AccountBooksStatisticsActivity::class.java)
                // The statistics screen receives only the view config, not the list.
                intent.putExtra(CipherUtil2.decrypt(""), data)
                context.startActivity(intent)
            }

            // 先加载已有的数据
            val booksJson = storage.getString(CipherUtil2.decrypt(""), "") ?: ""
            // Reads the same key as loadBooks. When data exists, the empty image keeps its current
            // visibility, and the list reaches the adapter through setupRecyclerView.
            if (booksJson.isNotEmpty()) {
                val type = object : TypeToken<MutableList<AccountBooks>>() {}.type
                // The elvis fallback keeps books non-null if Gson yields null.
                books = Gson().fromJson<MutableList<AccountBooks>>(storage.getString(CipherUtil2.decrypt(""), ""), type)
                    ?: mutableListOf()
            } else {
                binding.ivEmpty.visibility = View.VISIBLE
            }

            // Runs on every attach, so the click ids and listener are registered again each time.
            setupRecyclerView()

        }
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onViewAttached() {
        // Paired with the unregister in onViewDetached; without that pairing, the bus would keep a
        // reference to a detached view and keep delivering events to it.
        EventBusHelper.getDefault().register(this)
        // Registration comes first, so a reload event can reach the view as soon as its list is
        // set up.
        applyTheme()
    }

    override fun onViewDetached() {
        EventBusHelper.getDefault().unregister(this)
    }

    override fun onClearData() {
    }

    override fun onResumeData() {

    }

}
