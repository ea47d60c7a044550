/*
 * Shows the pending medication reminders and lets the user add and delete them, saving the full
 * reminder list back to the store. The reminders are loaded once in initParams, which then runs
 * initView, initData and bindListeners in that order. The activity keeps two lists: tips holds
 * every stored reminder, and pendingTips holds only those with state 0, which the adapter
 * displays. The add and delete callbacks change both lists together and then refresh the adapter
 * and the empty image, and onPause writes tips back.
 */
package com.torrerix.tool.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.FuKangDrugTipAdapter
import com.torrerix.tool.data.FuKangDrugTipData
import com.torrerix.tool.databinding.ToolActivityFuKangDrugTipBinding
import com.torrerix.tool.dialog.DeleteDialog
import com.torrerix.tool.dialog.FuKangDrugTipAddDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.RecordStore

/**
 * 服药提醒
 */
class FuKangDrugTipActivity : BaseActivity<ToolActivityFuKangDrugTipBinding>() {

    /**
     * Read once in initParams and written in onPause.
     */
    private val store = RecordStore()
    private lateinit var viewData: BaseJsonViewData
    /**
     * Holds every reminder, including ones whose state is not 0, so that saving it in onPause
     * keeps the hidden ones as well.
     */
    private var tips= mutableListOf<FuKangDrugTipData>()
    private val adapter = FuKangDrugTipAdapter()
    /**
     * Holds the adapter's rows and must change in step with tips.
     */
    private var pendingTips = mutableListOf<FuKangDrugTipData>()
    override fun inflateBinding(): ToolActivityFuKangDrugTipBinding {
        return ToolActivityFuKangDrugTipBinding.inflate(layoutInflater)
    }

    override fun initParams() {
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as BaseJsonViewData
        // This must run before initView, because initView filters this list.
        tips = store.loadDrugTips(this)

        initView()
        initData()
        bindListeners()
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl,
            binding.root)
        binding.add.setBackgroundColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(this).load(CipherUtil2.decrypt("")).into(binding.emp)
    }

    private fun initView(){
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter

        // For example, states [0, 1, 0] give two rows, and the state-1 record stays only in tips.
        pendingTips = tips.filter { it.state==0 }.toMutableList()
        adapter.setNewData(pendingTips)
        // The empty image is shown only when no reminder has state 0.
        binding.emp.visibility = if(pendingTips.isNotEmpty()){ View.INVISIBLE } else{ View.VISIBLE}
    }

    private fun bindListeners() {
        binding.back.setOnClickListener {
            finish()
        }
        binding.add.setOnClickListener {
            FuKangDrugTipAddDialog(this,viewData){
                // New reminders go to index 0 of both lists, so they appear first on screen and
                // stay first when saved.
                tips.add(0,it)
                pendingTips.add(0,it)
                adapter.setNewData(pendingTips)
                binding.emp.visibility = if(pendingTips.isNotEmpty()){ View.INVISIBLE } else{ View.VISIBLE}
            }.apply {
                show()
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }
        }
        adapter.setOnItemChildClickListener { _, view, i ->
            when(view.id){
                R.id.del->{
                    // The reminder is read at click time, so the delete callback removes that
                    // object and not whatever sits at position i later.
                    val tip = adapter.data[i]
                    val color = viewData.themeColor
                    DeleteDialog(this,color,CipherUtil2.decrypt("")){
                        tips.remove(tip)
                        pendingTips.remove(tip)
                        adapter.setNewData(pendingTips)
                        binding.emp.visibility = if(pendingTips.isNotEmpty()){ View.INVISIBLE } else{ View.VISIBLE}
                    }.show()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This is the only place changes are saved, and it writes the whole list each time the
        // activity pauses.
        store.saveDrugTips(this,tips)
    }
}
