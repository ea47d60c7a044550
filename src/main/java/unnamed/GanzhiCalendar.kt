/*
 * Computes and prints four pillars for a date and hour. Each pillar pairs one entry from the
 * 10-entry stems table with one from the 12-entry branches table. The year pillar comes from the
 * year alone, and the month pillar from the year pillar's stem plus the month. The day pillar
 * comes from a day count against a fixed reference date, and the hour pillar from the day pillar's
 * stem plus the hour. printPillar then looks up each pair in the two maps.
 */
package unnamed

import android.os.Build
import androidx.annotation.RequiresApi
import java.time.LocalDate
import java.time.temporal.ChronoUnit

class GanzhiCalendar {
    /**
     * Every pillar computation indexes this table modulo 10.
     */
    private val stems = arrayOf(
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
        StringDecoder.decrypt("")
    )
    /**
     * Every pillar computation indexes this table modulo 12.
     */
    private val branches = arrayOf(
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""),
        StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")
    )
    /**
     * Keyed by branch strings: printPillar looks it up with zhu[1], and an absent key prints as
     * null.
     */
    private val stemBranchMap = mapOf(
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt("")),
        StringDecoder.decrypt("") to listOf(StringDecoder.decrypt(""), StringDecoder.decrypt("")),
    )
    /**
     * Keyed by a stem and a branch joined into one string; printPillar falls back to another
     * decoded string when the pair is missing.
     */
    private val elementMap: Map<String, String> = mapOf(
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
        StringDecoder.decrypt("") to StringDecoder.decrypt(""),
    )

    private fun printPillar(name: String, zhu: Array<String>) {
        val ganzhi = zhu[0] + zhu[1]
        println("$name${StringDecoder.decrypt("")}")
        println("${StringDecoder.decrypt("")}$ganzhi")
        println("${StringDecoder.decrypt("")}${stemBranchMap[zhu[1]]}")
        println("${StringDecoder.decrypt("")}${elementMap[ganzhi] ?: StringDecoder.decrypt("")}")
    }

    private fun hourPillar(dayGan: String, hour: Int): Array<String> {
        // Each branch slot covers two hours, shifted by one: hour 0 gives 0, hours 1-2 give 1,
        // hour 13 gives 7, and hour 23 wraps to 0.
        val index = (hour + 1).div(2) % 12
        val zhi = branches[index]
        // A dayGan missing from stems gives indexOf -1, which falls to the else branch and throws;
        // otherwise the start is twice the stem index modulo 5.
        val siShi = when (stems.indexOf(dayGan) % 5) {
            0 -> 0
            1 -> 2
            2 -> 4
            3 -> 6
            4 -> 8
            else -> throw IllegalStateException()
        }

        // Example: day stem index 6 gives siShi 2, and with hour 13 (index 7) the stem is
        // stems[9].
        val gan = stems[(siShi + index) % 10]

        return arrayOf(gan, zhi)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun dayPillar(year: Int, month: Int, day: Int): Array<String> {
        val start = LocalDate.of(2020, 1, 1)
        val date = LocalDate.of(year, month, day)
        // The +16 shift puts the reference day at cycle position 16, which gives stems[6] and
        // branches[4]; the day before lands at 15.
        val daysBetween = (ChronoUnit.DAYS.between(start, date) + 16).toInt()
        // floorMod keeps dates before the reference day inside the 60-day cycle
        val ganIndex = Math.floorMod(daysBetween, 60)

        val gan = stems[ganIndex % 10]
        val zhi = branches[ganIndex % 12]

        return arrayOf(gan, zhi)
    }

    private fun monthPillar(year: Int, month: Int): Array<String> {
        val yearPillar = yearPillar(year)
        // The year pillar is recomputed here, and its stem index modulo 5 maps 0..4 to starting
        // stems 2, 4, 6, 8 and 0.
        val ganIndex = when (stems.indexOf(yearPillar[0]) % 5) {
            0 -> 2
            1 -> 4
            2 -> 6
            3 -> 8
            4 -> 0
            else -> throw IllegalStateException()
        }
        // Example: year 2024 has stem index 0, so ganIndex is 2; month 3 then gives stem (2 + 2) %
        // 10 = 4 and branch (3 + 1) % 12 = 4.
        val monthGanIndex = (ganIndex + month - 1) % 10
        val monthBranchIndex = (month + 1) % 12

        return arrayOf(stems[monthGanIndex], branches[monthBranchIndex])
    }

    private fun yearPillar(year: Int): Array<String> {
        val offsetYear = year - 4

        // Example: year 2024 gives offsetYear 2020, which selects stems[0] and branches[4].
        return arrayOf(stems[offsetYear % 10], branches[offsetYear % 12])
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun printPillars(year: Int, month: Int, day: Int, hour: Int) {
        val yearPillar = yearPillar(year)
        val monthPillar = monthPillar(year, month)
        val dayPillar = dayPillar(year, month, day)
        // The hour pillar needs the day pillar's stem, so the day pillar must be computed first.
        val hourPillar = hourPillar(dayPillar[0], hour)

        printPillar(StringDecoder.decrypt(""), yearPillar)
        printPillar(StringDecoder.decrypt(""), monthPillar)
        printPillar(StringDecoder.decrypt(""), dayPillar)
        printPillar(StringDecoder.decrypt(""), hourPillar)
    }

}
