/*
 * Lists stored turntable entries in a three-column grid. initContent reads the turntable data and
 * a source type from the intent, then sets the background, the empty-state image, the adapter and
 * the click handlers. onResume rebuilds the list each time the screen comes back to the front, so
 * it reflects the latest stored entries. Tapping an entry opens RedBagTurnTableDetailedActivity
 * with the turntable data and that entry's image URL.
 */
package com.torrerix.tool.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.adapter.ScratchRedBagCollectAndHistoryAdapter
import com.torrerix.tool.data.RedBagTurnTableViewData
import com.torrerix.tool.data.ScratchRedBagData
import com.torrerix.tool.databinding.ToolActivityScratchRedBagCollectAndHistoryBinding
import com.torrerix.tool.viewmodel.RedBagTurnTableViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RedBagTurnTableCollectAndHistoryActivity :
    BaseActivity<ToolActivityScratchRedBagCollectAndHistoryBinding>() {

    override fun inflateBinding(): ToolActivityScratchRedBagCollectAndHistoryBinding {
        return ToolActivityScratchRedBagCollectAndHistoryBinding.inflate(layoutInflater)
    }

    private val viewModel = RedBagTurnTableViewModel()
    private val adapter = ScratchRedBagCollectAndHistoryAdapter()

    /**
     * Assigned in initContent; the item click listener reads it to pass on the whole turntable
     * object.
     */
    private lateinit var turnTableData: RedBagTurnTableViewData
    /**
     * Chooses the list in onResume: 0 uses loadTurnTable and 1 uses loadTurnTableItems. Any other
     * value leaves the list empty and shows the empty image.
     */
    private var sourceType = 0

    override fun initContent() {
        turnTableData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as RedBagTurnTableViewData
        sourceType = intent.getIntExtra(CipherUtil2.decrypt(""), 0)
        GlideUtils.loadBackground(turnTableData.bgImgUrl,viewBinding.root)
        viewBinding.recycler.layoutManager = GridLayoutManager(this,3)
        viewBinding.recycler.adapter = adapter
        initData()
        setupListeners()
    }

    private fun initData() {
        GlideUtils.loadBackground(turnTableData.bgImgUrl,viewBinding.root)
        ImageLoader2.with(this).load(turnTableData.empImgUrl).into(viewBinding.emp)
    }

    override fun onResume() {
        super.onResume()
        var data : List<String> = ArrayList()
        when(sourceType){
            0->{
                viewBinding.title.text = CipherUtil2.decrypt("")
                data = viewModel.loadTurnTable(this)
            }
            1 ->{
                viewBinding.title.text = CipherUtil2.decrypt("")
                data = viewModel.loadTurnTableItems(this)
            }
        }
        val adapterData = ArrayList<ScratchRedBagData>()
        // Each string becomes one ScratchRedBagData, so four strings give four cells laid out in
        // two grid rows (3 + 1).
        data.forEach {
            adapterData.add(ScratchRedBagData(it))
        }
        // INVISIBLE keeps the empty image's space in the layout while items are shown.
        viewBinding.emp.visibility = if (data.isEmpty()) View.VISIBLE else View.INVISIBLE
        adapter.setList(adapterData)
    }

    private fun setupListeners() {
        viewBinding.back.setOnClickListener {
            finish()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as ScratchRedBagData
            startActivity(Intent(this,RedBagTurnTableDetailedActivity::class.java).apply {
                putExtra(CipherUtil2.decrypt(""),turnTableData)
                putExtra(CipherUtil2.decrypt(""),data.imgUrl)
            })
        }
    }
}
