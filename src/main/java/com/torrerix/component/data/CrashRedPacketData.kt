package com.torrerix.component.data

/** Data of the chest-crash red packet (from its JSON). */
data class CrashRedPacketData(var chestUrl: String = "", var bgUrl: String = "", var conUrl: String = "") :
    BaseJsonViewData()
