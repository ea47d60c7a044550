/*
 * Builds a dialog that shows three images and offers two ways out: the yes button only closes it,
 * while the never text also writes a boolean true to MMKV before closing.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogHappyEntryBinding
import unnamed.CipherUtil2
import unnamed.ImageLoader2
import unnamed.MmkvManager

class HappyEntryDialog(private val context: Context) :
    BaseDialog<EducationDialogHappyEntryBinding>(context) {
    /**
     * Returns the context passed to the constructor, the same one used to inflate the layout.
     */
    fun providerContext(): Context {
        return context
    }

    override fun inflateBinding(): EducationDialogHappyEntryBinding {
        return EducationDialogHappyEntryBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.titleImage)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.firstImage)
        ImageLoader2.with(context.applicationContext)
            .load(CipherUtil2.decode(""))
            .into(binding.secondImage)

        binding.yesButton.setOnClickListener {
            dismiss()
        }

        binding.neverText.setOnClickListener {
            // This is the only path that stores anything. The flag goes under a decoded key and is
            // written before dismiss.
            MmkvManager.getInstance(getContext()).putBoolean(CipherUtil2.decode(""), true)
            dismiss()
        }
    }
}
