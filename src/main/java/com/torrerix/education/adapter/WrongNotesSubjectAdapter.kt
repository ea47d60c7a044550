/*
 * Binds a grid of wrong-note subjects, each showing an icon, a name and a note count, and wires up
 * opening, adding and deleting. The list is an immutable List that is replaced as a whole, either
 * by setList or by moveItem, which copies it before reordering; currentList returns whichever list
 * is current. setAllowDrag flips a flag and rebinds every item so that each delete button animates
 * in or out. Clicks go to the add-subject dialog, to WrongNotesListActivity or to
 * viewModel.deleteSubject. The adapter never removes an item itself, so changed data must come
 * back through setList.
 */
package com.torrerix.education.adapter

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import com.torrerix.education.R
import com.torrerix.education.activity.WrongNotesListActivity
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteSubjectIconType
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationItemWrongNoteSubjectBinding
import com.torrerix.education.dialog.WrongNotesAddSubjectDialog
import com.torrerix.education.viewmodel.WrongNotesViewModel
import unnamed.CipherUtil2
import unnamed.ImageLoader2

class WrongNotesSubjectAdapter(
    private val viewData: WrongNotesViewData,
    private val dialog: WrongNotesAddSubjectDialog,
    private val viewModel: WrongNotesViewModel,
    private var list: List<SubjectWithNoteCount> = listOf()
) : BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteSubjectBinding>({
    inflater -> EducationItemWrongNoteSubjectBinding.inflate(inflater)
}) {

    // Length in milliseconds of each delete-button animator.
    private val animDuration = 200L
    // When true, bindItem animates the delete button in, and when false it animates it out; only
    // setAllowDrag changes it.
    private var allowDrag = true

    // The reference changes whenever moveItem or setList runs, so a caller holding an earlier
    // value keeps the old order.
    val currentList: List<SubjectWithNoteCount>
        get() = list


    override fun getItemCount(): Int {
        return  list.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAllowDrag(allowDrag: Boolean) {
        this.allowDrag = allowDrag
        // A full rebind is needed so that every visible row re-runs its delete-button animation
        // with the new flag.
        notifyDataSetChanged()
    }

    fun moveItem(fromPosition: Int, toPosition: Int) {
        // The list is copied so that a list read earlier from currentList is left unchanged.
        val newList = list.toMutableList()
        // Example: moving 0 to 2 in [A, B, C] removes A to give [B, C], then inserts it at index 2
        // to give [B, C, A]. Both indices must be valid, or removeAt or add throws
        // IndexOutOfBoundsException.
        newList.add(toPosition, newList.removeAt(fromPosition))
        this.list = newList
        notifyItemMoved(fromPosition, toPosition)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SubjectWithNoteCount>) {
        // The caller's list is kept by reference and is not copied.
        this.list = list
        notifyDataSetChanged()
    }

    override fun bindItem(
        binding: EducationItemWrongNoteSubjectBinding,
        position: Int
    ) {
        super.bindItem(binding, position)
        val item = list[position]
        // The when covers every enum value, so a new icon constant will not compile until it is
        // mapped here; IconAdd gets the add-circle drawable.
        ImageLoader2.withView(binding.icon)
            .load(
                when (item.subject.icon) {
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
                }
            )
            .into(binding.icon)
        binding.name.text = item.subject.name
        // The text is a decoded prefix, then the count, or a decoded replacement when the count is
        // above 99, then a decoded suffix; 7 shows the number 7, while 150 shows the replacement.
        binding.count.text = buildString {
            append(CipherUtil2.decode(""))
            if (item.noteCount > 99) {
                append(CipherUtil2.decode(""))
            }
            else {
                append(item.noteCount)
            }
            append(CipherUtil2.decode(""))
        }
        // A noteCount of -1 marks the add entry, which hides the count and opens the dialog when
        // clicked instead of the list.
        binding.count.isVisible = item.noteCount != -1

        binding.root.setOnClickListener {
            if (item.noteCount == -1) {
                // Because the value is compared with false, a null editMode value also keeps the
                // dialog closed.
                if (viewModel.editMode.value == false) {
                    dialog.show()
                }
            }
            else {
                val context = it.context
                val intent = Intent(context, WrongNotesListActivity::class.java)
                // Both extras use decoded keys that the list activity must read with the same
                // keys, and each value has to fit one of Intent.putExtra's overloads.
                intent.putExtra(CipherUtil2.decode(""), viewData)
                intent.putExtra(CipherUtil2.decode(""), item.subject)
                context.startActivity(intent)
            }
        }
        // The item at position 0 never shows its delete button, whatever allowDrag is.
        binding.delete.isVisible = position != 0
        // This runs on every bind, so recycled views also end up at the state that matches
        // allowDrag.
        if (allowDrag) {
            binding.delete.animateIn()
        }
        else {
            binding.delete.animateOut()
        }
        binding.delete.setOnClickListener {
            // Deletion is refused while the list holds two entries or fewer, counting every entry
            // in list.
            if (list.size <= 2) {
                Toast.makeText(it.context, CipherUtil2.decode(""), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Only the view model is told about the deletion; the shown list changes when setList
            // is called again.
            viewModel.deleteSubject(item.subject)
        }
    }

    // Starts three separate animators on decoded property names, each running from the view's
    // current scaleX, scaleY or alpha to 1 over animDuration; starting from the current values
    // avoids a jump when an earlier animation was cut short.
    private fun View.animateIn() {
        ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), this.scaleX, 1f).apply {
            duration = animDuration
            start()
        }
        ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), this.scaleY, 1f).apply {
            duration = animDuration
            start()
        }
        ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), this.alpha, 1f).apply {
            duration = animDuration
            start()
        }
    }

    // Same as animateIn, except that each of the three values runs to 0, which shrinks and fades
    // the button.
    private fun View.animateOut() {
        ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), this.scaleX, 0f).apply {
            duration = animDuration
            start()
        }
        ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), this.scaleY, 0f).apply {
            duration = animDuration
            start()
        }
        ObjectAnimator.ofFloat(this, CipherUtil2.decode(""), this.alpha, 0f).apply {
            duration = animDuration
            start()
        }
    }
}
