package com.torrerix.education.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesDefaultData
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity
import com.torrerix.education.db.notes.WrongNotesDao
import kotlinx.coroutines.launch

/** Wrong-notes book: subjects with their note counts, the notes of a subject, one note with its pictures. */
class WrongNotesViewModel(private val dao: WrongNotesDao) : ViewModel() {
    enum class ActionMode { Add, Edit, Preview }

    private val mutableActionMode = MutableLiveData(ActionMode.Add)
    val actionMode: LiveData<ActionMode> = mutableActionMode

    private val mutableEditMode = MutableLiveData(false)
    val editMode: LiveData<Boolean> = mutableEditMode

    val subjectsWithCount: LiveData<List<SubjectWithNoteCount>> = dao.observeSubjectsWithNoteCount()

    /** Preset subjects read from the page JSON. */
    val rawSubjects = MutableLiveData<MutableList<WrongNotesDefaultData>>()

    private val notes = MediatorLiveData<List<WrongNoteWithPicturesAndSubject>>()
    val notesWithSubject: LiveData<List<WrongNoteWithPicturesAndSubject>> = notes
    private var notesSource: LiveData<List<WrongNoteWithPicturesAndSubject>>? = null

    private val note = MediatorLiveData<WrongNoteWithPicturesAndSubject>()
    val noteWithDetails: LiveData<WrongNoteWithPicturesAndSubject> = note
    private var noteSource: LiveData<WrongNoteWithPicturesAndSubject?>? = null

    fun setActionMode(mode: ActionMode) {
        mutableActionMode.value = mode
    }

    fun toggleEditMode() {
        mutableEditMode.value = mutableEditMode.value != true
    }

    fun loadNotes(subjectId: Long) {
        notesSource?.let { notes.removeSource(it) }
        notesSource = dao.observeNotesBySubject(subjectId).also { source -> notes.addSource(source) { notes.value = it } }
    }

    fun clearNotes() {
        notes.value = emptyList()
    }

    fun loadNote(noteId: Long) {
        noteSource?.let { note.removeSource(it) }
        noteSource = dao.observeNoteWithDetails(noteId).also { source -> note.addSource(source) { if (it != null) note.value = it } }
    }

    fun addNote(entity: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>, onDone: () -> Unit) {
        viewModelScope.launch {
            dao.insertNoteWithPictures(entity, pictures)
            onDone()
        }
    }

    fun updateNote(entity: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>, onDone: () -> Unit) {
        viewModelScope.launch {
            dao.updateNoteWithPictures(entity.copy(updatedAt = System.currentTimeMillis()), pictures)
            onDone()
        }
    }

    fun deleteNote(entity: WrongNotesEntity) {
        viewModelScope.launch { dao.deleteNote(entity) }
    }

    fun removePicture(entity: WrongNotesPictureEntity) {
        viewModelScope.launch { dao.deletePictureById(entity.id) }
    }

    fun insertSubject(subject: WrongNotesSubjectEntity) {
        viewModelScope.launch { dao.insertSubjectAtEnd(subject) }
    }

    fun deleteSubject(subject: WrongNotesSubjectEntity) {
        viewModelScope.launch { dao.deleteSubjectAndReorder(subject) }
    }

    fun updateOrder(subjects: List<SubjectWithNoteCount>) {
        viewModelScope.launch { dao.updateSubjects(subjects.map { it.subject }) }
    }
}
