/*
 * Holds nullable device identifier strings and joins them into one string.
 */
package unnamed

/**
 * Only udid is var, so only it can change after construction.
 */
data class DeviceIds(var udid: String? = "",
                     val oaid : String? = "",
                     val vaid : String? = "",
                     val aaid : String? = "",
                     val deviceId : String? = "",
                     val cdid : String? = "") {

    override fun toString(): String {
        // Each field sits between CipherUtil2.decrypt results; a null field is written as the text
        // null.
        return "${CipherUtil2.decrypt("")}$udid${CipherUtil2.decrypt("")}$oaid${CipherUtil2.decrypt("")}$vaid${CipherUtil2.decrypt("")}" +
                "$aaid${CipherUtil2.decrypt("")}$deviceId${CipherUtil2.decrypt("")}$cdid${CipherUtil2.decrypt("")}"
    }

}
