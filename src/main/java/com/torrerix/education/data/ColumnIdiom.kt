package com.torrerix.education.data

import java.io.Serializable

/** One idiom of an idiom column (assets JSON), with the column it belongs to. */
data class ColumnIdiomItem(
    val name: String = "",
    val pinyin: String = "",
    val explanation: String = "",
    val from: String = "",
    val example: String = "",
    val use: String = "",
    val correctPro: String = "",
    val discriminate: String = "",
    val riddle: String = "",
    val columnName: String = "",
    val columnDesc: String = "",
    val imageUrl: String = "",
) : Serializable

/** A column's idioms as read from one assets JSON array. */
class ColumnIdiom : ArrayList<ColumnIdiomItem>()
