package com.torrerix.education.data

/** The idiom-train game data: each entry is one idiom split into its characters. */
data class IdiomTrainsData(val idiomList: MutableList<List<String>> = mutableListOf())
