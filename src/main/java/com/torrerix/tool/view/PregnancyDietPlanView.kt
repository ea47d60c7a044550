/*
 * Shows a row of ten month tabs above a two-column grid of dishes, with two tabs that switch the
 * grid between dishes for the selected month and a list loaded by the view model. The host must
 * call setDataJson before initialize, because initialize reads viewData at once. setDataListJson
 * fills allDishes. A month tap stores its position in selectedMonth, and that value filters
 * allDishes. refreshData fills filteredDishes for the second tab. Tapping a dish opens the detail
 * activity. The button opens the search activity with the typed text and every dish as JSON.
 */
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

    // Set only by setDataJson; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var viewData : PregnancyDietPlanViewData

    private val binding = ToolViewPregnancyDietPlanBinding.inflate(LayoutInflater.from(context))

    private lateinit var monthAdapter : PregnancyDietPlanMonthAdapter

    // Zero-based month tab position, compared with each dish's month after setDataListJson shifts
    // it down by one.
    private var selectedMonth = 0

    private val dietAdapter = PregnancyDietPlanDietAdapter()

    // Indexed by tab position to set the header text for the selected month.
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

    // Full dish list; never changed by filtering, and sent whole to the search screen.
    private var allDishes = mutableListOf<DietDishData>()

    private val viewModel = PregnancyDietPlanViewModel()

    // Replaced on each refreshData and shown only under the collect tab.
    private var filteredDishes = mutableListOf<DietDishData>()

    // initViews must run before bindListeners, because it creates monthAdapter, which
    // bindListeners attaches a click listener to.
    override fun initialize() {
        addView(binding.root)
        initViews()
        bindListeners()
        applyTheme()
    }

    private fun applyTheme() {
        // Color.parseColor throws IllegalArgumentException if themeColor is not a parsable color
        // string.
        binding.hot.setTextColor(Color.parseColor(viewData.themeColor))
        binding.hot.visibility = VISIBLE
        binding.hotView.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.collectView.setBackgroundColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(context).load(CipherUtil2.decode("")).into(binding.btn)
        ImageLoader2.with(context).load(viewData.empImgUrl).into(binding.emp)
    }

    // Puts both tabs in their unselected state; every caller then highlights one tab.
    private fun resetTabs() {
        binding.hot.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        binding.hotView.visibility = INVISIBLE
        binding.collect.setTextColor(Color.parseColor(CipherUtil2.decode("")))
        binding.collectView.visibility = INVISIBLE
        binding.emp.visibility = INVISIBLE
    }

    private fun populateMonths() {
        val items = mutableListOf<String>()
        var month = 1
        // Builds labels for months 1 through 10, each number followed by the same suffix.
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
        binding.monthRecycler.layoutManager = layoutManager
        binding.monthRecycler.adapter = monthAdapter
        populateMonths()
        // Preselects the first tab, which matches the initial selectedMonth of 0.
        monthAdapter.setSelectedPosition(0)
        binding.text.text = monthNames[0]
        binding.dietRecycler.layoutManager = GridLayoutManager(context, 2)
        binding.dietRecycler.adapter = dietAdapter
        // Shows dishes whose shifted month is 0, if setDataListJson has already run.
        filterDishesByMonth()
        binding.edit.filters = arrayOf(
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
                    // Returning null tells the framework to keep the source unchanged.
                    if (source == null) return null
                    val filtered = StringBuilder()
                    // Tests each new character on its own as a one-character string against the
                    // whole pattern.
                    for (i in start until end) {
                        val char = source[i]
                        if (pattern.matches(char.toString())) {
                            filtered.append(char)
                        }
                    }
                    // Returns a replacement only when a character was dropped; for example, if
                    // only letters match, typing "a1b" gives "ab", and because 2 differs from 3,
                    // "ab" is inserted.
                    return if (filtered.length != end - start) filtered.toString() else null
                }
            },
            InputFilter.LengthFilter(10)
        )
    }

    private fun bindListeners() {
        binding.hot.setOnClickListener {
            resetTabs()
            binding.hot.setTextColor(Color.parseColor(viewData.themeColor))
            binding.hotView.visibility = VISIBLE
            filterDishesByMonth()
        }
        binding.collect.setOnClickListener {
            resetTabs()
            binding.collect.setTextColor(Color.parseColor(viewData.themeColor))
            binding.collectView.visibility = VISIBLE
            // Shows the empty-state image only when there is nothing to list.
            binding.emp.visibility = if (filteredDishes.isNotEmpty()) INVISIBLE else VISIBLE
            dietAdapter.setList(filteredDishes)
        }
        // For example, tapping the third tab sets selectedMonth to 2 and lists dishes whose JSON
        // month was 3.
        monthAdapter.setOnItemClickListener { _, _, position ->
            monthAdapter.setSelectedPosition(position)
            selectedMonth = position
            binding.text.text = monthNames[position]
            resetTabs()
            binding.hot.setTextColor(Color.parseColor(viewData.themeColor))
            binding.hot.visibility = VISIBLE
            filterDishesByMonth()
        }
        dietAdapter.setOnItemClickListener { adapter, _, position ->
            val dish = adapter.getItem(position) as DietDishData
            val intent = Intent(context, PregnancyDietPlanDetailedActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), dish)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            context.startActivity(intent)
        }
        binding.btn.setOnClickListener {
            // Trimmed, so the search screen may receive an empty string.
            val text = binding.edit.text.toString().trim()
            val intent = Intent(context, PregnancyDietPlanSearchActivity::class.java)
            intent.putExtra(CipherUtil2.decode(""), text)
            intent.putExtra(CipherUtil2.decode(""), viewData)
            // The dishes carry months already shifted to zero-based values.
            intent.putExtra(CipherUtil2.decode(""), Gson().toJson(allDishes))
            context.startActivity(intent)
        }
    }

    private fun filterDishesByMonth() {
        // Builds a new list on every call, so the adapter never holds allDishes itself.
        val dishes = allDishes.filter { it.month == selectedMonth }.toMutableList()
        dietAdapter.setList(dishes)
    }

    override fun refreshData() {
        filteredDishes = viewModel.loadDietDishes(context)
        // The visible indicator marks the collect tab as active; otherwise the new list is shown
        // on the next collect tap.
        if (binding.collectView.visibility == VISIBLE) {
            dietAdapter.setList(filteredDishes)
        }
    }

    override fun setDataListJson(dataListJson : String) {
        // Blank input keeps the current list.
        if (dataListJson.isNotBlank()) {
            // The TypeToken keeps the element type, so Gson builds DietDishData objects rather
            // than maps.
            allDishes = Gson().fromJson(dataListJson, object : TypeToken<MutableList<DietDishData>>() {}.type)
        }
        // Shift months so they line up with the zero-based month tab positions
        allDishes.forEach {
            // For example, a dish with month 1 becomes 0 and appears under the first tab.
            it.month--
        }
    }

    // Ignored; layout comes from the binding and colors from viewData.
    override fun setViewJson(viewJson : String) {
    }

    override fun setDataJson(dataJson : String) {
        // Must run before initialize, since applyTheme and initViews read the result.
        viewData = Gson().fromJson(dataJson, PregnancyDietPlanViewData::class.java)
    }

    override fun onPause() {
    }

    override fun release() {
    }
}
