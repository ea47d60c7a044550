package unnamed

import com.ju.lang.ad.constants.TorreRixAdState

interface AdStatusListener {
    /**
     * Receives each change of the ad's state as a TorreRixAdState.
     */
    fun onAdStatusChanged(adStatus: TorreRixAdState)
}
