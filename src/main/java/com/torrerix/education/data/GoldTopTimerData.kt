package com.torrerix.education.data

import com.torrerix.component.data.DateInfo
import java.io.Serializable

/** A count-down timer: its name, end date and note. */
data class GoldTopTimerData(val name: String, val endTime: DateInfo, val beizhu: String) : Serializable
