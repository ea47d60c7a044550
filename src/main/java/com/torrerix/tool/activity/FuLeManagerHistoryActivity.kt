/*
 * Lists health records loaded through FuLeManagerViewModel, deletes one after a confirmation
 * dialog, and returns the shortened list to the view model when the screen pauses. healthyList is
 * the single working copy. The adapter is refilled from it after every deletion, and the same list
 * is what gets saved.
 */
package com.torrerix.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuLeManagerAdapter
import com.torrerix.tool.data.HealthyData
import com.torrerix.tool.databinding.ToolActivityFuLeManagerHistoryBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.viewmodel.FuLeManagerViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class FuLeManagerHistoryActivity : BaseActivity<ToolActivityFuLeManagerHistoryBinding>() {

    override fun initActivity() {
        // The cast throws if the extra is absent; viewData supplies the background URL and the
        // dialog's theme color.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        healthyList = viewModel.getHealthyDataList(this)
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setList(healthyList)
        // The placeholder is visible only for an empty list, and it is updated again after each
        // deletion.
        binding.emp.visibility = if (healthyList.isEmpty()) View.VISIBLE else View.INVISIBLE
        initData()
        initListeners()
    }

    override fun createViewBinding(): ToolActivityFuLeManagerHistoryBinding {
        return ToolActivityFuLeManagerHistoryBinding.inflate(layoutInflater)
    }

    private lateinit var viewData: BaseJsonViewData
    private val viewModel = FuLeManagerViewModel()

    private var healthyList = mutableListOf<HealthyData>()
    private val adapter = FuLeManagerAdapter()


    private fun initData() {
        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this)
            .load(CipherUtil2.decrypt(""))
            .into(binding.emp)
    }

    private fun initListeners() {
        // Every child tap in a row opens the delete dialog, whichever child view was tapped.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            DeleteDialog(this, viewData.themeColor, CipherUtil2.decrypt("")) {
                // Removes by the position captured at the tap; for example, tapping the third row
                // removes index 2.
                healthyList.removeAt(position)
                this.adapter.setList(healthyList)
                binding.emp.visibility  = if (healthyList.isEmpty()) View.VISIBLE else View.INVISIBLE
            }.show()
        }

        binding.back.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()

        // Persist the remaining records when leaving the screen
        viewModel.saveHealthyDataList(this, healthyList)
    }
}
