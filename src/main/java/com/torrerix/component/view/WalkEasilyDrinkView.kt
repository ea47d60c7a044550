/*
 * Shows a daily water-drinking tracker with a horizontal row of cups, a text of amount drunk over
 * target, a plan-change dialog and a history button. initLayout builds the layout and adapter.
 * loadLocalData restores counts, the cup list and the selection from MmkvManager, and resets them
 * when the stored date is not today. saveLocalData writes them back with today's date and passes
 * the total to the view model. Each adapter tap and each plan change updates the shared fields,
 * rewrites the progress text and refreshes the adapter.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.adapter.WalkEasilyDrinkAdapter
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ComponentWalkEasilyDrinkViewBinding
import com.torrerix.component.dialog.WalkEasilyDrinkChangePlanDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel
import unnamed.CipherUtil2
import unnamed.DateUtils
import unnamed.MmkvManager

class WalkEasilyDrinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Set only by setDataJson; read by applyThemeColor and the history intent.
     */
    private var viewData: WalkEasilyDrinkViewData? = null
    private val binding: ComponentWalkEasilyDrinkViewBinding =
        ComponentWalkEasilyDrinkViewBinding.inflate(LayoutInflater.from(context))
    var list: MutableList<Int> = mutableListOf()
    /**
     * The default plan is 6 cups of 200, so the target shown is cupCount * cupVolume = 1200 until
     * the plan changes.
     */
    private var cupVolume = 200
    private var cupCount = 6
    /**
     * Grows by cupVolume on each adapter callback and is zeroed by a plan change or a new day.
     */
    private var drinkCount = 0
    private var selectedIndex = 0
    private lateinit var adapter: WalkEasilyDrinkAdapter
    private val viewModel = WalkEasilyDrinkViewModel()

    /**
     * Only the data JSON is used; the view and list JSON are ignored.
     */
    override fun setViewJson(viewJson: String) {}
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, WalkEasilyDrinkViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun onRelease() {
    }

    private fun applyThemeColor() {
        // Requires that viewData has been set, with a themeColor that Color.parseColor accepts,
        // before initLayout runs.
        val themeColorLight = Color.parseColor(viewData?.themeColor)
        binding.history.setTextColor(themeColorLight)
        binding.changePlan.setBackgroundColor(themeColorLight)
    }

    private fun setListeners() {
        binding.changePlan.setOnClickListener {
            WalkEasilyDrinkChangePlanDialog(
                context,
                cupCount,
                cupVolume
            ) { count, volume ->
                cupCount = count
                cupVolume = volume
                // A new plan restarts the count and rebuilds the list as cupCount zeros, with the
                // first cup selected. For example, 8 cups of 250 shows 0/2000.
                drinkCount = 0
                binding.have.text =
                    "${CipherUtil2.decrypt("")}$drinkCount/${cupCount * cupVolume}${CipherUtil2.decrypt("")}"
                list.clear()
                selectedIndex = 0
                repeat(cupCount) {
                    list.add(0)
                }
                adapter.refreshDataList(list)
                adapter.setSelectedPosition(selectedIndex)
            }.show()
        }
        binding.history.setOnClickListener {
            val intent = Intent(context, WalkEasilyDrinkActivity::class.java)
            // Passes the whole viewData to the history screen as an extra.
            intent.putExtra(CipherUtil2.decrypt(""), viewData)
            context.startActivity(intent)
        }
    }

    private fun initRecycler() {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        adapter =
            WalkEasilyDrinkAdapter(context, selectedIndex, list) { newList, position ->
                drinkCount += cupVolume
                // Takes the adapter's list and position as the new state, then pushes them back so
                // the adapter redraws.
                list = newList
                selectedIndex = position
                binding.have.text =
                    "${CipherUtil2.decrypt("")}$drinkCount/${cupCount * cupVolume}${CipherUtil2.decrypt("")}"
                adapter.refreshDataList(list)
                adapter.setSelectedPosition(selectedIndex)
            }
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter
        // Listeners are attached only after adapter is assigned, because the plan dialog callback
        // uses it.
        setListeners()
    }

    override fun initLayout() {
        // The saved selection is restored before the adapter is built, because the adapter takes
        // selectedIndex when it is constructed.
        selectedIndex = MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 0)
        addView(binding.root)
        initRecycler()
        applyThemeColor()
    }

    override fun loadLocalData() {
        // Must run after initLayout, because adapter is lateinit and is used below.
        drinkCount = MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 0)
        cupVolume = MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 200)
        cupCount = MmkvManager.getInstance(context).getInt(CipherUtil2.decrypt(""), 6)
        val json = MmkvManager.getInstance(context).getString(CipherUtil2.decrypt(""), "") ?: ""
        if (json.isNotBlank()) {
            // A stored list replaces the current one; otherwise cupCount zeros are appended.
            list = Gson().fromJson(json, object : TypeToken<MutableList<Int>>() {}.type)
        } else {
            repeat(cupCount) {
                list.add(0)
            }
        }
        // A stored date other than the current one starts a fresh default plan
        if (DateUtils.getTodayDotted() != MmkvManager.getInstance(context)
                .getString(CipherUtil2.decrypt(""), "")
        ) {
            // Fixed defaults are used here instead of the stored plan, so a stored plan does not
            // carry into the next day.
            list.clear()
            drinkCount = 0
            selectedIndex = 0
            cupVolume = 200
            cupCount = 6
            repeat(6) {
                list.add(0)
            }
            adapter.setSelectedPosition(selectedIndex)
        }
        binding.have.text =
            "${CipherUtil2.decrypt("")}$drinkCount/${cupCount * cupVolume}${CipherUtil2.decrypt("")}"
        adapter.refreshDataList(list)
    }

    override fun saveLocalData() {
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), drinkCount)
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), cupVolume)
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), cupCount)
        val json = Gson().toJson(list)
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), json)
        MmkvManager.getInstance(context).putInt(CipherUtil2.decrypt(""), selectedIndex)
        // Storing today's date lets loadLocalData detect a day change on the next load.
        MmkvManager.getInstance(context).putString(CipherUtil2.decrypt(""), DateUtils.getTodayDotted())
        // Also records the day's total, with the current date formatted, through the view model.
        viewModel.saveRecord(
            drinkCount,
            context,
            CalendarUtil.formatTimestampDate(System.currentTimeMillis())
        )
    }

}
