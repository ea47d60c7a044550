package com.torrerix.education.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/** Which question bank an exam comes from. */
enum class ExamType { None, Computer, Teacher, StepMusic, SpringCloud, TIKU1, TIKU2, TIKU3, GoldTopEXM1, GoldTopEXM2, GoldTopEXM3, GoldTopEXM4 }

/** What an exam run is for: answering, or going over noted, starred or wrong questions. */
enum class ExamAction { Answer, Note, Star, Wrong }

/** How options are numbered: A, B, C... or 1, 2, 3... */
enum class OptionSerialType { Letter, Number }

/** Question-bank categories of the title collection. */
enum class TitleType {
    None, QualityKindergarten, KnowledgeKindergarten, QualityPrimary, KnowledgePrimary, QualityMiddle, KnowledgeMiddle,
    TextDocuments, SpreadSheet, Presentations;

    val value: String get() = name
}

/** One question: the option pairs are (key, text); [answers] holds the keys of the right options. */
data class ExamQuestion(
    val question: String,
    val answers: List<String>,
    val options: List<Pair<String, String?>>,
    val imageUrl: String? = null,
    val serialType: OptionSerialType = OptionSerialType.Letter,
    val shuffle: Boolean = false,
    val explanation: String? = null,
    val score: Double = 0.0,
    val scored: Boolean = false,
) : Serializable

/** A question as stored in the assets' JSON. */
data class JsonExamQuestion(
    val question: String = "",
    val answers: List<String> = emptyList(),
    val options: List<String> = emptyList(),
    val imgUrl: String? = null,
) : Serializable

/** A run of questions. */
data class Exam(
    val title: String,
    val examType: ExamType = ExamType.None,
    val examAction: ExamAction = ExamAction.Answer,
    val questions: List<ExamQuestion> = emptyList(),
    val canTip: Boolean = true,
    val canStar: Boolean = true,
    val shuffle: Boolean = false,
    val autoJump: Boolean = false,
    val isAutoAddHeader: Boolean = false,
    val isAutoShowProgressBar: Boolean = false,
    val isAutoShowRewardDialog: Boolean = false,
    val canAnalyze: Boolean = true,
    val fixedOrder: Boolean = false,
    val randomInOption: Boolean = false,
    val canSubmitEmpty: Boolean = false,
    val fromHistory: Boolean = false,
    val encrypted: Boolean = false,
) : Serializable

/** The exam as answered: question index to the chosen option keys. */
data class ExamResult(val exam: Exam, val answered: Map<Int, List<String>>) : Serializable

/** A starred, wrong or noted question of the tb_exam table. */
@Entity(tableName = "tb_exam")
data class ExamTableData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "exam_type") val type: ExamType,
    @ColumnInfo(name = "exam_action") val action: ExamAction,
    val question: String,
    val answer: List<String>,
    val option: List<Pair<String, String?>>,
    val imageUrl: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    val title: String = "",
) : Serializable {
    val answers: List<String> get() = answer
    val options: List<Pair<String, String?>> get() = option

    companion object {
        fun build(
            type: ExamType, action: ExamAction, question: String, answer: List<String>,
            option: List<Pair<String, String?>>, imageUrl: String? = null, title: String = "",
        ) = ExamTableData(type = type, action = action, question = question, answer = answer, option = option,
            imageUrl = imageUrl, title = title)
    }
}

/** Every answered question, kept in tb_exam_note. */
@Entity(tableName = "tb_exam_note")
data class ExamTableNoteData(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "exam_type") val type: ExamType,
    @ColumnInfo(name = "exam_action") val action: ExamAction,
    val question: String,
    val answer: List<String>,
    val option: List<Pair<String, String?>>,
    val imageUrl: String? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    val title: String = "",
) : Serializable
