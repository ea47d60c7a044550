/*
 * Shows a bottom-anchored picker of wrong-notes subject icons in a wrapping grid. Tapping an icon
 * marks it as selected, and confirm passes that choice to the registered listener and closes the
 * dialog. The adapter draws a theme-colored border only on the item equal to selectedIcon, so
 * every change to that field is followed by a full adapter refresh. onInitView wires the views,
 * and show clears the selection so a reopened dialog never carries over an earlier pick.
 */
package com.torrerix.education.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.view.RoundCircleView
import com.torrerix.education.R
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.databinding.EducationDialogWrongNotesIconsBinding

import unnamed.CipherUtil2

/**
 * viewData.themeColor must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise the
 * confirm text and border setup throw IllegalArgumentException.
 */
class WrongNotesAddIconDialog(
    context: Context,
    private val viewData: BaseJsonViewData
) : BaseDialog<EducationDialogWrongNotesIconsBinding>(context) {

    /**
     * Stays null until set. A confirm with no listener still closes the dialog.
     */
    private var onIconSelectedListener: ((WrongNoteSubjectIconType) -> Unit)? = null

    private val adapter = object : BaseQuickAdapter<WrongNoteSubjectIconType, BaseViewHolder>(
        R.layout.education_item_wrong_note_icon
    ) {
        // The when is used as an expression, so it must cover every enum constant. Adding a
        // constant to WrongNoteSubjectIconType stops compilation here until it is given a
        // drawable.
        override fun convert(holder: BaseViewHolder, item: WrongNoteSubjectIconType) {
            holder.setImageResource(R.id.icon, when (item) {
                WrongNoteSubjectIconType.Icon1 -> R.drawable.ic_wrong_notes_1
                WrongNoteSubjectIconType.Icon2 -> R.drawable.ic_wrong_notes_2
                WrongNoteSubjectIconType.Icon3 -> R.drawable.ic_wrong_notes_3
                WrongNoteSubjectIconType.Icon4 -> R.drawable.ic_wrong_notes_4
                WrongNoteSubjectIconType.Icon5 -> R.drawable.ic_wrong_notes_5
                WrongNoteSubjectIconType.Icon6 -> R.drawable.ic_wrong_notes_6
                WrongNoteSubjectIconType.Icon7 -> R.drawable.ic_wrong_notes_7
                WrongNoteSubjectIconType.Icon8 -> R.drawable.ic_wrong_notes_8
                WrongNoteSubjectIconType.Icon9 -> R.drawable.ic_wrong_notes_9
                WrongNoteSubjectIconType.Icon10 -> R.drawable.ic_wrong_notes_10
                WrongNoteSubjectIconType.Icon11 -> R.drawable.ic_wrong_notes_11
                WrongNoteSubjectIconType.Icon12 -> R.drawable.ic_wrong_notes_12
                WrongNoteSubjectIconType.Icon13 -> R.drawable.ic_wrong_notes_13
                WrongNoteSubjectIconType.Icon14 -> R.drawable.ic_wrong_notes_14
                WrongNoteSubjectIconType.Icon15 -> R.drawable.ic_wrong_notes_15
                WrongNoteSubjectIconType.Icon16 -> R.drawable.ic_wrong_notes_16
                WrongNoteSubjectIconType.Icon17 -> R.drawable.ic_wrong_notes_17
                WrongNoteSubjectIconType.Icon18 -> R.drawable.ic_wrong_notes_18
                WrongNoteSubjectIconType.Icon19 -> R.drawable.ic_wrong_notes_19
                WrongNoteSubjectIconType.Icon20 -> R.drawable.ic_wrong_notes_20
                WrongNoteSubjectIconType.IconAdd -> R.drawable.ic_add_cirle
            })

            holder.getView<RoundCircleView>(R.id.border).apply {
                setStrokeColor(Color.parseColor(viewData.themeColor))
                // The border is the only selection marker. With nothing selected, as right after
                // show, every item's border is GONE.
                visibility = if (item == selectedIcon) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Read by convert each time an item binds, which happens only after construction, so declaring
     * it below adapter causes no problem.
     */
    private var selectedIcon: WrongNoteSubjectIconType? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun setupViewsInternal() {
        binding.confirm.setTextColor(Color.parseColor(viewData.themeColor))

        // Icons fill each row left to right and wrap onto new lines instead of scrolling sideways.
        binding.iconList.layoutManager = FlexboxLayoutManager(context).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
        }
        binding.iconList.adapter = adapter
        // The last icon type is not offered for selection
        val list = WrongNoteSubjectIconType.values().toList().dropLast(1)
        adapter.setList(list)
        // position indexes the same list passed to setList, so it maps directly to the tapped
        // type. The full refresh hides the old border and shows the new one.
        adapter.setOnItemClickListener { _, _, position ->
            selectedIcon = list[position]
            adapter.notifyDataSetChanged()
        }

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.confirm.setOnClickListener {
            // Without a selection, confirm only shows a toast and leaves the dialog open.
            val icon = selectedIcon ?: run {
                Toast.makeText(context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The listener runs before dismiss, so it is called while the dialog is still showing.
            onIconSelectedListener?.invoke(icon)
            dismiss()
        }
    }

    override fun createViewBinding(): EducationDialogWrongNotesIconsBinding {
        return EducationDialogWrongNotesIconsBinding.inflate(LayoutInflater.from(context))
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun onInitView() {
        setupViewsInternal()
    }

    fun setOnIconSelectedListener(listener: ((WrongNoteSubjectIconType) -> Unit)?) {
        onIconSelectedListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun show() {
        // Cleared on every show so each opening starts with no border, and confirm needs a fresh
        // tap.
        selectedIcon = null
        adapter.notifyDataSetChanged()
        super.show()
    }
}
