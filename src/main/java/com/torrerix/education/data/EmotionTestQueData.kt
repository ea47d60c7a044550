package com.torrerix.education.data

/** One question of the emotion test and its options. */
data class EmotionTestQueData(val question: String = "", val options: List<String> = emptyList())
