/*
 * Shows a dialog with a fixed list of ten AccountBooksAddData entries in a RecyclerView and
 * reports the entry the user taps. setup wires the close button, the list, click handling and the
 * selected colour. Tapping a row marks it selected in the adapter, passes that entry to callback
 * and dismisses. The close button dismisses without calling callback.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.AccountBooksAddAdapter
import com.torrerix.tool.data.AccountBooksAddData
import com.torrerix.tool.databinding.ToolDialogAccountBooksClassificationBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.CipherUtil2

class ClassificationAccountBooksDialog(
    context: Context,
    private val color: String,
    private val callback: (AccountBooksAddData) -> Unit
) : BaseDialog<ToolDialogAccountBooksClassificationBinding>(context) {

    /**
     * Kept as a property so the item click listener can update its selected position.
     */
    val adapter = AccountBooksAddAdapter()

    /**
     * Ten entries, each built from two CipherUtil2.decrypt results. A tapped position indexes into
     * this same list, so it has to stay the list handed to adapter.setList.
     */
    val items = mutableListOf(
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
        AccountBooksAddData(CipherUtil2.decrypt(""), CipherUtil2.decrypt("")),
    )

    override fun inflateBinding(): ToolDialogAccountBooksClassificationBinding =
        ToolDialogAccountBooksClassificationBinding.inflate(LayoutInflater.from(context))

    override fun setup() {
        initViewInternal()
    }

    override fun getDialogHeight(): Int {
        return 80
    }

    private fun initViewInternal() {
        binding.close.setOnClickListener(::onCancelClick)
        binding.recycler.layoutManager = LinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.setList(items)
        // The position indexes items directly, so tapping the third row passes items[2] to
        // callback. Selection is set first, then callback runs before dismiss.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            callback(items[position])
            dismiss()
        }
        // Passes the caller's color string to the adapter through setSelectedColor.
        adapter.setSelectedColor(color)
    }

    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
