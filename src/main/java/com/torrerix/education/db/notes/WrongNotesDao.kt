/*
 * Defines the Room access layer for wrong-answer notes, their pictures and their subjects. Reads
 * return LiveData, which re-emits whenever the queried tables change. Writes are suspend functions
 * meant for coroutines. The @Transaction default methods combine the generated inserts, updates
 * and deletes, so a note and its pictures, or a subject and the positions of the others, change
 * together or not at all. Subject positions are appended at the current row count, and deletion
 * shifts later positions down by one.
 */
package com.torrerix.education.db.notes

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torrerix.education.data.SubjectWithNoteCount
import com.torrerix.education.data.WrongNoteWithPicturesAndSubject
import com.torrerix.education.data.WrongNotesEntity
import com.torrerix.education.data.WrongNotesPictureEntity
import com.torrerix.education.data.WrongNotesSubjectEntity

@Dao
interface WrongNotesDao {

    @Transaction
    @Query("SELECT * FROM wrong_notes WHERE id = :noteId") // 特定笔记查询
    fun observeNoteWithDetails(noteId: Long): LiveData<WrongNoteWithPicturesAndSubject?>

    @Transaction
    @Query("SELECT * FROM wrong_notes WHERE subject_id = :subjectId ORDER BY updatedAt DESC")
    fun observeNotesBySubject(subjectId: Long): LiveData<List<WrongNoteWithPicturesAndSubject>>

    // 笔记操作
    @Insert
    suspend fun insertNote(note: WrongNotesEntity): Long

    @Update
    suspend fun updateNote(note: WrongNotesEntity)

    @Delete
    suspend fun deleteNote(note: WrongNotesEntity)

    /**
     * Inserts the note first because its generated row id is needed to stamp every picture's
     * noteId; a failure in either step rolls both back.
     */
    @Transaction
    suspend fun insertNoteWithPictures(note: WrongNotesEntity, pictures: List<WrongNotesPictureEntity>): Long {
        val noteId = insertNote(note)
        insertPictures(pictures.map { it.copy(noteId = noteId) })
        return noteId
    }

    // 图片操作
    @Insert
    suspend fun insertPictures(pictures: List<WrongNotesPictureEntity>): List<Long>

    @Query("DELETE FROM wrong_notes_pictures WHERE id = :id")
    suspend fun deletePictureById(id: Long)

    @Query("SELECT * FROM wrong_notes WHERE id = :id")
    fun observeNote(id: Long): LiveData<WrongNotesEntity?>

    @Update(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updatePicture(picture: WrongNotesPictureEntity)
    @Query("SELECT * FROM wrong_notes_pictures WHERE id = :id")
    suspend fun getPictureById(id: Long): WrongNotesPictureEntity?

    @Transaction
    suspend fun updateNoteWithPictures(
        note: WrongNotesEntity,
        pictures: List<WrongNotesPictureEntity>
    ) {
        // 处理图片更新：不存在则插入，存在则更新
        pictures.forEach { picture ->
            if (getPictureById(picture.id) == null) {
                // An absent id is inserted with IGNORE, so a conflicting row is skipped instead of
                // failing the transaction; pictures missing from the list are never deleted here.
                insertPicture(picture.copy(noteId = note.id))
            } else {
                updatePicture(picture.copy(noteId = note.id))  // 保持noteId一致
            }
        }
        updateNote(note)
    }
    @Query("SELECT COUNT(*) FROM wrong_notes_subjects")
    suspend fun getSubjectCount(): Int

    // 科目插入（强制放到末尾）
    @Transaction
    suspend fun insertSubjectAtEnd(subject: WrongNotesSubjectEntity): Long {
        // With subjects at positions 0, 1 and 2 the count is 3, so the new subject gets position
        // 3; this appends correctly only while positions stay contiguous from 0.
        val maxPosition = getSubjectCount() // 直接获取总数作为新的position

        // 直接使用新位置值
        return insertSubject(subject.copy(position = maxPosition))
    }

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertPicture(picture: WrongNotesPictureEntity): Long

    @Insert
    suspend fun insertSubject(subject: WrongNotesSubjectEntity): Long



    @Update
    suspend fun updateSubjects(subjects: List<WrongNotesSubjectEntity>)


    /**
     * LEFT JOIN keeps subjects that have no notes, and COUNT(n.id) skips their null rows so they
     * report 0; descending position lists the last appended subject first.
     */
    @Query("""
        SELECT s.*, COUNT(n.id) as noteCount
        FROM wrong_notes_subjects s
        LEFT JOIN wrong_notes n ON s.id = n.subject_id
        GROUP BY s.id
        ORDER BY s.position DESC
    """)
    fun observeSubjectsWithNoteCount(): LiveData<List<SubjectWithNoteCount>>

    /**
     * With positions 0 to 3 and position 1 deleted, rows 2 and 3 become 1 and 2.
     */
    @Query("""
        UPDATE wrong_notes_subjects
        SET position = position - 1
        WHERE position > :deletedPosition
    """)
    suspend fun decrementSubjectPositions(deletedPosition: Int)


    @Insert
    suspend fun insertSubjects(subjects: List<WrongNotesSubjectEntity>): List<Long>

    @Delete
    suspend fun deleteSubject(subject: WrongNotesSubjectEntity)

    @Delete
    suspend fun deleteSubjects(subjects: List<WrongNotesSubjectEntity>)

    @Transaction
    suspend fun deleteSubjectAndReorder(subject: WrongNotesSubjectEntity) {
        // Relies on the position carried by the passed entity, so it must match the stored row.
        deleteSubject(subject)
        decrementSubjectPositions(subject.position)
    }
}
