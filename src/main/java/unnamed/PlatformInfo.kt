/*
 * Reads the JVM's os.name, os.arch and os.version properties, lowercased, and derives platform
 * flags and the executable suffix from them.
 */
package unnamed

import java.util.Locale

/**
 * 平台工具类
 *
 */
object PlatformInfo {
    /**
     * These flags are getters evaluated on each access, so they read osName after it has been
     * initialised.
     */
    @get:JvmName("isMac")
    val isMac get() = osName.startsWith("mac")

    @get:JvmName("getOsName")
    val osName = System.getProperty("os.name", "").lowercase(Locale.US)

    @get:JvmName("isWindows")
    val isWindows get() = osName.startsWith("windows")

    /**
     * Computed once during object initialisation, after osName has been set.
     */
    val exeSuffix: String = if (isWindows) ".exe" else ""
    val osArch = System.getProperty("os.arch", "").lowercase(Locale.US)
    /**
     * Compares the current OS version to another version string part by part, with toString
     * returning the lowercased version.
     */
    val osVersionComparator: Comparable<String> = object : Comparable<String> {
        private val version = System.getProperty("os.version", "").lowercase(Locale.US)

        override fun toString() = version

        override fun compareTo(other: String): Int {
            // Splits on dots, underscores and hyphens and drops trailing empty parts, so "10.1."
            // yields the same parts as "10.1".
            val myVec = version.split("[\\._\\-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val otherVec = other.split("[\\._\\-]".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            var i = 0
            while (i < myVec.size && i < otherVec.size) {
                // Parts that are both all digits compare as numbers, so 10 is greater than 9;
                // otherwise they compare as text.
                val result = if (myVec[i].matches("\\d+".toRegex()) && otherVec[i].matches("\\d+".toRegex())) {
                    myVec[i].toInt().compareTo(otherVec[i].toInt())
                } else {
                    myVec[i].compareTo(otherVec[i])
                }
                if (result != 0) {
                    return result
                }
                i = i + 1
            }
            if (myVec.size == otherVec.size) return 0
            // make true be remaining vector is my vector
            val myVectorRemaining = myVec.size > i
            // With unequal lengths, the extra parts decide: "10.1.0" equals "10.1", "10.1.2" is
            // greater, and any non-numeric extra part such as "beta" counts as greater.
            val vector = if (myVectorRemaining) myVec else otherVec
            while (i < vector.size) {
                val element = vector[i]
                val result = if (element.matches("\\d+".toRegex())) {
                    element.toInt().compareTo(0)
                } else {
                    1
                }
                if (result != 0) {
                    // The sign flips when the extra parts belong to the other version, so the
                    // result stays relative to the current OS.
                    if (!myVectorRemaining) {
                        return -result
                    } else {
                        return result
                    }
                } else {
                    i++
                }
            }
            return 0
        }
    }

    @get:JvmName("isLinux") val isLinux get() = osName.startsWith("linux", ignoreCase = true)
}
