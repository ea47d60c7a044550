/*
 * Room data access for two tables, exam notes and exams, with reads filtered by exam type and
 * optionally action, each returned newest first by created_at. The count, delete and insert
 * queries on tb_exam match rows on type, action and question together. The two transactional
 * default methods combine them, so each check and its follow-up write for that key run inside one
 * transaction.
 */
package com.torrerix.education.db.exam

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torrerix.education.data.ExamAction
import com.torrerix.education.data.ExamTableData
import com.torrerix.education.data.ExamTableNoteData
import com.torrerix.education.data.ExamType

@Dao
interface ExamDao {

    /**
     * Plain insert with no conflict strategy, so Room's default applies when a key collides.
     */
    @Insert
    suspend fun insertNote(note: ExamTableNoteData)

    @Insert
    suspend fun insertNotes(note: List<ExamTableNoteData>)

    @Query("SELECT * FROM tb_exam_note WHERE exam_type == :type ORDER BY created_at DESC")
    suspend fun getNotesByType(type: ExamType): List<ExamTableNoteData>

    @Query("SELECT * FROM tb_exam_note WHERE exam_type == :type AND exam_action == :action ORDER BY created_at DESC")
    suspend fun getNotesByTypeAndAction(type: ExamType, action: ExamAction): List<ExamTableNoteData>

    @Query("SELECT * FROM tb_exam WHERE exam_type == :type ORDER BY created_at DESC")
    suspend fun getExamsByType(type: ExamType): List<ExamTableData>

    @Query("SELECT * FROM tb_exam WHERE exam_type == :type AND exam_action == :action ORDER BY created_at DESC")
    suspend fun getExamsByTypeAndAction(type: ExamType, action: ExamAction): List<ExamTableData>

    /**
     * Used by both replace methods to decide whether a matching row exists before writing.
     */
    @Query("SELECT COUNT(*) FROM tb_exam WHERE exam_type == :type AND exam_action == :action AND question == :question")
    suspend fun countExams(type: ExamType, action: ExamAction, question: String): Long

    /**
     * Returns how many rows were removed; both callers ignore this value.
     */
    @Query("DELETE FROM tb_exam WHERE exam_type == :type AND exam_action == :action AND question == :question")
    suspend fun deleteExams(type: ExamType, action: ExamAction, question: String): Int

    @Insert
    suspend fun insertExam(exam: ExamTableData)

    @Update
    suspend fun updateExam(exam: ExamTableData)

    // Toggles the entry: deletes it when present, otherwise inserts it. Returns true when inserted.
    @Transaction
    suspend fun replaceExam(
        type: ExamType,
        action: ExamAction,
        question: String,
        answers: List<String>,
        options: List<Pair<String, String?>>,
    ): Boolean {
        // A row count, not a flag: only exactly one matching row leads to a delete.
        val state = countExams(type, action, question)
        // Zero rows, or two or more, both take the insert branch, so the result is true in either
        // case.
        return if (state == 1L) {
            deleteExams(type, action, question)
            false
        } else {
            insertExam(ExamTableData.build(type, action, question, answers, options))
            true
        }
    }

    // Inserts each entry, removing an existing one with the same type, action and question first.
    @Transaction
    suspend fun replaceExams(exams: List<ExamTableData>) {
        // All items share one transaction, so an exception on any item undoes the writes for the
        // whole list.
        exams.forEach { exam ->
            val num = countExams(exam.type, exam.action, exam.question)
            if (num == 1L) {
                deleteExams(exam.type, exam.action, exam.question)
            }
            // Runs on every pass, whether or not a row was deleted just before.
            insertExam(exam)
        }
    }
}
