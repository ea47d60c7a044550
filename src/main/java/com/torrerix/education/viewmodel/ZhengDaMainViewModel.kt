/*
 * Keeps the main item list in a MutableLiveData that starts empty and is handed out writable, so
 * callers both fill and observe it.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData

import com.torrerix.education.data.ZhengDaMainItemData

class ZhengDaMainViewModel : BaseViewModel() {
    private val mainItems = MutableLiveData<List<ZhengDaMainItemData>>()
    fun getMainItems(): MutableLiveData<List<ZhengDaMainItemData>> {
        return mainItems
    }
}
