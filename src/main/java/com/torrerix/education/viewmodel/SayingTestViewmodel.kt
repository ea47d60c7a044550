/*
 * Holds the state of a saying test: a list of SayingData with a selected index, timing counters,
 * and a per-day counter kept in MMKV storage. recordSwitch and recordView share one pattern: each
 * adds the time since its own start stamp to a running total, resets that stamp to now, and bumps
 * a count. Their start stamps begin at 0, so callers should set them to the current time before
 * the first call. The labels list and createdTime are both fixed when the view model is
 * constructed.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.torrerix.component.util.CalendarUtil
import com.torrerix.education.data.SayingData
import com.torrerix.education.data.SayingItemData
import unnamed.CipherUtil2
import unnamed.MmkvManager

class SayingTestViewmodel : ViewModel() {
    var isEnabled = false
    /**
     * Start stamp used by recordSwitch; if it is still 0 at the first call, that segment adds the
     * whole current epoch time, about 1.7e12 ms, to totalTime.
     */
    var segmentStart = 0L

    // Adds the time since the last segment start to the total and starts a new segment
    fun recordSwitch() {
        totalTime += System.currentTimeMillis() - segmentStart
        segmentStart = System.currentTimeMillis()
        switchCount++
    }

    /**
     * Start stamp and count for recordView, which works like recordSwitch but on its own fields,
     * so the two timings never mix.
     */
    var viewStart = 0L
    var viewCount = 0

    var pageCount = 0

    /**
     * Milliseconds summed by recordSwitch; viewTotal holds the matching sum from recordView.
     */
    var totalTime = 0L
    var viewTotal = 0L
    var switchCount = 0

    /**
     * Returns an empty string when there are no sayings, when no index is selected (-1), or when
     * part2 is null; any other index must lie within sayings.
     */
    fun getCurrentPart2(): String {
        return if (sayings.isNotEmpty() && currentIndex != -1) {
            sayings[currentIndex].part2 ?: ""
        } else ""
    }


    // Increments the stored counter for the current day and returns the new value
    fun incrementDailyCount(context: Context): Int {
        // The key uses the start of the day rather than now, so every call on the same calendar
        // day hits the same counter.
        val today = CalendarUtil.startOfDay(System.currentTimeMillis())
        val key = CipherUtil2.decrypt("") + today
        // A missing key reads as 0, so the first call of a day stores and returns 1.
        val currentCount = MmkvManager.getInstance(context).getInt(key, 0)
        val newCount = currentCount + 1
        MmkvManager.getInstance(context).putInt(key, newCount)
        return newCount
    }



    fun recordView() {
        viewTotal += System.currentTimeMillis() - viewStart
        viewStart = System.currentTimeMillis()
        viewCount++
    }

    /**
     * -1 means no saying is selected, which is the case getCurrentPart2 checks for.
     */
    var currentIndex = -1
    var sayings = mutableListOf<SayingData>()
    /**
     * Built once at construction, with each entry coming from its own decrypt call.
     */
    val labels = mutableListOf<String>(
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""), CipherUtil2.decrypt(""),
        CipherUtil2.decrypt("")
    )
    var previousIndex = -1
    var items: List<SayingItemData> = ArrayList()
    var title: String = ""
    /**
     * Set when the view model is created, not when sayings are loaded.
     */
    var createdTime: Long = System.currentTimeMillis()

}
