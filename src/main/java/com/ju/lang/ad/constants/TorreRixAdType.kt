/*
 * Ad formats with their SDK type numbers; ERROR carries -1, outside the valid numbers.
 */
package com.ju.lang.ad.constants

/** Ad formats, with the type number the ad SDK uses for each. */
enum class TorreRixAdType(val type: Int) {
    ERROR(-1),
    SPLASH(1),
    INTERACTION(2),
    FULL_VIDEO(3),
}
