/*
 * Keeps a list of diet records that persists across visits. RecordStore loads the records when the
 * screen is built, and they are written back each time the activity pauses. New records come from
 * an add dialog opened through a permission request, and each one goes to the head of the list.
 * One mutable list is shared by the adapter refreshes and the save in onPause. liveDietData must
 * be read from the intent before initView, because the adapter is built from it.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuKangDietRecordAdapter
import com.torrerix.tool.data.FuKangDiewtRecordData
import com.torrerix.tool.data.FuKangLiveAndDietViewData
import com.torrerix.tool.databinding.ToolActivityFuKangDietRecordBinding
import com.torrerix.tool.dialog.FuKangAddDietRecordDialog
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil
import unnamed.PermissionHelper2
import unnamed.RecordStore

class FuKangDietRecordActivity : BaseActivity<ToolActivityFuKangDietRecordBinding>() {
    private lateinit var liveDietData: FuKangLiveAndDietViewData
    private lateinit var adapter: FuKangDietRecordAdapter
    private val recordSaver = RecordStore()
    /**
     * The list starts empty and is replaced by the stored records in initView. onPause saves
     * whatever the list holds at that moment.
     */
    private var records: MutableList<FuKangDiewtRecordData> = mutableListOf()

    override fun onPause() {
        super.onPause()
        // Saving on every pause, not only on finish, keeps records added through the dialog when
        // the app goes to the background.
        recordSaver.saveDiewtRecords(this, records)
    }

    override fun getViewBinding(): ToolActivityFuKangDietRecordBinding {
        return ToolActivityFuKangDietRecordBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // The cast throws if the extra is missing, and it has to run before initView, which passes
        // this data to the adapter.
        liveDietData = intent.getSerializableExtra(CipherUtil.decrypt("")) as FuKangLiveAndDietViewData
        initView()
        initData()
        setupClicks()
    }

    private fun initView() {
        // Records are loaded before adapter.setList, so the first list shown is the stored one.
        records = recordSaver.loadDiewtRecords(this)
        adapter = FuKangDietRecordAdapter(liveDietData)
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(this)
        adapter.setList(records)
    }

    private fun setupClicks() {
        binding.back.setOnClickListener { closeActivity() }
        binding.add.setOnClickListener { onAddClick() }
    }

    @SensorsDataInstrumented
    private fun closeActivity() {
        finish()
    }

    /**
     * Handle add button click
     */
    @SensorsDataInstrumented
    private fun onAddClick() {
        // The dialog is built only inside the callback given to PermissionHelper2, so a record can
        // be added only when that callback runs.
        PermissionHelper2.requestPermission(
            this,
            CipherUtil.decrypt(""),
            CipherUtil.decrypt("")
        ) {
            val dialog = FuKangAddDietRecordDialog(this, liveDietData) { newRecord ->
                records.add(0, newRecord)
                // The same list object is handed to setList again so the adapter redraws with the
                // new entry.
                adapter.setList(records)
            }
            dialog.show()
            // Tapping outside the dialog or pressing back dismisses it without adding a record.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(liveDietData.bgImgUrl, binding.root)
        binding.add.setBackgroundColor(Color.parseColor(liveDietData.themeColor))
    }
}
