package com.torrerix.tool.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.tool.data.DailyGoodBagViewData
import com.torrerix.tool.databinding.ToolDialogDailyGoodBagBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class DailyGoodBagDialog(
    val dialogContext: Context,
    val viewData: DailyGoodBagViewData,
    val click: () -> Unit,
) : BaseDialog<ToolDialogDailyGoodBagBinding>(
    dialogContext
) {
    private val tips = arrayOf(
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode(""),
        CipherUtil2.decode("")
    )

    override fun createBinding(): ToolDialogDailyGoodBagBinding {
        return ToolDialogDailyGoodBagBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun setupViews() {

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.dialogImgUrl)
            .into(binding.containerImage)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.dialogDismissImgUrl)
            .into(binding.dismissImage)

        ImageLoader2.with(dialogContext.applicationContext)
            .load(viewData.dialogBtnImgUrl).into(binding.btnImage)

        val index = tips.indices.random()
        binding.textView.text = tips[index]

        binding.dismissImage.setOnClickListener {
            dismiss()
        }

        binding.btnImage.setOnClickListener {
            click.invoke()
            dismiss()
        }
    }
}
