package com.torrerix.education.data

/** One "idiom from a picture" question: the picture and the idiom it shows. */
data class InkImgIdiomQueData(val src: String = "", val answer: String = "")
