/*
 * Shows a dialog of nine images and reports which one the user taps. The image sources are
 * decrypted once, when the dialog is constructed, and kept in order. setupViews pairs them with
 * image1 to image9 by position, so entry n feeds view n+1. A tap passes the zero-based position to
 * clickListener, closes the dialog and then records the click for analytics.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDailyCheckInBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil
import unnamed.ImageLoader

class DailyCheckInDialog(
    val dialogContext: Context,
    val clickListener: (Int) -> Unit,
) : BaseDialog<EducationDialogDailyCheckInBinding>(dialogContext) {
    /**
     * Must hold at least as many entries as the view list in setupViews, or the lookup by index
     * fails. Order matters because the position is what the caller receives.
     */
    private val imageUrls = mutableListOf<String>().apply {
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
        add(CipherUtil.decrypt(""))
    }

    override fun inflateBinding(): EducationDialogDailyCheckInBinding {
        return EducationDialogDailyCheckInBinding.inflate(
            LayoutInflater.from(
                dialogContext
            )
        )
    }

    override fun setupViews() {
        binding.apply {
            listOf(
                image1, image2, image3, image4,
                image5, image6, image7, image8, image9
            ).forEachIndexed { index, imageView ->
                ImageLoader.load(dialogContext.applicationContext)
                    .load(imageUrls[index])
                    .into(imageView)
                imageView.setOnClickListener { view ->
                    clickListener.invoke(index)
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            }
        }
    }
}
