/*
 * Shows a three-column grid of the view model's images whose state is non-zero, with a background
 * and an empty-state image taken from the LuckyDrawViewData passed in the launching intent.
 * initViews reads that extra before anything else, because initData dereferences viewData. The
 * back button only finishes the activity.
 */
package com.torrerix.tool.activity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.ScratchRedBagCollectAndHistoryAdapter
import com.torrerix.tool.data.LuckyDrawViewData
import com.torrerix.tool.data.ScratchRedBagData
import com.torrerix.tool.databinding.ToolActivityLuckyDrawPersonBinding
import com.torrerix.tool.viewmodel.LuckyDrawViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

/**
 * 个人抽奖历史
 */
class LuckyDrawPersonActivity : BaseActivity<ToolActivityLuckyDrawPersonBinding>() {

    private val historyAdapter = ScratchRedBagCollectAndHistoryAdapter()

    private val viewModel = LuckyDrawViewModel()

    private lateinit var viewData: LuckyDrawViewData

    override fun createBinding() = ToolActivityLuckyDrawPersonBinding.inflate(layoutInflater)

    override fun initViews() {
        // The cast throws if the extra is missing or of another type, and viewData must be
        // assigned here before initData reads it.
        viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as LuckyDrawViewData
        binding.recycler.layoutManager = GridLayoutManager(this, 3)
        binding.recycler.adapter = historyAdapter
        // Only images whose state is non-zero are shown
        val dataList = viewModel.getImgList(this).filter { it.state != 0 }.map {
            ScratchRedBagData(it.url)
        }
        // With an empty list the empty-state view shows; for example, if every image has state 0,
        // dataList is empty and emp becomes VISIBLE. INVISIBLE keeps its layout space when hidden.
        binding.emp.visibility = if (dataList.isNotEmpty())
            View.INVISIBLE
        else
            View.VISIBLE
        historyAdapter.setList(dataList)
        // Runs after viewData is set at the top of this method; calling it earlier would make the
        // lateinit access throw.
        initData()
        bindListeners()
    }

    private fun bindListeners() {
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        ImageLoader2.with(this).load(viewData.empImgUrl).into(binding.emp)
    }

}
