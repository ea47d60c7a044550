/*
 * Shows a themed screen of saved states. parseIntent reads the view data from the launching
 * intent, then sets up the list, images, theme colors and click handlers, so every other method
 * needs it to have run first. On each resume, the stored day-to-text map is reloaded. The entry
 * for today's day start fills the status text, and the first five entries fill the list. The four
 * buttons close the screen, open a saying dialog that prepends to a stored list, open a report
 * over the loaded map, or start another screen with the same view data.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuKangStateStateRecordAdapter
import com.torrerix.tool.data.FuKangStateViewData
import com.torrerix.tool.data.StateData
import com.torrerix.tool.databinding.ToolActivityFuKangStateKidsBinding
import com.torrerix.tool.dialog.FuKangStateKidsSayingDialog
import com.torrerix.tool.dialog.FuKangStateReportDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore

class FuKangStateKidsActivity : BaseActivity<ToolActivityFuKangStateKidsBinding>() {

    /**
     * Assigned only in parseIntent. Because it is lateinit, reading it before then throws.
     */
    private lateinit var viewData: FuKangStateViewData
    private val stateProvider = RecordStore()
    private val recordAdapter = FuKangStateStateRecordAdapter()
    /**
     * Computed once when the activity is constructed. Every resume therefore looks up the same day
     * key, even if the clock passes midnight while the screen stays open.
     */
    private val todayStart = CalendarUtil.startOfDay(System.currentTimeMillis())
    /**
     * Replaced on each resume. The report dialog gets whichever map was loaded last.
     */
    private var recordMap: MutableMap<Long, String> = mutableMapOf()

    private fun initData() {

        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)

        ImageLoader2.with(this)
            .load(viewData.kidsImgUrl)
            .into(binding.photo)

        ImageLoader2.with(this)
            .load(viewData.empImgUrl)
            .into(binding.emp)

        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable color
        // string, so setup stops at this line for such a value.
        binding.lastReport.setBackgroundColor(Color.parseColor(viewData.themeColor))
        binding.write.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.state.setTextColor(Color.parseColor(viewData.themeColor))
        binding.more.setTextColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.change)
    }

    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = recordAdapter
    }

    private fun initClick() {
        binding.change.setOnClickListener {
            onBackClick(it)
        }

        binding.lastReport.setOnClickListener {
            onReportClick(it)
        }

        binding.write.setOnClickListener {
            onSayingClick(it)
        }

        binding.more.setOnClickListener {
            onMoreClick(it)
        }
    }

    override fun onResume() {
        super.onResume()

        recordMap = stateProvider.loadLongStringMap(this)

        // A record counts as today's only if its key equals todayStart exactly. A key for 9:00 on
        // the same day would not match.
        if (recordMap[todayStart] != null) {
            binding.stateEmp.visibility = View.INVISIBLE
            binding.state.visibility = View.VISIBLE
            binding.state.text = recordMap[todayStart]
        } else {
            binding.stateEmp.visibility = View.VISIBLE
            binding.state.visibility = View.INVISIBLE
        }

        val list = mutableListOf<StateData>()
        recordMap.forEach {
            list.add(
                StateData(
                    state = it.value,
                    date = it.key
                )
            )
        }
        // Keeps the first five entries in the map's iteration order. Eight stored records give
        // five rows, and three give three.
        recordAdapter.setList(list.take(5))

        // The empty-state image shows only when nothing is stored at all, not merely when there is
        // no entry for today.
        binding.emp.visibility = if (recordMap.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    override fun createBinding(): ToolActivityFuKangStateKidsBinding =
        ToolActivityFuKangStateKidsBinding.inflate(layoutInflater)

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onSayingClick(view: View) {
        FuKangStateKidsSayingDialog(this, viewData) {
            // newest saying goes to the front of the stored history
            val list = stateProvider.loadStringList(this)
            // Inserting at index 0 keeps the newest first: [a, b] plus c becomes [c, a, b].
            list.add(0, it)
            stateProvider.saveHistoryList(this, list)
        }.show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onReportClick(view: View) {
        // Passes the map as it was loaded at the most recent resume.
        FuKangStateReportDialog(this, viewData, recordMap).show()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onMoreClick(view: View) {
        Intent(this@FuKangStateKidsActivity, FuKangStateKidsMoreActivity::class.java)
            .apply {
                putExtra(CipherUtil2.decrypt(""), viewData)
            }.also { startActivity(it) }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun parseIntent() {
        // Must happen before the init calls below, since they all read viewData. The cast fails if
        // the extra is missing or has another type.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as FuKangStateViewData

        initView()
        initData()
        initClick()
    }
}
