package com.torrerix.component.data

/** Data of the floating red packet (from its JSON). */
data class FloatingRedPacketData(var redPacketUrl: String = "", var titleUrl: String = "", var conUrl: String = "") :
    BaseJsonViewData()
