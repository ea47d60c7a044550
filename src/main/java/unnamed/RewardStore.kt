/*
 * Process-wide LiveData holders for reward data and a boolean flag.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.torrerix.page_step.data.RewardData

object RewardStore {
    /**
     * Holds no value until something posts or sets one.
     */
    val rewardData = MutableLiveData<RewardData>()
    val flagData = MutableLiveData<Boolean>()
}
