/*
 * One process-wide object of MutableLiveData fields and two plain ints, so observers see changes
 * made from any screen. The LiveData fields hold null until first set, and the ints are not
 * observable.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.education.data.IdiomStudy

/** Shared state of the idiom study plan: the idioms left to study and the plan's counters. */
object IdiomStudyStore {
    /**
     * Returns the object itself, for callers that expect an instance.
     */
    val instance get() = this

    val studyListLiveData = MutableLiveData<MutableList<IdiomStudy>>()
    val progressLiveData = MutableLiveData<Int>()
    val scoreLiveData = MutableLiveData<Int>()
    val stateLiveData = MutableLiveData<Int>()
    val countLiveData = MutableLiveData<Int>()
    val indexLiveData = MutableLiveData<Int>()

    /** Number of idioms in the plan. */
    var selectedIndex = 0

    /** Idioms studied per day, as last chosen. */
    var currentIndex = 0
}
