package com.torrerix.education.viewmodel

import com.torrerix.education.data.GoldTopTimerData

/** Orders count-down timers by end date, the soonest first. */
class GoldTopComparator : Comparator<GoldTopTimerData> {
    override fun compare(a: GoldTopTimerData, b: GoldTopTimerData): Int =
        compareValuesBy(a, b, { it.endTime.year }, { it.endTime.monthOfYear }, { it.endTime.dayOfMonth })
}
