/*
 * Groups seven keys in Keys and three in ExtraKeys, each decoded through StringDecoder.decrypt
 * when its holding object is first initialized, with @JvmField exposing them to Java as plain
 * static fields.
 */
package unnamed

object Constants {

    object Keys {
        @JvmField
        val firstKey = StringDecoder.decrypt("")
        @JvmField
        val secondKey = StringDecoder.decrypt("")
        @JvmField
        val thirdKey = StringDecoder.decrypt("")
        @JvmField
        val fourthKey = StringDecoder.decrypt("")
        @JvmField
        val fifthKey = StringDecoder.decrypt("")
        @JvmField
        val sixthKey = StringDecoder.decrypt("")
        @JvmField
        val seventhKey = StringDecoder.decrypt("")
    }

    object ExtraKeys {
        @JvmField
        val firstKey = StringDecoder.decrypt("")
        @JvmField
        val secondKey = StringDecoder.decrypt("")
        @JvmField
        val thirdKey = StringDecoder.decrypt("")
    }
}
