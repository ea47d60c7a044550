/*
 * Room schema for wrong notes. A note points at its subject through subject_id, and a picture
 * points at its note through noteId. No foreign keys are declared, so deleting a subject or note
 * leaves the dependent rows unless they are removed too. WrongNoteWithPicturesAndSubject has Room
 * fill the pictures and subject by matching those columns, and the subject is null when no subject
 * row has that id. SubjectWithNoteCount needs the query to return a column named noteCount next to
 * the subject's columns.
 */
package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Relation
import java.io.Serializable

/**
 * Three levels of difficulty; a new note starts as Easy.
 */
enum class Difficulty { Easy, Medium, Hard }

/** A wrong-notes subject (Room table wrong_notes_subjects); [position] orders the subjects. */
@Entity(tableName = "wrong_notes_subjects")
data class WrongNotesSubjectEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String = "",
    val icon: WrongNoteSubjectIconType = WrongNoteSubjectIconType.Icon1,
    val position: Int = 0
) : Serializable

/** A wrong note (Room table wrong_notes) filed under a subject. */
@Entity(tableName = "wrong_notes")
data class WrongNotesEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val title: String = "",
    @ColumnInfo(name = "subject_id") val subjectId: Long = 0,
    val difficulty: Difficulty = Difficulty.Easy,
    val content: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)

/** A picture of a wrong note (Room table wrong_notes_pictures), kept as its content uri. */
@Entity(tableName = "wrong_notes_pictures")
data class WrongNotesPictureEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val noteId: Long = 0,
    val uri: String = ""
)

/** A note with its pictures and its subject. */
data class WrongNoteWithPicturesAndSubject(
    @Embedded val note: WrongNotesEntity,
    @Relation(parentColumn = "id", entityColumn = "noteId") val pictures: List<WrongNotesPictureEntity>,
    @Relation(parentColumn = "subject_id", entityColumn = "id") val subject: WrongNotesSubjectEntity?
)

/** A subject with the number of notes filed under it. */
data class SubjectWithNoteCount(
    @Embedded val subject: WrongNotesSubjectEntity,
    val noteCount: Int
)

/** A preset subject from the wrong-notes page JSON. */
data class WrongNotesDefaultData(
    val name: String = "",
    val icon: WrongNoteSubjectIconType = WrongNoteSubjectIconType.Icon1
)
