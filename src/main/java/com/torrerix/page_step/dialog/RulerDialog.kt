/*
 * Shows a rules dialog. A close image, loaded from a CipherUtil2-decrypted source, dismisses the
 * dialog when tapped, and the ruler text view is made scrollable so long rules text can be read
 * inside the dialog.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.page_step.databinding.CommonSdkStepDialogRulerBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class RulerDialog(context: Context) : BaseDialog<CommonSdkStepDialogRulerBinding>(context) {
    override fun createBinding(): CommonSdkStepDialogRulerBinding {
        return CommonSdkStepDialogRulerBinding.inflate(LayoutInflater.from(context))
    }

    override fun onViewInflate() {
        ImageLoader2.load(context.applicationContext)
            .load(CipherUtil2.decrypt(""))
            .into(binding.close)
        binding.close.setOnClickListener {
            dismiss()
        }
        // Without a scrolling movement method, the TextView would not scroll its text in response
        // to touch.
        binding.ruler.movementMethod = ScrollingMovementMethod.getInstance()
    }
}
