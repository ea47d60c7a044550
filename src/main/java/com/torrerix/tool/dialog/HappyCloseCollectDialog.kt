/*
 * Shows a bottom dialog that lists strings from HappyCloseViewModel as a two-column grid and lets
 * the user review or delete entries. Each loaded string becomes a NewTitleImgUrl holding it as
 * url, and the items list is the dialog's working copy shared by the adapter and the delete
 * callback. Review opens HappyReadPuzzleReviewDialog for that url; delete asks for confirmation
 * through DeleteDialog before removing the entry. The edited list is written back through
 * saveStrings when disText is tapped, just before dismissing.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.R
import com.torrerix.tool.data.NewTitleImgUrl
import com.torrerix.tool.databinding.ToolDialogHappyCloseCollectBinding
import com.torrerix.tool.view.HappyCloseManagerAdapter
import com.torrerix.tool.viewmodel.HappyCloseViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class HappyCloseCollectDialog(val dialogContext: Context, val viewData: BaseJsonViewData): BaseDialog<ToolDialogHappyCloseCollectBinding>(dialogContext) {

    private val viewModel = HappyCloseViewModel()
    private lateinit var adapter: HappyCloseManagerAdapter
    private var items: MutableList<NewTitleImgUrl> = mutableListOf()

    override fun inflateBinding(): ToolDialogHappyCloseCollectBinding {
        return ToolDialogHappyCloseCollectBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        val bind = binding as ToolDialogHappyCloseCollectBinding
        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("")).into(bind.emptyImage)

        // Only url is set on each wrapper; the other NewTitleImgUrl fields keep their defaults.
        items = viewModel.loadStringList(dialogContext).map { NewTitleImgUrl(url = it) }.toMutableList()
        adapter = HappyCloseManagerAdapter(viewData, 1)
        bind.recycler.layoutManager = GridLayoutManager(dialogContext, 2)
        bind.recycler.adapter = adapter
        adapter.setList(items)
        // INVISIBLE rather than GONE keeps the empty image's layout space in both states.
        bind.emptyImage.visibility = if (items.isEmpty()) View.VISIBLE else View.INVISIBLE

        adapter.setOnItemChildClickListener { itemAdapter, v, i ->
            val item = itemAdapter.getItem(i) as NewTitleImgUrl
            when (v.id) {
                R.id.review -> HappyReadPuzzleReviewDialog(dialogContext, viewData, item.url).show()
                R.id.down -> DeleteDialog(dialogContext, viewData.themeColor, CipherUtil2.decrypt("")) {
                    // Position i is taken when the child is clicked and used when the confirmation
                    // callback runs; after removal the empty image is re-checked and setList
                    // rebinds the grid.
                    items.removeAt(i)
                    bind.emptyImage.visibility = if (items.isEmpty()) View.VISIBLE else View.INVISIBLE
                    adapter.setList(items)
                }.show()
            }
        }
        bind.disText.setOnClickListener {
            // The urls are written back in their current order, deletions included.
            viewModel.saveStrings(dialogContext, items.map { it.url }.toMutableList())
            dismiss()
        }
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }
}
