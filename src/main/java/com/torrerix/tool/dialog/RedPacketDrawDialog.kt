/*
 * Shows a horizontal color picker filled from RedPacketWorkShopDataProvider.colorList, with
 * themeColor marked as the starting choice. Tapping a color only moves the selection inside
 * colorAdapter. The confirm button runs onCertain and then closes the dialog.
 */
package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.adapter.RedPacketColorAdapter
import com.torrerix.tool.data.RedPacketWorkShopDataProvider
import com.torrerix.tool.databinding.ToolDialogRedPacketWorkShopDrawBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RedPacketDrawDialog(
    context: Context,
    private val themeColor: String,
    private val onCertain: () -> Unit,
) : BaseDialog<ToolDialogRedPacketWorkShopDrawBinding>(context) {
    /**
     * Public so the caller can read the chosen color, because onCertain passes no value.
     */
    val colorAdapter = RedPacketColorAdapter()
    override fun inflateBinding(): ToolDialogRedPacketWorkShopDrawBinding {
        return ToolDialogRedPacketWorkShopDrawBinding.inflate(LayoutInflater.from(context))
    }

    override fun initViews() {
        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = colorAdapter
        colorAdapter.setList(RedPacketWorkShopDataProvider.colorList)
        // Item clicks only update the adapter's selected position and call back to nothing outside
        // this dialog.
        colorAdapter.setOnItemClickListener { _, _, position -> colorAdapter.setSelectedPosition(position) }
        binding.close.setOnClickListener { dismiss() }
        binding.click.setOnClickListener {
            onCertain.invoke()
            dismiss()
        }

        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(binding.close)
        ImageLoader2.with(context.applicationContext).load(CipherUtil2.decrypt("")).into(binding.click)

        // This runs after setList, so the starting color is applied once the list is already
        // populated.
        colorAdapter.setSelectedColor(themeColor)
    }

    /**
     * Replaces BaseDialog's height with a fixed 80, and BaseDialog decides what that number means.
     */
    override fun getDialogHeight(): Int {
        return 80
    }
}
