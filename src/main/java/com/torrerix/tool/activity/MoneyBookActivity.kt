/*
 * Shows the money-book entries whose flag matches one value, for one chosen month, with their
 * rounded total and a month picker. Intent extras supply the theme data and the flag, and
 * readIntentExtras then builds the views, applies the theme and wires the listeners in that order.
 * The book list is reloaded from the view model on each resume. refreshList filters and totals it
 * against the year and month held in the header labels. Picking a month rewrites those labels and
 * refreshes, and tapping an entry opens a detail screen.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.MoneyBookAdapter2
import com.torrerix.tool.data.MoneyBookData
import com.torrerix.tool.data.MoneyBookItemData
import com.torrerix.tool.data.MoneyBookItemData2
import com.torrerix.tool.data.MoneyBookViewData
import com.torrerix.tool.databinding.ToolActivityMoneyBookBinding
import com.torrerix.tool.view.MoneyRecordDateAdapter
import com.torrerix.tool.viewmodel.MoneyBookViewModel
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import unnamed.CipherUtil
import unnamed.ImageLoader2

class MoneyBookActivity: BaseActivity<ToolActivityMoneyBookBinding>() {

    private val viewModel: MoneyBookViewModel = MoneyBookViewModel()
    /**
     * Replaced as a whole on each resume; refreshList reads it but never changes it.
     */
    private var bookList: MutableList<MoneyBookData> = mutableListOf()

    private lateinit var viewData: MoneyBookViewData
    private lateinit var dateAdapter : MoneyRecordDateAdapter
    /**
     * Only task items with exactly this flag are listed and totalled; it stays empty when the
     * intent has no such extra.
     */
    private var selectedFlag: String = ""

    private val itemAdapter = MoneyBookAdapter2()

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up entries written while this screen was hidden.
        bookList = viewModel.loadMoneyBooks(this)
        refreshList()
    }

    override fun inflateBinding(): ToolActivityMoneyBookBinding {
        return ToolActivityMoneyBookBinding.inflate(layoutInflater)
    }

    private fun initView() {

        // viewData must already be read from the intent, because the adapter is built from it.
        dateAdapter = MoneyRecordDateAdapter(viewData)

        binding.dateRecycler.layoutManager = LinearLayoutManager(this)

        binding.dateRecycler.adapter = dateAdapter
        // This also writes the current year and month into the header labels that refreshList
        // filters by.
        initDateList()

        binding.title.text = CipherUtil.decode("") + selectedFlag
        binding.title2.text = CipherUtil.decode("") + selectedFlag + CipherUtil.decode("")

        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = itemAdapter
    }

    private fun initData() {

       val bgImgUrl = viewData.bgImgUrl
        GlideUtils.glide(bgImgUrl, binding.root)

      val themeColor = viewData.themeColor
        binding.title2.setBackgroundColor(Color.parseColor(themeColor))

        ImageLoader2.with(this).load(CipherUtil.decode("")).into(binding.emp)


    }

    /**
     * Builds the months from now back through four full earlier years. For May 2024 this gives
     * 20245 down to 20241, then 202312 down to 20201: 53 entries in all.
     */
    private fun initDateList() {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        binding.month.text = currentMonth.toString()
        binding.year.text = currentYear.toString()

        val dateStrings = mutableListOf<String>()

        dateStrings.add("${currentYear}${currentMonth}")

        var month = currentMonth
        while ((month) != 1) {
            month -= 1
            dateStrings.add("${currentYear}${month}")
        }

        for (i in 1..4) {
            for (m in 12 downTo 1) {
                dateStrings.add("${currentYear - i}${m}")
            }
        }

        // Only index 0 can match, since every other entry has an earlier year or a different
        // month.
        dateStrings.forEachIndexed { index, s ->
            if(s == "${currentYear}${currentMonth}") {

                dateAdapter.setSelectedPosition(index)

            }
        }

        dateAdapter.setList(dateStrings)
    }

    /**
     * Year and month come from the decoded pattern's first two groups. The result is null when
     * nothing matches, a group is not a number, or the month is outside 1 to 12.
     */
    fun parseDate(dateStr: String): Pair<Int, Int>? {
        val regex = Regex(CipherUtil.decode(""))
        val matchResult = regex.find(dateStr) ?: return null
        val year = matchResult.groupValues[1].toIntOrNull() ?: return null
        val month = matchResult.groupValues[2].toIntOrNull() ?: return null
        return if (month in 1..12) {
            year to month
        } else {
            null
        }
    }


    private fun refreshList() {

        // Year 2024 and month 5 give 20245, and a book is kept when its date string contains it.
        val filterDate = "${binding.year.text}${binding.month.text}"
        val filtered = bookList.filter { item ->
            item.date.contains(filterDate)
        }.toMutableList()

        val items = mutableListOf<MoneyBookItemData2>()

        for (moneyBook in filtered) {
            for (item in moneyBook.taskList) {
                if(item.flag == selectedFlag)  items.add(MoneyBookItemData2(
                    item.icon,
                    item.extras,
                    item.money,
                    moneyBook.date,
                    item.flag))
            }
        }

        // The date is compared as a string, so the order follows characters rather than calendar
        // value.
        val sorted = items.sortedByDescending { it.date }.toMutableList()


        if (sorted.isEmpty()) {
            binding.emp.visibility = View.VISIBLE
        }else {
            binding.emp.visibility = View.INVISIBLE
        }

        itemAdapter.setList(sorted)

        var data = BigDecimal.ZERO


        // This sums the same items that were just listed.
        for (moneyBook in filtered) {
            for (item in moneyBook.taskList) {
                if(item.flag == selectedFlag)  {
                    data = data.add(item.money)
                }
            }
        }

        // For example, 12.345 plus 0.5 makes 12.845, which is shown as 12.85.
        data = data.setScale(2, RoundingMode.HALF_UP)

        binding.amount.text =CipherUtil.decode("") + String.format(CipherUtil.decode(""), data)

    }

    /**
     * This needs dateAdapter from initView, so it must run after initView.
     */
    private fun bindListeners() {
        binding.container1.setOnClickListener {
            // Tapping container1 toggles container2, and choosing a month hides container2 again.
            binding.container2.visibility = if( binding.container2.visibility == View.VISIBLE) {
                View.INVISIBLE
            }else {
                View.VISIBLE
            }
        }

        dateAdapter.setOnItemClickListener(this::onDateItemClick)

        itemAdapter.setOnItemClickListener(this::openDetail)

    }

    private fun onDateItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {

        // When the entry does not parse, the labels keep their old values, but the selection and
        // refresh still happen.
        parseDate(dateAdapter.data[position])?.let { (year, month) ->
            binding.month.text = month.toString()
            binding.year.text = year.toString()
        }


        dateAdapter.setSelectedPosition(position)

        refreshList()

        binding.container2.visibility = View.INVISIBLE

    }

    private fun openDetail(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val moneyBook2 = itemAdapter.data[position]

        // The detail payload is rebuilt from the row; this constructor takes flag before money.
        val data = MoneyBookItemData(moneyBook2.icon, moneyBook2.extras, moneyBook2.flag, moneyBook2.money)
        val intent = Intent(this, MoneyBookDetailedActivity::class.java)


        // The detail screen gets the same theme data, the item, and the date of the book it came
        // from.
        intent.putExtra(CipherUtil.decode(""), viewData)
        intent.putExtra(CipherUtil.decode(""), data)
        intent.putExtra(CipherUtil.decode(""), moneyBook2.date)

        startActivity(intent)

    }

    override fun readIntentExtras() {
        // The extras must be read first, because initView and initData depend on viewData and
        // selectedFlag.
        viewData = intent.getSerializableExtra(CipherUtil.decode("")) as MoneyBookViewData

        selectedFlag = intent.getStringExtra(CipherUtil.decode("")) ?: ""

        initView()

        initData()

        bindListeners()

    }

}
