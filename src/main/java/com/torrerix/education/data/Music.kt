package com.torrerix.education.data

/** One piece of music: name, cover, description and the address it plays from. */
data class Music(val name: String = "", val imgUrl: String = "", val explain: String = "", val url: String = "")
