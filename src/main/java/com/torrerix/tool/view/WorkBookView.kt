/*
 * Shows a three-column grid of greeting cards and posters taken from
 * CustomGreetingViewModel.fullCards. Positions 0 and 1 are fixed entry tiles, and the user's own
 * items follow them. A tap opens WorkBookListActivity with mode extras and viewData as JSON. A
 * long press starts a selection mode, and its indices live in viewModel.selectedIndices, which the
 * select-all, delete and download buttons all share. Deleting rewrites the stored lists and moves
 * the removed items into a second stored list.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.WorkBookListActivity
import com.torrerix.tool.adapter.WorkBookAdapter
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.databinding.ToolViewWorkBookBinding
import com.torrerix.tool.utils.ImageUtils
import com.torrerix.tool.viewmodel.CustomGreetingViewModel
import unnamed.CipherUtil
import unnamed.ClickThrottle2
import unnamed.ImageLoader
import unnamed.PermissionHelper2
import unnamed.ToastHelper

class WorkBookView (context: Context, attributeSet: AttributeSet?) : JsonBaseView(context, attributeSet) {

    constructor(context: Context) : this(context, null)

    /**
     * Inflated without a parent and then attached as this view's child in init.
     */
    val binding = ToolViewWorkBookBinding.inflate(LayoutInflater.from(context))
    /**
     * Image loaded into nullIv on every data load; updateEmptyView decides whether it is visible.
     */
    private val imageUrl = CipherUtil.decrypt("")


    private val adapter = WorkBookAdapter()
    private val viewModel = CustomGreetingViewModel()

    private var viewData: BaseJsonViewData = BaseJsonViewData()
    /**
     * Select-all toggle state; cancel and delete do not reset it, so the next select-all tap flips
     * from whatever value it last had.
     */
    private var allSelected: Boolean = false


    init {
        addView(binding.root)
    }

    /**
     * The first two entries of fullCards are the fixed tiles, so the placeholder hides only when
     * user items exist; for example, size 3 hides it and size 2 shows it.
     */
    private fun updateEmptyView() {
        if (viewModel.fullCards.size > 2) { // 前两项为固定入口
            binding.nullIv.visibility = View.GONE
        } else {
            binding.nullIv.visibility = View.VISIBLE
        }
    }

    private fun initRecycler() {
        binding.recycler.layoutManager = GridLayoutManager(context, 3)
        binding.recycler.adapter = adapter

        // The position matches the fullCards index because the adapter is always given fullCards
        // through setList.
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                // Both entry tiles send a first int extra of 0 and a second extra of 0 or 1 that
                // tells them apart.
                0 -> {
                    context.startActivity(Intent(context, WorkBookListActivity::class.java).apply {
                        putExtra(CipherUtil.decrypt(""), 0)
                        putExtra(CipherUtil.decrypt(""), 0)
                        putExtra(CipherUtil.decrypt(""), Gson().toJson(viewData))
                    })
                }

                1 -> {
                    context.startActivity(Intent(context, WorkBookListActivity::class.java).apply {
                        putExtra(CipherUtil.decrypt(""), 0)
                        putExtra(CipherUtil.decrypt(""), 1)
                        putExtra(CipherUtil.decrypt(""), Gson().toJson(viewData))
                    })
                }

                else -> {
                    // In selection mode a tap toggles the index in the shared set and then pushes
                    // the set back to the adapter so the checkboxes redraw.
                    if (adapter.showCheckBox) {
                        if (viewModel.selectedIndices.contains(position)) {
                            viewModel.selectedIndices.remove(position)
                        } else {
                            viewModel.selectedIndices.add(position)
                        }
                        adapter.setSelectedPositions(viewModel.selectedIndices)
                    } else {
                        // Outside selection mode a user item sends extras 1 and 2 plus its
                        // position in the full list.
                        context.startActivity(Intent(context, WorkBookListActivity::class.java).apply {
                            putExtra(CipherUtil.decrypt(""), 1)
                            putExtra(CipherUtil.decrypt(""), 2)
                            putExtra(CipherUtil.decrypt(""), Gson().toJson(viewData))
                            putExtra(CipherUtil.decrypt(""), position)
                        })
                    }
                }
            }
        }

        // Any position, entry tiles included, can start selection mode; returning true consumes
        // the long press.
        adapter.setOnItemLongClickListener { _, _, _ ->
            adapter.updateShowCheckBox(true)
            binding.group.visibility = View.VISIBLE
            true
        }

        // Cancel hides the actions and checkboxes but leaves selectedIndices untouched.
        binding.cancel.setOnClickListener {
            binding.group.visibility = View.GONE
            adapter.updateShowCheckBox(false)
        }

        // Select-all adds every index from 2 upward and skips the entry tiles; with 5 cards it
        // selects 2, 3 and 4. The next tap leaves the set cleared.
        binding.selectAll.setOnClickListener {
            allSelected = !allSelected
            viewModel.selectedIndices.clear()
            if (allSelected) {
                for (i in viewModel.fullCards.indices) {
                    if (i >= 2) {
                        viewModel.selectedIndices.add(i)
                    }
                }
            }
            adapter.setSelectedPositions(viewModel.selectedIndices)
        }

        binding.delete.setOnClickListener {
            if (viewModel.selectedIndices.isNotEmpty()) {
                // Items are resolved from their indices before removal, because removing items
                // shifts the later indices; removeAll then drops them from fullCards by equality.
                val toBeRemoved = viewModel.selectedIndices.map { viewModel.fullCards[it] }
                viewModel.fullCards.removeAll(toBeRemoved)
                persistChanges(toBeRemoved)
                updateEmptyView()
                adapter.updateShowCheckBox(false)
                viewModel.selectedIndices.clear()
                adapter.setSelectedPositions(viewModel.selectedIndices)
                adapter.setList(viewModel.fullCards)
            }
        }

        binding.downLoad.setOnClickListener {
            // Taps on this button within 1000 ms of each other are ignored, keyed by the button
            // id.
            if (ClickThrottle2.isThrottled(1000, binding.downLoad.id)) {
                return@setOnClickListener
            }
            if (viewModel.selectedIndices.isNotEmpty()) {
                val selectedItems = viewModel.selectedIndices.map { viewModel.fullCards[it] }
                downloadSelected(selectedItems)
                ToastHelper.showToast(context, CipherUtil.decrypt(""), 1000)
            }
        }
    }

    /**
     * Only CustomGreeting items are copied to the gallery from holeUrl; selected posters are
     * skipped. The copy runs inside the permission callback or runs directly, depending on what
     * hasPermission returns.
     */
    private fun downloadSelected(items: List<GreetingCardType>) {
        if (PermissionHelper2.hasPermission(context, CipherUtil.decrypt(""))) {
            PermissionHelper2.requestPermission(
                context as FragmentActivity,
                CipherUtil.decrypt(""),
                CipherUtil.decrypt("")
            ) {
                for (item in items) {
                    if (item is GreetingCardType.CustomGreeting) {
                        ImageUtils.copyFileToGallery(context, item.holeUrl)
                    }
                }
            }
        } else {
            for (item in items) {
                if (item is GreetingCardType.CustomGreeting) {
                    ImageUtils.copyFileToGallery(context, item.holeUrl)
                }
            }
        }
    }

    /**
     * Deleted items are removed by equality from the loaded default greeting and poster lists,
     * which are then saved. The same items are stamped and appended to the second pair of stored
     * lists.
     */
    private fun persistChanges(deletedItems: List<GreetingCardType>) {
        val defaultGreetings = viewModel.loadDefaultGreetings(context)
        val defaultPosters = viewModel.loadDefaultPosters(context)

        val customGreetings = deletedItems.filterIsInstance<GreetingCardType.CustomGreeting>()
            .toSet()
        val customPosters = deletedItems.filterIsInstance<GreetingCardType.PostersDetailData>()
            .toSet()

        defaultGreetings.removeAll(customGreetings)
        defaultPosters.removeAll(customPosters)
        viewModel.savePosters(context, defaultPosters)
        viewModel.storeGreetings(context, defaultGreetings)

        val removedGreetings = viewModel.loadCustomGreetings(context)
        val removedPosters = viewModel.loadStoredPosters(context)

        // 被删除的贺卡和海报记下删除时间后存入另一组列表
        customGreetings.forEach {
            // Each item gets its own currentTimeMillis call, so items in one delete can differ by
            // a few milliseconds.
            it.timeStamp = System.currentTimeMillis()
            it.from = 2
        }
        customPosters.forEach {
            it.timeStamp = System.currentTimeMillis()
            it.from = 2
        }
        removedGreetings.addAll(customGreetings)
        removedPosters.addAll(customPosters)

        viewModel.saveGreetings(context, removedGreetings)
        viewModel.storePosters(context, removedPosters)
    }

    /**
     * Rebuilds fullCards from stored data, then updates the placeholder and the adapter in that
     * order.
     */
    private fun loadDataInternal() {
        ImageLoader.with(context.applicationContext).load(imageUrl).into(binding.nullIv)
        viewModel.buildFullList(context)
        updateEmptyView()
        adapter.setList(viewModel.fullCards)
    }

    override fun refreshData() {
        loadDataInternal()
    }

    override fun setViewJson(viewJson: String) {}

    override fun onViewCleared() {}

    override fun onDataCleared() {}

    /**
     * Blank input keeps the previous viewData, which starts as a default BaseJsonViewData; this is
     * the object the click handlers serialize.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
        }
    }

    override fun setDataListJson(dataListJson: String) {}

    /**
     * Sets the layout manager and listeners once, then loads; refreshData only reloads the data.
     */
    override fun initView() {
        initRecycler()
        loadDataInternal()
    }
}
