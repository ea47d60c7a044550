/*
 * Question rows come from bundled JSON or from the database, and each can be turned into the
 * in-order practice type.
 */
package com.torrerix.component.database.driverQuestion

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A driving-test question of the bank ([type] 1 = subject one, 2 = subject four). [answer] and [myAnswer] are 1-based
 * option numbers; [firstResult] is 0 unanswered, 1 right, 2 wrong.
 */
data class DriverQuestion(
    val id: Int = 0,
    val type: Int = 1,
    val question: String = "",
    val optionList: List<String> = emptyList(),
    val answer: Int = 0,
    val myAnswer: Int = 0,
    val firstResult: Int = 0
) {
    companion object {
        /**
         * Parses a JSON array of questions; the TypeToken subclass keeps the List element type
         * that erasure would otherwise drop.
         */
        @JvmStatic
        fun fromJson(json: String): List<DriverQuestion> =
            Gson().fromJson(json, object : TypeToken<List<DriverQuestion>>() {}.type)

        /**
         * Copies every field one to one; when the copy is inserted, its id is ignored and the
         * order table assigns a new one.
         */
        @JvmStatic
        fun toDriverOrderQuestion(q: DriverQuestion) =
            DriverOrderQuestion(q.id, q.type, q.question, q.optionList, q.answer, q.myAnswer, q.firstResult)
    }
}
