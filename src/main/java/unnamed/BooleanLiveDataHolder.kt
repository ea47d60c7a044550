package unnamed

import androidx.lifecycle.MutableLiveData

/** Posts true when the idiom test has recorded time in the learning plan. */
object BooleanLiveDataHolder {
    val liveData = MutableLiveData<Boolean>()
}
