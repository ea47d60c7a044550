package com.torrerix.education.data

/** The music view's settings as its JSON gives them: theme colour, play/pause button images and module picture. */
data class ZhiZhiMusicViewData(
    val themeColor: String = "",
    val starImgUrl: String = "",
    val pauseImgUrl: String = "",
    val docImgUrl: String = ""
)
