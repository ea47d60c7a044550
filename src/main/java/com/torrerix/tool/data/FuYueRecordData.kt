package com.torrerix.tool.data

import java.io.Serializable

/** A dated blessing record: its title and its day. */
data class FuYueRecordData(val title: String = "", val date: String = "") : Serializable
