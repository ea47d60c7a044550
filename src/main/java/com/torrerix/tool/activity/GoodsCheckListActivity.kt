/*
 * Hosts the screen for editing one goods checklist (title, information, budget and a list of
 * items), which is either a stored checklist picked by index from the intent or a new one appended
 * to the loaded list. The intent may carry theme JSON that recolours the save button, payout text,
 * add button and adapter. Each item edit reaches this activity through adapter callbacks or a
 * child click, which writes the change into viewModel.items[selectedIndex] and then refreshes the
 * checked count and payout total. Saving requires non-blank information and title, then persists
 * the whole list through the view model and closes.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.R
import com.torrerix.tool.adapter.GoodsChecklistItemAdapter
import com.torrerix.tool.data.GoodsChecklistData
import com.torrerix.tool.data.GoodsChecklistItemData
import com.torrerix.tool.databinding.ToolActivityGoodsChecklistBinding
import com.torrerix.tool.viewmodel.GoodsCheckListViewmodel
import java.math.BigDecimal
import unnamed.CipherUtil2
import unnamed.ClickThrottle2
import unnamed.ThemeApplier
import unnamed.TimeUtils2
import unnamed.ToastHelper2

class GoodsCheckListActivity : BaseActivity<ToolActivityGoodsChecklistBinding>() {
    val adapter = GoodsChecklistItemAdapter()
    val viewModel = GoodsCheckListViewmodel()

    /**
     * Index into viewModel.items of the checklist being edited; -1 means none is chosen yet, and
     * initData replaces it with a real index before any item handler can run.
     */
    var selectedIndex = -1

    /**
     * Stays a default instance when the intent has no theme JSON, so updateTotalPrice still reads
     * themeColor from it.
     */
    var viewData = BaseJsonViewData()

    private fun initData() {
        val json = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        if (json.isNotBlank()) {
            viewData = Gson().fromJson(json, BaseJsonViewData::class.java)
            binding.save.setTextColor(Color.parseColor(viewData.themeColor))
            binding.payoutOutEt.setTextColor(Color.parseColor(viewData.themeColor))
            binding.addChecklist.setBackgroundColor((Color.parseColor(viewData.themeColor)))
            adapter.setColor(viewData.themeColor)
            ThemeApplier.applyTheme(viewData, binding.root)
        }

        // The view model must be loaded before this index is used, because the branch below casts
        // viewModel.items[selectedIndex].
        selectedIndex = intent.getIntExtra(CipherUtil2.decrypt(""), -1)
        viewModel.load(this)
        if (selectedIndex != -1) {
            adapter.setNewInstance((viewModel.items[selectedIndex] as GoodsChecklistData).items)

            (viewModel.items[selectedIndex] as GoodsChecklistData).let {
                binding.title.setText(it.title)
                binding.informationEt.setText(it.information)
                binding.totalBudgetEt.setText("${it.budget}")
                updateCheckedCount()
                updateTotalPrice()
            }

        } else {
            // A new checklist starts with zero budget, blank information and an empty item list,
            // and becomes the edited entry as the last index.
            viewModel.items.add(
                GoodsChecklistData(
                    CipherUtil2.decrypt(""),
                    System.currentTimeMillis(),
                    0,
                    "",
                    arrayListOf()
                )
            )
            selectedIndex = viewModel.items.size - 1
        }
    }

    /**
     * Shows "checked/total" for the edited checklist, e.g. 2 of 5 items ticked gives "2/5"; an
     * empty list gives "0/0".
     */
    private fun updateCheckedCount() {
        (viewModel.items[selectedIndex] as GoodsChecklistData).let { data ->
            val checkedCount = data.items.count { it.isChecked }
            val totalCount = data.items.size
            binding.progressEt.setText("$checkedCount/$totalCount")
        }
    }

    /**
     * Sums number × money over checked items whose money is not -1, the marker for an unpriced
     * item. For example, items (3, 5) and (2, -1), both checked, give 15; with a budget of 10 the
     * total exceeds it and is shown in the theme colour, otherwise in the other colour.
     */
    private fun updateTotalPrice() {
        (viewModel.items[selectedIndex] as GoodsChecklistData).let { data ->
            val total = data.items
                .filter { it.isChecked && it.money != -1 }
                .fold(BigDecimal.ZERO) { acc, item ->
                    val unitPrice = BigDecimal(item.number * item.money)
                    acc.add(unitPrice)
                }
            val targetNumber = data.budget
            binding.payoutOutEt.setText(total.toString())

            val subject = BigDecimal.valueOf(targetNumber.toLong())
            if (total.compareTo(subject) > 0) {
                binding.payoutOutEt.setTextColor(Color.parseColor(viewData.themeColor))
            } else {
                binding.payoutOutEt.setTextColor(Color.parseColor(CipherUtil2.decrypt("")))
            }
        }
    }

    /**
     * initView must run first so the budget TextWatcher and adapter callbacks exist when initData
     * fills the fields; setting the budget text then writes the same value back and recomputes the
     * total.
     */
    override fun initContent() {
        initView()
        initData()
    }

    private fun initView() {
        binding.back.setOnClickListener { onBackClick() }
        binding.save.setOnClickListener { onSaveClick() }
        binding.dateEt.setText(TimeUtils2.formatTimestampCompact(System.currentTimeMillis()))
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.addChildClickViewIds(R.id.click)
        adapter.setOnItemChildClickListener(this::onItemClick)
        binding.addChecklist.setOnClickListener { onAddItemClick() }
        // The three callbacks receive a new quantity, unit price or name for an item position and
        // store it in the edited checklist; only quantity and price changes of a checked item
        // refresh the count and total, since unchecked items do not contribute.
        adapter.setCallbacks(
            { checkedCount: Int, position: Int ->
                (viewModel.items[selectedIndex] as GoodsChecklistData).items[position].let {
                    (it as GoodsChecklistItemData).apply { number = checkedCount }.run {
                        (viewModel.items[selectedIndex] as GoodsChecklistData).items[position] = this
                    }
                }

                if ((viewModel.items[selectedIndex] as GoodsChecklistData).items[position].isChecked) {
                    updateCheckedCount()
                    updateTotalPrice()
                }
            },
            { total: Int, position: Int ->
                (viewModel.items[selectedIndex] as GoodsChecklistData).items[position].let {
                    (it as GoodsChecklistItemData).apply { money = total }.let {
                        (viewModel.items[selectedIndex] as GoodsChecklistData).items[position] = it

                    }
                }

                if ((viewModel.items[selectedIndex] as GoodsChecklistData).items[position].isChecked) {
                    updateCheckedCount()
                    updateTotalPrice()
                }
            },
            { name: String, position: Int ->
                (viewModel.items[selectedIndex] as GoodsChecklistData).items[position].let {
                    (it as GoodsChecklistItemData).apply { this.name = name }.run {
                        (viewModel.items[selectedIndex] as GoodsChecklistData).items[position] = this
                    }
                }
            }
        )
        binding.totalBudgetEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Non-numeric or empty budget text counts as 0, so clearing the field makes any
            // positive total exceed the budget.
            override fun afterTextChanged(s: Editable?) {
                val number = s.toString().toIntOrNull() ?: 0
                if (selectedIndex == -1) return
                (viewModel.items[selectedIndex] as GoodsChecklistData).budget = number
                updateTotalPrice()
            }

        })
    }

    private fun onBackClick() {
        finish()
    }

    /**
     * Information is checked before title, so only the first missing field is reported; on success
     * both trimmed values are stored and the whole checklist list is saved, not just this entry.
     */
    private fun onSaveClick() {
        val informationStr = binding.informationEt.text.toString().trim()
        val goodsTile = binding.title.text.toString().trim()

        if (informationStr.isBlank()) {
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1_000)
            return
        } else if (goodsTile.isBlank()) {
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1_000)
            return
        } else {
            (viewModel.items[selectedIndex] as GoodsChecklistData).title = goodsTile
            (viewModel.items[selectedIndex] as GoodsChecklistData).information = informationStr
            ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 1_000)
            Log.d(CipherUtil2.decrypt(""), viewModel.items.toString())
            viewModel.save(this)
            finish()
        }
    }

    /**
     * Clicks on the add button within 500 ms of the previous one are ignored, keeping a double tap
     * from adding two blank rows.
     */
    private fun onAddItemClick() {
        if (ClickThrottle2.isThrottled(500, binding.addChecklist.id)) {
            return
        }

        // The new blank row goes to position 0 of the adapter's own list, and that same list is
        // then assigned as the checklist's items, so later position-based edits index the rows the
        // user sees. The row has no price yet (-1), so only the count changes.
        val list = adapter.data
        list.add(
            0,
            GoodsChecklistItemData("", -1, -1, false)
        )
        (viewModel.items[selectedIndex] as GoodsChecklistData).items = list
        adapter.notifyItemInserted(0)
        adapter.notifyItemChanged(0)

        updateCheckedCount()
    }

    /**
     * Toggles the checked state of the tapped row, writes it back at the same position in the
     * checklist, and redraws the row before recomputing count and total.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.click -> {
                (this.adapter.data[position] as GoodsChecklistItemData).apply {
                    isChecked = !isChecked
                }.let {
                    (viewModel.items[selectedIndex] as GoodsChecklistData).items[position] = it
                }

                this.adapter.notifyItemChanged(position)

                updateCheckedCount()
                updateTotalPrice()
            }
        }
    }

    override fun inflateBinding(): ToolActivityGoodsChecklistBinding {
        return ToolActivityGoodsChecklistBinding.inflate(LayoutInflater.from(this))
    }
}
