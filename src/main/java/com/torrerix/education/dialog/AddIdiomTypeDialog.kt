/*
 * Dialog for adding a new idiom note type name. On confirm it reads the stored JSON map of type
 * title to selected flag from MMKV, adds the typed title, writes the map back, posts an event so
 * listeners can refresh, and dismisses. Colors come from viewData.themeColor, and all wiring
 * depends on viewData being present.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.data.BaseMultiItemData
import com.torrerix.component.data.IdiomNoteTypeTitle
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationDialogAddIdiomTypeBinding
import unnamed.EventBus
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 成语 添加 类型
 */
class AddIdiomTypeDialog(private val context: Context, private val viewData: IdiomNoteViewData?) :
    BaseDialog<EducationDialogAddIdiomTypeBinding>(context) {

    override fun createBinding(): EducationDialogAddIdiomTypeBinding {
        return EducationDialogAddIdiomTypeBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        bindViews()
    }

    private fun bindViews() {
        binding.apply {
            // If viewData is null, no colors or click listeners are set, so the buttons and close
            // icon do nothing.
            viewData?.let { viewData ->
                backCircle.strokeColor = Color.parseColor(viewData.themeColor)
                // Color.parseColor throws IllegalArgumentException when themeColor is not a color
                // string it recognises.
                addSure.setBackgroundColor(Color.parseColor(viewData.themeColor))
                addBack.setTextColor(Color.parseColor(viewData.themeColor))
                closeIcon.setOnClickListener {
                    this@AddIdiomTypeDialog.dismiss()
                }
                addBack.setOnClickListener {
                    this@AddIdiomTypeDialog.dismiss()
                }
                addSure.setOnClickListener {
                    // Empty input shows a toast and keeps the dialog open; input made only of
                    // spaces is not empty and is accepted.
                    if (typeEdit.text.toString().isEmpty()) {
                        ToastUtils.showShort(StringDecoder.decrypt(""))
                    } else {
                        val typeString =
                            MmkvManager.getInstance(context).getString(StringDecoder.decrypt(""), "")
                        val typeList = mutableListOf<BaseMultiItemData>()
                        var typeMap = mutableMapOf<String, Boolean>()
                        // An empty stored string means no types have been saved yet, so the map
                        // starts empty.
                        if (typeString != "") {
                            val type = object : TypeToken<Map<String, Boolean>>() {}.type
                            typeMap = Gson().fromJson(typeString, type)
                            typeMap.forEach { entry ->
                                typeList.add(
                                    IdiomNoteTypeTitle(
                                        entry.key,
                                        entry.value
                                    )
                                )
                            }
                        }
                        typeList.add(IdiomNoteTypeTitle(typeEdit.text.toString()))
                        // The map is rebuilt from the list, which holds the stored entries
                        // followed by the new title.
                        typeList.forEach { item ->
                            if (item is IdiomNoteTypeTitle) {
                                // Entries are keyed by title, so a duplicate overwrites rather
                                // than adds: with {"A":true} stored, entering "A" leaves one "A"
                                // entry carrying the new item's flag.
                                typeMap[item.title] = item.isSelect
                            }
                        }
                        MmkvManager.getInstance(context).putString(
                            StringDecoder.decrypt(""),
                            Gson().toJson(typeMap)
                        )
                        // Posted only after the save, so receivers that reread MMKV find the new
                        // type.
                        EventBus.getInstance().post(BaseEventData(StringDecoder.decrypt("")))
                        this@AddIdiomTypeDialog.dismiss()
                    }
                }
            }
        }
    }
}
