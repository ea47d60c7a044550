/*
 * Singleton holding six Boolean SingleLiveData instances, so every component that posts or
 * observes a flag uses the same object.
 */
package unnamed

import com.page.travel.base.SingleLiveData

object FlagHolder {
    // --- LiveData 实例 ---
    val flagOne = SingleLiveData<Boolean>()
    val flagTwo = SingleLiveData<Boolean>()
    val flagThree = SingleLiveData<Boolean>()
    val flagFour = SingleLiveData<Boolean>()
    val flagFive = SingleLiveData<Boolean>()
    val flagSix = SingleLiveData<Boolean>()
}
