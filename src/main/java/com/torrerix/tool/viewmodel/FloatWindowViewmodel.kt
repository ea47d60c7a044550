/*
 * Supplies fixed lists of strings and FloatWindowData entries, with the strings taken from
 * CipherUtil2.decrypt, and holds a LiveData for the selected window. Each getter builds a new
 * mutable list on every call and returns it typed as List, so callers never share one instance.
 * getOptionNames gives six strings, getTitles gives thirteen and getDefaultWindows gives six
 * windows of three strings each. floatWindowData is never set here; it only carries a value for
 * observers.
 */
package com.torrerix.tool.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torrerix.tool.data.FloatWindowData
import unnamed.CipherUtil2

class FloatWindowViewmodel : ViewModel() {
    /**
     * Carries a FloatWindowData value to observers; nothing in this class writes to it.
     */
    val floatWindowData = MutableLiveData<FloatWindowData>()

    /**
     * Six entries, each decrypted again on every call.
     */
    fun getOptionNames(): List<String> {
        return mutableListOf(
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("")
        )
    }

    /**
     * Index 0 is a literal value rather than a decrypted one, so the twelve decrypted titles sit
     * at indices 1 to 12.
     */
    fun getTitles(): List<String> {
        return mutableListOf(
            "",
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),

            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("")


        )
    }

    // 预定义窗口
    fun getDefaultWindows(): List<FloatWindowData> {
        // Each FloatWindowData gets three decrypted strings in constructor order; the trailing
        // comma adds no entry.
        return mutableListOf(
            FloatWindowData(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ),
            FloatWindowData(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ),
            FloatWindowData(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ),
            FloatWindowData(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ),
            FloatWindowData(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ),
            FloatWindowData(
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt(""),
                CipherUtil2.decrypt("")
            ),

            )
    }
}
