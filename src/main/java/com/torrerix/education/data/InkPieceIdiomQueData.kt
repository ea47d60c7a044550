package com.torrerix.education.data

/** One "idiom from pieces" question: the picture, the characters offered and the idiom to form. */
data class InkPieceIdiomQueData(val src: String = "", val options: List<String> = emptyList(), val answer: String = "")
