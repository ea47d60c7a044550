/*
 * Shows step music sheets in one of two layouts, chosen by an integer intent extra, and opens
 * StepMusicSheetImgActivity when an item is tapped. initViews reads the extras and stores the
 * serializable view data in sheetData. It then either fills one recycler from
 * StepMusicSheetViewModel.loadSheets or splits BrowseHistoryStore's grouped history into three
 * lists for updateSections. Each adapter's click listener passes its own list and the tapped
 * position to a start helper, which forwards that sheet, sheetData and a mode number. sheetData
 * must be set in initViews before any click, since every helper reads it.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicSheetAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationActivityStepMusicSheetsBinding
import com.torrerix.education.viewmodel.StepMusicSheetViewModel
import java.io.Serializable
import unnamed.BrowseHistoryStore
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class StepMusicSheetActivity : BaseActivity<EducationActivityStepMusicSheetsBinding>() {
    /**
     * The single history list is built with adapter argument 2, while the three dated sections use
     * 1.
     */
    private var historyAdapter = StepMusicSheetAdapter(2)
    private var todayAdapter = StepMusicSheetAdapter(1)
    private var yesterdayAdapter = StepMusicSheetAdapter(1)
    private var beforeAdapter = StepMusicSheetAdapter(1)
    /**
     * Set in initViews from the serializable extra; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sheetData: BaseJsonViewData

    override fun inflateBinding(): EducationActivityStepMusicSheetsBinding {
        return EducationActivityStepMusicSheetsBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Defaults to -1 when the extra is absent, which falls into the grouped-history branch
        // because only 1 selects the single list.
        val INTENT_KEY_data: Int = intent.getIntExtra(CipherUtil2.decode(""), -1)
        val INTENT_KEY_sheetData: Serializable? = intent.getSerializableExtra(CipherUtil2.decode(""))
        // A missing extra (null) or an object of another type makes this cast throw, so callers
        // must supply a BaseJsonViewData.
        sheetData = INTENT_KEY_sheetData as BaseJsonViewData
        GlideUtils.loadBackground(sheetData.bgImgUrl, getBinding().root)
        getBinding().back.setOnClickListener {
            finish()
        }
        ImageLoader2.with(this).load(CipherUtil2.decode("")).into(getBinding().back)
        ImageLoader2.with(this).load(CipherUtil2.decode("")).into(getBinding().container)
        // Loaded in both modes, because the historyAdapter click listener below captures this list
        // whichever branch runs.
        val allStepSheets = StepMusicSheetViewModel().loadSheets(this)
        // Mode 1 shows the view model's sheets; any other mode shows the grouped browse history.
        if (INTENT_KEY_data == 1) {
            // Hides the dated-section container and tip, so only the single recycler or the empty
            // state can show.
            getBinding().contentContainer.visibility = View.GONE
            getBinding().tip.visibility = View.GONE
            getBinding().title.setText(CipherUtil2.decode(""))
            // When empty, the recycler is hidden and an image goes into empty; otherwise the empty
            // image and its text are hidden and historyAdapter fills the recycler.
            if (allStepSheets.isEmpty()) {
                getBinding().recycler.visibility = View.GONE
                ImageLoader2.with(this).load(CipherUtil2.decode("")).into(getBinding().empty)
            } else {
                getBinding().empty.visibility = View.GONE
                getBinding().emptyText.visibility = View.GONE
                getBinding().recycler.layoutManager = LinearLayoutManager(this)
                historyAdapter.setList(allStepSheets)
                getBinding().recycler.adapter = historyAdapter
            }
        } else {
            val groupedHistory = BrowseHistoryStore.getGroupedHistory(this@StepMusicSheetActivity)
            getBinding().title.setText(CipherUtil2.decode(""))
            // A key with no entries gives null from get, and the elvis turns that into an empty
            // list, so updateSections always receives three non-null lists of stepMusicData
            // payloads.
            val todaySheets = groupedHistory.get(CipherUtil2.decode(""))?.let { todayHistoryList ->
                todayHistoryList.map { it.stepMusicData }.toMutableList()
            } ?: mutableListOf()
            val yesterdaySheets = groupedHistory.get(CipherUtil2.decode(""))?.let {
                it.map { it.stepMusicData }.toMutableList()
            } ?: mutableListOf()
            val beforeSheets = groupedHistory.get(CipherUtil2.decode(""))?.let {
                it.map { it.stepMusicData }.toMutableList()
            } ?: mutableListOf()
            // Logs each section's count; for example, sizes 3, 0 and 5 give three debug lines
            // ending in 3, 0 and 5.
            Log.d(CipherUtil2.decode(""), CipherUtil2.decode("") + todaySheets.size)
            Log.d(CipherUtil2.decode(""), CipherUtil2.decode("") + yesterdaySheets.size)
            Log.d(CipherUtil2.decode(""), CipherUtil2.decode("") + beforeSheets.size)
            updateSections(todaySheets, yesterdaySheets, beforeSheets)
        }
        // The adapter position indexes allStepSheets directly, which lines up because
        // historyAdapter was filled from that same list.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            startImgFromHistory(this, allStepSheets, adapter, view, position)
        }
        getBinding().back.setOnClickListener {
            finish()
        }
    }

    /**
     * Hides each empty section's divider, label and recycler, then wires the three adapters to
     * their recyclers.
     */
    private fun updateSections(
        todaySheets: List<StepMusicSheetData>,
        yesterdaySheets: List<StepMusicSheetData>,
        beforeSheets: List<StepMusicSheetData>
    ) {
        // If all three are empty, it marks contentContainer INVISIBLE, loads the empty image and
        // returns before any adapter is touched. For example, sizes 2, 0 and 1 pass this check and
        // hide only the yesterday section.
        if (todaySheets.isEmpty() && yesterdaySheets.isEmpty() && beforeSheets.isEmpty()) {
            getBinding().contentContainer.visibility = View.INVISIBLE
            ImageLoader2.with(this).load(CipherUtil2.decode("")).into(getBinding().empty)
            return
        }
        getBinding().contentContainer.visibility = View.VISIBLE
        getBinding().empty.visibility = View.INVISIBLE
        getBinding().emptyText.visibility = View.GONE
        if (todaySheets.isEmpty()) {
            getBinding().viewOne.visibility = View.GONE
            getBinding().today.visibility = View.GONE
            getBinding().recyclerOne.visibility = View.GONE
        }
        if (yesterdaySheets.isEmpty()) {
            getBinding().viewTwo.visibility = View.GONE
            getBinding().yesterday.visibility = View.GONE
            getBinding().recyclerTwo.visibility = View.GONE
        }
        if (beforeSheets.isEmpty()) {
            getBinding().viewThree.visibility = View.GONE
            getBinding().afterDay.visibility = View.GONE
            getBinding().recyclerThree.visibility = View.GONE
        }
        // Each recycler gets its own LinearLayoutManager, because one instance cannot be attached
        // to two RecyclerViews.
        getBinding().recyclerOne.layoutManager = LinearLayoutManager(this)
        getBinding().recyclerTwo.layoutManager = LinearLayoutManager(this)
        getBinding().recyclerThree.layoutManager = LinearLayoutManager(this)
        todayAdapter.setList(todaySheets)
        yesterdayAdapter.setList(yesterdaySheets)
        beforeAdapter.setList(beforeSheets)
        // Each listener captures the same list given to setList, so a tapped position maps to the
        // matching sheet.
        todayAdapter.setOnItemClickListener { adapter, view, position ->
            startImgFromToday(this, todaySheets, adapter, view, position)
        }
        yesterdayAdapter.setOnItemClickListener { adapter, view, position ->
            startImgFromYesterday(this, yesterdaySheets, adapter, view, position)
        }
        beforeAdapter.setOnItemClickListener { adapter, view, position ->
            startImgFromBefore(this, beforeSheets, adapter, view, position)
        }
        getBinding().recyclerOne.adapter = todayAdapter
        getBinding().recyclerTwo.adapter = yesterdayAdapter
        getBinding().recyclerThree.adapter = beforeAdapter
    }

    /**
     * Forwards the tapped history sheet and sheetData with mode 2, the value that tells the next
     * screen the sheet came from the single list.
     */
    private fun startImgFromHistory(
        context: StepMusicSheetActivity,
        historySheets: List<StepMusicSheetData>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(context, StepMusicSheetImgActivity::class.java)
        // historySheets[position] throws IndexOutOfBoundsException if the position falls outside
        // the list.
        intent.putExtra(CipherUtil2.decode(""), historySheets[position])
        intent.putExtra(CipherUtil2.decode(""), context.sheetData)
        intent.putExtra(CipherUtil2.decode(""), 2)
        context.startActivity(intent)
    }

    /**
     * Builds the same extras as startImgFromHistory but with mode 1, the value all three dated
     * sections pass.
     */
    private fun startImgFromToday(
        context: StepMusicSheetActivity,
        todaySheets: List<StepMusicSheetData>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(context, StepMusicSheetImgActivity::class.java)
        intent.putExtra(CipherUtil2.decode(""), todaySheets[position])
        intent.putExtra(CipherUtil2.decode(""), context.sheetData)
        intent.putExtra(CipherUtil2.decode(""), 1)
        context.startActivity(intent)
    }

    /**
     * Same as startImgFromToday, except the sheet is taken from the yesterday list.
     */
    private fun startImgFromYesterday(
        context: StepMusicSheetActivity,
        yesterdaySheets: List<StepMusicSheetData>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(context, StepMusicSheetImgActivity::class.java)
        intent.putExtra(CipherUtil2.decode(""), yesterdaySheets[position])
        intent.putExtra(CipherUtil2.decode(""), context.sheetData)
        intent.putExtra(CipherUtil2.decode(""), 1)
        context.startActivity(intent)
    }

    /**
     * Same as startImgFromToday, except the sheet is taken from the list of older entries.
     */
    private fun startImgFromBefore(
        context: StepMusicSheetActivity,
        beforeSheets: List<StepMusicSheetData>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val intent = Intent(context, StepMusicSheetImgActivity::class.java)
        intent.putExtra(CipherUtil2.decode(""), beforeSheets[position])
        intent.putExtra(CipherUtil2.decode(""), context.sheetData)
        intent.putExtra(CipherUtil2.decode(""), 1)
        context.startActivity(intent)
    }
}
