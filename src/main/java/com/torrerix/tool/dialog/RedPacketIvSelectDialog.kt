/*
 * Shows the covers held by RedPacketRemainViewmodel in a three-column grid and passes the tapped
 * cover string to onSelect. The dialog then closes. The grid and the click handler both index the
 * same remainCovers list.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.PedPacketIvAdapter
import com.torrerix.tool.databinding.ToolDialogRedPacketRemainBinding
import com.torrerix.tool.viewmodel.RedPacketRemainViewmodel
import unnamed.CipherUtil2

class RedPacketIvSelectDialog(
    context: Context,
    private val onSelect: (String) -> Unit
) : BaseDialog<ToolDialogRedPacketRemainBinding>(context) {
    val ivAdapter = PedPacketIvAdapter()
    /**
     * This is built with a plain constructor, so it belongs to this dialog instance alone.
     */
    val viewModel = RedPacketRemainViewmodel()
    override fun inflateBinding(): ToolDialogRedPacketRemainBinding {
        return ToolDialogRedPacketRemainBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.adapter = ivAdapter
        // position is used as an index into viewModel.remainCovers, the same list given to the
        // adapter below, so it matches only while that list is unchanged.
        ivAdapter.setOnItemClickListener { adapter, view, position ->
            onSelect.invoke(viewModel.remainCovers[position])
            dismiss()
        }
        // setList reads remainCovers right after this call, so the grid shows whatever covers the
        // list holds at that moment.
        viewModel.loadRemainCovers(context)
        ivAdapter.setList(viewModel.remainCovers)
        Log.d(CipherUtil2.decrypt(""), viewModel.remainCovers.toString())
    }
}
