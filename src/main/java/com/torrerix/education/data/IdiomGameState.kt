package com.torrerix.education.data

/** Saved progress of the idiom trains game. */
data class IdiomTrainsViewmodelData(
    val idiomList: MutableList<List<String>>,
    val randomList: List<String>,
    val currentIndex: Int,
    val currentTextIndex: Int,
    val currentText: String,
    val correctText: String,
    val startX: Float,
    val indexList: List<Int>,
    val totalList: List<Int>
)

/** Saved progress of the idiom line-matching game. */
data class IdiomLineViewmodelData(
    val idiomList: List<String>,
    val idiomTotalList: List<String>,
    val idiomLeftList: MutableList<String>,
    val idiomRightList: MutableList<String>,
    val selectPair: Pair<Int, Int>,
    val startPosition: Pair<Float, Float>,
    val endPosition: Pair<Float, Float>,
    val startText: String,
    val endText: String,
    val selectList: MutableList<Pair<Int, Int>>,
    val totalSelectList: List<Pair<Int, Int>>
)
