package com.torrerix.tool.data

import android.net.Uri
import java.io.Serializable

/** A lucky-draw picture: its title and url, whether it is drawn ([state] 2), when it was drawn, and the prize it gives. */
data class LuckyDrawImgData(
    val title: String = "",
    val url: String = "",
    var state: Int = 0,
    @Transient val uri: Uri = Uri.EMPTY,
    var date: Long = 0L,
    val prize: Int = 0
) : Serializable
