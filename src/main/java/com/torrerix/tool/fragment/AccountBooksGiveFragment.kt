/*
 * Shows account book entries grouped by date, adds entries through a record dialog and deletes
 * them through a delete dialog. Every change follows the same path: reload `viewmodel.bookItems`,
 * change that list, save it, hand it to the adapter, then recompute the totals and empty state.
 * `setRecordData` must run before the view is inflated, because `initData` and both dialogs read
 * its theme color and `isOld` flag.
 */
package com.torrerix.tool.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.AccountBooksDetailAdapter
import com.torrerix.tool.data.AccountBooksItemData
import com.torrerix.tool.data.AccountBooksItemNewData
import com.torrerix.tool.data.AccountBooksRecordViewData
import com.torrerix.tool.databinding.ToolFragmentAccountBooksGiveBinding
import com.torrerix.tool.dialog.AccountBooksDeleteDialog
import com.torrerix.tool.dialog.AccountBooksRecordDialog
import com.torrerix.tool.viewmodel.AccountBookNewViewmodel
import okhttp3.internal.format
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class AccountBooksGiveFragment : BaseFragment<ToolFragmentAccountBooksGiveBinding>() {
    private lateinit var adapter: AccountBooksDetailAdapter
    /**
     * Holds defaults until `setRecordData` replaces them. `themeColor` goes through
     * `Color.parseColor`, which throws on a string it cannot parse.
     */
    private var recordData = AccountBooksRecordViewData()
    val viewmodel = AccountBookNewViewmodel()

    private fun updateEmptyView() {
        // The empty-state group shows only when there are no date groups at all.
        binding.group.visibility = if (viewmodel.bookItems.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun initData() {
        adapter.setColor(recordData.themeColor)
        binding.addBt.setBgColor(Color.parseColor(recordData.themeColor))
        binding.layout.setBackgroundColor(Color.parseColor(recordData.themeColor))
        // Reloads before `setList` so the adapter gets the current stored list.
        viewmodel.loadBookItems(requireContext())
        adapter.setList(viewmodel.bookItems)

        updateTotals()


        ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decode(""))
            .into(binding.nullIv)

        ImageLoader2.with(requireContext().applicationContext).load(CipherUtil2.decode(""))
            .into(binding.nullIvTop)

        GlideUtils.loadBg(CipherUtil2.decode(""), binding.layout)
        updateEmptyView()
        // An `isOld` value of 1 enlarges the title and count text; other values keep the layout
        // sizes.
        if (recordData.isOld == 1) {
            binding.titleTv.textSize = 20f
            binding.bookCount.textSize = 18f
        }

    }


    private fun initView() {

        binding.addBt.setOnClickListener {
            AccountBooksRecordDialog(
                requireContext(),
                recordData.isOld,
                recordData.themeColor,
                CipherUtil2.decode("")
            ) { data, date ->
                addRecord(data, date)
            }.show()
        }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
    }

    /**
     * Sums `money` and counts entries across every entry of every date group. For example, groups
     * holding [10.5] and [4, 5.5] give an amount of 20.0 and a count of 3.
     */
    private fun updateTotals() {
        var totalAmount = 0.0
        var totalCount = 0

        viewmodel.bookItems.forEach { item ->
            item.itemData.forEach { itemData ->
                totalAmount += itemData.money
                totalCount++
            }
        }

        binding.number.text = format(CipherUtil2.decode(""), totalAmount)
        binding.count.text = totalCount.toString()
        binding.bookCount.text = totalCount.toString() + CipherUtil2.decode("")
    }

    private fun addRecord(newData: AccountBooksItemNewData, date: Long) {
        // Reloads before changing the list, so the new entry is added to the stored state.
        viewmodel.loadBookItems(requireContext())
        val accountBooksItemDataList = viewmodel.bookItems
        // Dates are compared as exact `Long` values. An entry joins an existing group only when
        // its date matches exactly; otherwise a new group is created.
        val existingListIndex = accountBooksItemDataList.indexOfFirst { it.date == date }
        if (existingListIndex != -1) {
            accountBooksItemDataList[existingListIndex].itemData.add(newData)
        } else {
            val newList = mutableListOf(newData)
            accountBooksItemDataList.add(AccountBooksItemData(date, newList))
        }
        viewmodel.saveBookItems(requireContext())
        adapter.setList(viewmodel.bookItems)

        updateTotals()
        // After an add, the list cannot be empty, so the empty-state group is hidden directly.
        binding.group.visibility = View.GONE
    }

    /**
     * Returns `this` so the call can be chained when the fragment is created.
     */
    fun setRecordData(data: AccountBooksRecordViewData): AccountBooksGiveFragment {
        this.recordData = data
        return this
    }

    override fun createBinding(): ToolFragmentAccountBooksGiveBinding {
        return ToolFragmentAccountBooksGiveBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onViewInflate() {
        // The first constructor parameter keeps its default value
        adapter = AccountBooksDetailAdapter(type = 1) { position, index ->
            viewmodel
                .loadBookItems(requireContext())
            val item = viewmodel.bookItems[position]


            AccountBooksDeleteDialog(
                requireContext(),
                recordData.isOld,
                "${CipherUtil2.decode("")}${item.itemData[index].name}${CipherUtil2.decode("")}",
                recordData.themeColor, CipherUtil2.decode("")
            ) {
                val accountBooksItemDataList = viewmodel.bookItems
                accountBooksItemDataList[position].itemData.removeAt(index)
                // A date group left without entries is removed, so no group is shown without
                // items.
                if (accountBooksItemDataList[position].itemData.isEmpty()) {
                    accountBooksItemDataList.removeAt(position)
                }
                viewmodel.saveBookItems(requireContext())
                adapter.setList(viewmodel.bookItems)
                updateEmptyView()
                updateTotals()

            }.show()

        }

        // The adapter is created before these calls, because `initView` attaches it and `initData`
        // calls `setColor` and `setList` on it.
        initView()
        initData()
    }
}
