/*
 * User origins with the code sent for each: 0 natural, 1 ad.
 */
package com.ju.lang.ad.constants

/** Where the user came from, as reported to the ad SDK. */
enum class TorreRixAdSource(val type: Int) {
    NATURAL(0),
    AD(1),
}
