/*
 * Shows gift-money totals for one year: the screen reads its styling object from the launching
 * intent and builds an eleven-year picker centred on the current year. On each resume it reloads
 * the gift records from the view model. refreshSummary filters those records by the selected year,
 * groups their amounts by month into table rows, and sums received and sent totals, switching
 * between the table and an empty image. Tapping the year label opens or closes the picker through
 * the shared formExpanded flag, and picking a year closes it and triggers a new summary.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.GiftMoneyTotalFormAdapter
import com.torrerix.tool.adapter.GiftMoneyTotalYearAdapter
import com.torrerix.tool.data.GiftMoneyData
import com.torrerix.tool.data.GiftMoneyFormData
import com.torrerix.tool.data.GiftMoneyViewData
import com.torrerix.tool.databinding.ToolActivityGiftMoneyTotalBinding
import com.torrerix.tool.viewmodel.GiftMoneyViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class GiftMoneyTotalActivity : BaseActivity<ToolActivityGiftMoneyTotalBinding>() {

    /**
     * Styling object taken from the intent in setupContent, with background, icon, empty image,
     * theme color and the isOld flag; the year adapter also receives it.
     */
    private lateinit var viewData: GiftMoneyViewData

    private val viewModel = GiftMoneyViewModel()

    // 当前选中的年份
    private var selectedYear = Calendar.getInstance().get(Calendar.YEAR)

    // 年份列表（当前年份前后各5年）
    private var yearList: MutableList<Int> = mutableListOf()

    // 年份列表适配器
    private lateinit var yearAdapter: GiftMoneyTotalYearAdapter

    // 礼金列表（全量，用于按年份过滤）
    private var giftList: List<GiftMoneyData> = ArrayList()

    // 表格适配器
    private lateinit var formAdapter: GiftMoneyTotalFormAdapter

    // 表格数据
    private var formList: MutableList<GiftMoneyFormData> = mutableListOf()

    // 年份列表是否展开
    private var formExpanded = false

    override fun inflateBinding(): ToolActivityGiftMoneyTotalBinding {
        return ToolActivityGiftMoneyTotalBinding.inflate(layoutInflater)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the full list on each resume so the totals reflect records changed elsewhere;
        // refreshSummary needs formAdapter and binding, so setupContent must have run first or the
        // lateinit access throws.
        giftList = viewModel.loadGiftMoneyList(this)
        refreshSummary()
    }

    override fun setupContent() {
        // A missing extra throws NullPointerException here, and an extra of another type makes the
        // cast below throw ClassCastException.
        val viewDataObject = intent.getSerializableExtra(CipherUtil2.decrypt("")) ?: throw NullPointerException(CipherUtil2.decrypt(""))
        viewData = viewDataObject as GiftMoneyViewData
        yearAdapter = GiftMoneyTotalYearAdapter(viewData)
        binding.recycler1.layoutManager = LinearLayoutManager(this)
        binding.recycler1.adapter = yearAdapter

        formAdapter = GiftMoneyTotalFormAdapter()
        binding.asd.layoutManager = LinearLayoutManager(this)
        binding.asd.adapter = formAdapter

        initView()
        initData()
        bindListeners()
    }

    private fun initView() {
        binding.year.text = selectedYear.toString()
        initYearList()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(viewData.iconImg).into(binding.icon)
        ImageLoader2.with(this).load(viewData.emptyImg).into(binding.empty)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parseable color
        // string.
        binding.container2.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.year.setTextColor(Color.parseColor(viewData.themeColor))
        // 270 degrees is the closed-picker arrow position, matching formExpanded starting as
        // false.
        binding.icon.rotation = 270f

        // 老年适配
        if (viewData.isOld == 1){
            // When isOld is 1, these four labels are enlarged to 18sp; any other value keeps the
            // layout sizes.
            binding.run {
                title.textSize = 18f
                text1.textSize = 18f
                text2.textSize = 18f
                fasd.textSize = 18f
            }
        }
    }

    private fun initYearList() {
        // 当前年份前后各5年，共11个年份
        val startYear = selectedYear - 5
        // With a start year S, this adds S-5 through S+5, eleven entries, so index 5 is the
        // current year itself.
        for (i in 0..10) {
            yearList.add(startYear + i)
        }
        yearAdapter.setList(yearList)
        // 设置当前选中的年份
        yearAdapter.setSelectedIndex(5)
    }

    private fun bindListeners() {
        binding.back.setOnClickListener {
            finish()
        }

        // 年份选择点击
        yearAdapter.addChildClickViewIds(R.id.container)
        // Closes the picker, moves the highlight and recomputes the summary; resetting the arrow
        // and formExpanded keeps the next label tap opening the picker instead of closing an
        // already hidden one.
        yearAdapter.setOnItemChildClickListener { adapter, _, position ->
            val year = adapter.getItem(position) as Int
            selectedYear = year
            binding.recycler1.visibility = View.INVISIBLE
            binding.container1.visibility = View.INVISIBLE
            binding.year.text = selectedYear.toString()
            yearAdapter.setSelectedIndex(position)
            refreshSummary()
            binding.icon.rotation = 270f
            formExpanded = false
        }

        binding.year.setOnClickListener {
            // formExpanded mirrors whether recycler1 and container1 are shown; the arrow is at 0
            // degrees when open and 270 when closed.
            if (formExpanded) {
                binding.recycler1.visibility = View.INVISIBLE
                binding.container1.visibility = View.INVISIBLE
                binding.icon.rotation = 270f
            } else {
                binding.recycler1.visibility = View.VISIBLE
                binding.container1.visibility = View.VISIBLE
                binding.icon.rotation = 0f
            }
            formExpanded = !formExpanded
        }
    }

    /**
     * 全量重新汇总礼金数据，按年份过滤后显示汇总金额，并同步表格与空状态。
     */
    private fun refreshSummary() {
        // 按年份过滤
        val formatter = SimpleDateFormat(CipherUtil2.decrypt(""), Locale.getDefault())
        // A record is kept only if its date is non-blank, parses, and falls in selectedYear; blank
        // or unparseable dates are dropped, and parse exceptions are logged instead of aborting
        // the filter.
        val yearFiltered = giftList.filter { gift ->
            try {
                if (gift.date.isNotBlank()) {
                    val date = formatter.parse(gift.date)
                    if (date != null) {
                        val cal = Calendar.getInstance()
                        cal.time = date
                        val year = cal.get(Calendar.YEAR)
                        year == selectedYear
                    } else {
                        false
                    }
                } else {
                    false
                }
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        }

        // 按月份汇总数据
        val monthlyData: MutableMap<Int, Pair<BigDecimal, BigDecimal>> = mutableMapOf()

        yearFiltered.forEach { gift ->
            if (gift.amount.isNotBlank()) {
                try {
                    val date = formatter.parse(gift.date)
                    if (date != null) {
                        val cal = Calendar.getInstance()
                        cal.time = date
                        // Calendar.MONTH is zero-based, so January becomes 1 and December becomes
                        // 12.
                        val month = cal.get(Calendar.MONTH) + 1

                        // 收金
                        val amountReceived = if (!gift.isSend) {
                            // A non-numeric amount makes BigDecimal throw NumberFormatException,
                            // so the catch below skips the whole record for the monthly table.
                            BigDecimal(gift.amount.trim())
                        } else {
                            BigDecimal.ZERO
                        }

                        // 送金
                        val amountSent = if (gift.isSend) {
                            BigDecimal(gift.amount.trim())
                        } else {
                            BigDecimal.ZERO
                        }

                        // 更新月度数据
                        val currentData = monthlyData[month] ?: Pair(BigDecimal.ZERO, BigDecimal.ZERO)
                        // Amounts accumulate per month; for example, records received 100 and sent
                        // 30 in month 3 give the pair (100, 30).
                        monthlyData[month] = Pair(
                            currentData.first.add(amountReceived),
                            currentData.second.add(amountSent)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // 构建表格数据
        formList.clear()
        // The header row comes first, then one row per month that has data, in ascending month
        // order; months with no data get no row.
        val newFormList = mutableListOf<GiftMoneyFormData>()

        // 添加表头
        newFormList.add(GiftMoneyFormData(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("")
        ))

        // 添加月度数据
        monthlyData.keys.sorted().forEach { month ->
            val data = monthlyData[month] ?: Pair(BigDecimal.ZERO, BigDecimal.ZERO)
            val receive = data.first
            val send = data.second
            val balance = receive.subtract(send)

            // Columns are month, sent, received, balance, so the month-3 example becomes "3",
            // "30", "100", "70".
            newFormList.add(GiftMoneyFormData(
                "$month",
                send.toPlainString(),
                receive.toPlainString(),
                balance.toPlainString()
            ))
        }

        formList = newFormList
        formAdapter.setList(newFormList)

        // The empty state depends on the year-filtered records, not the rows, so a year whose
        // amounts are all blank still shows the form with only its header and zero totals.
        if (yearFiltered.isEmpty()) {
            // 显示空状态
            binding.receiveAmount.setText(CipherUtil2.decrypt(""))
            binding.sendAmount.setText(CipherUtil2.decrypt(""))
            binding.form.visibility = View.INVISIBLE
            binding.empty.visibility = View.VISIBLE
        } else {
            // 显示表格
            binding.form.visibility = View.VISIBLE
            binding.empty.visibility = View.INVISIBLE

            // 计算总汇总
            var totalReceive = BigDecimal.ZERO
            var totalSend = BigDecimal.ZERO

            // Totals use the same blank and parse rules as the monthly loop, so they equal the
            // sums of the sent and received table columns.
            yearFiltered.forEach { gift ->
                if (gift.amount.isNotBlank()) {
                    try {
                        val amount = BigDecimal(gift.amount.trim())
                        if (!gift.isSend) {
                            totalReceive = totalReceive.add(amount)
                        } else {
                            totalSend = totalSend.add(amount)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // 显示总汇总
            binding.receiveAmount.setText(CipherUtil2.decrypt("") + totalReceive.toPlainString())
            binding.sendAmount.setText(CipherUtil2.decrypt("") + totalSend.toPlainString())
        }
    }
}
