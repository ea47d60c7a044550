package com.torrerix.tool.data

/** Which converter the unit-change card shows. */
data class UnitChangeData(val type: Int = -1)
