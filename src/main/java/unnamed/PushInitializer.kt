/*
 * Contract for one push setup step; init may throw VivoPushException.
 */
package unnamed

import com.vivo.push.util.VivoPushException

interface PushInitializer {
    @Throws(VivoPushException::class)
    fun init()
}
