/*
 * Reports whether the device's Build.MANUFACTURER matches one of seven strings from
 * StringDecoder.s. Every method reads Build on each call and keeps no state.
 */
package unnamed

import android.os.Build

object ManufacturerCheck {
    /**
     * The comparison ignores case, so any casing of the manufacturer name gives the same answer.
     */
    fun isManufacturerVariant1(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)

    fun isManufacturerVariant2(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)

    fun isManufacturerVariant3(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)

    fun isManufacturerVariant4(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)

    fun isManufacturerVariant5(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)

    fun isManufacturerVariant6(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)

    fun isManufacturerVariant7(): Boolean =
        Build.MANUFACTURER.equals(StringDecoder.s(""), ignoreCase = true)
}
