/*
 * Shows money books for one chosen year and month: a list of matching books, their income and
 * expense totals, and a scrollable list of months to pick from. setDataJson must run before
 * setupView, since the adapters, images and click handlers all read viewData. loadData gets the
 * books from the view model and calls updateTotals, which needs bookAdapter from initAdapters. The
 * year and month text fields hold the current selection: initDates sets them to today, and a tap
 * in the date list rewrites them and runs updateTotals again.
 */
package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.MoneyBookActivity
import com.torrerix.tool.activity.MoneyBookDetailedActivity
import com.torrerix.tool.activity.MoneyBookSelectIconActivity
import com.torrerix.tool.adapter.MoneyBookAdapter1
import com.torrerix.tool.data.MoneyBookData
import com.torrerix.tool.data.MoneyBookViewData
import com.torrerix.tool.databinding.ToolViewMoneyBookBinding
import com.torrerix.tool.viewmodel.MoneyBookViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class MoneyBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent; setupView adds the root to this view.
     */
    private val binding = ToolViewMoneyBookBinding.inflate(LayoutInflater.from(context))
    private val viewModel = MoneyBookViewModel()
    /**
     * Set only by setDataJson. Reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var viewData: MoneyBookViewData

    private lateinit var bookAdapter: MoneyBookAdapter1
    private lateinit var dateAdapter: MoneyRecordDateAdapter

    /**
     * Holds every loaded book; updateTotals filters a copy for each month instead of changing this
     * list.
     */
    private var dataList: List<MoneyBookData> = ArrayList()

    /**
     * Returns null if the regex does not match, if group 1 or 2 is not an integer, or if the month
     * is outside 1..12. Groups that give 2023 and 13 therefore return null.
     */
    fun parseYearMonth(dateStr: String): Pair<Int, Int>? {
        val regex = Regex(CipherUtil2.decode(""))
        val match = regex.find(dateStr) ?: return null

        val year = match.groupValues[1].toIntOrNull() ?: return null
        val month = match.groupValues[2].toIntOrNull() ?: return null

        // 检查月份范围
        if (month !in 1..12) return null

        return year to month
    }

    /**
     * Replaces the whole list, then recomputes totals for the month shown now.
     */
    override fun loadData() {
        dataList = viewModel.loadMoneyBooks(context)
        updateTotals()
    }

    /**
     * initAdapters must come before setListeners, because setListeners registers the item click on
     * dateAdapter.
     */
    override fun setupView() {
        addView(binding.root)
        initAdapters()
        setListeners()
        loadImages()
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, MoneyBookViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRefresh() {
    }

    override fun onClear() {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * A book is kept when its date string contains the key built from the year and month text, so
     * this is a substring test, not an exact match. Each task adds to income or expense by its
     * flag. Tasks matching neither flag count toward neither total.
     */
    private fun updateTotals() {
        val selectedMonth = "${binding.year.text}" + "" + binding.month.text + ""
        val filtered = dataList.filter { it.date.contains(selectedMonth) }.toMutableList()

        // BigDecimal keeps the sums free of binary floating-point drift.
        var totalIncome = BigDecimal.ZERO
        var totalExpense = BigDecimal.ZERO
        filtered.forEach { book ->
            book.taskList.forEach { task ->
                when (task.flag) {
                    CipherUtil2.decode("") -> totalIncome = totalIncome.add(task.money)
                    CipherUtil2.decode("") -> totalExpense = totalExpense.add(task.money)
                }
            }
        }

        // The empty view is shown only when no book matches the selected month.
        binding.emptyView.visibility = if (filtered.isEmpty()) View.VISIBLE else View.INVISIBLE
        bookAdapter.setList(filtered)

        totalIncome.setScale(2, RoundingMode.HALF_UP)
        totalExpense.setScale(2, RoundingMode.HALF_UP)
        binding.receiveAmount.text = String.format(CipherUtil2.decode(""), totalIncome)
        binding.sendAmount.text = String.format(CipherUtil2.decode(""), totalExpense)
    }

    private fun loadImages() {
        ImageLoader2.with(context)
            .load(CipherUtil2.decode(""))
            .into(binding.emptyView)

        ImageLoader2.with(context)
            .load(CipherUtil2.decode(""))
            .into(binding.icon1)

        ImageLoader2.with(context)
            .load(CipherUtil2.decode(""))
            .into(binding.icon2)

        // This image URL comes from the JSON config, not a fixed value.
        ImageLoader2.with(context)
            .load(viewData.addImgUrl)
            .into(binding.add)
    }

    private fun initAdapters() {
        // The index is the item's position in the filtered list for the current month, not in
        // dataList.
        bookAdapter = MoneyBookAdapter1 { item, index ->
            val intent = Intent(context, MoneyBookDetailedActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), item)
            intent.putExtra(CipherUtil2.decode(""), index)
            context.startActivity(intent)
        }

        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@MoneyBookView.context)
            adapter = bookAdapter
        }

        // Built after bookAdapter and before initDates, which fills it.
        dateAdapter = MoneyRecordDateAdapter(viewData)

        binding.dateRecycler.apply {
            layoutManager = LinearLayoutManager(this@MoneyBookView.context)
            adapter = dateAdapter
        }

        initDates()
    }

    /**
     * Fills the date list newest first and sets the year and month text to today.
     */
    private fun initDates() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH starts at zero, so one is added. It is a var because the loop below
        // counts it down.
        var currentMonth = calendar.get(Calendar.MONTH) + 1

        binding.month.text = currentMonth.toString()
        binding.year.text = currentYear.toString()

        // 今年从当前月倒序到一月，再加上前四年的全部月份
        val dates = mutableListOf<String>()
        dates.add("$currentYear" + "" + currentMonth + "")

        // With a current month of 3 this adds 2 and 1, so this year has three entries. The loop
        // below then adds 48 more, for 51 in all.
        while (currentMonth != 1) {
            currentMonth--
            dates.add("$currentYear" + "" + currentMonth + "")
        }

        for (yearOffset in 1..4) {
            for (month in 12 downTo 1) {
                dates.add("${currentYear - yearOffset}" + "" + month + "")
            }
        }

        // Marks the entry for the current month, which is the first one added.
        dates.forEachIndexed { index, date ->
            if (date == "$currentYear" + "" + (calendar.get(Calendar.MONTH) + 1) + "") {
                dateAdapter.setSelectedPosition(index)
            }
        }

        dateAdapter.setList(dates)
    }

    private fun setListeners() {
        binding.container1.setOnClickListener {
            binding.container2.visibility = if (binding.container2.visibility == View.VISIBLE) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }

        // If parsing fails, the selection still moves but the text fields stay as they were.
        // updateTotals then shows the previous month again.
        dateAdapter.setOnItemClickListener { _, _, position ->
            parseYearMonth(dateAdapter.data[position])?.let { (year, month) ->
                binding.month.text = month.toString()
                binding.year.text = year.toString()
            }
            dateAdapter.setSelectedPosition(position)
            updateTotals()
            binding.container2.visibility = View.INVISIBLE
        }

        binding.add.setOnClickListener {
            val intent = Intent(context, MoneyBookSelectIconActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            context.startActivity(intent)
        }

        // Opens MoneyBookActivity with viewData and one more extra.
        binding.receive.setOnClickListener {
            val intent = Intent(context, MoneyBookActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), CipherUtil2.decode(""))
            context.startActivity(intent)
        }

        binding.send.setOnClickListener {
            val intent = Intent(context, MoneyBookActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), CipherUtil2.decode(""))
            context.startActivity(intent)
        }
    }
}
