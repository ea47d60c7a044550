/*
 * Holds two LiveData values and a list as process-wide state for any reader. They are vars, so a
 * reassigned LiveData leaves observers of the old object without updates.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.traffic.data.Alldays

object TrafficStore {
    var messageData: MutableLiveData<String> = MutableLiveData<String>()
    var countData:MutableLiveData<Int> = MutableLiveData<Int>()
    var days: MutableList<Alldays> = mutableListOf()

}
