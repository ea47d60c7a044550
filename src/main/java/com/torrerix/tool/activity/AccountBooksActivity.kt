/*
 * Shows one account book's entries grouped by day, adds entries through a record dialog and
 * removes them through a confirm dialog, keeping the list, totals and empty image in step.
 * onViewInflate parses the theme and record settings from intent JSON, builds the adapter with a
 * delete callback, then runs initView and initData. Every change reloads the books from the view
 * model, edits the book at bookIndex in place, saves, and then refreshes the adapter and the
 * summary.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.tool.adapter.AccountBooksDetailAdapter
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.data.AccountBooksNewData
import com.torrerix.tool.data.AccountBooksRecordViewData
import com.torrerix.tool.databinding.ToolActivityAccountBooksBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.AccountBooksRecordDialog
import com.torrerix.tool.viewmodel.AccountBookNewViewmodel
import okhttp3.internal.format
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class AccountBooksActivity : BaseActivity<ToolActivityAccountBooksBinding>() {
    /**
     * Replaced in onViewInflate by the parsed intent JSON. Its theme color and isOld flag are
     * passed to the adapter and both dialogs.
     */
    var recordData = AccountBooksRecordViewData()
    private lateinit var adapter: AccountBooksDetailAdapter
    val viewModel = AccountBookNewViewmodel()
    /**
     * Stays -1 when the intent carries no index. In that case addItem does nothing, and
     * updateEmptyView shows the empty image.
     */
    var bookIndex = -1

    override fun inflateBinding(): ToolActivityAccountBooksBinding {
        return ToolActivityAccountBooksBinding.inflate(LayoutInflater.from(this))
    }

    private fun initData() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // accepts.
        adapter.setColor(recordData.themeColor)
        binding.addBt.setBgColor(Color.parseColor(recordData.themeColor))
        binding.layout.setBackgroundColor(Color.parseColor(recordData.themeColor))
        binding.type.setTextColor(Color.parseColor(recordData.themeColor))
        bookIndex = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        if (bookIndex != -1) {
            viewModel.loadNewBooks(this)
            // Indexes newBooks directly, so an index past the end of the loaded list throws
            // instead of being skipped.
            val data = viewModel.newBooks[bookIndex]
            adapter.setList(data.dataList)
            updateSummary(data)
            ImageLoader2.with(applicationContext).load(data.data.iv).into(binding.typeIv)
            binding.type.text = data.data.name
            binding.title.text = data.title
        }
        ImageLoader2.with(applicationContext).load(CipherUtil2.decrypt("")).into(binding.nullIv)
        updateEmptyView()
        // Larger text when the caller asks for it
        if (intent.getIntExtra(CipherUtil2.decrypt(""), 0) == 1) {
            binding.title.textSize = 22f
            binding.type.textSize = 22f
            binding.titleTv.textSize = 22f
            binding.bookCount.textSize = 16f
        }
    }

    private fun initView() {
        binding.back.setOnClickListener { finish() }
        binding.addBt.setOnClickListener {
            AccountBooksRecordDialog(
                this, recordData.isOld, recordData.themeColor, CipherUtil2.decrypt("")
            ) { itemNewData: AccountBooksItemNewData, date: Long -> addItem(itemNewData, date) }
                .show()
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
    }

    // Shows the total money and the number of entries of the book
    private fun updateSummary(data: AccountBooksNewData) {
        // Sums every entry of every day group. For example, groups holding [5.0, 2.5] and [10.0]
        // give number 17.5 and count 3.
        var number = 0.0
        var count = 0
        for (book in data.dataList) {
            for (item in book.itemData) {
                number += item.money
                count++
            }
        }
        binding.number.text = format(CipherUtil2.decrypt(""), number)
        binding.count.text = count.toString()
        binding.bookCount.text = "$count" + CipherUtil2.decrypt("")
    }

    // Adds the entry to the day group with the same date, or starts a new group
    private fun addItem(item: AccountBooksItemNewData, date: Long) {
        // Reloads before editing, so the change is applied to the stored books and then written
        // back by saveNewBooks.
        viewModel.loadNewBooks(this)
        if (bookIndex != -1) {
            val books = viewModel.newBooks[bookIndex].dataList
            // Groups entries by exact date equality, so entries join one group only when their
            // Long dates match exactly.
            val index = books.indexOfFirst { it.date == date }
            if (index != -1) {
                books[index].itemData.add(item)
            } else {
                books.add(AccountBooksItemData(date, mutableListOf(item)))
            }
            viewModel.saveNewBooks(this)
            adapter.setList(viewModel.newBooks[bookIndex].dataList)
            updateSummary(viewModel.newBooks[bookIndex])
            // Hidden directly because the book now holds at least one entry.
            binding.nullIv.visibility = View.GONE
        }
    }

    private fun updateEmptyView() {
        // The image is visible when there is no book at bookIndex or when its day list is empty.
        binding.nullIv.visibility = if (viewModel.newBooks.getOrNull(bookIndex)?.dataList?.isNotEmpty() == true) View.GONE else View.VISIBLE
    }

    override fun onViewInflate() {
        recordData = Gson().fromJson(intent.getStringExtra(CipherUtil2.decrypt("")) ?: "", AccountBooksRecordViewData::class.java)
        // The callback receives x, the day group position, and y, the entry position within that
        // group, both in the reloaded list.
        adapter = AccountBooksDetailAdapter(recordData.isOld, 0) { x: Int, y: Int ->
            viewModel.loadNewBooks(this)
            val item = viewModel.newBooks[bookIndex].dataList[x].itemData[y]
            AccountBooksDeleteDialog(
                this, recordData.isOld, CipherUtil2.decrypt("") + item.name + CipherUtil2.decrypt(""), recordData.themeColor, CipherUtil2.decrypt("")
            ) {
                val items = viewModel.newBooks[bookIndex].dataList[x].itemData
                // The entry is removed before the group, so the emptiness check sees the list
                // after the deletion.
                items.removeAt(y)
                // Drop the day group once its last entry is gone
                if (items.isEmpty()) {
                    viewModel.newBooks[bookIndex].dataList.removeAt(x)
                }
                viewModel.saveNewBooks(this)
                adapter.setList(viewModel.newBooks[bookIndex].dataList)
                updateEmptyView()
                updateSummary(viewModel.newBooks[bookIndex])
            }.show()
        }
        // The adapter must be assigned before these calls, because both use the lateinit adapter.
        // initView attaches it to the recycler before initData fills it.
        initView()
        initData()
    }
}
