package com.torrerix.tool.data

/** A group of happiness words: its kind, icon and words. */
data class HappinessWordsData(val type: String = "", val icon: String = "", val words: List<String> = emptyList())
