/*
 * Shows drug records in a two-column grid, adds records through a dialog once a permission request
 * succeeds, and opens a detail dialog on tap whose callback removes that record. One mutable list
 * is loaded from RecordStore in parseIntent and saved back in onPause. Every change goes to that
 * list first and is then passed to the adapter. Styling comes from the BaseJsonViewData read from
 * the intent.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuKangDrugRecordAdapter
import com.torrerix.tool.data.FuKangDrugRecordData
import com.torrerix.tool.databinding.ToolActivityFuKangDrugRecordBinding
import com.torrerix.tool.dialog.FuKangDrugRecordAddDialog
import com.torrerix.tool.dialog.FuKangDrugRecordDetailedDialog
import unnamed.ImageLoader
import unnamed.ObjectDecrypKotlinUtils
import unnamed.PermissionHelper2
import unnamed.RecordStore

class FuKangDrugRecordActivity : BaseActivity<ToolActivityFuKangDrugRecordBinding>() {

    private lateinit var viewData: BaseJsonViewData

    private val adapter = FuKangDrugRecordAdapter()

    private val recordStore = RecordStore()

    /**
     * Shared by the adapter updates, both dialog callbacks and the onPause save.
     */
    private var records = mutableListOf<FuKangDrugRecordData>()

    override fun parseIntent() {
        // viewData must be assigned before the init calls, because initData and both dialogs read
        // it; a missing or wrongly typed extra makes this cast throw.
        viewData = intent.getSerializableExtra(ObjectDecrypKotlinUtils.decrypt("")) as BaseJsonViewData

        records = recordStore.loadDrugRecords(this)
        initView()
        initData()
        initListeners()
    }

    override fun inflateBinding(): ToolActivityFuKangDrugRecordBinding {
        return ToolActivityFuKangDrugRecordBinding.inflate(layoutInflater)
    }

    private fun initView() {
        binding.recycler.layoutManager = GridLayoutManager(this, 2)
        binding.recycler.adapter = adapter
        adapter.setList(records)

        // The empty-state view is visible only when the list has no entries.
        binding.emp.visibility = if (records.isEmpty()) View.VISIBLE else View.INVISIBLE
    }

    private fun initData() {
        val drugImg = viewData.bgImgUrl
        GlideUtils.loadBackground(
            drugImg,
            binding.root
        )

        val btn = binding.add
        // Color.parseColor throws if themeColor is not a parsable color string.
        btn.setBackgroundColor(
            Color.parseColor(
                viewData.themeColor
            )
        )

        ImageLoader.with(this)
            .load(ObjectDecrypKotlinUtils.decrypt(""))
            .into(binding.emp)
    }

    private fun initListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.add.setOnClickListener {
            PermissionHelper2.request(
                this,
                ObjectDecrypKotlinUtils.decrypt(""),
                ObjectDecrypKotlinUtils.decrypt("")
            ) {
                val dialog = FuKangDrugRecordAddDialog(this, viewData) {
                    // Inserting at index 0 puts the newest record first in the grid.
                    records.add(0, it)
                    binding.emp.visibility =
                        if (records.isEmpty()) View.VISIBLE else View.INVISIBLE
                    adapter.setList(records)
                }
                dialog.show()
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            val dialog = FuKangDrugRecordDetailedDialog(
                this,
                viewData,
                data
            ) {
                // Removal is by the tapped position, so the list order must match the adapter's
                // order when the item was tapped.
                records.removeAt(position)
                adapter.setList(records)
                binding.emp.visibility = if (records.isEmpty()) View.VISIBLE else View.INVISIBLE
            }
            dialog.show()
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saving here keeps adds and removals whenever the screen leaves the foreground, including
        // after finish().
        recordStore.saveDrugRecords(this, records)
    }
}
