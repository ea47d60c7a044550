/*
 * Shows the notes of one subject in a single-column list, and lets the user add notes or reorder
 * them. The display data and the subject arrive as serializable intent extras. The subject's id
 * drives viewModel.loadNotes, and the notesWithSubject results feed both the adapter and the
 * empty-state view. The edit toggle flips the view model's editMode, which restyles the edit
 * button and turns adapter dragging on or off. initView must run before observeViewModel and
 * before anything touches adapter.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.WrongNotesListAdapter
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationActivityWrongNotesListBinding
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.view.WrongNotesView
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.CipherUtil2

class WrongNotesListActivity : BaseActivity<EducationActivityWrongNotesListBinding>() {
    /**
     * Built on first use, since the database lookup needs the activity as its context.
     */
    private val dao by lazy {
        WrongNotesDatabase
            .getDatabase(this)
            .wrongNotesDao()
    }

    private val viewModel: WrongNotesViewModel by viewModels {
        WrongNotesViewModelFactory(dao)
    }

    /**
     * Lazy because it captures viewData and subject, which are lateinit, so reading adapter before
     * initView assigns them throws UninitializedPropertyAccessException. It starts with an empty
     * list until the observer delivers notes.
     */
    private val adapter by lazy {
        WrongNotesListAdapter(
            viewData,
            emptyList(),
            viewModel,
            subject
        )
    }

    private lateinit var viewData: WrongNotesViewData
    private lateinit var subject: WrongNotesSubjectEntity

    override fun createViewBinding(): EducationActivityWrongNotesListBinding {
        return EducationActivityWrongNotesListBinding.inflate(LayoutInflater.from(this))
    }

    override fun initContent() {
        initView()
        observeViewModel()
    }

    private fun initView() {
        // Both casts assume the extras are present with exactly these types.
        viewData = intent.getSerializableExtra(CipherUtil2.decode("")) as WrongNotesViewData
        subject = intent.getSerializableExtra(CipherUtil2.decode("")) as WrongNotesSubjectEntity
        with(binding) {
            back.setOnClickListener {
                finish()
            }
            edit.setOnClickListener {
                viewModel.toggleEditMode()
            }

            // Loading starts before the adapter is attached, and results reach the adapter only
            // through the observer in observeViewModel.
            viewModel.loadNotes(subject.id)
            // A staggered grid with a single span lays items out as a plain vertical list.
            noteList.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
            noteList.adapter = adapter
            add.setOnClickListener {
                WrongNotesView.launchAddNote(
                    this@WrongNotesListActivity,
                    viewData,
                    subject,
                    WrongNotesViewModel.ActionMode.Add
                )
            }
        }

    }

    private fun observeViewModel() {
        viewModel.notesWithSubject.observe(this) {
            with(binding) {
                adapter.setNotes(it.map { it.note })
                // The emptiness check is on the full result list, so the placeholder shows only
                // when the subject has no notes at all.
                if (it.isEmpty()) {
                    emptyContainer.visibility = View.VISIBLE
                } else {
                    emptyContainer.visibility = View.GONE
                }
            }
        }
        viewModel.editMode.observe(this) { editMode ->
            if (editMode) {
                binding.edit.text = CipherUtil2.decode("")
                binding.edit.setTextColor(Color.WHITE)
                binding.edit.setBackgroundColor(Color.parseColor(viewData.themeColor))
            } else {
                binding.edit.text = CipherUtil2.decode("")
                binding.edit.setTextColor(Color.parseColor(CipherUtil2.decode("")))
                binding.edit.setBackgroundColor(Color.parseColor(CipherUtil2.decode("")))

            }
            // Dragging to reorder is allowed only while edit mode is on.
            adapter.setAllowDrag(editMode)
        }
    }
}
