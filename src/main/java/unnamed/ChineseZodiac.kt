/*
 * Maps a year to one of twelve strings by its position in a 12-year cycle counted from year 4.
 */
package unnamed

object ChineseZodiac {
    /**
     * 2024 gives 2020 % 12 = 4. Kotlin's % keeps the sign of the dividend, so a year where year -
     * 4 is negative and not a multiple of 12 falls to else.
     */
    fun zodiacOf(year: Int): String = when ((year - 4) % 12) {
        0 -> CipherUtil.decrypt("")
        1 -> CipherUtil.decrypt("")
        2 -> CipherUtil.decrypt("")
        3 -> CipherUtil.decrypt("")
        4 -> CipherUtil.decrypt("")
        5 -> CipherUtil.decrypt("")
        6 -> CipherUtil.decrypt("")
        7 -> CipherUtil.decrypt("")
        8 -> CipherUtil.decrypt("")
        9 -> CipherUtil.decrypt("")
        10 -> CipherUtil.decrypt("")
        11 -> CipherUtil.decrypt("")
        else -> CipherUtil.decrypt("")
    }
}
