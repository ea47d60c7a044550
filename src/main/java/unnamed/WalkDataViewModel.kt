/*
 * Holds app-wide LiveData for walk-time data grouped by string key and a dialog flag. The syncing,
 * ready and error flags are reached only through their getters.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.traffic.data.WalkTimeData

object WalkDataViewModel {

    var walkTimeMap = MutableLiveData<Map<String, ArrayList<WalkTimeData>>>()

    var dialogVisible = MutableLiveData<Boolean>()

    fun getSyncing(): MutableLiveData<Boolean> {
        return walkSyncing
    }

    fun getReady(): MutableLiveData<Boolean> {
        return walkReady
    }

    fun getError(): MutableLiveData<Boolean> {
        return walkError
    }

    private val walkSyncing = MutableLiveData<Boolean>()
    private val walkReady = MutableLiveData<Boolean>()
    private val walkError = MutableLiveData<Boolean>()



}
