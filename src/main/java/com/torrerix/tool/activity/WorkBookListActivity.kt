/*
 * Shows stored greeting cards and posters in a three-column grid and lets the user open, select,
 * delete, move or reclassify them, saving each change through the load and save pairs of
 * CustomGreetingViewModel. The activity reuses itself: a tap in list mode starts another instance
 * with a mode extra of 1, the tab type, the serialized theme data and the tapped position, and
 * that instance shows one card with edit and move buttons. initData runs on initialize and again
 * on every onResume, rereading the intent extras, rebuilding the view model lists and reapplying
 * the theme. Selections are held as adapter positions in viewModel.selectedIndices and resolved to
 * cards only when an action runs; every action that replaces the list clears them afterwards.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.adapter.WorkBookDraftAdapter
import com.torrerix.tool.data.GreetingCardType
import com.torrerix.tool.databinding.ToolActivityWorkBookListBinding
import com.torrerix.tool.dialog.CustomGreetingDialog
import com.torrerix.tool.viewmodel.CustomGreetingViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.ThemeApplier

class WorkBookListActivity : BaseActivity<ToolActivityWorkBookListBinding>() {

    /**
     * Picks the list in use: 0 shows viewModel.mergedCards, 1 shows viewModel.cards, and 2 indexes
     * viewModel.fullCards in single-card mode; it is -1 when the extra is absent, which matches no
     * branch.
     */
    private var tabType = 0
    /**
     * Toggled by each select-all press, so presses alternate between selecting every card and
     * clearing the selection.
     */
    private var editMode = false
    /**
     * Image loaded into nullIv, the view shown when the current list is empty.
     */
    private val backgroundUrl = CipherUtil2.decrypt("")
    private val viewModel = CustomGreetingViewModel()

    private val adapter = WorkBookDraftAdapter()
    /**
     * Theme data parsed from the intent JSON, applied to this screen and passed on as JSON to
     * child screens; it stays a default instance when no JSON arrives.
     */
    private var viewData: BaseJsonViewData = BaseJsonViewData()
    /**
     * Index of the single card this instance shows, or -1 in list mode; moveCard does nothing
     * while it is -1.
     */
    private var selectedPosition = -1

    override fun inflateBinding(): ToolActivityWorkBookListBinding {
        return ToolActivityWorkBookListBinding.inflate(LayoutInflater.from(this))
    }

    override fun onResume() {
        super.onResume()
        // Rerunning initData on resume reloads the lists, so changes saved by screens started from
        // here show up on return.
        initData()
    }

    override fun initialize() {
        initView()
        initData()
    }

    private fun initView() {
        binding.back.setOnClickListener { onBackClick(it) }

        with(binding) {
            recycler.layoutManager = GridLayoutManager(this@WorkBookListActivity, 3)
            recycler.adapter = adapter
            // With checkboxes shown, a tap toggles its position in selectedIndices and pushes the
            // whole set to the adapter; otherwise only tab 0 opens the single-card view. Tab 1
            // turns checkboxes on in initData, so a tap there always toggles.
            adapter.setOnItemClickListener { adapter, view, position ->
                // 多选模式，选择逻辑
                if (this@WorkBookListActivity.adapter.showCheckBox) {
                    if (viewModel.selectedIndices.contains(position)) {
                        viewModel.selectedIndices.remove(position)
                    } else {
                        viewModel.selectedIndices.add(position)
                    }
                    this@WorkBookListActivity.adapter.setSelectedPositions(viewModel.selectedIndices)
                } else if (tabType == 0) {
                    // Starts this same activity; the int 1 selects the single-card branch of
                    // initData, where the passed position indexes mergedCards because tab type 0
                    // is forwarded.
                    val intent = Intent(this@WorkBookListActivity, WorkBookListActivity::class.java)
                    intent.putExtra(CipherUtil2.decrypt(""), 1)
                    intent.putExtra(CipherUtil2.decrypt(""), tabType)
                    intent.putExtra(
                        CipherUtil2.decrypt(""),
                        Gson().toJson(viewData)
                    )
                    intent.putExtra(
                        CipherUtil2.decrypt(""),
                        position
                    )
                    startActivity(intent)
                }
            }
            // A long press turns on checkboxes and shows the selection bar for the current tab; it
            // returns true to report the long press as handled.
            adapter.setOnItemLongClickListener { adapter, view, position ->
                this@WorkBookListActivity.adapter.updateShowCheckBox(true)
                if (tabType == 0) {
                    groupList.visibility = View.VISIBLE
                } else if (tabType == 1) {
                    group.visibility = View.VISIBLE
                    cancel.visibility = View.VISIBLE
                    selectAll.visibility = View.VISIBLE
                }
                return@setOnItemLongClickListener true
            }

            cancel.setOnClickListener { onCancelSelectClick(it) }
            selectAll.setOnClickListener { onSelectAllClick(it) }
            deleteMiddle.setOnClickListener { onDeleteSelectedClick(it) }
            delete.setOnClickListener { onEditOrDeleteClick(it) }
            download.setOnClickListener { onPrimaryClick(it) }

        }
    }

    private fun initData() {
        ImageLoader2.with(applicationContext).load(backgroundUrl).into(binding.nullIv)
        // Mode 0, the default, is list mode; mode 1 shows the single card at selectedPosition.
        val emptyMode = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        tabType = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        selectedPosition =
            intent.getIntExtra(CipherUtil2.decrypt(""), -1)

        // All three view model lists are rebuilt before one is chosen, so each branch below reads
        // freshly loaded data.
        viewModel.rebuildMergedCards(this)
        viewModel.refreshCards(this)
        viewModel.buildFullList(this)
        when (emptyMode) {
            0 -> {
                if (tabType == 0) {
                    adapter.setNewData(viewModel.mergedCards)
                    binding.title.text = CipherUtil2.decrypt("")
                } else if (tabType == 1) {
                    adapter.setNewData(viewModel.cards)
                    binding.title.text = CipherUtil2.decrypt("")
                    binding.delete.text = CipherUtil2.decrypt("")
                    binding.download.text = CipherUtil2.decrypt("")
                    // Tab 1 starts with checkboxes shown, without needing a long press.
                    adapter.updateShowCheckBox(true)
                }
                // The empty-state check runs only in list mode; single-card mode never touches
                // nullIv visibility.
                updateEmptyView()
            }

            1 -> {
                // 选中卡片
                if (selectedPosition != -1 && tabType == 0) {
                    binding.group.visibility = View.VISIBLE
                    binding.cancel.visibility = View.GONE
                    binding.selectAll.visibility = View.GONE

                    // The card is resolved once, then its subtype picks the image: holeUrl for a
                    // CustomGreeting, postersUrl for a poster.
                    val item = viewModel.mergedCards[selectedPosition]
                    binding.delete.text = CipherUtil2.decrypt("")
                    binding.download.text = CipherUtil2.decrypt("")
                    if (item is GreetingCardType.CustomGreeting) {
                        binding.title.text = item.title
                        ImageLoader2.with(applicationContext).load(item.holeUrl)
                            .into(binding.middleImage)
                    }
                    if (item is GreetingCardType.PostersDetailData) {
                        binding.title.text = item.title
                        ImageLoader2.with(applicationContext).load(item.postersUrl)
                            .into(binding.middleImage)
                    }
                }
                // Tab 2 uses the same layout but indexes fullCards instead of mergedCards.
                if (tabType == 2 && selectedPosition != -1) {
                    binding.group.visibility = View.VISIBLE
                    binding.cancel.visibility = View.GONE
                    binding.selectAll.visibility = View.GONE

                    val item = viewModel.fullCards[selectedPosition]
                    binding.delete.text = CipherUtil2.decrypt("")
                    binding.download.text = CipherUtil2.decrypt("")
                    if (item is GreetingCardType.CustomGreeting) {
                        binding.title.text = item.title
                        ImageLoader2.with(applicationContext).load(item.holeUrl)
                            .into(binding.middleImage)
                    }
                    if (item is GreetingCardType.PostersDetailData) {
                        binding.title.text = item.title
                        ImageLoader2.with(applicationContext).load(item.postersUrl)
                            .into(binding.middleImage)
                    }
                }
            }
        }

        // A missing extra becomes an empty string, so a blank value skips parsing and viewData
        // keeps its current value.
        var viewDataJson: String? = intent.getStringExtra(CipherUtil2.decrypt(""))
        if (viewDataJson == null) viewDataJson = ""
        if (viewDataJson.isNotBlank()) {
            viewData = Gson().fromJson(viewDataJson, BaseJsonViewData::class.java)
            viewData.let {
                ThemeApplier.applyTheme(it, binding.root)
                // Color.parseColor accepts strings such as #RRGGBB and throws
                // IllegalArgumentException on any it cannot parse.
                binding.background.strokeColor = Color.parseColor(viewData.themeColor)
                binding.delete.setTextColor(Color.parseColor(viewData.themeColor))
                binding.download.setBackgroundColor(Color.parseColor(viewData.themeColor))
            }
        }
    }

    /**
     * Shows nullIv only when the list for tab 0 or 1 is empty; any other tab value leaves its
     * visibility unchanged.
     */
    private fun updateEmptyView() {
        if (tabType == 0) {
            if (viewModel.mergedCards.isNotEmpty()) {
                binding.nullIv.visibility = View.GONE
            } else {
                binding.nullIv.visibility = View.VISIBLE
            }
        } else if (tabType == 1) {
            if (viewModel.cards.isNotEmpty()) {
                binding.nullIv.visibility = View.GONE
            } else {
                binding.nullIv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * For tab 0, removes the selected cards from the base greeting and poster stores and appends
     * them to the custom stores stamped with the current time and from = 1; for tab 1 it only
     * removes them from the custom stores. Matching in removeAll relies on the cards' equality.
     */
    private fun deleteFromDrafts(
        selectedCardType: List<GreetingCardType>
    ) {
        val selectedCustoms = selectedCardType.filterIsInstance<GreetingCardType.CustomGreeting>().toSet()
        val selectedPosters = selectedCardType.filterIsInstance<GreetingCardType.PostersDetailData>().toSet()

        if (tabType == 0) {
            val baseGreetings = viewModel.loadGreetings(this)
            val basePosters = viewModel.loadPosters(this)

            baseGreetings.removeAll(selectedCustoms)
            basePosters.removeAll(selectedPosters)
            viewModel.writePosters(this, basePosters)
            viewModel.persistGreetings(this, baseGreetings)

            val customGreetings = viewModel.loadCustomGreetings(this)
            val customPosters = viewModel.loadStoredPosters(this)

            // 修改时间戳
            selectedCustoms.forEach {
                // The stamp is set before addAll so the stored copies carry the new time and from
                // = 1, the value reclassifyCards uses to send them back to the base stores.
                it.timeStamp = System.currentTimeMillis()
                it.from = 1
            }
            selectedPosters.forEach {
                it.timeStamp = System.currentTimeMillis()
                it.from = 1
            }
            customGreetings.addAll(selectedCustoms)
            customPosters.addAll(selectedPosters)
            viewModel.saveGreetings(this, customGreetings)
            viewModel.storePosters(this, customPosters)
        }
        else if (tabType == 1) {

            val baseGreetings = viewModel.loadCustomGreetings(this)
            val basePosters = viewModel.loadStoredPosters(this)

            baseGreetings.removeAll(selectedCustoms)
            basePosters.removeAll(selectedPosters)
            viewModel.storePosters(this, basePosters)
            viewModel.saveGreetings(this, baseGreetings)

        }
    }

    /**
     * Reverses a move: cards with from 1 go back to the base stores, cards with from 2 go to the
     * default stores, and every selected card is then removed from the custom stores. Example: a
     * greeting with from 1 and a poster with from 2 end up in loadGreetings and
     * loadDefaultPosters. A card with any other from value is only removed.
     */
    private fun reclassifyCards(
        selectedCardType: List<GreetingCardType>
    ) {
        val selectedCustoms =
            selectedCardType.filterIsInstance<GreetingCardType.CustomGreeting>().toSet()
        val selectedPosters =
            selectedCardType.filterIsInstance<GreetingCardType.PostersDetailData>().toSet()

        val userAdd = selectedCustoms.filter { it.from == 1 }
        val userAddPosters = selectedPosters.filter { it.from == 1 }
        val defaultAdd = selectedCustoms.filter { it.from == 2 }
        val defaultAddPosters = selectedPosters.filter { it.from == 2 }

        val baseGreetings = viewModel.loadGreetings(this)
        val basePosters = viewModel.loadPosters(this)

        baseGreetings.addAll(userAdd)
        basePosters.addAll(userAddPosters)
        viewModel.persistGreetings(this, baseGreetings)
        viewModel.writePosters(this, basePosters)

        val defaultGreetings = viewModel.loadDefaultGreetings(this)
        val defaultPosters = viewModel.loadDefaultPosters(this)

        defaultGreetings.addAll(defaultAdd)
        defaultPosters.addAll(defaultAddPosters)
        viewModel.storeGreetings(this, defaultGreetings)
        viewModel.savePosters(this, defaultPosters)

        val customGreetings = viewModel.loadCustomGreetings(this)
        val customPosters = viewModel.loadStoredPosters(this)

        customGreetings.removeAll(selectedCustoms)
        customPosters.removeAll(selectedPosters)
        viewModel.saveGreetings(this, customGreetings)
        viewModel.storePosters(this, customPosters)
    }

    private fun moveCard() {
        if (selectedPosition == -1) return

        //刷新数据列表
        viewModel.rebuildMergedCards(this)
        viewModel.buildFullList(this)

        val selectedItem: GreetingCardType
        //需要拷贝的 卡片数据
        selectedItem = if (tabType == 0) {
            viewModel.mergedCards[selectedPosition]
        } else {
            viewModel.fullCards[selectedPosition]
        }

        // Tab 0 takes the card out of mergedCards and the base stores, tab 2 out of fullCards and
        // the default stores; the casts let remove accept the supertype selectedItem.
        if (tabType == 0) {
            viewModel.mergedCards.removeAt(selectedPosition)
            val baseGreetings = viewModel.loadGreetings(this)
            val basePosters = viewModel.loadPosters(this)
            (baseGreetings as MutableCollection<GreetingCardType>).remove(selectedItem)
            (basePosters as MutableCollection<GreetingCardType>).remove(selectedItem)
            viewModel.persistGreetings(this, baseGreetings)
            viewModel.writePosters(this, basePosters)
        }
        if (tabType == 2) {
            viewModel.fullCards.removeAt(selectedPosition)

            val defaultGreetings = viewModel.loadDefaultGreetings(this)
            val defaultPosters = viewModel.loadDefaultPosters(this)
            (defaultGreetings as MutableCollection<GreetingCardType>).remove(selectedItem)
            (defaultPosters as MutableCollection<GreetingCardType>).remove(selectedItem)
            viewModel.storeGreetings(this, defaultGreetings)
            viewModel.savePosters(this, defaultPosters)
        }

        //存储新类型的卡片
        when (selectedItem) {
            //  自定义卡片
            is GreetingCardType.CustomGreeting -> {
                val customGreetings = viewModel.loadCustomGreetings(this)
                // from records where the card came from, 1 for tab 0 and 2 otherwise, matching the
                // split in reclassifyCards.
                selectedItem.from = if (tabType == 0) 1 else 2
                selectedItem.timeStamp = System.currentTimeMillis()
                customGreetings.add(selectedItem)
                viewModel.saveGreetings(this, customGreetings)
            }

            //  海报卡片
            is GreetingCardType.PostersDetailData -> {
                val customPosters = viewModel.loadStoredPosters(this)
                selectedItem.from = if (tabType == 0) 1 else 2
                selectedItem.timeStamp = System.currentTimeMillis()
                customPosters.add(selectedItem)
                viewModel.storePosters(this, customPosters)
            }
        }

        // The adapter gets the list the card was removed from, mergedCards for tab 0 and fullCards
        // for any other tab.
        updateEmptyView()
        if (tabType == 0) {
            adapter.setNewData(viewModel.mergedCards)
        } else {
            adapter.setNewData(viewModel.fullCards)
        }
    }

    /**
     * Removes the selected cards from the custom greeting and poster stores without adding them
     * anywhere else.
     */
    private fun deleteFromSaved(
        selectedCardType: List<GreetingCardType>,
    ) {
        val selectedCustoms = selectedCardType.filterIsInstance<GreetingCardType.CustomGreeting>().toSet()
        val selectedPosters = selectedCardType.filterIsInstance<GreetingCardType.PostersDetailData>().toSet()

        val baseGreetings = viewModel.loadCustomGreetings(this)
        val basePosters = viewModel.loadStoredPosters(this)

        baseGreetings.removeAll(selectedCustoms)
        basePosters.removeAll(selectedPosters)
        viewModel.storePosters(this, basePosters)
        viewModel.saveGreetings(this, baseGreetings)
    }

    /**
     *  ———————————————————————————————————————————————————————————————————
     *  点击事件
     *  ———————————————————————————————————————————————————————————————————
     */
    private fun onCancelSelectClick(view: View) {
        // Hides the bar that the long press showed for this tab, then clears the selection and
        // hides checkboxes.
        if (tabType == 0) {
            binding.groupList.visibility = View.GONE
        } else if (tabType == 1) {
            binding.group.visibility = View.GONE
            binding.cancel.visibility = View.GONE
            binding.selectAll.visibility = View.GONE
        }
        viewModel.selectedIndices.clear()
        adapter.setSelectedPositions(viewModel.selectedIndices)
        adapter.updateShowCheckBox(false)

    }

    /**
     * Example: with five merged cards on tab 0, the first press selects 0 to 4 and the next press
     * leaves the set empty.
     */
    private fun onSelectAllClick(view: View) {
        editMode = !editMode
        viewModel.selectedIndices.clear()

        if (editMode) {
            if (tabType == 0) {
                for (i in viewModel.mergedCards.indices) {
                    viewModel.selectedIndices.add(i)
                }
            } else if (tabType == 1) {
                for (i in viewModel.cards.indices) {
                    viewModel.selectedIndices.add(i)
                }
            }
        }
        adapter.setSelectedPositions(viewModel.selectedIndices)

    }

    private fun onDeleteSelectedClick(view: View) {
        if (viewModel.selectedIndices.isNotEmpty()) {

            // Positions are turned into cards before anything is removed, so removing by value
            // does not shift the indices still being read.
            val selectedCardType = ArrayList<GreetingCardType>()
            for (i in viewModel.selectedIndices) {
                selectedCardType.add(viewModel.mergedCards[i])
            }
            viewModel.mergedCards.removeAll(selectedCardType)

            deleteFromDrafts(selectedCardType)

            // After deleting, the screen leaves selection mode: checkboxes off, selection cleared
            // and the shorter list shown.
            updateEmptyView()
            adapter.updateShowCheckBox(false)
            viewModel.selectedIndices.clear()
            adapter.setSelectedPositions(viewModel.selectedIndices)
            adapter.setNewData(viewModel.mergedCards)
        }
    }

    private fun onEditOrDeleteClick(view: View) {
        // The first label check opens the editor for the shown card, WorkBookEditActivity for a
        // greeting and PostersActivity for a poster, passing the tab type, the card and the theme
        // JSON.
        if (binding.delete.text == CipherUtil2.decrypt("")) {
            val item = if (tabType == 0) {
                viewModel.mergedCards[selectedPosition]
            } else {
                viewModel.fullCards[selectedPosition]
            }
            if (item is GreetingCardType.CustomGreeting) {
                val intent =
                    Intent(this@WorkBookListActivity, WorkBookEditActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(viewData))
                intent.putExtra(CipherUtil2.decrypt(""), tabType)
                // The card is placed in the intent as an extra, so its type must fit a
                // Serializable or Parcelable overload of putExtra.
                intent.putExtra(CipherUtil2.decrypt(""), item)
                startActivity(intent)
            }
            if (item is GreetingCardType.PostersDetailData) {
                val intent = Intent(this@WorkBookListActivity, PostersActivity::class.java)
                intent.putExtra(CipherUtil2.decrypt(""), tabType)
                intent.putExtra(CipherUtil2.decrypt(""), 1)
                intent.putExtra(CipherUtil2.decrypt(""), item)
                intent.putExtra(CipherUtil2.decrypt(""), Gson().toJson(viewData))
                startActivity(intent)
            }
        }

        // The second label check takes the selected positions from viewModel.cards, the list tab 1
        // shows, and returns those cards to their source stores.
        if (binding.delete.text == CipherUtil2.decrypt("")) {
            val selectedCardType = ArrayList<GreetingCardType>()
            for (i in viewModel.selectedIndices) {
                selectedCardType.add(viewModel.cards[i])
            }
            viewModel.cards.removeAll(selectedCardType)
            adapter.setNewData(viewModel.cards)

            reclassifyCards(selectedCardType)
            viewModel.selectedIndices.clear()
        }
    }

    private fun onPrimaryClick(view: View) {

        // The first label check asks for confirmation in CustomGreetingDialog; confirming runs
        // moveCard and then closes this screen, while the second callback does nothing.
        if (binding.download.text == CipherUtil2.decrypt("")) {
            CustomGreetingDialog(
                this,
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                viewData,
                {
                    moveCard()
                    finish()
                },
                {}
            ).show()
        }

        if (binding.download.text == CipherUtil2.decrypt("")) {
            // cards is reloaded from storage before the selected positions are read from it, then
            // those cards are deleted from the saved stores.
            viewModel.refreshCards(this)
            val selectedCardType = ArrayList<GreetingCardType>()
            for (i in viewModel.selectedIndices) {
                selectedCardType.add(viewModel.cards[i])
            }
            viewModel.cards.removeAll(selectedCardType)
            adapter.setNewData(viewModel.cards)

            deleteFromSaved(selectedCardType)
            viewModel.selectedIndices.clear()
        }
    }

    private fun onBackClick(view: View) {
        // Back only closes this screen; the previous instance reloads its lists in onResume.
        finish()
    }
}
