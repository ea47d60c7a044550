/*
 * Shows the history list read from UrlHistoryStore as a two-column grid, or a placeholder image
 * when that list is empty, over a background from viewData.bgImgUrl. Item child clicks drive two
 * actions: the down view opens a DeleteDialog whose confirmation passes the item to click, and the
 * review view opens HappyReadPuzzleReviewDialog for that item.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.tool.R
import com.torrerix.tool.adapter.HappyReadPuzzlePackAdapter
import com.torrerix.tool.databinding.ToolDialogHappyReadPuzzlePackBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.UrlHistoryStore

class HappyReadPuzzlePackDialog(
    val dialogContext: Context,
    val viewData: BaseJsonViewData,
    val click: (String) -> Unit
) : BaseDialog<ToolDialogHappyReadPuzzlePackBinding>(dialogContext) {

    private val adapter = HappyReadPuzzlePackAdapter()
    private val dataLoader = UrlHistoryStore()
    /**
     * Read once in onViewInflate and shared by the adapter and the click handler, so a clicked
     * position indexes the same entry the grid shows.
     */
    private var puzzlePacks: List<String> = ArrayList()

    override fun inflateBinding(): ToolDialogHappyReadPuzzlePackBinding {
        return ToolDialogHappyReadPuzzlePackBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun onViewInflate() {
        GlideUtils.loadImage(viewData.bgImgUrl, binding.container)
        puzzlePacks = dataLoader.getHistory(context)

        binding.recycler.layoutManager = GridLayoutManager(context, 2)
        binding.recycler.adapter = adapter
        adapter.setList(puzzlePacks)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.emptyImage)

        // The placeholder is requested whether or not the list is empty; only visibility decides
        // which of it and the grid appears.
        if (puzzlePacks.isEmpty()) {
            binding.recycler.visibility = View.GONE
            binding.emptyImage.visibility = View.VISIBLE
        } else {
            binding.recycler.visibility = View.VISIBLE
            binding.emptyImage.visibility = View.GONE
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val data = puzzlePacks[position]
            when (view.id) {
                R.id.down -> {
                    // The entry is not removed from this dialog's list here; click receives the
                    // item string only after the user confirms in DeleteDialog.
                    DeleteDialog(dialogContext, viewData.themeColor, CipherUtil2.decrypt(""), {
                        click(data)
                    }).show()
                }

                R.id.review -> {
                    HappyReadPuzzleReviewDialog(dialogContext, viewData, data).show()
                }
            }
        }
    }
}
