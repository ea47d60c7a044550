/*
 * Holds one mutable, nullable host implementation through which shared code reads host details and
 * reports readiness, video and page events.
 */
package unnamed

import androidx.fragment.app.Fragment

object HostBridge {

    var hostApi: HostApi? = null

    interface HostApi {
        fun getHostName(): String
        fun getVersionName(): String
        fun isDebug(): Boolean
        fun onHostReady()
        fun onHostFail()
        fun createFragment(url: String, delayLoad: Boolean): Fragment
        fun isVideoPlaying(): Boolean
        fun onRewardEarned()
        fun onVideoClosed()
        fun onPageLoaded()
        /**
         * Members from here on have default bodies, so implementers may omit them.
         */
        fun logout() { /* optional */ }
        fun pauseVideo() { /* optional */ }
        fun resumeVideo() { /* optional */ }
        fun getFragment(): Fragment? { return null } // optional
    }
}
