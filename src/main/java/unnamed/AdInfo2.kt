/*
 * Mutable holder for one ad's slot, id, type, price, state, error text and loaded and clicked
 * flags; type and state start at ERROR and UN_KNOW.
 */
package unnamed

import com.ju.lang.ad.constants.TorreRixAdState
import com.ju.lang.ad.constants.TorreRixAdType

class AdInfo2 {
    var slotId: String? = null
    var adId: String? = null
    var type: TorreRixAdType = TorreRixAdType.ERROR
    var state: TorreRixAdState = TorreRixAdState.UN_KNOW
    var errorMessage: String? = null

    var price: Double? = null
    var loaded: Boolean? = false
    var clicked: Boolean? = false
}
