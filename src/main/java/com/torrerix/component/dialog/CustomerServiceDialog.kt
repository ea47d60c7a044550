/*
 * Shows a dialog whose button color and content text come from CustomerServiceViewData. Tapping
 * the button calls AppInfoReporter.reportAppOnly with the dialog context before dismissing. The
 * del image view is loaded from a decrypted address and also dismisses on tap.
 */
package com.torrerix.component.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.CustomerServiceViewData
import com.torrerix.component.databinding.ComponentDialogCustomerServiceBinding
import unnamed.AppInfoReporter
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class CustomerServiceDialog(val dialogContext: Context, val viewData: CustomerServiceViewData) :
    BaseDialog<ComponentDialogCustomerServiceBinding>(dialogContext) {
    override fun createBinding(): ComponentDialogCustomerServiceBinding {
        return ComponentDialogCustomerServiceBinding.inflate(LayoutInflater.from(dialogContext))
    }

    override fun initView() {
        binding.btn.setOnClickListener {
            AppInfoReporter.reportAppOnly(dialogContext)
            dismiss()
        }
        // Color.parseColor throws if themeColor cannot be parsed, and this runs after the button's
        // click listener is already set.
        binding.btn.setBackgroundColor(Color.parseColor(viewData.themeColor))

        ImageLoader2.with(dialogContext.applicationContext).load(CipherUtil2.decrypt("ab67aea95976405b9f10fcdc906ad28c	"))
            .into(binding.del)

        binding.content.text = viewData.dialogText

        binding.del.setOnClickListener {
            dismiss()
        }
    }
}
