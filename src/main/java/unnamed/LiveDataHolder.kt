/*
 * One observable integer counter, starting at 0, shared across the process.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LiveDataHolder {
    var counter = MutableLiveData<Int>(0)
}
