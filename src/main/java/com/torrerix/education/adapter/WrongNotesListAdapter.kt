/*
 * Shows the wrong-answer notes of one subject as list rows, each tinted with the theme colour from
 * viewData and showing a difficulty label, the formatted creation date and the title. Tapping a
 * row's delete button passes that note to the view model, and tapping the row opens
 * WrongNotesView.launchAddNote in Preview mode with the note's id. setNotes and setAllowDrag
 * replace their state and rebind every row, which is how delete-button visibility follows
 * allowDrag.
 */
package com.torrerix.education.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.view.isVisible
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationItemWrongNoteBinding
import com.torrerix.education.view.WrongNotesView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.CipherUtil2

class WrongNotesListAdapter(
    private val viewData: WrongNotesViewData,
    private var notes: List<WrongNotesEntity>,
    private val viewModel: WrongNotesViewModel,
    private val subjectEntity: WrongNotesSubjectEntity
) : BaseViewBindingRecycleViewAdapter<EducationItemWrongNoteBinding>(
    EducationItemWrongNoteBinding::inflate
) {

    private val dateFormat = SimpleDateFormat(CipherUtil2.decode(""), Locale.getDefault())

    /**
     * In this adapter the flag only decides whether each row's delete button is shown.
     */
    private var allowDrag = true

    @SuppressLint("NotifyDataSetChanged")
    fun setAllowDrag(allowDrag: Boolean) {
        this.allowDrag = allowDrag
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = notes.size

    @SuppressLint("NotifyDataSetChanged")
    fun setNotes(notes: List<WrongNotesEntity>) {
        this.notes = notes
        notifyDataSetChanged()
    }

    override fun bindItem(binding: EducationItemWrongNoteBinding, position: Int) {
        super.bindItem(binding, position)
        val entity = notes[position]
        // Parsed again on every bind; Color.parseColor throws IllegalArgumentException if
        // themeColor is not a colour string it recognises.
        val themeColor = Color.parseColor(viewData.themeColor)
        binding.difficulty.setBackgroundColor(themeColor)
        binding.date.setTextColor(themeColor)
        // This when is used as an expression, so it must cover every Difficulty value and adding
        // one needs a new branch here.
        binding.difficulty.text = when (entity.difficulty) {
            Difficulty.Easy -> CipherUtil2.decode("")
            Difficulty.Medium -> CipherUtil2.decode("")
            Difficulty.Hard -> CipherUtil2.decode("")
        }
        binding.date.text = dateFormat.format(entity.createdAt)
        binding.content.text = entity.title
        binding.delete.isVisible = allowDrag

        // Listeners are reassigned on every bind so a recycled row acts on the note it now shows,
        // not the one it showed before.
        binding.delete.setOnClickListener {
            deleteNote(entity)
        }

        binding.container.setOnClickListener {
            WrongNotesView.launchAddNote(
                it.context,
                viewData,
                subjectEntity,
                WrongNotesViewModel.ActionMode.Preview,
                entity.id
            )
        }
    }

    /**
     * The notes list is not changed here, so the row stays until setNotes is called with a new
     * list.
     */
    private fun deleteNote(entity: WrongNotesEntity) {
        viewModel.deleteNote(entity)
    }

}
