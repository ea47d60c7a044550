/*
 * Shows details for one idiom from an IdiomStoreData item: four character tiles with their pinyin,
 * plus explanation, source and example text. setupViews fills every view once from the constructor
 * arguments and tints the confirm button with themeColor. The close icon and the confirm button
 * both only dismiss the dialog and log the click.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.databinding.EducationDialogDragIdiomBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.CipherUtil
import unnamed.ImageLoader

/**
 * @description 成语详情弹框
 */
class DragIdiomDialog(
    context: Context,
    private val idiomItem: IdiomStoreData,
    private val themeColor: String,
) : BaseDialog<EducationDialogDragIdiomBinding>(context) {
    override fun inflateBinding(): EducationDialogDragIdiomBinding =
        EducationDialogDragIdiomBinding.inflate(LayoutInflater.from(context))

    override fun setupViews() {
        binding.apply {
            // parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException otherwise, before any other view is filled.
            tvSure.setBackgroundColor(Color.parseColor(themeColor))
            ImageLoader.load(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(idiom1.image)
            ImageLoader.load(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(idiom2.image)
            ImageLoader.load(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(idiom3.image)
            ImageLoader.load(context.applicationContext)
                .load(CipherUtil.decrypt(""))
                .into(idiom4.image)

            // Requires name to have at least four characters, since a three-character name throws
            // on name[3]. Characters past the fourth are not shown.
            idiom1.text.text = idiomItem.name[0].toString()
            idiom2.text.text = idiomItem.name[1].toString()
            idiom3.text.text = idiomItem.name[2].toString()
            idiom4.text.text = idiomItem.name[3].toString()

            // Splitting on single spaces means pinyin must hold at least four parts. A doubled
            // space yields an empty part, so "a  b c d" puts an empty string in pinyin2.
            val list = idiomItem.pinyin.split(" ")
            pinyin1.text = list[0]
            pinyin2.text = list[1]
            pinyin3.text = list[2]
            pinyin4.text = list[3]

            idiomExplain.text = idiomItem.explain
            idiomFrom.text = idiomItem.from
            idiomExample.text = idiomItem.example

            close.setOnClickListener { view ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            tvSure.setOnClickListener { view ->
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }

        }
    }
}
