/*
 * Shows a monthly money ledger. Records of an amount and a month label are loaded from MMKV as a
 * Gson JSON list, filtered to the month shown in the date field, summed into a total and listed in
 * a RecyclerView. A second list offers every month of the last four years, and picking one changes
 * the date text and re-runs the filter. Adding and deleting through dialogs change only the
 * in-memory list, which is written back under the same key only when onSave runs; refreshData
 * reloads it and drops unsaved edits. setDataJson must run before initView, and initView before
 * refreshData.
 */
package com.torrerix.tool.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.R
import com.torrerix.tool.databinding.ToolViewMoneyRecordBinding
import com.torrerix.tool.dialog.DeleteDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import java.io.Serializable
import java.util.Calendar

class MoneyRecordView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : JsonBaseView(context, attributeSet) {

    /**
     * One ledger entry. The date must equal a string built by populateDates exactly, because
     * filtering compares by string equality.
     */
    data class MoneyRecordData(var money: Float, var date: String) : Serializable {
        override fun toString(): String {
            return CipherUtil2.decrypt("") + money + CipherUtil2.decrypt("") + date + ")"
        }
    }

    private val binding: ToolViewMoneyRecordBinding =
        ToolViewMoneyRecordBinding.inflate(LayoutInflater.from(context))
    /**
     * Holds every month's records. Each loadRecords replaces the whole list object instead of
     * clearing it.
     */
    private var records: MutableList<MoneyRecordData> = mutableListOf()

    private val recordAdapter: MoneyRecordAdapter = MoneyRecordAdapter()
    /**
     * Set in setupRecyclerViews. viewData below is set in setDataJson, and reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var dateAdapter: MoneyRecordDateAdapter
    private lateinit var viewData: BaseJsonViewData

    @SuppressLint("DefaultLocale")
    override fun refreshData() {
        // Order matters: populateDates sets the date text that updateTotal filters by.
        loadRecords()
        populateDates()
        updateTotal()
    }

    override fun initView() {
        addView(binding.root)
        setupRecyclerViews()
        bindClickListeners()
        applyTheme()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

    override fun onSave() {
        saveRecordsInternal()
    }

    override fun onRelease() {}

    private fun loadRecords() {
        val key: String =
        CipherUtil2.decrypt("")
        val recordsJson =
            MmkvManager.getInstance(context).getString(key, "") ?: ""
        // A blank or missing stored value yields an empty list instead of a null from Gson.
        records = if (recordsJson.isNotBlank()) {
            val type =
                object : TypeToken<MutableList<MoneyRecordData>>() {}.type
            Gson().fromJson(recordsJson, type)
        } else {
            mutableListOf()
        }
    }

    private fun saveRecordsInternal() {
        val json = Gson().toJson(records)
        val key: String =
        CipherUtil2.decrypt("")
        MmkvManager.getInstance(context).putString(key, json)
    }

    private fun populateDates() {
        val dates = mutableListOf<String>()
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        // Built the same way as the list entries below, so that the equality check further down
        // can match the current month.
        val defaultDate = "$currentYear" + "" + "$currentMonth" + ""
        binding.date.text = defaultDate
        // Every month of the current year and the three years before it
        for (year in currentYear downTo currentYear - 3) {
            for (month in 1..12) {
                dates.add("$year" + "" + "$month" + "")
            }
        }
        // The outer loop starts at the current year, so the current month sits at index month
        // minus one; in May it is index 4.
        dates.forEachIndexed { index, s ->
            if (s == defaultDate) {
                dateAdapter.setSelectedPosition(index)
            }
        }
        dateAdapter.setList(dates)
    }

    private fun updateTotal() {
        // Example: entries of 12.5 and 7.5 for the shown month and 3 for another month give a
        // total of 20.
        var totalMoney = 0f
        for (record in records) {
            if (record.date == binding.date.text.toString()) {
                totalMoney += record.money
            }
        }
        binding.money.text = String.format(
            CipherUtil2.decrypt(""),
            totalMoney
        )
        // The list shows the same subset that was summed.
        recordAdapter.setList(records.filter { it.date == binding.date.text.toString() })
    }

    private fun setupRecyclerViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = recordAdapter

        // Reads viewData, which is why setDataJson has to come before initView.
        dateAdapter = MoneyRecordDateAdapter(viewData)
        binding.dateRecycler.layoutManager = LinearLayoutManager(context)
        binding.dateRecycler.adapter = dateAdapter
    }

    private fun bindClickListeners() {
        binding.date.setOnClickListener {
            // Toggles the month picker panel. INVISIBLE keeps the panel's layout space.
            if (binding.container.visibility == VISIBLE) {
                binding.container.visibility = INVISIBLE
            } else {
                binding.container.visibility = VISIBLE
            }
        }

        binding.add.setOnClickListener {
            // The new record is inserted at the front so it is listed first. It is not stored
            // until onSave.
            MonetRecordAddDialog(
                context,
                viewData,
                binding.date.text.toString()
            ) { record ->
                records.add(0, record)
                updateTotal()
            }.apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }

        dateAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as String
            binding.date.text = item
            binding.container.visibility = INVISIBLE
            updateTotal()
            // Moves the highlight to the picked month after the total has been recomputed.
            dateAdapter.setSelectedPosition(position)
        }

        recordAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item =
                adapter.getItem(position)
            when (view.id) {
                R.id.del -> {
                    DeleteDialog(context, viewData.themeColor,
                        CipherUtil2.decrypt("")
                    ) {
                        // Removes the first element equal to item. Data class equality makes two
                        // entries with the same amount and month interchangeable here.
                        records.remove(item)
                        updateTotal()
                    }.show()
                }
            }
        }
    }

    private fun applyTheme() {
        ImageLoader2.with(context).load(viewData.bgImgUrl).into(binding.img)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a colour string
        // it recognises.
        binding.add.setBackgroundColor(Color.parseColor(viewData.themeColor))
    }
}
