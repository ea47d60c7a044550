/*
 * Serializable holders for a ZhuangYuan answer set and its questions, plus the Room row saved for
 * each answered question; the row flattens its option list into one Gson JSON string so it fits a
 * single text column.
 */
package com.torrerix.education.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson
import java.io.Serializable

/** One quiz question of a ZhuangYuan answer set (JSON): the question, its answers and its options. */
data class ZhuangYuanQuestion(
    val question: String = "",
    val answers: List<String> = emptyList(),
    val options: List<String> = emptyList()
) : Serializable

/** A ZhuangYuan answer set (JSON list item): its label, look and questions. */
data class ZhuangYuanAnswersSet(
    val label: String = "",
    val color: String = "",
    val itemBgImgUrl: String = "",
    val finishBadgeImgUrl: String = "",
    val answers: List<ZhuangYuanQuestion> = emptyList()
) : Serializable

/** An answered ZhuangYuan question (Room table zhuang_yuan_answer). */
@Entity(tableName = "zhuang_yuan_answer")
data class ZhuangYuanAnswerTable(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val label: String = "",
    val question: String = "",
    val answer: String = "",
    val options: String = "",
    val correct: Boolean = false
) {
    companion object {
        /**
         * Leaves id at 0, which autoGenerate makes Room replace with a fresh key on insert;
         * options listOf("A", "B") become the text ["A","B"].
         */
        fun build(label: String, question: String, answer: String, options: List<String>, correct: Boolean) =
            ZhuangYuanAnswerTable(label = label, question = question, answer = answer, options = Gson().toJson(options), correct = correct)
    }
}
