package com.torrerix.tool.data

import java.io.Serializable

/** A red-packet reminder: whose, when (ms), its cover, a note, and its id. */
data class RedPacketRemainData(
    var name: String = "",
    var remindTime: Long = 0L,
    var cover: String = "",
    var other: String = "",
    var id: Long = 0L
) : Serializable
