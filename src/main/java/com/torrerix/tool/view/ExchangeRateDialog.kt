/*
 * Shows six decrypted option labels in a dialog and marks the one whose preset equals the caller's
 * current type. Tapping a row reports that label back through the click callback and then closes
 * the dialog. createBinding inflates the layout, and setupViews fills and wires its recycler.
 */
package com.torrerix.tool.view

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.tool.databinding.ToolDialogExchangeRateBinding
import com.page.travel.dialog.BaseDialog
import unnamed.CipherUtil2

class ExchangeRateDialog( val dialogContext: Context, val viewData: BaseJsonViewData, val type: String,  val click: (String) -> Unit) : BaseDialog<ToolDialogExchangeRateBinding>(dialogContext) {


    private lateinit var adapter: ExchangeAdapter

    /**
     * These are the labels shown in the list. An item's position here is the same index that
     * presets is checked by, so both lists must keep the same order and length.
     */
    private val options = mutableListOf(
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )
    
    // 与当前类型比对，用于选中对应的选项
    private val presets = mutableListOf(
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )

    override fun createBinding(): ToolDialogExchangeRateBinding {
        return ToolDialogExchangeRateBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun setupViews() {
        adapter = ExchangeAdapter(viewData)
        binding.recycler.layoutManager = LinearLayoutManager(dialogContext)
        adapter.setList(options)
        binding.recycler.setAdapter(adapter)

        // Selects the row whose index matches a preset equal to type. If nothing matches, no
        // selection is set here; if several matched, the last one would win.
        presets.forEachIndexed { index, currency ->
            if (type == currency) {
                adapter.setSelectedPosition(index)
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            click.invoke(adapter.getItem(position) as String + CipherUtil2.decrypt(""))
            dismiss()
        }

    }
}
