/*
 * Shows a read-only list of the stored medication reminders whose state is not 0. The list is
 * loaded once in initParams and is never saved back. The button shows a toast when the list is
 * empty and opens a summary dialog otherwise.
 */
package com.torrerix.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.FuKangDrugTotalAdapter
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolActivityFuKangDrugTotalBinding
import com.torrerix.tool.dialog.FuKangDrugTotalDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore
import unnamed.ToastHelper2

/**
 * 服药总览
 */
class FuKangDrugTotalActivity : BaseActivity<ToolActivityFuKangDrugTotalBinding>() {
    private val adapter = FuKangDrugTotalAdapter()
    private var tips = mutableListOf<FuKangDrugTipData>()
    private lateinit var viewData: BaseJsonViewData
    /**
     * Only read from here, never saved.
     */
    private val store = RecordStore()

    override fun inflateBinding(): ToolActivityFuKangDrugTotalBinding {
        return ToolActivityFuKangDrugTotalBinding.inflate(layoutInflater)
    }

    override fun initParams() {

        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        // The filter builds a new list. For example, states [0, 1, 2] give two rows.
        tips = store.loadDrugTips(this).filter { it.state!=0 }.toMutableList()

        initView()
        initData()
        bindListeners()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.emp)
    }


    private fun initView() {
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setNewData(tips)
        // The empty image is shown only when no reminder passed the filter.
        binding.emp.visibility = if(tips.isEmpty()){ View.VISIBLE } else{ View.INVISIBLE}
    }

    private fun bindListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.btn.setOnClickListener {
            // With no rows, a toast is shown for 600 ms and the dialog is not opened.
            if(tips.isEmpty()){
                ToastHelper2.showToast(this, CipherUtil2.decrypt(""), 600L)
                return@setOnClickListener
            }
            // The dialog gets only the context and is not passed the reminder list.
            FuKangDrugTotalDialog(this).apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
    }


}
