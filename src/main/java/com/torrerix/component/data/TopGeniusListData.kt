package com.torrerix.component.data

/** One game of the top-genius list. */
data class TopGeniusListData(var title: String = "", var content: String = "", var iv: String = "", var jumpUrl: String = "")
