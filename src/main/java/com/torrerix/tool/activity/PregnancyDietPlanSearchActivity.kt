/*
 * Shows a two-column grid of diet dishes filtered by a search keyword. The full dish list and the
 * starting keyword both arrive in the launching intent. onViewInflate unpacks the view data, the
 * keyword and a JSON dish array before calling initView, initData and setListeners. That order
 * matters because initView filters straight away. The search button re-reads the text field and
 * filters again, and tapping a dish opens the detail screen with that dish and the view data.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.text.InputFilter
import android.text.Spanned
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.PregnancyDietPlanDietAdapter
import com.torrerix.tool.data.DietDishData
import com.torrerix.tool.data.PregnancyDietPlanViewData
import com.torrerix.tool.databinding.ToolActivityPregnancyDietPlanSearchBinding

import unnamed.CipherUtil2
import unnamed.ImageLoader

class PregnancyDietPlanSearchActivity : BaseActivity<ToolActivityPregnancyDietPlanSearchBinding>() {
    private lateinit var viewData: PregnancyDietPlanViewData
    /**
     * The full parsed list, which filterDishes only reads; each search builds a new filtered list
     * for the adapter from it.
     */
    private var dishes: MutableList<DietDishData> = mutableListOf()
    private var searchKeyword: String = ""
    private val dietAdapter = PregnancyDietPlanDietAdapter()

    override fun createBinding(): ToolActivityPregnancyDietPlanSearchBinding {
        return ToolActivityPregnancyDietPlanSearchBinding.inflate(layoutInflater)
    }

    override fun onViewInflate() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as PregnancyDietPlanViewData
        searchKeyword = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        val dishJson = intent.getStringExtra(CipherUtil2.decrypt("")).orEmpty()
        // The anonymous TypeToken keeps the generic element type, so Gson builds DietDishData
        // objects rather than plain maps. This must be assigned before initView runs, because
        // filterDishes reads dishes there.
        dishes = Gson().fromJson(dishJson, object : TypeToken<MutableList<DietDishData>>() {}.type)

        initView()
        initData()
        setListeners()
    }

    private fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.adapter = dietAdapter
        // Filters run in array order, so disallowed characters are dropped before the 10-character
        // cap is applied to what is left.
        binding.edit.filters = arrayOf<InputFilter>(
            // Keeps only the typed characters that match the allowed pattern
            object : InputFilter {
                private val inputRegex = Regex(CipherUtil2.decrypt(""))

                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    if (source == null) {
                        return null
                    }
                    val filtered = StringBuilder()
                    for (index in start until end) {
                        val char = source[index]
                        if (char.toString().matches(inputRegex)) {
                            filtered.append(char)
                        }
                    }
                    // Returning null tells the field to accept the source unchanged. If a pasted
                    // 4-character chunk has one failing character, the filtered length is 3, not
                    // 4, so only the 3 kept characters are inserted.
                    return if (filtered.length == end - start) null else filtered.toString()
                }
            },
            InputFilter.LengthFilter(10)
        )
        // setText also goes through the filters, so a preset keyword longer than 10 characters is
        // cut in the field, while searchKeyword keeps the full value until the button is pressed.
        binding.edit.setText(searchKeyword)
        filterDishes()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader.with(this)
            .load(viewData.empImgUrl)
            .into(binding.emp)
        ImageLoader.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.btn)
    }

    private fun setListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.btn.setOnClickListener {
            // The text is trimmed so that an entry of only spaces counts as blank and clears the
            // results.
            searchKeyword = binding.edit.text.toString().trim()
            filterDishes()
        }
        dietAdapter.setOnItemClickListener { adapter, _, position ->
            val clicked = adapter.getItem(position) as DietDishData
            val intent = Intent(this, PregnancyDietPlanDetailedActivity::class.java)
            intent.putExtra(CipherUtil2.decrypt(""), clicked)
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            startActivity(intent)
        }
    }

    private fun filterDishes() {
        // A blank keyword shows the empty view with no items rather than listing every dish.
        if (searchKeyword.isBlank()) {
            binding.emp.visibility = View.VISIBLE
            dietAdapter.setNewData(mutableListOf())
            return
        }
        val matched = dishes.filter {
            // The name check is a case-sensitive substring match, and a dish is kept if either its
            // name or its foods contains the keyword.
            it.name.contains(searchKeyword) || it.foods.contains(searchKeyword)
        }.toMutableList()
        dietAdapter.setNewData(matched)
        // INVISIBLE hides the empty view but keeps its layout space, so the grid does not shift.
        binding.emp.visibility = if (matched.isEmpty()) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
