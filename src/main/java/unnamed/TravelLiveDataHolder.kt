/*
 * Shared singleton LiveData for travel status messages, flags and lists.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.component.data.Travel

object TravelLiveDataHolder {
    val message = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val finished = MutableLiveData<Boolean>()
    /**
     * Being var, reassigning this leaves existing observers on the old instance.
     */
    var travelList = MutableLiveData<List<Travel>>()
    var recentTravels = MutableLiveData<List<Travel>>()
}
