/*
 * Lets a user add a note with a title, subject, difficulty, description and picked pictures, or
 * view and edit an existing one. initView reads the intent extras, asks the view model to load a
 * note when an id is given, and wires three wrapping lists. observeViewModel then fills the
 * subject choices, copies a loaded note into the fields, and restyles the screen whenever the
 * action mode changes. That mode, held in the view model, decides which controls show and accept
 * input, what Save does, and whether Back closes the screen or leaves Edit for Preview.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.adapter.RadioBoxAdapter
import com.torrerix.education.adapter.WrongNotesSelectPicturesAdapter
import com.torrerix.education.data.Difficulty
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.data.WrongNotesViewData
import com.torrerix.education.databinding.EducationActivityWrongNotesAddNoteBinding
import com.torrerix.education.db.notes.WrongNotesDao
import com.torrerix.education.db.notes.WrongNotesDatabase
import com.torrerix.education.viewmodel.WrongNotesViewModel
import com.torrerix.education.viewmodel.WrongNotesViewModelFactory
import unnamed.CipherUtil2
import unnamed.PermissionHelper2

class WrongNotesAddNoteActivity : BaseActivity<EducationActivityWrongNotesAddNoteBinding>() {

  /**
   * Resolved on first use, which happens when the viewModels factory below builds the view model.
   */
  private val dao: WrongNotesDao by lazy {
    WrongNotesDatabase.getDatabase(this).wrongNotesDao()
  }

  private val viewModel: WrongNotesViewModel by viewModels {
    WrongNotesViewModelFactory(dao)
  }

  /**
   * Lazy because viewData is lateinit: this adapter must not be touched before initView assigns
   * viewData, or the access throws.
   */
  private val subjectListAdapter: RadioBoxAdapter by lazy {
    RadioBoxAdapter(viewData)
  }

  /**
   * Labels are built in Difficulty.values() order, so a click index maps back to the constant by
   * ordinal, as the callback set in initView relies on.
   */
  private val difficultyListAdapter: RadioBoxAdapter by lazy {
    val difficultyName = Difficulty.values().map { difficulty ->
      when (difficulty) {
        Difficulty.Easy -> CipherUtil2.decrypt("")
        Difficulty.Medium -> CipherUtil2.decrypt("")
        Difficulty.Hard -> CipherUtil2.decrypt("")
      }
    }
    RadioBoxAdapter(viewData, difficultyName)
  }

  /**
   * The mode is read once, when the adapter is created, falling back to Add if none is set yet;
   * later changes reach it through applyActionMode.
   */
  private val pictureListAdapter: WrongNotesSelectPicturesAdapter by lazy {
    WrongNotesSelectPicturesAdapter(
      viewModel = viewModel,
      actionMode = viewModel.actionMode.value ?: WrongNotesViewModel.ActionMode.Add
    )
  }

  /**
   * Registered as a field initializer so it exists before the activity starts. A null uri means
   * the picker was cancelled and nothing is added. The persistable read grant keeps the stored uri
   * string usable after the app restarts.
   */
  private val pickImageLauncher =
    registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
      if (uri != null) {
        contentResolver.takePersistableUriPermission(
          uri,
          Intent.FLAG_GRANT_READ_URI_PERMISSION
        )
        pictureListAdapter.addPicture(
          WrongNotesPictureEntity(
            uri = uri.toString()
          )
        )
      }
    }

  private var selectedSubject: WrongNotesSubjectEntity? = null
  private var selectedDifficulty: Difficulty? = null
  private lateinit var viewData: WrongNotesViewData
  /**
   * Holds -1 when the intent carries no id; it is used as the note id both to load and to update.
   */
  private var subjectId: Long? = null

  /**
   * initView must run first: it sets viewData and subjectId, which the observers and lazy adapters
   * read.
   */
  override fun setupContent() {
    initView()
    observeViewModel()
  }

  private fun observeViewModel() {
    // The click callback is replaced on each emission, so an index always refers to the latest
    // list.
    viewModel.subjectsWithCount.observe(this) { subjectList ->
      if (subjectList == null) {
        return@observe
      }
      subjectListAdapter.setItems(subjectList.map { it.subject.name })
      subjectListAdapter.setItemClickCallback { _, index ->
        selectedSubject = subjectList[index].subject
      }
    }
    // With no id there is no note to observe, and the fields stay empty.
    if (subjectId != -1L) viewModel.noteWithDetails.observe(this, ::populateNote)
    viewModel.actionMode.observe(this) { mode ->
      applyActionMode(mode)
    }
  }

  /**
   * Replaces the pictures with a one-entry list holding null, then appends the stored pictures
   * after it.
   */
  private fun populateNote(noteWithDetails: WrongNoteWithPicturesAndSubject) {
    pictureListAdapter.setPictures(listOf(null))
    noteWithDetails.pictures.forEach { picture ->
      pictureListAdapter.addPicture(picture)
    }
    // Sets the current mode again (Add if unset) so the mode observer can run with the loaded note
    // and hide empty sections in Preview.
    viewModel.setActionMode(viewModel.actionMode.value ?: WrongNotesViewModel.ActionMode.Add)
    val note = noteWithDetails.note
    binding.titleEditText.setText(note.title)
    // Marks the subject from selectedSubject, meaning the one passed in the intent or clicked.
    subjectListAdapter.setSelectedText(selectedSubject?.name)
    // Uses the same label mapping as difficultyListAdapter so the text matches one of its items.
    difficultyListAdapter.setSelectedText(
      when (note.difficulty) {
        Difficulty.Easy -> CipherUtil2.decrypt("")
        Difficulty.Medium -> CipherUtil2.decrypt("")
        Difficulty.Hard -> CipherUtil2.decrypt("")
      }
    )
    binding.descriptionEditText.setText(note.content)
    selectedDifficulty = note.difficulty
  }

  private fun initView() {
    // The view-data extra is required: if it is missing, the non-null cast throws.
    viewData = intent.getSerializableExtra(CipherUtil2.decrypt("")) as WrongNotesViewData
    selectedSubject =
      intent.getSerializableExtra(CipherUtil2.decrypt("")) as WrongNotesSubjectEntity?
    subjectId = intent.getLongExtra(CipherUtil2.decrypt(""), -1)
    // The int extra indexes ActionMode.values(). The default 0 selects the first declared
    // constant, and an index past the end throws.
    viewModel.setActionMode(
      WrongNotesViewModel.ActionMode.values()[intent.getIntExtra(
        CipherUtil2.decrypt(""),
        0
      )]
    )
    if (subjectId != -1L) viewModel.loadNote(subjectId ?: 0L)

    // parseColor throws on a string it cannot parse.
    val themeColor = Color.parseColor(viewData.themeColor)
    binding.save.setBackgroundColor(themeColor)
    binding.edit.setBackgroundColor(themeColor)
    binding.edit.setTextColor(Color.WHITE)
    binding.back.setOnClickListener { handleBack() }
    // A subject passed in by the caller is fixed, so the subject chooser is hidden.
    if (selectedSubject != null) {
      binding.subjectText.visibility = View.GONE
      binding.subjectList.visibility = View.GONE
    } else {
      binding.subjectText.visibility = View.VISIBLE
      binding.subjectList.visibility = View.VISIBLE
    }

    binding.pictureList.adapter = pictureListAdapter
    // Items flow left to right and wrap onto new rows; the subject and difficulty lists below use
    // the same setup.
    binding.pictureList.layoutManager = FlexboxLayoutManager(this).apply {
      flexDirection = FlexDirection.ROW
      justifyContent = JustifyContent.FLEX_START
      flexWrap = FlexWrap.WRAP
    }
    // The adapter calls this when the user asks to add a picture.
    pictureListAdapter.setCallback { pickPhotoFromAlbum() }

    binding.subjectList.layoutManager = FlexboxLayoutManager(this).apply {
      flexDirection = FlexDirection.ROW
      justifyContent = JustifyContent.FLEX_START
      flexWrap = FlexWrap.WRAP
    }
    binding.subjectList.adapter = subjectListAdapter

    binding.difficultyList.layoutManager = FlexboxLayoutManager(this).apply {
      flexDirection = FlexDirection.ROW
      justifyContent = JustifyContent.FLEX_START
      flexWrap = FlexWrap.WRAP
    }
    binding.difficultyList.adapter = difficultyListAdapter
    // Index 0 maps to the first Difficulty constant, matching the label order built in
    // difficultyListAdapter.
    difficultyListAdapter.setItemClickCallback { _, index ->
      selectedDifficulty = Difficulty.values()[index]
    }

    binding.save.setOnClickListener { onSaveClick() }
    binding.edit.setOnClickListener { onModeToggleClick() }
  }

  /**
   * Edit goes back to Preview without discarding the screen; Add, Preview or no mode closes it.
   */
  private fun handleBack() {
    if (viewModel.actionMode.value == WrongNotesViewModel.ActionMode.Edit) {
      viewModel.setActionMode(WrongNotesViewModel.ActionMode.Preview)
    } else {
      finish()
    }
  }

  /**
   * The picker opens only from the grant callback, after the permission is granted.
   */
  private fun pickPhotoFromAlbum() {
    val rationaleMessage = CipherUtil2.decrypt("")
    PermissionHelper2.requestPermission(
      this,
      CipherUtil2.decrypt(""),
      rationaleMessage,
      {
        pickImageLauncher.launch(arrayOf(CipherUtil2.decrypt("")))
      },
    )
  }

  /**
   * Routes the system back action through the same mode-aware handling as the on-screen back
   * button.
   */
  override fun onBackPressed() {
    handleBack()
  }

  /**
   * Checks run in order (title, subject, difficulty), and the first failure shows a toast and
   * stops. A title of only spaces counts as missing.
   */
  private fun onSaveClick() {
    val title = binding.titleEditText.text?.toString()
    val difficulty = selectedDifficulty
    val pictures = pictureListAdapter.getSelectedPictures()
    val description = binding.descriptionEditText.text?.toString()

    if (title == null || title.isBlank()) {
      Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
      return
    }
    if (selectedSubject == null) {
      Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
      return
    }
    if (difficulty == null) {
      Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
      return
    }
    // Preview or no mode does nothing; the save button is hidden in Preview anyway.
    when (viewModel.actionMode.value) {
      WrongNotesViewModel.ActionMode.Edit -> {
        // Updates keep the id the note was loaded with, taken from subjectId.
        viewModel.updateNote(
          WrongNotesEntity(
            id = subjectId ?: 0L,
            title = title,
            subjectId = selectedSubject?.id ?: 0L,
            difficulty = difficulty,
            content = description
          ),
          pictures,
          {
            // On success, Edit returns to Preview and stays on the screen.
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            viewModel.setActionMode(WrongNotesViewModel.ActionMode.Preview)
          }
        )
      }

      WrongNotesViewModel.ActionMode.Add -> {
        // No id is passed, so the new entity keeps its default id.
        viewModel.addNote(
          WrongNotesEntity(
            title = title,
            subjectId = selectedSubject?.id ?: 0L,
            difficulty = difficulty,
            content = description
          ),
          pictures,
          {
            Toast.makeText(this, CipherUtil2.decrypt(""), Toast.LENGTH_SHORT).show()
            // On success, Add closes the screen.
            finish()
          }
        )
      }

      else -> {}
    }

  }

  /**
   * The lazy is read at once, so each call simply inflates a new binding.
   */
  override fun createViewBinding(): EducationActivityWrongNotesAddNoteBinding =
    lazy { EducationActivityWrongNotesAddNoteBinding.inflate(LayoutInflater.from(this)) }.value

  /**
   * Preview switches to Edit; Edit, Add or no mode switches to Preview.
   */
  private fun onModeToggleClick() {
    val nextMode =
      if (viewModel.actionMode.value == WrongNotesViewModel.ActionMode.Preview) WrongNotesViewModel.ActionMode.Edit
      else WrongNotesViewModel.ActionMode.Preview
    viewModel.setActionMode(nextMode)
  }

  // Colors the last '*' of the label red
  private fun buildHighlightedText(text: String): SpannableStringBuilder {
    // For example, "Title*" has '*' at index 5, so the span covers [5, 6). Text without '*' is
    // returned unstyled.
    val spannable = SpannableStringBuilder(text)
    val index = text.lastIndexOf('*')
    if (index != -1) {
      spannable.setSpan(
        ForegroundColorSpan(Color.RED),
        index,
        index + 1,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }
    return spannable
  }

  /**
   * Runs on every mode change and sets every mode-dependent view each time, so no earlier mode's
   * state carries over.
   */
  private fun applyActionMode(mode: WrongNotesViewModel.ActionMode) {
    pictureListAdapter.setActionMode(mode)
    when (mode) {
      WrongNotesViewModel.ActionMode.Preview -> {
        binding.titleText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.subjectText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.difficultyText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.topTitle.text = CipherUtil2.decrypt("")
        binding.edit.visibility = View.VISIBLE
        binding.save.visibility = View.GONE
        subjectListAdapter.setSelectable(false)
        difficultyListAdapter.setSelectable(false)
        pictureListAdapter.setEditMode(false)
        // TYPE_NULL stops keyboard input on the title. The description keeps its text type but is
        // disabled instead.
        binding.titleEditText.inputType = InputType.TYPE_NULL
        binding.descriptionEditText.inputType =
          InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
        binding.descriptionEditText.isEnabled = false
        // Sections are hidden only when the observed note has no pictures; with no note loaded,
        // the value is null and they are hidden too.
        if (viewModel.noteWithDetails.value?.pictures.isNullOrEmpty()) {
          binding.pictureText.visibility = View.GONE
          binding.pictureList.visibility = View.GONE
        } else {
          binding.pictureText.visibility = View.VISIBLE
          binding.pictureList.visibility = View.VISIBLE
        }

        // A blank or missing description hides both its label and its field.
        if (viewModel.noteWithDetails.value?.note?.content.isNullOrBlank()) {
          binding.descriptionText.visibility = View.GONE
          binding.descriptionEditText.visibility = View.GONE
        } else {
          binding.descriptionText.visibility = View.VISIBLE
          binding.descriptionEditText.visibility = View.VISIBLE
        }
      }

      // Edit and Add set the same views; they differ only in the label and heading text.
      WrongNotesViewModel.ActionMode.Edit -> {
        binding.titleText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.subjectText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.difficultyText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.topTitle.text = CipherUtil2.decrypt("")
        binding.edit.visibility = View.GONE
        binding.save.visibility = View.VISIBLE
        subjectListAdapter.setSelectable(true)
        difficultyListAdapter.setSelectable(true)
        pictureListAdapter.setEditMode(true)
        // Restores normal text input after Preview set TYPE_NULL.
        binding.titleEditText.inputType = InputType.TYPE_CLASS_TEXT
        binding.descriptionEditText.inputType =
          InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
        binding.descriptionEditText.isEnabled = true
        // Every section is shown again, since Preview may have hidden the empty ones.
        binding.pictureText.visibility = View.VISIBLE
        binding.pictureList.visibility = View.VISIBLE
        binding.descriptionText.visibility = View.VISIBLE
        binding.descriptionEditText.visibility = View.VISIBLE
      }

      // Same settings as Edit, so a newly opened Add screen starts fully editable.
      WrongNotesViewModel.ActionMode.Add -> {
        binding.titleText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.subjectText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.difficultyText.text = buildHighlightedText(CipherUtil2.decrypt(""))
        binding.topTitle.text = CipherUtil2.decrypt("")
        binding.edit.visibility = View.GONE
        binding.save.visibility = View.VISIBLE
        subjectListAdapter.setSelectable(true)
        difficultyListAdapter.setSelectable(true)
        pictureListAdapter.setEditMode(true)
        binding.titleEditText.inputType = InputType.TYPE_CLASS_TEXT
        binding.descriptionEditText.inputType =
          InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT
        binding.descriptionEditText.isEnabled = true
        binding.pictureText.visibility = View.VISIBLE
        binding.pictureList.visibility = View.VISIBLE
        binding.descriptionText.visibility = View.VISIBLE
        binding.descriptionEditText.visibility = View.VISIBLE
      }
    }
  }
}
