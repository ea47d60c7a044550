package com.torrerix.education.data

/** One music module: its type name and its pieces. */
data class ZhiZhiMusicData(val type: String = "", val items: List<Music> = emptyList())
