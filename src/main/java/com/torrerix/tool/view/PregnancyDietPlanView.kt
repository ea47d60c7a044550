package com.torrerix.tool.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.tool.activity.PregnancyDietPlanDetailedActivity
import com.torrerix.tool.activity.PregnancyDietPlanSearchActivity
import com.torrerix.tool.adapter.PregnancyDietPlanDietAdapter
import com.torrerix.tool.adapter.PregnancyDietPlanMonthAdapter
import com.torrerix.tool.data.DietDishData
import com.torrerix.tool.data.PregnancyDietPlanViewData
import com.torrerix.tool.databinding.ToolViewPregnancyDietPlanBinding
import com.torrerix.tool.viewmodel.PregnancyDietPlanViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class PregnancyDietPlanView : JsonBaseView
{
    constructor(context : Context) : this(context, null)

    constructor(context : Context, attrs : AttributeSet?) : super(context, attrs)

    private lateinit var viewData : PregnancyDietPlanViewData

    private val binding = ToolViewPregnancyDietPlanBinding.inflate(LayoutInflater.from(context))

    private lateinit var monthAdapter : PregnancyDietPlanMonthAdapter

    private var selectedMonth = 0

    private val dietAdapter = PregnancyDietPlanDietAdapter()

    private var monthNames = mutableListOf(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode("")
    )

    private var allDishes = mutableListOf<DietDishData>()

    private val viewModel = PregnancyDietPlanViewModel()

    private var filteredDishes = mutableListOf<DietDishData>()

    override fun initialize() {
        addView(binding.root)
        initViews()
        bindListeners()
        applyTheme()
    }

    private fun applyTheme() {
        binding.monthTab.setTextColor(Color.parseColor(viewData.themeColor))
        binding.monthTab.visibility = VISIBLE
        binding.monthIndicator.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.filterIndicator.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(CipherUtil2.decode("")).into(binding.searchIcon)
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emptyImage)
    }

    private fun resetTabs() {
        binding.monthTab.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        binding.monthIndicator.visibility = INVISIBLE
        binding.filterTab.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        binding.filterIndicator.visibility = INVISIBLE
        binding.emptyImage.visibility = INVISIBLE
    }

    private fun populateMonths() {
        val items = mutableListOf<String>()
        var month = 1
        repeat(10) {
            items.add("$month${CipherUtil2.decode("")}")
            month++
        }
        monthAdapter.setList(items)
    }

    private fun initViews() {
        monthAdapter = PregnancyDietPlanMonthAdapter(viewData)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding.monthList.layoutManager = layoutManager
        binding.monthList.adapter = monthAdapter
        populateMonths()
        monthAdapter.setSelectedPosition(0)
        binding.monthText.text = monthNames[0]
        binding.dishList.layoutManager = GridLayoutManager(context, 2)
        binding.dishList.adapter = dietAdapter
        filterDishesByMonth()
        binding.searchInput.filters = arrayOf(
            // Keeps only the typed characters that match the pattern
            object : InputFilter {
                private val pattern =
                    CipherUtil2.decode("").toRegex()
                override fun filter(
                    source : CharSequence?,
                    start : Int,
                    end : Int,
                    dest : Spanned?,
                    dstart : Int,
                    dend : Int
                ) : CharSequence? {
                    if (source == null) return null
                    val filtered = StringBuilder()
                    for (i in start until end) {
                        val char = source[i]
                        if (pattern.matches(char.toString())) {
                            filtered.append(char)
                        }
                    }
                    return if (filtered.length != end - start) filtered.toString() else null
                }
            },
            InputFilter.LengthFilter(10)
        )
    }

    private fun bindListeners() {
        binding.monthTab.setOnClickListener {
            resetTabs()
            binding.monthTab.setTextColor(Color.parseColor(viewData.themeColor))
            binding.monthIndicator.visibility = VISIBLE
            filterDishesByMonth()
        }
        binding.filterTab.setOnClickListener {
            resetTabs()
            binding.filterTab.setTextColor(Color.parseColor(viewData.themeColor))
            binding.filterIndicator.visibility = VISIBLE
            binding.emptyImage.visibility = if (filteredDishes.isNotEmpty()) INVISIBLE else VISIBLE
            dietAdapter.setList(filteredDishes)
        }
        monthAdapter.setOnItemClickListener { _, _, position ->
            monthAdapter.setSelectedPosition(position)
            selectedMonth = position
            binding.monthText.text = monthNames[position]
            resetTabs()
            binding.monthTab.setTextColor(Color.parseColor(viewData.themeColor))
            binding.monthTab.visibility = VISIBLE
            filterDishesByMonth()
        }
        dietAdapter.setOnItemClickListener { adapter, _, position ->
            val dish = adapter.getItem(position) as DietDishData
            val intent = Intent(context, PregnancyDietPlanDetailedActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), dish)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            context.startActivity(intent)
        }
        binding.searchIcon.setOnClickListener {
            val text = binding.searchInput.text.toString().trim()
            val intent = Intent(context, PregnancyDietPlanSearchActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), text)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            intent.putExtra(CipherUtil2.decode(""), Gson().toJson(allDishes))
            context.startActivity(intent)
        }
    }

    private fun filterDishesByMonth() {
        val dishes = allDishes.filter { it.month == selectedMonth }.toMutableList()
        dietAdapter.setList(dishes)
    }

    override fun refreshData() {
        filteredDishes = viewModel.loadDietDishes(context)
        if (binding.filterIndicator.visibility == VISIBLE) {
            dietAdapter.setList(filteredDishes)
        }
    }

    override fun setDataListJson(dataListJson : String) {
        if (dataListJson.isNotBlank()) {
            allDishes = Gson().fromJson(dataListJson, object : TypeToken<MutableList<DietDishData>>() {}.type)
        }
        // Shift months so they line up with the zero-based month tab positions
        allDishes.forEach {
            it.month--
        }
    }

    override fun setViewJson(viewJson : String) {
    }

    override fun setDataJson(dataJson : String) {
        viewData = Gson().fromJson(dataJson, PregnancyDietPlanViewData::class.java)
    }

    override fun onPause() {
    }

    override fun release() {
    }
}
